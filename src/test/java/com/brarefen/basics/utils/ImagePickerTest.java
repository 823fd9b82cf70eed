/*
 * Checks that ImagePicker.getImagesPath starts a picker for result with request code 23, from an
 * activity and from a fragment, and that the result reaches the fragment. Also checks that
 * GifSizeFilter returns the error_gif message for GIFs that are too small or too large, and null
 * for the rest.
 */
package com.brarefen.basics.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gycy.dorobqb.R;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * Records the request code its onActivityResult receives, so the test can see that the result
     * reached this fragment.
     */
    public static class F extends Fragment {
        int code;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            code = requestCode;
        }
    }

    @Test
    public void getImagesPathStartsPickerForResult() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImagePicker.getImagesPath(a, 9, false);
        // Takes the intent that was started for result, with its request code.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(23, r.requestCode);

        F f = new F();
        // commitNow attaches the fragment at once, so the picker can be started from it on the
        // next line.
        a.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
        ImagePicker.getImagesPath(f, 1, true);
        r = shadowOf(a).getNextStartedActivityForResult();
        // Sending RESULT_OK back for that intent delivers it to the fragment, which sees the
        // request code it used, 23.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(23, f.code);
    }

    /**
     * Writes a side×side PNG to a temp file and wraps its Uri with the given MIME type; the size
     * stored in the Item is the argument, not the file's length.
     */
    private static Item gif(int side, long size, String mime) throws Exception {
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Item(Uri.fromFile(file), mime, size);
    }

    @Test
    public void gifSizeFilterRefusesSmallOrLargeGifs() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Minimum side 320 px and maximum 5242880 bytes; 5242880 / 1048576 = 5.0, the figure that
        // appears in the expected message.
        GifSizeFilter filter = new GifSizeFilter(320, 320, 5242880);
        String error = c.getString(R.string.error_gif, 320, "5.0");
        // A 100 px GIF fails even at 1 MB, and a 400 px GIF fails at 6000000 bytes; 400 px at 1 MB
        // passes, and a non-GIF MIME type passes whatever its size.
        assertEquals(error, filter.filter(c, gif(100, 1048576, "image/gif")).message);
        assertEquals(error, filter.filter(c, gif(400, 6000000, "image/gif")).message);
        assertNull(filter.filter(c, gif(400, 1048576, "image/gif")));
        assertNull(filter.filter(c, gif(100, 6000000, "image/png")));
    }
}
