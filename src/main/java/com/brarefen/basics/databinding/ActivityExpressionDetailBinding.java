/*
 * Looks up the detail screen's views once from the given root and adds setters. setUrl both
 * remembers the url and starts a Glide load into ivImage, setTitle writes the included title bar's
 * text, and one click listener serves the back view and the download button.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gycy.dorobqb.R;

/**
 * Binding of layout activity_expression_detail: url is the large image, title the title bar's.
 */
public class ActivityExpressionDetailBinding implements ViewBinding {
    private final View root;
    public final LayoutTitleBinding includeTitle;
    public final ImageView ivImage;
    public final RecyclerView recyclerview;
    public final Button btnDown;
    /**
     * Kept only so that getUrl can return it; null until setUrl runs.
     */
    private String mUrl;

    private ActivityExpressionDetailBinding(View root) {
        this.root = root;
        includeTitle = LayoutTitleBinding.bind(root.findViewById(R.id.include_title));
        ivImage = root.findViewById(R.id.iv_image);
        recyclerview = root.findViewById(R.id.recyclerview);
        btnDown = root.findViewById(R.id.btn_down);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityExpressionDetailBinding bind(View view) {
        return new ActivityExpressionDetailBinding(view);
    }

    public void setUrl(String url) {
        mUrl = url;
        Glide.with(ivImage).load(url).into(ivImage);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
        includeTitle.tvTitle.setText(title);
    }

    /**
     * Both views share this listener, so it has to tell them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        includeTitle.ivLeftBack.setOnClickListener(listener);
        btnDown.setOnClickListener(listener);
    }
}
