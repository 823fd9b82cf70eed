/*
 * Backs a RecyclerView whose rows come in several layouts. getItemViewType asks each item for its
 * own type code, and onCreateViewHolder turns that code into one of four holder classes with its
 * data binding inflated. Each holder's initData casts the object it is given and writes it into
 * the row. The code an item reports must therefore match the class its holder casts to.
 */
package com.brarefen.basics.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarefen.basics.base.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.base.adapter.BaseViewHolder;
import com.brarefen.basics.bean.ExpressionBean;
import com.brarefen.basics.databinding.ItemExpressionBinding;
import com.brarefen.basics.databinding.ItemExpressionRecommendBinding;
import com.brarefen.basics.databinding.ItemImgBinding;
import com.brarefen.basics.databinding.ItemTextColorBinding;

/**
 * T is bounded by ViewTypeItem so every item can report the code used to pick its row layout.
 */
public class RecyclerModelAdapter<T extends ViewTypeItem> extends BaseRecyclerAdapter<T> {

    public RecyclerModelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // This code is what onCreateViewHolder later receives as viewType, so an item's class and
        // its code must agree with the switch there.
        return getItem(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 3333 and 2222 fall through to the same image holder, and any code not listed
        // reaches the exception in the default branch. Each binding is inflated with attachToRoot
        // false because the RecyclerView attaches the row itself.
        switch (viewType) {
            case 3333:
            case 2222:
//                img
                return new ImgViewHolder(ItemImgBinding.inflate(mLayoutInflater, parent, false));
            case 333:
//                expression recommend
                return new ExpressionRecommendViewHolder(ItemExpressionRecommendBinding.inflate(mLayoutInflater, parent, false));
            case 222:
//                expression
                return new ExpressionViewHolder(ItemExpressionBinding.inflate(mLayoutInflater, parent, false));
            case 4444:
//                text color
                return new TextColorViewHolder(ItemTextColorBinding.inflate(mLayoutInflater, parent, false));
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    static class ExpressionViewHolder extends BaseViewHolder<ItemExpressionBinding> {
        public ExpressionViewHolder(ItemExpressionBinding binding) {
            super(binding);
        }

        @Override
        public void initData(Object data) {
            // The object must be an ExpressionBean; any other type fails here with
            // ClassCastException.
            getViewDataBinding().setExpressionBean(((ExpressionBean) data));
        }
    }

    static class ExpressionRecommendViewHolder extends BaseViewHolder<ItemExpressionRecommendBinding> {
        public ExpressionRecommendViewHolder(ItemExpressionRecommendBinding binding) {
            super(binding);
        }

        @Override
        public void initData(Object data) {
            // Same binding variable as the plain expression holder, but set on the recommend
            // layout.
            getViewDataBinding().setExpressionBean(((ExpressionBean) data));
        }
    }

    static class ImgViewHolder extends BaseViewHolder<ItemImgBinding> {
        public ImgViewHolder(ItemImgBinding binding) {
            super(binding);
        }

        @Override
        public void initData(Object data) {
            SimpleRecycleItemModel simpleRecycleItemModel = ((SimpleRecycleItemModel) data);
            // Only the background resource is applied; unlike the other holders, no binding
            // variable is set.
            itemView.setBackgroundResource(simpleRecycleItemModel.getBackgroundResId());
        }
    }

    static class TextColorViewHolder extends BaseViewHolder<ItemTextColorBinding> {
        public TextColorViewHolder(ItemTextColorBinding binding) {
            super(binding);
        }

        @Override
        public void initData(Object data) {
            // The mutate() call below gives this row its own copy of the background drawable, so
            // coloring one row does not change the state shared with other rows inflated from the
            // same layout. The cast requires that background to be a GradientDrawable.
            SimpleRecycleItemModel simpleRecycleItemModel = ((SimpleRecycleItemModel) data);
            // the item background is a shape drawable tinted with the model's color
            ((GradientDrawable) itemView.getBackground().mutate()).setColor(simpleRecycleItemModel.getColor());
            // The binding also gets the whole model, so the layout can read its other fields.
            getViewDataBinding().setSimpleRecycleItemModel(simpleRecycleItemModel);
        }
    }
}
