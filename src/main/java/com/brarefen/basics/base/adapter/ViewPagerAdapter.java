/*
 * Feeds a classic ViewPager from an array of fragments, with an optional parallel array of titles,
 * and resumes only the page on screen. setmFragments swaps the array and notifies the pager.
 * Because getItemPosition always answers POSITION_NONE and ids come from fragment hash codes, each
 * swap rebuilds every page from the new fragments.
 */
package com.brarefen.basics.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] mFragments;
    private String[] titles;

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED; only the
        // visible one reaches RESUMED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, @NonNull Fragment[] fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.length : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments[position] : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or shorter than the fragment array. For example, with three
        // fragments and two titles, position 2 gets null.
        return titles != null && titles.length > position ? titles[position] : null;
    }

    /**
     * Ids come from the fragment instances, so a replaced fragment gets a page of its own rather
     * than the old fragment kept under that position.
     */
    @Override
    public long getItemId(int position) {
        return mFragments[position].hashCode();
    }

    /**
     * Every page is read again on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Unlike setmFragments, this does not notify the pager.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setmFragments(Fragment[] mFragments) {
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }
}
