/*
 * Package-private hooks through which the StickerController, given the view as callback, pushes
 * state and redraw requests.
 */
package com.brarefen.basics.widget.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

interface StickerEditorCallback {
    void setStickers(List<Sticker> stickers);

    void setClipRect(RectF rectF);

    void setEditBitmap(Bitmap bitmap, Matrix matrix);

    void invalidateView();
}
