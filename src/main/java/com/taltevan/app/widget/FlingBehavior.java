/*
 * Adjusts how the AppBarLayout reacts to flings from a nested scrolling child. onNestedPreScroll
 * records whether the last pre-scroll had positive dy. onNestedFling then forces the fling
 * velocity's sign to match that direction. For a RecyclerView flinging with negative velocity, it
 * reports the fling as consumed according to how far down the list is.
 */
package com.taltevan.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Adapter position that the first visible list child must exceed for a negative fling to count
     * as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;
    public FlingBehavior(){
        super();
    }
    public FlingBehavior (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed)
    {
         // Example: with isPositive true, a velocityY of -1500 becomes 1500; with isPositive
         // false, 1500 becomes -1500. Zero is left unchanged.
         if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive))
        {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: a first visible child at adapter position 5 gives true and one at position
            // 2 gives false. The result replaces whatever consumed value was passed in.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed)
    {
        super.onNestedPreScroll(coordinatorLayout,child, target, dx, dy, consumed);
        // Read by the next onNestedFling, so the fling direction follows the last pre-scroll.
        isPositive = dy > 0;
    }
}
