/*
 * Finds the title bar's three text views once in the given root. ActivityExpressionDetailBinding
 * and ActivityExpressionMakeBinding bind it from the view they find under include_title.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import com.gycy.dorobqb.R;

/**
 * Binding of layout layout_title.
 */
public class LayoutTitleBinding implements ViewBinding {
    private final View root;
    public final TextView ivLeftBack;
    public final TextView tvTitle;
    public final TextView tvTitleRight;

    private LayoutTitleBinding(View root) {
        this.root = root;
        ivLeftBack = root.findViewById(R.id.iv_left_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitleRight = root.findViewById(R.id.tv_title_right);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LayoutTitleBinding bind(View view) {
        return new LayoutTitleBinding(view);
    }
}
