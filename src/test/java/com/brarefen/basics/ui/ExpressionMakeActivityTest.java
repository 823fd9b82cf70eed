/*
 * Robolectric tests for ExpressionMakeActivity, built once per test instance. One RecyclerView
 * serves every tab, and tap switches the tab and then taps a row in it. The tests cover background
 * frames, image and text stickers in the ImageEditorView, moving the colour selection, the
 * empty-text toast, and saving the editor as a JPEG to the media store.
 */
package com.brarefen.basics.ui;

import static com.brarefen.basics.ui.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.adapter.SimpleRecycleItemModel;
import com.brarefen.basics.ui.expression.ExpressionMakeActivity;
import com.brarefen.basics.widget.view.sticker.ImageEditorView;
import com.brarefen.basics.widget.view.sticker.StickerItem;
import com.brarefen.basics.widget.view.sticker.TextSticker;
import com.gycy.dorobqb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class ExpressionMakeActivityTest {
    /**
     * The rows and editor are looked up once; tab clicks change what the same RecyclerView shows.
     */
    private final ExpressionMakeActivity activity = Robolectric.buildActivity(ExpressionMakeActivity.class).setup().get();
    private final RecyclerView rows = activity.findViewById(R.id.recyclerview);
    private final ImageEditorView editor = activity.findViewById(R.id.image_editor);

    /**
     * Reads the item from whatever adapter the shared list holds at the moment.
     */
    private SimpleRecycleItemModel item(int position) {
        return ((RecyclerModelAdapter<SimpleRecycleItemModel>) rows.getAdapter()).getItem(position);
    }

    /** Clicks tab (if any), then taps a row once the rows are laid out. */
    private void tap(int tab, int position) throws Exception {
        if (tab != 0) {
            activity.findViewById(tab).performClick();
        }
        // A tab click changes the rows, which appear only after a layout pass, so the tap waits
        // until layout has finished and the row exists.
        idleUntil(() -> !rows.isLayoutRequested() && rows.getChildCount() > position);
        rows.getChildAt(position).performClick();
    }

    private long count(Class<?> type) {
        // isInstance also counts subclasses of the given type.
        return editor.getStickers().stream().filter(type::isInstance).count();
    }

    /** Title, a frame, a sticker, a coloured text, then 生成 saves a JPEG of the editor. */
    @Test
    public void makesAndSavesAnExpression() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("表情制作", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("生成", ((TextView) activity.findViewById(R.id.tv_title_right)).getText().toString());
        // Tab 0 means no tab click, so row 1 of the rows shown at start is tapped and sets the
        // editor's background bitmap.
        tap(0, 1);
        assertEquals(0xFF1E88E5, ((BitmapDrawable) editor.getBackground()).getBitmap().getPixel(0, 0));
        // Row 0 of the tv_two tab adds an image sticker, and row 2 of the tv_three tab picks the
        // text colour.
        tap(R.id.tv_two, 0);
        tap(R.id.tv_three, 2);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("你好");
        activity.findViewById(R.id.btn_add_text).performClick();
        assertEquals(1, count(StickerItem.class));
        // The text sticker comes after the image sticker added before it.
        assertEquals("你好", ((TextSticker) editor.getStickers().get(1)).getText());

        // The title's right text triggers the save; it finishes off the main thread, hence the
        // wait for the toast.
        activity.findViewById(R.id.tv_title_right).performClick();
        idleUntil(() -> "作品已保存到相册".equals(toastText()));
        // The saved image is as wide as the editor, so it is a render of the editor.
        assertEquals(editor.getWidth(), albumImage().getWidth());
        assertEquals("image/jpeg", albumMime());
        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Empty text toasts; a colour tap moves the selection; a sticker tap replaces the image sticker. */
    @Test
    public void textColoursAndStickersKeepTheirRules() throws Exception {
        // With the edit text still empty, adding text only shows a toast.
        activity.findViewById(R.id.tv_three).performClick();
        activity.findViewById(R.id.btn_add_text).performClick();
        assertEquals("添加文字不能为空", toastText());
        // Colour 0 starts selected, and tapping colour 3 moves the selection to it.
        assertTrue(item(0).selected.get());
        tap(0, 3);
        assertFalse(item(0).selected.get());
        assertTrue(item(3).selected.get());
        ((EditText) activity.findViewById(R.id.edit_text)).setText("好");
        activity.findViewById(R.id.btn_add_text).performClick();
        // Tapping sticker rows 0 and then 1 leaves one image sticker, as the second replaces the
        // first, while the text sticker stays.
        tap(R.id.tv_two, 0);
        tap(0, 1);
        assertEquals(1, count(StickerItem.class));
        assertEquals(1, count(TextSticker.class));
    }
}
