/*
 * Robolectric tests for ExpressionDetailActivity, started through goExpressionDetailActivity with
 * three asset entries at index 1. They check the title, the thumbnail strip, switching images,
 * saving to the media store once permissions are held, closing, and that refusing permission at
 * the prompt or at the system request saves nothing. Waiting and album reads use the helpers from
 * MainActivityTest.
 */
package com.brarefen.basics.ui;

import static com.brarefen.basics.ui.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.bean.ExpressionBean;
import com.brarefen.basics.ui.expression.ExpressionDetailActivity;
import com.gycy.dorobqb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpressionDetailActivityTest {
    /**
     * Storage permissions are granted on this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds three entries of class "可爱" pointing at cute_1 to cute_3 and starts the detail at
     * index 1 from a plain activity. Robolectric does not launch a started activity by itself, so
     * the real one is then built from the captured intent. Returns only once the large image has a
     * drawable, because loading is asynchronous.
     */
    private ExpressionDetailActivity start() throws Exception {
        List<ExpressionBean> beans = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            ExpressionBean bean = new ExpressionBean();
            bean.setClasses("可爱");
            bean.setUrl("file:///android_asset/expression/cute_" + i + ".png");
            beans.add(bean);
        }
        Activity list = Robolectric.setupActivity(Activity.class);
        ExpressionDetailActivity.goExpressionDetailActivity(list, beans, 1);
        // getNextStartedActivity takes the intent that goExpressionDetailActivity sent.
        ExpressionDetailActivity a = Robolectric.buildActivity(ExpressionDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ImageView image = a.findViewById(R.id.iv_image);
        idleUntil(() -> image.getDrawable() != null);
        return a;
    }

    /** The entry large with its title, the strip, a strip tap, download, back. */
    @Test
    public void showsSwitchesSavesAndCloses() throws Exception {
        // With both storage permissions held, download goes straight to saving, without the
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExpressionDetailActivity a = start();
        assertEquals("可爱", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView strip = a.findViewById(R.id.recyclerview);
        // The strip shows one child for each of the three entries.
        assertEquals(3, strip.getChildCount());
        ImageView image = a.findViewById(R.id.iv_image);
        // The current drawable is kept so the wait below can tell when tapping entry 0 loads a
        // different image.
        Drawable shown = image.getDrawable();
        strip.getChildAt(0).performClick();
        idleUntil(() -> image.getDrawable() != shown);
        a.findViewById(R.id.btn_down).performClick();
        // Saving finishes off the main thread, so the test waits for its toast before reading the
        // album.
        idleUntil(() -> "壁纸已保存到相册".equals(toastText()));
        // The album copy is checked by decoding the stored image back, not by its file name.
        assertEquals(96, albumImage().getWidth());
        assertEquals("image/png", albumMime());
        a.findViewById(R.id.iv_left_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Refused at the prompt or at the system request: no loading, no save, no toast. */
    @Test
    public void refusedPermissionDoesNothing() throws Exception {
        // No permissions are granted here, so download first shows the explanatory prompt.
        ExpressionDetailActivity a = start();
        a.findViewById(R.id.btn_down).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("存储权限--"));
        // The negative button only closes the prompt; a second download click shows a new one.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        a.findViewById(R.id.btn_down).performClick();
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leads to a system permission request, which the test waits for.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(a).getLastRequestedPermission() != null);
        PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Both requested permissions are reported as denied back to the activity.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idleUntil(() -> true);
        // The latest dialog is still the second prompt, so the denial opened no further dialog.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertNull(toastText());
        assertNull(albumMime());
    }
}
