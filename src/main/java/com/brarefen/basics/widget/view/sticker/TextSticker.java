/*
 * Text sticker whose placement is held as an anchor point, a scale factor and a rotation in
 * degrees. Its body rectangle and four corner handles are rebuilt from that state on every draw.
 * Hit tests read the rectangles left by the last draw, while translate, scaleBy and rotate change
 * the state, which shows up at the next draw. Because of this, draw must run before any hit test
 * or gesture: until then bodyRect is empty and every handle sits at the origin.
 */
package com.brarefen.basics.widget.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brarefen.basics.utils.RectUtil;

public class TextSticker implements ControllableSticker {
    /**
     * Each sticker loads its own copies of the handle icons through a new StickerBitmaps.
     */
    private final StickerBitmaps bitmaps;
    /**
     * Read only when the paint is first set up; setColor changes the paint but not this field.
     */
    private final int textColor;
    private String text;
    private Rect deleteBounds, scaleBounds, rotateBounds, frontBounds, textBounds;
    private RectF deleteHandle, scaleHandle, rotateHandle, frontHandle, bodyRect;
    /**
     * Only its centre is read, to seed the anchor.
     */
    private final RectF initialRect;
    private final Paint borderPaint;
    private TextPaint textPaint;
    private float scaleFactor = 1;
    private float rotation = 0;
    /**
     * Reused for every body hit test; its coordinates are whole pixels.
     */
    private final Point touchPoint = new Point();
    private boolean borderVisible = true;
    /**
     * Horizontal centre and baseline of the text: the paint is centre-aligned, and drawText takes
     * a baseline y.
     */
    private float centerX, centerY;

    public TextSticker(Context context, String str, @ColorInt int color, RectF initialRect) {
        bitmaps = new StickerBitmaps(context);
        this.text = str;
        this.textColor = color;
        this.initialRect = initialRect;
        centerX = initialRect.centerX();
        centerY = initialRect.centerY();
        // A copy, so highlighting one sticker changes only its own border.
        borderPaint = new Paint(bitmaps.getBorderPaint());
        initTextPaint();
        initBounds();
    }

    private void initBounds() {
        textBounds = new Rect();
        bodyRect = new RectF();
        deleteBounds = new Rect(0, 0, bitmaps.getDeleteBitmap().getWidth(), bitmaps.getDeleteBitmap().getHeight());
        scaleBounds = new Rect(0, 0, bitmaps.getScaleBitmap().getWidth(), bitmaps.getScaleBitmap().getHeight());
        rotateBounds = new Rect(0, 0, bitmaps.getRotateBitmap().getWidth(), bitmaps.getRotateBitmap().getHeight());
        frontBounds = new Rect(0, 0, bitmaps.getFrontBitmap().getWidth(), bitmaps.getFrontBitmap().getHeight());
        // Every handle uses the delete icon's width rounded down to an even number: a 49 px icon
        // gives 24, so each handle is a 48 px square.
        int halfWidth = bitmaps.getDeleteBitmap().getWidth() >> 1;
        deleteHandle = new RectF(0, 0, halfWidth << 1, halfWidth << 1);
        scaleHandle = new RectF(0, 0, halfWidth << 1, halfWidth << 1);
        rotateHandle = new RectF(0, 0, halfWidth << 1, halfWidth << 1);
        frontHandle = new RectF(0, 0, halfWidth << 1, halfWidth << 1);
    }

    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setAlpha(255);
        // The text size stays fixed; visible size changes come only from scaleFactor.
        textPaint.setTextSize(32);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawBorder(Canvas canvas) {
        // Half the handle size, so that each handle is centred on a corner of the body.
        int halfWidth = (int) deleteHandle.width() >> 1;
        // Delete goes top-left, scale bottom-right, rotate top-right and front bottom-left.
        deleteHandle.offsetTo(bodyRect.left - halfWidth, bodyRect.top - halfWidth);
        scaleHandle.offsetTo(bodyRect.right - halfWidth, bodyRect.bottom - halfWidth);
        rotateHandle.offsetTo(bodyRect.right - halfWidth, bodyRect.top - halfWidth);
        frontHandle.offsetTo(bodyRect.left - halfWidth, bodyRect.bottom - halfWidth);
        // The handles are turned about the body centre with the sticker, so the rectangles used
        // for hit tests match where the icons are drawn.
        RectUtil.rotateRect(deleteHandle, bodyRect.centerX(), bodyRect.centerY(), rotation);
        RectUtil.rotateRect(scaleHandle, bodyRect.centerX(), bodyRect.centerY(), rotation);
        RectUtil.rotateRect(rotateHandle, bodyRect.centerX(), bodyRect.centerY(), rotation);
        RectUtil.rotateRect(frontHandle, bodyRect.centerX(), bodyRect.centerY(), rotation);
        // Only the border is drawn on a rotated canvas; the icons are drawn upright into their
        // moved rectangles.
        canvas.save();
        canvas.rotate(rotation, bodyRect.centerX(), bodyRect.centerY());
        canvas.drawRect(bodyRect, borderPaint);
        canvas.restore();
        canvas.drawBitmap(bitmaps.getDeleteBitmap(), deleteBounds, deleteHandle, null);
        canvas.drawBitmap(bitmaps.getScaleBitmap(), scaleBounds, scaleHandle, null);
        canvas.drawBitmap(bitmaps.getRotateBitmap(), rotateBounds, rotateHandle, null);
        canvas.drawBitmap(bitmaps.getFrontBitmap(), frontBounds, frontHandle, null);
    }

