/*
 * Layers the text by running TextView's own onDraw several times on the same canvas with different
 * paint settings. There is one pass per stored shadow, one stroke pass in strokeColor when the
 * width is positive, and a final plain fill pass. The setters only record values and redraw.
 * Settings persist across frames until changed.
 */
package com.jalmevio.battlefightinjuryeffect.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A TextView that draws its outer shadows, then an outline of the glyphs, then the text itself.
 */
public class CustomTextView extends TextView {
    /**
     * Drawn in insertion order, each as its own pass; adding the same values twice draws that
     * shadow twice.
     */
    private final ArrayList<Shadow> outerShadows = new ArrayList<>();
    private float strokeWidth;
    private int strokeColor;
    /**
     * Set while onDraw swaps paint settings, so those swaps do not schedule another draw.
     */
    private boolean drawing;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        outerShadows.add(new Shadow(radius, dx, dy, color));
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    @Override
    public void invalidate() {
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawing = true;
        int textColor = getCurrentTextColor();
        for (Shadow shadow : outerShadows) {
            setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        // Clears the last shadow so the stroke and fill passes have none.
        setShadowLayer(0, 0, 0, 0);
        // A width of zero or less skips the outline entirely.
        if (strokeWidth > 0) {
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            // The text colour is swapped rather than the paint colour, because TextView's drawing
            // sets the paint colour from the current text colour.
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // Restores fill style and the saved colour, so the final pass draws the normal text.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        }
        super.onDraw(canvas);
        drawing = false;
    }

    private static class Shadow {
        final float radius, dx, dy;
        final int color;

        Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }
}
