/*
 * Empty tab fragment: the base class inflates its layout, and the click, view and event hooks do
 * nothing.
 */
package com.brarefen.basics.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.gycy.dorobqb.R;
import com.brarefen.basics.databinding.FragmentTabThreeBinding;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

public class TabThreeFragment extends BaseFragment<FragmentTabThreeBinding, BasePresenter> {

    /**
     * Attaching an empty Bundle means getArguments() returns a non-null bundle for this fragment.
     */
    public static TabThreeFragment newInstance() {
        TabThreeFragment fragment = new TabThreeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }
}
