/*
 * Stand-in for the app's ad gate (com.brarefen.basecore, the maker's own ad SDK, served by no
 * registry): it shows no ad, checkAndRun runs onPass at once and attach does nothing.
 */
package com.brarefen.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void checkAndRun(Activity activity, OnCheckCallback callback) {
        callback.onPass();
    }

    public void attach(Activity activity) {
    }

    public interface OnCheckCallback {
        void onPass();
    }
}
