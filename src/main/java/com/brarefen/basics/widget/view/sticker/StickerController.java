package com.brarefen.basics.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the editor's stickers, the last one on top, and the selected one; turns touches into the
 * StickerMode gestures of the selected sticker and hands its state back through
 * StickerEditorCallback.
 */
public class StickerController {
    private final Context context;
    private final StickerEditorCallback callback;
    private final List<Sticker> stickers = new ArrayList<>();
    private final int touchSlop;
    private ControllableSticker selected;
    private StickerMode mode = StickerMode.NONE;
    private boolean touchOwned, tappedAgain;
    private float downX, downY, lastX, lastY;

    public StickerController(Context context, StickerEditorCallback callback) {
        this.context = context;
        this.callback = callback;
        // Scaled to the display's density in pixels; UP closer than this to DOWN counts as a tap,
        // not a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The field is final and only changed in place, so this same list is the one the callback
        // was given.
        callback.setStickers(stickers);
    }

    public void addTextSticker(String text, int color, int width, int height) {
        add(new TextSticker(context, text, color, new RectF(0, 0, width, height)));
    }

    public void addImageSticker(Bitmap bitmap, int width, int height) {
        add(new StickerItem(context, bitmap, new RectF(0, 0, width, height)));
    }

    private void add(ControllableSticker sticker) {
        // Both sticker kinds centre themselves in the bounds they are given.
        stickers.add(sticker);
        // A new sticker goes last, so it is drawn on top and becomes the selection.
        select(sticker);
    }

    /**
     * Shows the border of the given sticker only; null leaves none selected.
     */
    private void select(ControllableSticker sticker) {
        // The cast holds because add, which takes only ControllableSticker, is the one place that
        // fills the list.
        for (Sticker item : stickers) {
            ((ControllableSticker) item).setBorderVisible(item == sticker);
        }
        selected = sticker;
        callback.invalidateView();
    }

    public void clearSelection() {
        select(null);
    }

    public void clearImages() {
        // Removing through the iterator avoids ConcurrentModificationException; text stickers
        // stay, and the selection is dropped if it was an image.
        for (Iterator<Sticker> it = stickers.iterator(); it.hasNext(); ) {
            Sticker item = it.next();
            if (item instanceof StickerItem) {
                it.remove();
                if (item == selected) {
                    selected = null;
                }
            }
        }
        callback.invalidateView();
    }

    /**
     * Decides on ACTION_DOWN whether the gesture is the editor's: it is when it starts on a
     * handle of the selected sticker or on any sticker's body.
     */
    public boolean onDispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // && binds before ||, so handles count only with a selection, while a body hit on any
            // sticker counts alone. The answer holds until the next DOWN.
            touchOwned = selected != null && (selected.isDeleteHandle(event) || selected.isScaleHandle(event)
                    || selected.isRotateHandle(event) || selected.isFrontHandle(event)) || findSticker(event) != null;
        }
        return touchOwned;
    }

    public void onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Also reached after DOWN on the delete handle, which leaves nothing selected.
                if (selected == null) {
                    break;
                }
                if (mode == StickerMode.MOVE) {
                    // Offsets since the previous event, because lastX and lastY are updated at the
                    // end of every event, DOWN included.
                    selected.translate(x - lastX, y - lastY);
                } else if (mode == StickerMode.SCALE) {
                    selected.scaleBy(x - lastX, y - lastY);
                } else if (mode == StickerMode.ROTATE) {
                    // rotate takes the touch position itself, not an offset.
                    selected.rotate(x, y);
                }
                callback.invalidateView();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selected != null) {
                    // The highlight lasts only while the finger is down.
                    selected.setHighlighted(false);
                }
                // A tap, not a drag, on the text sticker that was already selected edits its text.
                if (tappedAgain && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(x - downX, y - downY) < touchSlop) {
                    // The cast holds: tappedAgain is only set for a TextSticker. With a slop of 8,
                    // DOWN at (0,0) and UP at (3,4) is 5 away, a tap.
                    editText((TextSticker) selected);
                }
                mode = StickerMode.NONE;
                tappedAgain = false;
                callback.invalidateView();
                break;
            default:
                break;
        }
        // Every action, DOWN included, sets the start of the next MOVE offset.
        lastX = x;
        lastY = y;
    }

    private void onDown(MotionEvent event) {
        mode = StickerMode.NONE;
        tappedAgain = false;
        if (selected != null) {
            // The selected sticker's handles come before any sticker's body.
            if (selected.isDeleteHandle(event)) {
                removeSelectedSticker();
                // Returning keeps mode NONE, so later MOVEs do nothing for this gesture.
                return;
            } else if (selected.isFrontHandle(event)) {
                bringSelectedStickerToFront();
                return;
            } else if (selected.isScaleHandle(event)) {
                mode = StickerMode.SCALE;
            } else if (selected.isRotateHandle(event)) {
                mode = StickerMode.ROTATE;
            }
        }
        if (mode == StickerMode.NONE) {
            ControllableSticker touched = findSticker(event);
            // Read before select changes the selection, so it is true only when this text sticker
            // was already selected.
            tappedAgain = touched != null && touched == selected && touched instanceof TextSticker;
            // Touching empty space clears the selection.
            select(touched);
            if (touched != null) {
                mode = StickerMode.MOVE;
            }
        }
        if (selected != null) {
            selected.setHighlighted(true);
        }
    }

    /**
     * The topmost sticker whose body is under the touch, or null.
     */
    private ControllableSticker findSticker(MotionEvent event) {
        // From the end, since the last sticker is drawn on top and must win the hit.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            ControllableSticker sticker = (ControllableSticker) stickers.get(i);
            if (sticker.isBodyTouch(event)) {
                return sticker;
            }
        }
        return null;
    }

    private void editText(final TextSticker sticker) {
        // The dialog shows itself as it is built.
        new EditTextDialog(context, sticker.getText()).setOnCommitListener(text -> {
            sticker.setText(text);
            callback.invalidateView();
        });
    }

    /**
     * Brings the selected sticker to the front, above all others.
     */
    public void bringSelectedStickerToFront() {
        if (selected != null) {
            // Removing and adding again moves it to the end, the top of both drawing and hit
            // order.
            stickers.remove(selected);
            stickers.add(selected);
            callback.invalidateView();
        }
    }

    public void removeSelectedSticker() {
        if (selected != null) {
            stickers.remove(selected);
            selected = null;
            callback.invalidateView();
        }
    }

    /**
     * Colours the selected sticker.
     */
    public void setColor(int color) {
        if (selected != null) {
            selected.setColor(color);
        }
    }

    /**
     * Fits the bitmap inside width x height, centred, and clips the editor to where it lands.
     */
    public void setImageBitmap(Bitmap bitmap, int width, int height) {
        // Example: a 200x100 bitmap in 400x400 gives scale min(2, 4) = 2, an offset of (0, 100)
        // and a clip of (0, 100, 400, 300).
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        RectF clipRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(clipRect);
        callback.setEditBitmap(bitmap, matrix);
        callback.setClipRect(clipRect);
    }
}
