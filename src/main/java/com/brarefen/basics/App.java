package com.brarefen.basics;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: sets utilcode up before any screen uses it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before Utils.getApp, which BitmapUtil.save2Album uses for its ContentResolver.
        Utils.init(this);
    }
}
