/*
 * Only keeps the root view of the third tab's layout; no child view is looked up, so callers reach
 * its children through getRoot.
 */
package com.brarefen.basics.databinding;

import android.view.View;

/**
 * Binding of layout fragment_tab_three.
 */
public class FragmentTabThreeBinding implements ViewBinding {
    private final View root;

    private FragmentTabThreeBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentTabThreeBinding bind(View view) {
        return new FragmentTabThreeBinding(view);
    }
}
