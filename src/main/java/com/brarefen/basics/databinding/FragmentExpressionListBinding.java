/*
 * Wraps a layout whose root view is itself the RecyclerViewAtViewPager2, so the list and the root
 * are one object and no lookup is needed.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import com.brarefen.basics.widget.view.RecyclerViewAtViewPager2;

/**
 * Binding of layout fragment_expression_list, whose root is its list.
 */
public class FragmentExpressionListBinding implements ViewBinding {
    public final RecyclerViewAtViewPager2 recyclerview;

    private FragmentExpressionListBinding(RecyclerViewAtViewPager2 root) {
        recyclerview = root;
    }

    @Override
    public View getRoot() {
        return recyclerview;
    }

    public static FragmentExpressionListBinding bind(View view) {
        // Throws ClassCastException if the view is of any other type.
        return new FragmentExpressionListBinding((RecyclerViewAtViewPager2) view);
    }
}
