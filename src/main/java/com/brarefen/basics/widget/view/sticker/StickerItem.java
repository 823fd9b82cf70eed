/*
 * Bitmap sticker drawn through a Matrix, with a padded selection border and delete, scale and
 * rotate icons at its corners. The constructor sizes the image to at most half the container
 * width, centres it, and builds the matrix, border and icon rects. translate, scaleBy and rotate
 * then update the matrix together with imageBound, borderRect and the icon rects, and translate
 * and scaleBy drop any step whose result would leave containerBounds. The hit tests read those
 * rects. draw paints the bitmap and, while controls are shown, the rotated border and icons.
 */
package com.brarefen.basics.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.brarefen.basics.utils.BitmapUtil;
import com.brarefen.basics.utils.RectUtil;

/**
 * 贴纸元素
 */
public class StickerItem implements ControllableSticker {
    private final StickerBitmaps stickerBitmaps;
    private Bitmap bitmap;
    /**
     * Area the sticker must stay inside; translate and scaleBy reject any step that is not fully
     * contained.
     */
    private final RectF containerBounds;
    private final Paint bitmapPaint;
    private final Paint borderPaint;
    /**
     * Reused point for body hit tests, so no object is allocated per event.
     */
    private final Point touchPoint = new Point();
    /**
     * Unrotated on-screen rect of the drawn bitmap; its centre is the pivot for scaling and
     * rotation.
     */
    private RectF imageBound;
    /**
     * imageBound grown by the padding on each side; drawn rotated by rotation.
     */
    private RectF borderRect;
    private Matrix matrix;
    private int tintColor = Color.WHITE; // 贴纸着色颜色
    private Rect deleteIconSrc;
    private RectF deleteIconBound;
    private Rect scaleIconSrc;
    /**
     * Scratch rect holding a candidate position, tested against the container before a move or
     * scale is applied.
     */
    private RectF scaleCheckRect;
    private RectF scaleIconBound;
    private Rect rotateIconSrc;
    private RectF rotateIconBound;

    private boolean showControls = true; // 开关

    /**
     * Image width right after construction; scaleBy compares against it to enforce the 15%
     * minimum.
     */
    private float initialWidth;
    /**
     * Summed rotation in degrees, used to draw the border and to un-rotate touches in isBodyTouch.
     */
    private float rotation;

    public StickerItem(Context context, Bitmap bitmap, RectF containerBounds) {
        this.stickerBitmaps = new StickerBitmaps(context);
        this.bitmap = bitmap;
        this.containerBounds = containerBounds;
        this.bitmapPaint = new Paint();
        this.borderPaint = new Paint(stickerBitmaps.getBorderPaint());
        initBounds();
    }

    /**
     * Reads bitmap and containerBounds, so it must run after both are assigned.
     */
    private void initBounds() {
        // 横向最大一半
        final int imageMaxWidth = Math.min(bitmap.getWidth(), (int) containerBounds.width() >> 1);

        // Example: 800px container and 1000x500 bitmap give width min(1000, 400) = 400 and height
        // 400*500/1000 = 200. Integer division truncates the height.
        final int stickerWidth = imageMaxWidth;
        final int stickerHeight = imageMaxWidth * bitmap.getHeight() / bitmap.getWidth();

        // Halving with >> 1 centres the image in the container.
        final float imageStartX = containerBounds.centerX() - (stickerWidth >> 1);
        final float imageStartY = containerBounds.centerY() - (stickerHeight >> 1);
        final float imageEndX = imageStartX + stickerWidth;
        final float imageEndY = imageStartY + stickerHeight;
        this.imageBound = new RectF(imageStartX, imageStartY, imageEndX, imageEndY);

        this.scaleCheckRect = new RectF(imageBound); // rect for check when scale

        matrix = new Matrix();
        // The translate comes first and the scale is pivoted on the top-left, so bitmap pixel
        // (0,0) stays at imageBound's corner while the size shrinks to fit.
        matrix.postTranslate(imageBound.left, imageBound.top);

        float scaleW = stickerWidth / (float) bitmap.getWidth();
        float scaleH = stickerHeight / (float) bitmap.getHeight();

        matrix.postScale(scaleW, scaleH, imageBound.left, imageBound.top);

        this.initialWidth = this.imageBound.width();

        this.borderRect = new RectF(this.imageBound);
        expandBorder();

        deleteIconSrc = new Rect(
                0,
                0,
                stickerBitmaps.getDeleteBitmap().getWidth(),
                stickerBitmaps.getDeleteBitmap().getHeight()
        );
        scaleIconSrc = new Rect(
                0,
                0,
                stickerBitmaps.getScaleBitmap().getWidth(),
                stickerBitmaps.getScaleBitmap().getHeight()
        );
        rotateIconSrc = new Rect(
                0,
                0,
                stickerBitmaps.getRotateBitmap().getWidth(),
                stickerBitmaps.getRotateBitmap().getHeight()
        );
        // All three icon rects use the delete icon's width as their square size. They start at the
        // origin and are placed later from the border corners.
        int iconHalfSize = stickerBitmaps.getDeleteBitmap().getWidth() >> 1;
        deleteIconBound = new RectF(0, 0, iconHalfSize << 1, iconHalfSize << 1);
        scaleIconBound = new RectF(0, 0, iconHalfSize << 1, iconHalfSize << 1);
        rotateIconBound = new RectF(0, 0, iconHalfSize << 1, iconHalfSize << 1);
    }

