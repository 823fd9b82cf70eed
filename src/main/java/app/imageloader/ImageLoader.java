/*
 * Contract for loading an image from a URL as described by an ImageRequest, delivering it to a
 * bitmap callback or into an ImageView, optionally at a given size.
 */
package app.imageloader;

import app.lib.core.imageloader.request.ImageRequest;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageRequest imageRequest, String url, BitmapCallback bitmapCallback);

    void load(ImageRequest imageRequest, String url, ImageView imageView);

    void load(ImageRequest imageRequest, String url, ImageView imageView, int width, int height);

    interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
}
