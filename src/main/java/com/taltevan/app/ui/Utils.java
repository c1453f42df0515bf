package com.taltevan.app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class Utils {

    /**
     * Screen density in dpi (120, 160, 240, 320, 480, 640 ...).
     */
    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Puts the drawable on one side of the text and clears the others. position follows the order
     * of setCompoundDrawables: 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void setTextDrawable(TextView textView, Context context, int resId, int position) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] sides = new Drawable[4];
        sides[position] = drawable;
        textView.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }
}
