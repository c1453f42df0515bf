/*
 * Runs a horizontal image carousel that moves one page at a time. The constructor builds a
 * RecyclerView with a horizontal LinearLayoutManager and a PagerSnapHelper, plus a text indicator
 * at the bottom end. `current` holds the page index: the timer Runnable and the idle-scroll
 * listener both write it, and updateIndicator reads it. schedule() alone decides whether the timer
 * runs, so setAutoPlaying, setAdapter, attaching and finger release all go through it, while
 * touch-down and detaching only cancel it.
 */
package com.taltevan.app.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Horizontally paging banner: a RecyclerView that snaps one page at a time, an optional "n/N"
 * indicator, and auto play that moves one page on every few seconds and starts over after the
 * last. Auto play pauses while the banner is touched and when it leaves the window.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page moves. The same delay also applies before the
     * first move after any reschedule.
     */
    private static final long INTERVAL = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final TextView indicator;
    private boolean showIndicator = true;
    private boolean autoPlaying;
    /**
     * Zero-based page index. The timer's modulo and the scroll listener keep it within 0..count-1,
     * and setAdapter resets it to 0.
     */
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            if (count > 1) {
                // Wraps around: with 3 pages, index 2 becomes (2+1)%3 = 0.
                current = (current + 1) % count;
                // The return to the first page jumps instead of smooth-scrolling, so the banner
                // does not animate backwards across every page.
                if (current == 0) {
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(current);
                }
                updateIndicator();
            }
            // Re-arms itself through schedule(). That also ends the chain once auto play is off,
            // the view is detached or fewer than two items remain.
            schedule();
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once a swipe or scroll settles, the fully visible page becomes current, so
                    // the indicator and the next auto move start from where the user left off.
                    // NO_POSITION, when no page is fully visible, leaves current unchanged.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        current = position;
                        updateIndicator();
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        // Converts 8dp to pixels for the current screen density.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        updateIndicator();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        updateIndicator();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        schedule();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        current = 0;
        updateIndicator();
        schedule();
    }

    private int itemCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateIndicator() {
        int count = itemCount();
        indicator.setVisibility(showIndicator && count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the indicator is hidden. With count 0 it would read "1/0", so
        // visibility also requires count > 0.
        indicator.setText((current + 1) + "/" + count);
    }

    /** (Re)starts the timer when auto play is on and the banner is in a window; stops it otherwise. */
    private void schedule() {
        // Cancelling first means repeated calls never stack two pending Runnables.
        removeCallbacks(next);
        if (autoPlaying && ViewCompat.isAttachedToWindow(this) && itemCount() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down stops the timer. Up or cancel restarts it, so the next move comes a full
        // INTERVAL after release.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending move is removed before detaching so it cannot fire on a view that is out of
        // the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
