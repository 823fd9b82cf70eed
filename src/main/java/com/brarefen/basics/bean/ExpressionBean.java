/*
 * Carries one expression entry, its category text and image url, set through setters, plus a view
 * type that selects the row layout in a list adapter.
 */
package com.brarefen.basics.bean;

import com.brarefen.basics.adapter.ViewTypeItem;

import java.io.Serializable;

/**
 * An entry of assets/biaoqing_bao_data.json: its category and image url.
 */
public class ExpressionBean implements ViewTypeItem, Serializable {
    private String classes;
    private String url;
    /**
     * Stays 222 unless setViewType changes it; getItemType returns this value.
     */
    private int viewType = 222;

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
