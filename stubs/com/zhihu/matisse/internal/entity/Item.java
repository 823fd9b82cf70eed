/*
 * Small replacement for Matisse (com.zhihu.matisse), which no registry here serves: only the
 * members the app calls.
 */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * A picked media item: its content Uri, MIME type and size in bytes.
 */
public class Item {

    public final String mimeType;
    public final long size;
    private final Uri mUri;

    public Item(Uri uri, String mimeType, long size) {
        mUri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return mUri;
    }
}
