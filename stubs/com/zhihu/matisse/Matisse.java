/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Set;

/**
 * Entry point of the picker: remembers the Activity or Fragment that the result goes back to.
 */
public final class Matisse {

    /**
     * Strong references here; Matisse itself keeps weak ones.
     */
    final Activity mActivity;
    final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}
