/*
 * Loads the four handle icons (delete, scale, rotate, front) from resources and builds the border
 * paint, all once in the constructor. The getters return those same objects each time. TextSticker
 * copies the border paint and later resets its copy from it.
 */
package com.brarefen.basics.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import com.gycy.dorobqb.R;
import com.brarefen.basics.utils.BitmapUtil;

public class StickerBitmaps {
    private Bitmap deleteBitmap, scaleBitmap, rotateBitmap, frontBitmap;
    private Paint borderPaint;

    public StickerBitmaps(Context context) {
        initPaint();
        loadBitmaps(context);
    }

    private void loadBitmaps(Context context) {
        deleteBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_delete);
        scaleBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_scale);
        rotateBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_rotate);
        frontBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_front);
    }

    private void initPaint() {
        borderPaint = new Paint();
        // setAlpha below must follow this call, because setColor also sets alpha from the colour's
        // top byte; the resulting border is drawn at alpha 100 out of 255.
        borderPaint.setColor(0xFF6194E3);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setAlpha(100);
    }

    public Bitmap getFrontBitmap() {
        return frontBitmap;
    }

    public Bitmap getDeleteBitmap() {
        return deleteBitmap;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public Bitmap getRotateBitmap() {
        return rotateBitmap;
    }

    public Bitmap getScaleBitmap() {
        return scaleBitmap;
    }
}
