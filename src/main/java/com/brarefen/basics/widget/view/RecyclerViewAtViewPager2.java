/*
 * RecyclerView meant to sit inside a ViewPager2 that decides, during each gesture, whether the
 * parent may intercept touches. On down it records the start point and blocks interception. On
 * each move it compares horizontal and vertical travel from that point and keeps the block only
 * while the list can still scroll in the dominant direction. Up and cancel release the block, and
 * every event then continues through the normal RecyclerView dispatch.
 */
package com.brarefen.basics.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决与viewpager2的滑冲突
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Touch-down position, read by every later move of the same gesture.
     */
    private int startX;
    private int startY;


    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Blocking at once keeps the parent from claiming the gesture before any move
                // reveals its direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE: {
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Example: down at (100,100), move to (40,110). Since 60 > 10 the drag is
                // horizontal, and canScrollHorizontally(60) decides; if the list is at its end,
                // the parent may intercept and page.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    // Vertical travel wins here, including ties. The block holds only while the
                    // list can scroll by startY - endY.
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
