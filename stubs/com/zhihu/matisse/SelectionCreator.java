/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * The settings ImagePicker passes; forResult starts the system's image picker. The system picker
 * takes only the MIME types and whether more than one item may be chosen, so the other settings,
 * the filter included, have no effect.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxNum = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int style) {
        return this;
    }

    public SelectionCreator countable(boolean on) {
        return this;
    }

    public SelectionCreator originalEnable(boolean isCompress) {
        return this;
    }

    public SelectionCreator capture(boolean on) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /**
     * Matisse throws below one; this stub keeps any count.
     */
    public SelectionCreator maxSelectable(int maxNum) {
        mMaxNum = maxNum;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int gridExpectedSize) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public SelectionCreator showPreview(boolean on) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    /**
     * Starts the system's image picker for result under requestCode, from the Activity or the
     * Fragment given to Matisse.from.
     */
    public void forResult(int requestCode) {
        String[] types = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType type : mMimeTypes) {
            types[i++] = type.toString();
        }
        // Matisse starts its own picker Activity; this stub asks the system instead.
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
