/*
 * Holds one row of the maker's lists: fixed integers set once in the constructor, plus a selected
 * flag that can change afterwards. getItemType returns the itemType given at construction, and
 * callers read the other fields to show or apply the row.
 */
package com.brarefen.basics.adapter;

import androidx.databinding.ObservableBoolean;

/**
 * A row of the maker: a frame (2222), a sticker (3333) or a text colour (4444).
 */
public class SimpleRecycleItemModel implements ViewTypeItem {
    private final int itemType;
    private final int category;
    private final int resId;
    private final int backgroundResId;
    private final int color;
    /**
     * Observable so that a bound row, such as ItemTextColorBinding, updates its selection ring
     * when this flips; unlike the other fields, it changes after construction.
     */
    public final ObservableBoolean selected = new ObservableBoolean();

    public SimpleRecycleItemModel(int itemType, int category, int resId, int backgroundResId, int color) {
        this.itemType = itemType;
        this.category = category;
        this.resId = resId;
        this.backgroundResId = backgroundResId;
        this.color = color;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getCategory() {
        return category;
    }

    public int getResId() {
        return resId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getColor() {
        return color;
    }
}
