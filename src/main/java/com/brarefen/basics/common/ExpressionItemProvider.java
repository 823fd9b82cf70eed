/*
 * Builds a new list on each call, with one SimpleRecycleItemModel per entry of a fixed table, so
 * selection flags set on one list leave the others untouched.
 */
package com.brarefen.basics.common;

import com.gycy.dorobqb.R;
import com.brarefen.basics.adapter.SimpleRecycleItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's rows: frames, stickers and text colours.
 */
public class ExpressionItemProvider {
    private static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};
    private static final int[] TEXT_COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5};

    public static List<SimpleRecycleItemModel> getFrameItems() {
        List<SimpleRecycleItemModel> items = new ArrayList<>();
        for (int res : FRAMES) {
            // Frames use one drawable as both resId and backgroundResId, with category 0 and
            // colour 0.
            items.add(new SimpleRecycleItemModel(2222, 0, res, res, 0));
        }
        return items;
    }

    public static List<SimpleRecycleItemModel> getImageItems(int category) {
        List<SimpleRecycleItemModel> items = new ArrayList<>();
        for (int res : STICKERS) {
            // Only stickers carry the caller's category; the three sticker drawables are the same
            // whatever category is passed.
            items.add(new SimpleRecycleItemModel(3333, category, res, res, 0));
        }
        return items;
    }

    public static List<SimpleRecycleItemModel> getTextColorItems() {
        List<SimpleRecycleItemModel> items = new ArrayList<>();
        for (int color : TEXT_COLORS) {
            // Colour rows carry no drawable, so both resource ids are 0 and the ARGB value goes in
            // color.
            items.add(new SimpleRecycleItemModel(4444, 0, 0, 0, color));
        }
        return items;
    }
}
