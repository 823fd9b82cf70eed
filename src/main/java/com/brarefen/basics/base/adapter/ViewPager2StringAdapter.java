/*
 * Abstract ViewPager2 adapter whose page count and titles both come from one list of strings,
 * leaving createFragment to subclasses. Each page's id is its position.
 */
package com.brarefen.basics.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPager2StringAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so a pager built without titles has zero pages; a null list passed in later
     * would make getItemCount throw.
     */
    private List<String> mPageTitles = new ArrayList<>();

    public ViewPager2StringAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPager2StringAdapter(@NonNull FragmentActivity fragmentActivity, List<String> pageTitles) {
        super(fragmentActivity);
        this.mPageTitles = pageTitles;
    }

    public ViewPager2StringAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public ViewPager2StringAdapter(@NonNull Fragment fragment, List<String> pageTitles) {
        super(fragment);
        this.mPageTitles = pageTitles;
    }

    @Override
    public int getItemCount() {
        return mPageTitles.size();
    }

    @Override
    public boolean containsItem(long itemId) {
        return super.containsItem(itemId);
    }

    @Override
    public long getItemId(int position) {
        // Because the id equals the position, the inherited containsItem accepts any id from 0 to
        // count minus one. Reordering titles therefore keeps the old fragment under each position.
        return position;
    }

    public String getItemTitle(int position) {
        return mPageTitles.get(position);
    }

    /**
     * Returns the same list the adapter reads, so edits through it change the page count, but the
     * pager sees them only after a notify call.
     */
    public List<String> getmPageTitles() {
        return mPageTitles;
    }

    public void setmPageTitles(List<String> mPageTitles) {
        this.mPageTitles = mPageTitles;
    }
}
