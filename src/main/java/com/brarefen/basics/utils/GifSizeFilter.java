/*
 * Matisse filter that rejects a picked GIF when it is narrower or shorter than the configured
 * minimum or larger in bytes than the maximum. constraintTypes limits it to GIFs. filter first
 * asks needFiltering, and returns null when the item needs no check. Otherwise it reads the bitmap
 * bounds and returns an IncapableCause with a formatted message on failure, or null when the GIF
 * passes.
 */
package com.brarefen.basics.utils;

import android.content.Context;
import android.graphics.Point;

import com.gycy.dorobqb.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        // Anonymous HashSet subclass whose initializer block adds GIF as the only constrained
        // type.
        return new HashSet<MimeType>() {
            {
                add(MimeType.GIF);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Any single failing bound rejects the item. With 320, 320 and 5242880, a 400x200 GIF
        // fails on height even if it is small in bytes.
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            // The message gets the minimum width and the maximum size converted to megabytes.
            return new IncapableCause(1,
                    context.getString(R.string.error_gif, mMinWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
        }
        return null;
    }
}
