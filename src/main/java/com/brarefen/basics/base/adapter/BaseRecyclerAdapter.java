/*
 * Keeps its own list of items, replaced as a whole by addAllAndClear. On each bind it hands the
 * item at that position to the holder's initData and sets a click handler on the row.
 */
package com.brarefen.basics.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; subclasses create the holders, this class hands each holder its
 * item and reports row taps to the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected LayoutInflater mLayoutInflater;
    /**
     * Filled by copying, so later changes to the caller's list are not seen here; getAllDatas
     * returns this live list, and edits made through it show only after a notify call.
     */
    private final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addAllAndClear(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getAllDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.initData(getItem(position));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind, because rows can shift after binding;
            // NO_POSITION, while a row is being removed or laid out, skips the callback.
            int index = holder.getAdapterPosition();
            if (mOnItemClickListener != null && index != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, index, getItem(index));
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T viewModel);
    }
}
