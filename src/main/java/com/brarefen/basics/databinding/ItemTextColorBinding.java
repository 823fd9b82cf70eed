/*
 * Keeps the row's selection ring in step with the bound model. setSimpleRecycleItemModel moves one
 * callback from the old model's selected flag to the new one and shows the current state; after
 * that, each change to the flag reruns showSelected.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.brarefen.basics.adapter.SimpleRecycleItemModel;
import com.gycy.dorobqb.R;

/**
 * Binding of layout item_text_color: the ring vSelected shows while the model is selected.
 */
public class ItemTextColorBinding implements ViewBinding {
    private final View root;
    public final View vSelected;
    private SimpleRecycleItemModel mModel;
    /**
     * There is one instance per binding, so the same object can be removed from the previous model
     * when the row is rebound.
     */
    private final Observable.OnPropertyChangedCallback mSelectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showSelected();
        }
    };

    private ItemTextColorBinding(View root) {
        this.root = root;
        vSelected = root.findViewById(R.id.v_selected);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemTextColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemTextColorBinding(inflater.inflate(R.layout.item_text_color, parent, attachToParent));
    }

    public void setSimpleRecycleItemModel(SimpleRecycleItemModel model) {
        // Unhooking first stops a recycled row from reacting to a model it no longer shows.
        if (mModel != null) {
            mModel.selected.removeOnPropertyChangedCallback(mSelectedCallback);
        }
        mModel = model;
        model.selected.addOnPropertyChangedCallback(mSelectedCallback);
        showSelected();
    }

    private void showSelected() {
        vSelected.setVisibility(mModel.selected.get() ? View.VISIBLE : View.INVISIBLE);
    }
}