    private void padBody() {
        // Adds a 25 px margin on every side, before scaling.
        bodyRect.left -= 25;
        bodyRect.right += 25;
        bodyRect.top -= 25;
        bodyRect.bottom += 25;
    }

    // Set paint color.
    @Override
    public void setColor(int color) {
        textPaint.setColor(color);
    }

    @Override
    public void scaleBy(float dx, float dy) {
        // The scale step is the handle's distance from the body centre after moving by (dx, dy)
        // divided by its distance before: a handle 100 px right of centre dragged 50 px further
        // right gives 150 / 100 = 1.5, which is multiplied into scaleFactor.
        float cx = bodyRect.centerX();
        float cy = bodyRect.centerY();
        float ecx = scaleHandle.centerX();
        float ecy = scaleHandle.centerY();
        float x0 = ecx - cx;
        float y0 = ecy - cy;
        float x1 = ecx + dx - cx;
        float y1 = ecy + dy - cy;
        float oldDst = (float) Math.sqrt(x0 * x0 + y0 * y0);
        float newDst = (float) Math.sqrt(x1 * x1 + y1 * y1);
        float newScale = newDst / oldDst;
        scaleFactor *= newScale;
        // Undoes the step when the scaled width drops below 70 px. bodyRect must have been set by
        // a draw first, which already scaled it.
        if (bodyRect.width() * newScale < 70) {
            // For example, a 40 px wide body with a step of 1.5 predicts 60 px, so the step is
            // taken back.
            scaleFactor /= newScale;
        }
    }

    /**
     * Return true if touch event is on scaleBitmap handle.
     *
     * @param event Motion event.
     */
    @Override
    public boolean isScaleHandle(MotionEvent event) {
        return scaleHandle.contains(event.getX(), event.getY());
    }

