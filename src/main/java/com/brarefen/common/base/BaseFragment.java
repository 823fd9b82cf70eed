/*
 * Builds the view through BaseActivity.bind, which reads the binding class from the runtime
 * class's generic superclass. A screen must therefore extend BaseFragment directly and name a
 * concrete binding type as the first type argument.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that inflates onSetLayoutId, binds it to its binding B, then runs initView and
 * bindEvent.
 */
public abstract class BaseFragment<B, P extends BasePresenter> extends Fragment {
    protected B binding;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        View root = inflater.inflate(onSetLayoutId(), container, false);
        // Binding comes before initView and bindEvent so both can use it; a binding class without
        // a static bind(View) fails here with IllegalStateException.
        binding = BaseActivity.bind(getClass(), root);
        initView();
        bindEvent();
        return root;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
