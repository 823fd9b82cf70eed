package com.brarefen.basics.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers: drawable resources to bitmaps, tinting, rendering a view, saving to the album.
 */
public class BitmapUtil {

    /**
     * Draws a drawable resource of any kind into a new bitmap of its intrinsic size (1 px where
     * it has none).
     */
    public static Bitmap drawable2Bitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Colour and shape drawables can report -1, which createBitmap rejects. For example, -1 by
        // 40 becomes a 1 by 40 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // Bounds must be set before drawing; a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns a copy painted all over in the colour, keeping the source's alpha.
     */
    public static Bitmap makeTintBitmap(Bitmap source, int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps the source's alpha and replaces its colour. For example, a half-transparent
        // pixel becomes the tint at half alpha.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Draws the laid-out view, background included, into a new bitmap of its size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw, not onDraw, so the background and child views are included.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap into the album: inserts an image of the format's own MIME type into
     * MediaStore and writes the bitmap through the Uri that comes back.
     */
    public static void save2Album(Bitmap bitmap, Bitmap.CompressFormat format) {
        // Every format except PNG is labelled jpeg in both the file name and the MIME type.
        String type = format == Bitmap.CompressFormat.PNG ? "png" : "jpeg";
        ContentValues values = new ContentValues();
        // The current time in milliseconds names the file, e.g. "1234567890123.png"; two saves
        // within the same millisecond get the same name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "." + type);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
        ContentResolver resolver = Utils.getApp().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100; PNG is lossless and ignores this value.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // Removes the entry just inserted, so a failed write leaves no empty image in the
            // album.
            resolver.delete(uri, null, null);
        }
    }
}
