// Stand-in for EasyLayoutScroll (com.layoutscroll.layoutscrollcontrols), not served: a ViewFlipper that shows its
// views one after another, sliding up, and reports a tap with the view's index.
package com.layoutscroll.layoutscrollcontrols.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A ViewFlipper that every three seconds slides the next view up from below while fading it in,
 * pushing the old one up and out. A tap reports the view's index in the list.
 */
public class EasyLayoutScroll extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;
    private EasyLayoutListener.OnItemClickListener onItemClickListener;

    public EasyLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f, 0f, 1f));
        setOutAnimation(slide(0f, -1f, 1f, 0f));
    }

    private static Animation slide(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        return set;
    }

    /** A null or empty list leaves the current views in place. */
    public void setEasyViews(List<View> views) {
        if (views == null || views.isEmpty()) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int index = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(index, v);
            });
            addView(view);
        }
    }

    public void startScroll() {
        startFlipping();
    }

    public void setOnItemClickListener(EasyLayoutListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
