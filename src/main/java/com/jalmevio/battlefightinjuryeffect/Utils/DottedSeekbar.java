/*
 * Draws the ordinary SeekBar first, then stamps a single drawable at each value in mDots. Each
 * mark is centred vertically and placed linearly between the left and right padding. Nothing is
 * marked until setDotsDrawable supplies a drawable.
 */
package com.jalmevio.battlefightinjuryeffect.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar that marks the given progress values with a drawable along its track.
 */
public class DottedSeekbar extends SeekBar {
    /**
     * Starts empty so onDraw can loop before setDots is ever called.
     */
    private int[] mDots = new int[0];
    private Drawable mDotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] dots) {
        mDots = dots;
        invalidate();
    }

    public void setDotsDrawable(int res) {
        mDotsDrawable = getContext().getDrawable(res);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDotsDrawable == null) {
            return;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int halfWidth = mDotsDrawable.getIntrinsicWidth() / 2;
        int halfHeight = mDotsDrawable.getIntrinsicHeight() / 2;
        int centerY = getHeight() / 2;
        for (int dot : mDots) {
            // Progress maps linearly onto the padded track. For example, with width 500, padding
            // 25 per side, max 100 and dot 40, track is 450 and x = 25 + 450 * 40 / 100 = 205. The
            // multiplication comes first so integer division does not drop the fraction early.
            int x = getPaddingLeft() + track * dot / getMax();
            mDotsDrawable.setBounds(x - halfWidth, centerY - halfHeight, x + halfWidth, centerY + halfHeight);
            mDotsDrawable.draw(canvas);
        }
    }
}
