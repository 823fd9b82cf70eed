/*
 * Robolectric tests for MainActivity, plus the static helpers that the other ui tests import:
 * idleUntil waits on asynchronous work, shot saves a screenshot, and toastText, albumImage and
 * albumMime read the latest toast and the media store. Native graphics mode makes drawing produce
 * real pixels for shot and the decoded bitmaps. The tests check tab labels and selection, the
 * three pages of the ViewPager2, the category grids, the detail and maker intents, the third page,
 * and recreation.
 */
package com.brarefen.basics.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.basics.bean.ExpressionBean;
import com.brarefen.basics.ui.expression.ExpressionDetailActivity;
import com.brarefen.basics.ui.expression.ExpressionMakeActivity;
import com.brarefen.basics.ui.main.MainActivity;
import com.gycy.dorobqb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The controller is kept so that recreate can rebuild the activity; activity and tabs are
     * reassigned afterwards.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity activity = controller.get();
    private LinearLayout tabs = activity.findViewById(R.id.tab_layout);

    /** The launcher shows a tab per category and the third tab over the pager, and opens the maker. */
    @Test
    public void startShowsTabsPagerAndMaker() throws Exception {
        assertEquals("搞笑", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("更多", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        // The grid loads its images asynchronously, so the test waits for three cells and for the
        // third cell's image.
        RecyclerView grid = grid(0);
        idleUntil(() -> grid.getChildCount() == 3 && ((ImageView) grid.getChildAt(2).findViewById(R.id.iv_image)).getDrawable() != null);
        // The screenshot is written to target/main-screen.png.
        shot(activity, "main-screen");
        activity.findViewById(R.id.btn_make).performClick();
        assertEquals(ExpressionMakeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A category's grid holds its entries of the asset; a tap opens the detail on that list. */
    @Test
    public void listShowsItsCategoryAndOpensDetail() throws Exception {
        // The second tab's grid may not exist right after the click, so the wait checks for null
        // before counting its four cells.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> grid(1) != null && grid(1).getChildCount() == 4);
        assertEquals(3, ((GridLayoutManager) grid(1).getLayoutManager()).getSpanCount());
        grid(1).getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpressionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped position travels as INTENT_INDEX and the whole category list as INTENT_DATA;
        // entry 2 of it is cute_3.
        assertEquals(2, detail.getIntExtra("INTENT_INDEX", -1));
        assertEquals("file:///android_asset/expression/cute_3.png", ((List<ExpressionBean>) detail.getSerializableExtra("INTENT_DATA")).get(2).getUrl());
    }

    /** The third tab shows its layout. */
    @Test
    public void thirdTabShows() throws Exception {
        tabs.getChildAt(2).performClick();
        // page(2) is null until the pager has bound that page, so it is checked before isShown.
        idleUntil(() -> page(2) != null && page(2).isShown());
        assertEquals("更多表情正在路上", ((TextView) ((ViewGroup) page(2)).getChildAt(0)).getText().toString());
    }

    /** Recreated, as on a rotation, the launcher shows its tabs and the first category's grid again. */
    @Test
    public void recreateShowsTabsAndFirstGridAgain() throws Exception {
        // recreate destroys and rebuilds the activity, so the old activity and tab references are
        // stale and are read again.
        controller.recreate();
        activity = controller.get();
        tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("搞笑", ((TextView) tabs.getChildAt(0)).getText().toString());
        idleUntil(() -> grid(0) != null && grid(0).getChildCount() == 3);
    }

    /** The fragment view on the pager's page. */
    private View page(int page) {
        // The first child of the ViewPager2 is its inner RecyclerView; a page that is not bound
        // has no holder, and then the result is null. Otherwise the fragment's view is the first
        // child of the holder's item view.
        RecyclerView.ViewHolder holder = ((RecyclerView) ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(0)).findViewHolderForAdapterPosition(page);
        return holder == null ? null : ((ViewGroup) holder.itemView).getChildAt(0);
    }

    private RecyclerView grid(int page) {
        // A page whose view is not a RecyclerView, such as page 2, makes this cast throw.
        return (RecyclerView) page(page);
    }

    /** Idles the main looper until done holds (Glide and the saves use their own threads). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 50 rounds of a 100 ms sleep followed by a main-looper idle, about 5 seconds,
        // stopping as soon as done holds. The sleep lets other threads finish and post back, and
        // the idle runs those posts. If done already holds, no idling happens at all.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when done still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Draws the activity's window into target/<name>.png. */
    static void shot(Activity activity, String name) throws IOException {
        View v = activity.getWindow().getDecorView();
        // The window must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // The path is relative, so the target directory must exist under the working directory.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** ToastUtils shows its text in its own view. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise the toast's view must hold a TextView
        // with the id android.R.id.message.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The album's first image, decoded from its Uri; null if there is none. */
    static Bitmap albumImage() throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Queries every image row and reads only the first, returning null when there are none.
        try (Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            if (!c.moveToFirst()) return null;
            // The content Uri is built from the row's _ID and the image is decoded from its
            // stream.
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The MIME type of the album's first image, null if none. */
    static String albumMime() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Runs the same query as albumImage and reads the first row's MIME type.
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)) : null;
        }
    }
}
