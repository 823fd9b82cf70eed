/*
 * Serves a ViewPager2 from an array of Fragment instances, supplied at construction or later
 * through setmFragments; with no array the pager has zero pages. Item ids are the fragments' hash
 * codes, and containsItem scans the array for a matching hash. This lets the pager tell whether an
 * id it saved still belongs to the current set.
 */
package com.brarefen.basics.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2Adapter extends FragmentStateAdapter {
    private Fragment[] mFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, Fragment[] fragments) {
        super(fragmentActivity);
        mFragments = fragments;
    }

    public ViewPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public ViewPager2Adapter(@NonNull Fragment fragment, Fragment[] fragments) {
        super(fragment);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments != null ? mFragments[position] : null;
    }

    @Override
    public int getItemCount() {
        return mFragments != null ? mFragments.length : 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        // A null array is treated as empty, so every id is reported absent.
        for (Fragment fragment : mFragments != null ? mFragments : new Fragment[0]) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // The int hash is widened to long, the same value containsItem compares against.
        return mFragments[position].hashCode();
    }

    /**
     * Swapping the array does not call notifyDataSetChanged, so the caller must do that before the
     * pager sees the new pages.
     */
    public void setmFragments(Fragment[] mFragments) {
        this.mFragments = mFragments;
    }
}
