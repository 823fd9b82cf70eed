package com.brarefen.basics.adapter;

/**
 * An item of RecyclerModelAdapter: its type code chooses the row layout.
 */
public interface ViewTypeItem {
    /**
     * Codes in use: 222 by default for ExpressionBean, and 2222, 3333 or 4444 for the maker's
     * rows.
     */
    int getItemType();
}
