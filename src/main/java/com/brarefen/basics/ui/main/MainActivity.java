/*
 * initView derives both the pages and the tab labels from the expression_classes array, so the
 * page count is the array's length plus one. A page-change callback keeps each label's selected
 * state in step with the pager. Clicks reach onClickCallback with this activity as the listener,
 * and only the make button's id is acted on.
 */
package com.brarefen.basics.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gycy.dorobqb.R;
import com.brarefen.basics.base.adapter.ViewPager2Adapter;
import com.brarefen.basics.databinding.ActivityMainBinding;
import com.brarefen.basics.ui.expression.ExpressionListFragment;
import com.brarefen.basics.ui.expression.ExpressionMakeActivity;
import com.brarefen.basics.ui.main.fragment.TabThreeFragment;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

/**
 * The launcher: one expression list per category and the third tab in a ViewPager2, with a tab row
 * above it and the way into the maker below.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        String[] classes = getResources().getStringArray(R.array.expression_classes);
        // One slot per class plus one for the third tab; with three classes, pages 0 to 2 are
        // lists and page 3 is TabThreeFragment.
        Fragment[] fragments = new Fragment[classes.length + 1];
        for (int i = 0; i < classes.length; i++) {
            fragments[i] = ExpressionListFragment.newInstance(classes[i]);
        }
        fragments[classes.length] = TabThreeFragment.newInstance();
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        for (int i = 0; i < fragments.length; i++) {
            TextView tab = new TextView(this);
            // Only index classes.length is past the last class, so only that label gets
            // tab_three's text.
            tab.setText(i < classes.length ? classes[i] : getString(R.string.tab_three));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            // Copied into an effectively final local so that each lambda captures and jumps to its
            // own page.
            int page = i;
            tab.setOnClickListener(v -> binding.viewPager.setCurrentItem(page));
            // A width of 0 with weight 1 splits the row equally among the labels.
            binding.tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the label at child index i belonging to page i, which holds as long as
                // tabLayout has no other children.
                for (int i = 0; i < binding.tabLayout.getChildCount(); i++) {
                    binding.tabLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.btnMake.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.btn_make) {
            startActivity(new Intent(this, ExpressionMakeActivity.class));
        }
    }
}
