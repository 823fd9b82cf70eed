/*
 * Wraps a row binding whose root becomes the holder's itemView. BaseRecyclerAdapter calls initData
 * on every bind, so on a reused row only what initData sets replaces the earlier content.
 */
package com.brarefen.basics.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.databinding.ViewBinding;

/**
 * Holder of one row's binding; initData shows the row's item.
 */
public abstract class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    private final B mBinding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getViewDataBinding() {
        return mBinding;
    }

    public abstract void initData(Object data);
}