    @Override
    public void setBorderVisible(boolean visible) {
        this.borderVisible = visible;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isBodyTouch(MotionEvent event) {
        // Turns the touch point back by the rotation around the body centre, so it can be tested
        // against the unrotated body; coordinates are cut to whole pixels.
        touchPoint.set((int) event.getX(), (int) event.getY());
        RectUtil.rotatePoint(touchPoint, bodyRect.centerX(), bodyRect.centerY(), -rotation);
        return bodyRect.contains(touchPoint.x, touchPoint.y);
    }

    /**
     * Return true if touch event is on rotate handle.
     *
     * @param event Motion event.
     */
    @Override
    public boolean isRotateHandle(MotionEvent event) {
        // Plain axis-aligned test against the handle rectangle placed by the last border draw.
        return rotateHandle.contains(event.getX(), event.getY());
    }

    /**
     * Return true if touch event is on front handle.
     *
     * @param event Motion event.
     */
    @Override
    public boolean isFrontHandle(MotionEvent event) {
        return frontHandle.contains(event.getX(), event.getY());
    }

    @Override
    public boolean isBorderVisible() {
        return borderVisible;
    }

    @Override
    public void translate(float dx, float dy) {
        // Moves only the anchor; the body and handles follow at the next draw.
        centerX += dx;
        centerY += dy;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int len = this.text.length();
        // Bounds come back relative to an origin on the baseline, so their top is negative.
        textPaint.getTextBounds(text, 0, len, textBounds);
        // Centres the bounds on centerX and sets them on baseline centerY, matching where the
        // centre-aligned text is drawn; text 100 px wide with centerX 300 starts at x = 250.
        textBounds.offset((int) centerX - (textBounds.width() >> 1), (int) centerY);
        // A new rectangle on every draw, replacing the one the hit tests read.
        bodyRect = new RectF(textBounds);
        padBody();
        // Scaled so its size matches the text scaled by the canvas below.
        RectUtil.scaleRect(bodyRect, scaleFactor);
        canvas.save();
        // Scaling comes first, then rotation, both about the body centre, while the text itself is
        // drawn at the unscaled anchor.
        canvas.scale(scaleFactor, scaleFactor, bodyRect.centerX(), bodyRect.centerY());
        canvas.rotate(rotation, bodyRect.centerX(), bodyRect.centerY());
        canvas.drawText(text, centerX, centerY, textPaint);
        canvas.restore();
        // Handles are only repositioned while the border shows; when it is hidden they keep their
        // last positions.
        if (borderVisible)
            drawBorder(canvas);
    }

    @Override
    public boolean isDeleteHandle(MotionEvent event) {
        return deleteHandle.contains(event.getX(), event.getY());
    }

    public void setText(String text) {
        // The new text is measured at the next draw.
        this.text = text;
    }

    @Override
    public void setHighlighted(boolean isPressed) {
        // Full alpha while pressed; otherwise the base paint is copied back, restoring alpha 100
        // along with every other setting.
        if (isPressed) {
            borderPaint.setAlpha(255);
        } else {
            borderPaint.set(bitmaps.getBorderPaint());
        }
    }

    @Override
    public void rotate(float dx, float dy) {
        // Despite their names, dx and dy are a touch position, not an offset; the step is the
        // angle between the centre-to-handle and centre-to-touch vectors, found from their dot
        // product.
        float cx = bodyRect.centerX();
        float cy = bodyRect.centerY();
        float ecx = rotateHandle.centerX();
        float ecy = rotateHandle.centerY();
        float x1 = ecx - cx;
        float y1 = ecy - cy;
        float x2 = dx - cx;
        float y2 = dy - cy;
        double cos = (x1 * x2 + y1 * y2) / ((float) Math.sqrt(x1 * x1 + y1 * y1) * (float) Math.sqrt(x2 * x2 + y2 * y2));
        // Rounding can push cos just past ±1, where acos returns NaN; such steps are skipped, and
        // so is a touch at the centre, where cos is NaN.
        if (Double.isNaN(cos) || cos > 1 || cos < -1) {
            return;
        }
        // The cross product gives the sign: with the handle at (10, 0) and the touch at (0, 10)
        // relative to the centre, cos is 0 so the angle is 90°, and the cross product 100 > 0 adds
        // +90. Because y points down, positive means clockwise, as for canvas.rotate. The total is
        // never wrapped.
        float diff = (float) Math.toDegrees(Math.acos(cos)) * ((x1 * y2 - x2 * y1) > 0 ? 1 : -1);
        rotation += diff;
    }
}
