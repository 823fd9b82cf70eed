/*
 * Robolectric tests for list and pager parts. They check that RecyclerModelAdapter picks a row
 * layout per item type and binds colour and selection, that RecyclerViewAtViewPager2 asks its
 * parent to stop and then resume intercepting touches, and that ViewPagerAdapter swaps its
 * fragments. Each test builds its own views on a Robolectric activity.
 */
package com.brarefen.basics.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brarefen.basics.base.adapter.BaseViewHolder;
import com.brarefen.basics.base.adapter.ViewPagerAdapter;
import com.brarefen.basics.common.ExpressionItemProvider;
import com.brarefen.basics.widget.view.RecyclerViewAtViewPager2;
import com.gycy.dorobqb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerModelAdapterTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Builds a holder for the item's view type inside a throwaway FrameLayout parent and binds it,
     * as RecyclerView would, without laying out a list; returns the bound row view.
     */
    private View row(RecyclerModelAdapter<SimpleRecycleItemModel> adapter, int position) {
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each type gets its row; colour rows keep their own colour and follow selected. */
    @Test
    public void rowsFollowTheirTypes() {
        RecyclerModelAdapter<SimpleRecycleItemModel> adapter = new RecyclerModelAdapter<>(activity);
        adapter.addAllAndClear(ExpressionItemProvider.getTextColorItems());
        View first = row(adapter, 0);
        View third = row(adapter, 2);
        // Colour rows carry a GradientDrawable whose default colour equals the item's own colour.
        assertEquals(adapter.getItem(0).getColor(), ((GradientDrawable) first.getBackground()).getColor().getDefaultColor());
        assertEquals(adapter.getItem(2).getColor(), ((GradientDrawable) third.getBackground()).getColor().getDefaultColor());
        // The row changes without another bind, so a bound row follows later changes to its item's
        // selected field.
        adapter.getItem(2).selected.set(true);
        assertEquals(View.VISIBLE, third.findViewById(R.id.v_selected).getVisibility());
        // addAllAndClear replaces the whole list; frame items bind a bitmap background instead of
        // a colour.
        adapter.addAllAndClear(ExpressionItemProvider.getFrameItems());
        assertTrue(row(adapter, 0).getBackground() instanceof BitmapDrawable);
        assertThrows(IndexOutOfBoundsException.class, () -> adapter.createViewHolder(null, 1));
    }

    /** The list claims a touch, then hands a sideways drag it cannot scroll back to its pager. */
    @Test
    public void listHandsSidewaysDragsToItsPager() {
        // A one-element array lets the anonymous subclass record the last flag that the child
        // passed up.
        boolean[] disallowed = new boolean[1];
        // Parent view that stores each requestDisallowInterceptTouchEvent value instead of acting
        // on it.
        FrameLayout pager = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        RecyclerViewAtViewPager2 list = new RecyclerViewAtViewPager2(activity);
        pager.addView(list);
        // The down at (10,10) makes the list claim the touch by asking its parent not to
        // intercept.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(disallowed[0]);
        // The move to (100,12) is 90 px sideways and 2 px down; with no adapter the list has
        // nothing to scroll, so it lets the parent intercept again.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 12, 0));
        assertFalse(disallowed[0]);
    }

    /** A new array of fragments replaces the pages that the pager shows. */
    @Test
    public void viewPagerShowsReplacedFragments() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(host);
        // The pager's fragment pages are placed into it by its id, so it needs one.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(host.getSupportFragmentManager(), new Fragment[] {new Fragment()});
        pager.setAdapter(adapter);
        // Running pending main-looper work lets the first page's fragment transaction finish
        // before the swap.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fresh = new Fragment();
        // After the array is replaced, another idle lets the pager rebuild its pages and add the
        // new fragment.
        adapter.setmFragments(new Fragment[] {fresh});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fresh.isAdded());
    }
}
