package com.brarefen.basics.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.gycy.dorobqb.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Iu4e28L.ILil.IL1Iii_2;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * Opens the Matisse picker with shared settings; results come back to onActivityResult under
 * REQUEST_CODE_CHOOSE.
 */
public class ImagePicker {

    /**
     * Callers must match this code in onActivityResult to pick out picker results.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Activity variant; it also sets Ll丨1(true), which the Fragment variant leaves out, and passes
     * false to 丨il where the Fragment variant passes true.
     */
    public static void getImagesPath(Activity mContext,int maxNum,boolean isCompress){
        // The capture authority must match the FileProvider authority declared for the package, or
        // camera capture cannot share its file URI.
        Matisse.from(mContext).choose(MimeType.iI丨LLL1())
                .lIi丨I(R.style.image_picker)
                .I丨L(true)
                .ILil(isCompress)
                .Ll丨1(true)
                .captureStrategy(new CaptureStrategy(true, Utils.getApp().getPackageName()+".utilcode.fileprovider"))
                .L丨1丨1丨I(maxNum)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .l丨Li1LL(mContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .ILL(1)
                .thumbnailScale(0.85f)
                .imageEngine(new IL1Iii_2())
                .丨il(false)
                .I丨iL(10)
                .Ilil(REQUEST_CODE_CHOOSE);
    }
    /**
     * Fragment variant; results are delivered to the Fragment rather than its Activity.
     */
    public static void getImagesPath(Fragment mContext, int maxNum, boolean isCompress){
        // 5242880 bytes is 5 MB, the GIF size limit; 320x320 is the GIF minimum.
        Matisse.from(mContext).choose(MimeType.iI丨LLL1())
                .lIi丨I(R.style.image_picker)
                .I丨L(true)
                .ILil(isCompress)
                .captureStrategy(new CaptureStrategy(true, Utils.getApp().getPackageName()+".utilcode.fileprovider"))
                .L丨1丨1丨I(maxNum)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .l丨Li1LL(mContext.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .ILL(1)
                .thumbnailScale(0.85f)
                .imageEngine(new IL1Iii_2())
                .丨il(true)
                .I丨iL(10)
                .Ilil(REQUEST_CODE_CHOOSE);
    }
}
