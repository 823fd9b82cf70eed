/*
 * Launches the Matisse picker for image types from either an Activity or a Fragment. Both
 * overloads share the same theme, counted selection, GIF size filter, portrait lock, thumbnail
 * scale, Glide engine and original-size limit of 10. isCompress turns the original-image option
 * on, and maxNum caps how many items may be selected. The picker is started for a result under
 * REQUEST_CODE_CHOOSE, so the caller's result handler has to check that code to read the
 * selection.
 */
package com.brarefen.basics.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.gycy.dorobqb.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImagePicker {

    /**
     * Request code handed to forResult. The selection comes back tagged with this value.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Activity variant; it also sets capture(true), which the Fragment variant leaves out, and
     * passes false to showPreview where the Fragment variant passes true.
     */
    public static void getImagesPath(Activity mContext,int maxNum,boolean isCompress){
        // The capture strategy's file provider authority is built from the running app's package
        // name plus the fixed ".utilcode.fileprovider" suffix.
        Matisse.from(mContext).choose(MimeType.ofImage())
                .theme(R.style.image_picker)
                .countable(true)
                .originalEnable(isCompress)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Utils.getApp().getPackageName()+".utilcode.fileprovider"))
                .maxSelectable(maxNum)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(mContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }
    /**
     * Fragment overload. The grid size is read from the fragment's resources, and the picker is
     * started from the fragment, so the result is routed back through it.
     */
    public static void getImagesPath(Fragment mContext, int maxNum, boolean isCompress){
        Matisse.from(mContext).choose(MimeType.ofImage())
                .theme(R.style.image_picker)
                .countable(true)
                .originalEnable(isCompress)
                .captureStrategy(new CaptureStrategy(true, Utils.getApp().getPackageName()+".utilcode.fileprovider"))
                .maxSelectable(maxNum)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(mContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(true)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }
}
