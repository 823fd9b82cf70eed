/*
 * Custom view that draws an image through a matrix, then the stickers and an optional dashed clip
 * border on top, while a StickerController holds the sticker logic. The controller pushes state
 * back through the StickerEditorCallback methods (sticker list, clip rectangle, edit bitmap,
 * redraw), and most public methods forward to it together with the view's current size. Each touch
 * reaches the controller twice. First, dispatchTouchEvent asks whether it consumes the event and
 * records the answer in touchConsumed. Then onTouchEvent lets it handle the event when editing is
 * on, and claims the event whenever it was consumed.
 */
package com.brarefen.basics.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class ImageEditorView extends View implements StickerEditorCallback {
    /**
     * Created with this view as its callback, so the controller can redraw the view and replace
     * its image, stickers and clip rectangle.
     */
    private final StickerController stickerController;
    /**
     * sourceBitmap is the first image received; alteredBitmap holds later edits of it.
     */
    private Bitmap sourceBitmap, alteredBitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF clipRect;
    private final Paint borderPaint = new Paint();
    /**
     * Dashes of 10 px drawn, then 10 px skipped.
     */
    private final PathEffect dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
    private Matrix imageMatrix;
    private boolean editable = true;
    private List<Sticker> stickers;
    private boolean clipBorderEnabled = false;
    /**
     * Set for each event in dispatchTouchEvent and read by onTouchEvent for that same event.
     */
    private boolean touchConsumed;
    private boolean showSource; //临时显示 原图

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerController = new StickerController(getContext(), this);
        initPaints();
    }

    /**
     * Stickers are drawn in list order, so later ones appear on top.
     */
    private void drawStickers(Canvas canvas) {
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                sticker.draw(canvas);
            }
        }
    }

    private void initPaints() {
        borderPaint.setColor(0xFFEC6841);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setAntiAlias(true);
    }

    @Override
    public void setEditBitmap(Bitmap altered, Matrix matrix) {
        // The first bitmap ever passed becomes the source; later ones replace only the altered
        // copy, so the source survives edits. The matrix is replaced in both cases.
        if (sourceBitmap == null) {
            sourceBitmap = altered;
        } else {
            alteredBitmap = altered;
        }
        imageMatrix = matrix;
        invalidate();
    }

    @Override
    public void invalidateView() {
        invalidate();
    }

    @Override
    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
        invalidate();
    }

    public void addTextSticker(String str, int color) {
        // Width and height are both 0 if this runs before the view has been laid out.
        stickerController.addTextSticker(str, color, getWidth(), getHeight());
    }

    //增加图片stick
    public void addImageSticker(Bitmap bitmap) {
        stickerController.addImageSticker(bitmap, getWidth(), getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The controller is asked on every event, even when editing is off.
        touchConsumed = stickerController.onDispatchTouchEvent(ev);
        if (editable && touchConsumed) {
            // Stops a scrolling parent from taking over the gesture once the controller has
            // claimed it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Normal dispatch still runs, which is what calls onTouchEvent below.
        return super.dispatchTouchEvent(ev);
    }

    public Bitmap getAlteredImageBitmap() {
        // Falls back to the source image until an edited bitmap arrives.
        return alteredBitmap == null ? sourceBitmap : alteredBitmap;
    }

    public RectF getClipRect() {
        return clipRect;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void bringSelectedStickerToFront() {
        stickerController.bringSelectedStickerToFront();
    }

    public void removeSelectedSticker() {
        stickerController.removeSelectedSticker();
    }

    /**
     * Leaves no sticker selected and no border drawn, as a saved picture needs.
     */
    public void clearSelection() {
        stickerController.clearSelection();
    }

    /**
     * Drops the image stickers and keeps the text ones.
     */
    public void clearImages() {
        stickerController.clearImages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipRect != null) {
            // Clipping comes first so the image, stickers and border all stay inside the
            // rectangle.
            canvas.clipRect(clipRect);
        }
        // In this mode only the plain source image is drawn, with no stickers.
        if (showSource) {//绘制原图
            if (null != sourceBitmap && null != imageMatrix) {
                canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
            }
        } else {
            Bitmap bitmap = getAlteredImageBitmap();
            if (bitmap != null && imageMatrix != null) {
                canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
            }
            drawStickers(canvas);
        }
        // The border comes last, over the image and stickers.
        if (clipRect != null && editable && clipBorderEnabled) {
            borderPaint.setPathEffect(dashEffect);
            // Corner radii of 0 make this a plain dashed rectangle.
            canvas.drawRoundRect(clipRect, 0, 0, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller handles the event only while editing is on.
        if (editable) {
            stickerController.onTouchEvent(event);
        }
        // touchConsumed comes from dispatchTouchEvent regardless of editable, so a consumed event
        // is claimed here even when editing is off.
        if (touchConsumed) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setClipBorderEnable(boolean enable) {
        // Does not invalidate; the change shows on the next draw.
        clipBorderEnabled = enable;
    }


    @Override
    public void setClipRect(RectF rectF) {
        clipRect = rectF;
        invalidate();
    }

    public void setColor(int color) {
        stickerController.setColor(color);
        invalidate();
    }

    public void setImageBitmap(@NonNull Bitmap bitmap) {
        // Sets the source directly, unlike setEditBitmap, then hands the bitmap and the current
        // size to the controller.
        sourceBitmap = bitmap;
        stickerController.setImageBitmap(bitmap, getWidth(), getHeight());
    }
}
