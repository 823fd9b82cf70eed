package com.brarefen.basics.databinding;

import android.view.View;

/**
 * What every binding of this package gives: the root view of its layout.
 */
public interface ViewBinding {
    /**
     * BaseViewHolder hands this root to RecyclerView.ViewHolder as itemView.
     */
    View getRoot();
}
