// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: pull the content down past a threshold
// to show a spinner and call the OnRefreshListener; finishRefresh() closes it. No load-more (the app turns it off).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(headerHeight, headerHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // The flag is ignored because this stub has no load-more, while SmartRefreshLayout turns
        // loading more on or off with it.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** Harmless when no refresh is running. */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(INVISIBLE);
        offsetContent(0, true);
        return this;
    }

    private View content() {
        // Child 0 is the spinner added in the constructor, so the content must be the first
        // inflated child, and later children are ignored. SmartRefreshLayout instead takes up to
        // three children, as header, content and footer.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void offsetContent(float y, boolean animate) {
        View content = content();
        if (content == null) return;
        content.animate().cancel();
        if (animate) content.animate().translationY(y).setDuration(250);
        else content.setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (refreshing || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pull = Math.max(0, ev.getY() - downY) / 2;
                header.setVisibility(pull > 0 ? VISIBLE : INVISIBLE);
                offsetContent(pull, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && content() != null
                        && (ev.getY() - downY) / 2 >= headerHeight) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    offsetContent(headerHeight, true);
                    if (listener != null) listener.onRefresh(this);
                } else {
                    finishRefresh();
                }
                return true;
        }
        return false;
    }
}
