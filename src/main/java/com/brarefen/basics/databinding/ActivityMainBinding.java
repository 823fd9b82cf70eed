/*
 * Finds the main screen's tab row, pager and make button once from the root view and keeps them.
 * MainActivity later fills tabLayout with one label per page and gives viewPager its adapter.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.gycy.dorobqb.R;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding implements ViewBinding {
    private final View root;
    public final LinearLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Button btnMake;

    /**
     * If the layout lacks an id, findViewById leaves that field null instead of failing here.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        btnMake = root.findViewById(R.id.btn_make);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding bind(View view) {
        return new ActivityMainBinding(view);
    }
}
