package com.brarefen.basics.widget.view.sticker;

import android.view.MotionEvent;

/**
 * A sticker with on-screen handles that can be hit-tested and moved, scaled, rotated or brought to
 * the front by touch.
 */
public interface ControllableSticker extends Sticker {

    /**
     * Return true if touch event is on deleteBitmap handle.
     *
     * @param event Motion event.
     */
    boolean isDeleteHandle(MotionEvent event);

    void setHighlighted(boolean isHighlighted);

    boolean isScaleHandle(MotionEvent event);

    void translate(float dx, float dy);

    void setBorderVisible(boolean visible);

    boolean isBodyTouch(MotionEvent event);

    /**
     * Return true if touch event is on rotate handle.
     *
     * @param event Motion event.
     */
    boolean isRotateHandle(MotionEvent event);

    /**
     * Return true if touch event is on front handle.
     *
     * @param event Motion event.
     */
    boolean isFrontHandle(MotionEvent event);

    boolean isBorderVisible();

    /**
     * Rotate object around its center towards the given touch point.
     */
    void rotate(float dx, float dy);

    /**
     * Scale object by moving the scale handle by the given offset.
     */
    void scaleBy(float dx, float dy);
}