    /**
     * Grows borderRect by 25 on each side. Callers reset borderRect from imageBound first;
     * otherwise the padding would pile up.
     */
    private void expandBorder() {
        // 编辑选中框和基准框的距离
        final int padding = 25;
        borderRect.left -= padding;
        borderRect.right += padding;
        borderRect.top -= padding;
        borderRect.bottom += padding;
    }

    private void drawControls(Canvas canvas) {
        // Only the border is drawn on a rotated canvas. After restore, the icons are placed by
        // moving their rects instead.
        canvas.save();
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
        canvas.drawRect(borderRect, borderPaint);
        canvas.restore();

        int iconHalfSize = (int) deleteIconBound.width() >> 1;
        // Delete is centred on the top-left border corner, scale on the bottom-right, and rotate
        // on the top-right. Each rect then goes through RectUtil.rotateRect with the border centre
        // and the current rotation.
        deleteIconBound.offsetTo(borderRect.left - iconHalfSize, borderRect.top - iconHalfSize);
        scaleIconBound.offsetTo(borderRect.right - iconHalfSize, borderRect.bottom - iconHalfSize);
        rotateIconBound.offsetTo(borderRect.right - iconHalfSize, borderRect.top - iconHalfSize);
        RectUtil.rotateRect(deleteIconBound, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtil.rotateRect(scaleIconBound, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtil.rotateRect(rotateIconBound, borderRect.centerX(), borderRect.centerY(), rotation);
        canvas.drawBitmap(stickerBitmaps.getDeleteBitmap(), deleteIconSrc, deleteIconBound, null);
        canvas.drawBitmap(stickerBitmaps.getScaleBitmap(), scaleIconSrc, scaleIconBound, null);
        canvas.drawBitmap(stickerBitmaps.getRotateBitmap(), rotateIconSrc, rotateIconBound, null);
    }

    @Override
    public void setColor(int color) {
        tintColor = color;
        // The tinted result replaces bitmap, so each later call tints the already tinted image.
        bitmap = BitmapUtil.makeTintBitmap(bitmap, tintColor);
    }

    @Override
    public void setBorderVisible(boolean show) {
        showControls = show;
    }

    @Override
    public boolean isBorderVisible() {
        return showControls;
    }

    @Override
    public void translate(float dx, float dy) {
        // The shifted copy is tested first, and the whole move is dropped rather than clamped if
        // it would leave the container.
        scaleCheckRect.set(imageBound);
        scaleCheckRect.offset(dx, dy);

        if (!containerBounds.contains(scaleCheckRect)) {

            return;
        }

        // Matrix, imageBound and borderRect shift by the same amount, so drawing and hit tests
        // stay aligned.
        matrix.postTranslate(dx, dy);
        imageBound.offset(dx, dy);
        borderRect.offset(dx, dy);

        // to visual debug matrix transforms
        Log.i("Sticker", "Move: " + "\n" +
                "X = " + MatrixUtil.getTranslateX(matrix) + "\n" +
                "Y = " + MatrixUtil.getTranslateY(matrix));
    }

    @Override
    public void scaleBy(float dx, float dy) {
        // Factor = distance from the image centre to the scale icon after the drag, divided by the
        // distance before it. Example: centre (0,0), icon (30,40), length 50, drag by (30,40) to
        // length 100, giving 2x.
        float centerX = imageBound.centerX();
        float centerY = imageBound.centerY();
        float preX = scaleIconBound.centerX();
        float preY = scaleIconBound.centerY();
        float preScaleX = preX - centerX;
        float preScaleY = preY - centerY;
        float newX = preX + dx;
        float newY = preY + dy;
        newX = newX - centerX;
        newY = newY - centerY;

        float preLen = (float) Math.sqrt(preScaleX * preScaleX + preScaleY * preScaleY);
        float newLen = (float) Math.sqrt(newX * newX + newY * newY);

        float scaleValue = newLen / preLen;

        // Example: initial width 400, current 80, factor 0.5 gives 40/400 = 0.1 < 0.15, so the
        // step is ignored.
        if (imageBound.width() * scaleValue / initialWidth < 0.15f) { // min scale
            return;
        }


        scaleCheckRect.set(imageBound);
        RectUtil.scaleRect(scaleCheckRect, scaleValue);

        if (!containerBounds.contains(scaleCheckRect)) {
            return;
        }

        matrix.postScale(scaleValue, scaleValue, imageBound.centerX(), imageBound.centerY());
        RectUtil.scaleRect(imageBound, scaleValue);
        // borderRect is rebuilt from imageBound before expanding, so the padding stays at 25.
        borderRect.set(imageBound);

        expandBorder();

        // Icons move to the new border corners, offset by 30. drawControls re-places them from
        // borderRect on the next draw.
        deleteIconBound.offsetTo(borderRect.left - 30, borderRect.top - 30);
        scaleIconBound.offsetTo(borderRect.right - 30, borderRect.bottom - 30);
        rotateIconBound.offsetTo(borderRect.right - 30, borderRect.top - 30);
    }

    @Override
    public void rotate(float dx, float dy) {
        // Unlike scaleBy, dx and dy are treated as a touch position: the angle is measured between
        // centre-to-rotate-icon and centre-to-touch.
        float centerX = imageBound.centerX();
        float centerY = imageBound.centerY();
        float preX = rotateIconBound.centerX();
        float preY = rotateIconBound.centerY();
        float preRotateX = preX - centerX;
        float preRotateY = preY - centerY;
        float newX = dx - centerX;
        float newY = dy - centerY;
        float preLen = (float) Math.sqrt(preRotateX * preRotateX + preRotateY * preRotateY);
        float newLen = (float) Math.sqrt(newX * newX + newY * newY);

        // get included angle
        double cosOfDeg = (preRotateX * newX + preRotateY * newY) / (preLen * newLen);
        // A zero length on either side makes 0/0 NaN, and rounding can push the cosine just
        // outside [-1, 1]; such events are skipped.
        if (Double.isNaN(cosOfDeg) || cosOfDeg > 1 || cosOfDeg < -1) {
            return;
        }

        // The sign of the 2D cross product picks the direction. Example: pre (1,0), new (0,1)
        // gives cross 1, so +90 degrees, which is clockwise on a y-down screen.
        double cross = preRotateX * newY - newX * preRotateY;
        // rotate direction : near
        int flag = cross > 0 ? 1 : -1;
        double rotateRad = flag * Math.acos(cosOfDeg);
        float rotateDegree = (float) Math.toDegrees(rotateRad);

        // rotation keeps the total, while the matrix receives only this step's increment.
        rotation += rotateDegree;
        matrix.postRotate(rotateDegree, imageBound.centerX(), imageBound.centerY());

        RectUtil.rotateRect(deleteIconBound, imageBound.centerX(), imageBound.centerY(),
                rotation);
        RectUtil.rotateRect(scaleIconBound, imageBound.centerX(), imageBound.centerY(),
                rotation);
        RectUtil.rotateRect(rotateIconBound, imageBound.centerX(), imageBound.centerY(),
                rotation);
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // Highlighting only raises the border alpha. Un-highlighting copies every attribute back
        // from the shared base paint.
        if (highlighted) {
            borderPaint.setAlpha(255);
        } else {
            borderPaint.set(stickerBitmaps.getBorderPaint());
        }
    }

    @Override
    public boolean isBodyTouch(MotionEvent e) {
        // The touch is rotated by -rotation about the border centre, so it can be tested against
        // the unrotated borderRect; coordinates are truncated to int.
        touchPoint.set((int) e.getX(), (int) e.getY());
        RectUtil.rotatePoint(touchPoint, borderRect.centerX(), borderRect.centerY(), -rotation);
        return borderRect.contains(touchPoint.x, touchPoint.y);
    }

    @Override
    public boolean isDeleteHandle(MotionEvent e) {
        // Handle tests use the icon rects exactly as last placed, with no un-rotation of the
        // touch.
        return deleteIconBound.contains(e.getX(), e.getY());
    }

    @Override
    public boolean isScaleHandle(MotionEvent e) {
        return scaleIconBound.contains(e.getX(), e.getY());
    }

    @Override
    public boolean isRotateHandle(MotionEvent e) {
        return rotateIconBound.contains(e.getX(), e.getY());
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        // The bitmap is drawn first, so the border and icons appear on top of it.
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (showControls) {
            drawControls(canvas);
        }
    }

    // 图片贴纸没有编辑按钮
    @Override
    public boolean isFrontHandle(MotionEvent e) {
        return false;
    }

}
