/*
 * Inflates an item_img row and keeps its root without looking up any child, so whoever shows a
 * model in this row works on getRoot directly, for example to set its background.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gycy.dorobqb.R;

/**
 * Binding of layout item_img, a row that shows its background.
 */
public class ItemImgBinding implements ViewBinding {
    private final View root;

    private ItemImgBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemImgBinding(inflater.inflate(R.layout.item_img, parent, attachToParent));
    }
}
