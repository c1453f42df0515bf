/*
 * Clips the drawn picture to an oval that fills the view. The oval path is rebuilt whenever the
 * size changes, and each draw clips the canvas to that path before the image view paints.
 */
package com.taltevan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to the oval of its bounds (a circle when square).
 */
public class OvalImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        // The oval spans the full bounds. A 100×100 view gets a circle of radius 50, and a 200×100
        // view gets a flat ellipse.
        clip.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring drops the clip again, so later drawing on the same canvas is not cut to the
        // oval.
        canvas.restore();
    }
}
