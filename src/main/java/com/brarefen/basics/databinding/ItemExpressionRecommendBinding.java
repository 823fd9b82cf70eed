/*
 * Inflates one row of item_expression_recommend and finds its image view. Apart from the layout,
 * it works as ItemExpressionBinding does, loading only the bean's url.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarefen.basics.bean.ExpressionBean;
import com.bumptech.glide.Glide;
import com.gycy.dorobqb.R;

/**
 * Binding of layout item_expression_recommend: shows the bean's image.
 */
public class ItemExpressionRecommendBinding implements ViewBinding {
    private final View root;
    public final ImageView ivImage;

    private ItemExpressionRecommendBinding(View root) {
        this.root = root;
        ivImage = root.findViewById(R.id.iv_image);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemExpressionRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the row, and iv_image is
        // then looked up in the parent.
        return new ItemExpressionRecommendBinding(inflater.inflate(R.layout.item_expression_recommend, parent, attachToParent));
    }

    public void setExpressionBean(ExpressionBean expressionBean) {
        Glide.with(ivImage).load(expressionBean.getUrl()).into(ivImage);
    }
}
