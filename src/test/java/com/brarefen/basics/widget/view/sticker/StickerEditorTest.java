package com.brarefen.basics.widget.view.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarefen.basics.utils.BitmapUtil;
import com.gycy.dorobqb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {
    private ImageEditorView editor;

    /** Draws first (text stickers lay out body and handles as they draw), then presses, drags, lifts. */
    private void touch(float x0, float y0, float x1, float y1) {
        BitmapUtil.loadBitmapFromView(editor);
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private void tap(float x, float y) {
        touch(x, y, x, y);
    }

    private RectF body(TextSticker sticker) {
        // Draws first so bodyRect holds the current layout, then reads the private field.
        BitmapUtil.loadBitmapFromView(editor);
        return ReflectionHelpers.getField(sticker, "bodyRect");
    }

    /** Pixels of the border's and handles' blues and greens. */
    private int borderPixels() {
        int[] pixels = new int[600 * 600];
        BitmapUtil.loadBitmapFromView(editor).getPixels(pixels, 0, 600, 0, 0, 600, 600);
        int n = 0;
        for (int c : pixels) {
            // Only pixels where green or blue beats red by more than 40 count, so black text, the
            // red image and the transparent background are left out.
            if (Color.alpha(c) > 0 && Math.max(Color.green(c), Color.blue(c)) > Color.red(c) + 40) n++;
        }
        return n;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new ImageEditorView(activity, null);
        // A fixed 600 × 600 editor puts the centre, where stickers start, at 300, 300.
        activity.setContentView(editor, new ViewGroup.LayoutParams(600, 600));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touchesEditStickers() {
        editor.addTextSticker("HELLO", Color.BLACK);
        editor.addTextSticker("WORLD", Color.BLACK);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        editor.addImageSticker(red);
        List<Sticker> list = editor.getStickers();
        TextSticker a = (TextSticker) list.get(0), b = (TextSticker) list.get(1);
        StickerItem image = (StickerItem) list.get(2);

        // All start centred; a drag moves the topmost, then the next one.
        touch(300, 300, 450, 450);
        // The 100 px image was centred at 250 to 350 and moves by 150 to 400 to 500.
        assertEquals(new RectF(400, 400, 500, 500), ReflectionHelpers.getField(image, "imageBound"));
        // With the image moved away, 300, 300 hits b, the next sticker down. Its centre moves by
        // -150, -200, to x 150.
        touch(300, 300, 150, 100);
        assertEquals(150, body(b).centerX(), 1);
        // Select a, pull its scale handle (bottom right) twice as far out.
        tap(300, 300);
        RectF r = body(a);
        // The target is centre + 2 × (handle − centre), which doubles the distance and so the
        // width.
        touch(r.right, r.bottom, 2 * r.right - r.centerX(), 2 * r.bottom - r.centerY());
        assertEquals(2 * r.width(), body(a).width(), 2);
        // The rotate handle (top right) turns a 90° clockwise; its front handle, bottom left
        // turned with it, brings a forward.
        r = body(a);
        // Top right turned 90° clockwise about the centre. The offset (w/2, −h/2) becomes (h/2,
        // w/2) with y pointing down.
        touch(r.right, r.top, r.centerX() + r.centerY() - r.top, r.centerY() + r.right - r.centerX());
        assertEquals(90f, ReflectionHelpers.getField(a, "rotation"), 0.5f);
        // Bottom left turns the same way, from (−w/2, h/2) to (−h/2, −w/2). Tapping it moves a to
        // the end of the list, on top.
        tap(r.centerX() - r.height() / 2, r.centerY() - r.width() / 2);
        assertSame(a, list.get(2));
        // Select b, then its delete handle (top left) removes it.
        tap(150, 100);
        r = body(b);
        // b is removed, leaving the image and a in their order.
        tap(r.left, r.top);
        assertEquals(Arrays.asList(image, a), list);

        // A second tap on the selected text sticker edits its text.
        tap(300, 300);
        tap(300, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etText)).setText("new");
        dialog.findViewById(R.id.tvCommit).performClick();
        assertEquals("new", a.getText());

        assertTrue(borderPixels() > 0);
        // With nothing selected, no border or handle is drawn.
        editor.clearSelection();
        assertEquals(0, borderPixels());
        // clearImages removes image stickers only; text stickers stay.
        editor.clearImages();
        assertEquals(Arrays.asList(a), list);
    }

    /** Pulls the unturned text sticker's scale handle (bottom right) to k times its distance. */
    private void scale(TextSticker sticker, float k) {
        RectF r = body(sticker);
        touch(r.right, r.bottom, r.centerX() + k * r.width() / 2, r.centerY() + k * r.height() / 2);
    }

    /** Shrinking stops at 70 px wide, not before; a turn through the centre keeps the angle; the clip border shows. */
    @Test
    public void shrinkTurnAndClipBorder() {
        editor.addTextSticker("HELLO", Color.BLACK);
        TextSticker text = (TextSticker) editor.getStickers().get(0);
        float width = body(text).width();
        scale(text, 0.9f);
        // Brings the width to 75: 0.9 × width × k = 75, just above the 70 px floor.
        scale(text, 75 / (0.9f * width));
        assertEquals(75, body(text).width(), 1);
        // 0.9 × 75 = 67.5 is below 70. The whole step is refused, so the width stays 75 rather
        // than being clamped to 70.
        scale(text, 0.9f);
        assertEquals(75, body(text).width(), 1);

        RectF r = body(text);
        // Dragging the rotate handle onto the centre gives no angle, so the rotation stays 0.
        touch(r.right, r.top, r.centerX(), r.centerY());
        assertEquals(0f, ReflectionHelpers.getField(text, "rotation"), 0f);
        editor.addImageSticker(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        StickerItem image = (StickerItem) editor.getStickers().get(1);
        // Image stickers keep their handle positions in borderRect, not bodyRect.
        r = ReflectionHelpers.getField(image, "borderRect");
        touch(r.right, r.top, r.centerX(), r.centerY());
        assertEquals(0f, ReflectionHelpers.getField(image, "rotation"), 0f);

        editor.setClipBorderEnable(true);
        Bitmap white = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        editor.setImageBitmap(white);
        // Once enabled, the clip border colour shows at 5, 151 over the 600 × 300 white image.
        assertEquals(0xFFEC6841, BitmapUtil.loadBitmapFromView(editor).getPixel(5, 151));
    }
}
