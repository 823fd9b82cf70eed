/* Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the members the app calls. */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.Iu4e28L.ILil.IL1Iii_2;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Picker settings; Ilil starts the system's image picker with them. The settings of Matisse's own
 * gallery (theme, counting, capture, grid, orientation, thumbnails, engine, original size) have
 * no counterpart in the system picker and are taken without effect.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator lIi丨I(int themeId) {
        return this;
    }

    public SelectionCreator I丨L(boolean enable) {
        return this;
    }

    public SelectionCreator ILil(boolean enable) {
        return this;
    }

    public SelectionCreator Ll丨1(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator L丨1丨1丨I(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator l丨Li1LL(int size) {
        return this;
    }

    public SelectionCreator ILL(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(IL1Iii_2 imageEngine) {
        return this;
    }

    public SelectionCreator 丨il(boolean enable) {
        return this;
    }

    public SelectionCreator I丨iL(int size) {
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
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        if (mMatisse.mFragment != null) {
            mMatisse.mFragment.startActivityForResult(intent, requestCode);
        } else {
            mMatisse.mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
