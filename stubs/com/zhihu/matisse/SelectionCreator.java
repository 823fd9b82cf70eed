/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.Iu4e28L.ILil.IL1Iii_2;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * The settings ImagePicker passes; Ilil starts the system's image picker. The system picker takes
 * only the MIME types and whether more than one item may be chosen, so the other settings, the
 * filter included, have no effect.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxNum = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator lIi丨I(int style) {
        return this;
    }

    public SelectionCreator I丨L(boolean on) {
        return this;
    }

    public SelectionCreator ILil(boolean isCompress) {
        return this;
    }

    public SelectionCreator Ll丨1(boolean on) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator L丨1丨1丨I(int maxNum) {
        mMaxNum = maxNum;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator l丨Li1LL(int gridExpectedSize) {
        return this;
    }

    public SelectionCreator ILL(int value) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(IL1Iii_2 imageEngine) {
        return this;
    }

    public SelectionCreator 丨il(boolean on) {
        return this;
    }

    public SelectionCreator I丨iL(int value) {
        return this;
    }

    /**
     * Starts the system's image picker for result under requestCode, from the Activity or the
     * Fragment given to Matisse.from.
     */
    public void Ilil(int requestCode) {
        String[] types = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType type : mMimeTypes) {
            types[i++] = type.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxNum > 1);
        if (mMatisse.mFragment != null) {
            mMatisse.mFragment.startActivityForResult(intent, requestCode);
        } else {
            mMatisse.mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
