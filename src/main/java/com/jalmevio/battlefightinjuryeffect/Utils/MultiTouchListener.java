/*
 * Moves a view by changing its translation. DOWN records the raw pointer position and the starting
 * translation. Each MOVE applies the raw delta once the total movement has passed the touch slop.
 * UP clicks only if that never happened. Raw coordinates keep the delta independent of the view
 * moving under the finger.
 */
package com.jalmevio.battlefightinjuryeffect.Utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the view it is set on. A touch that does not move past the touch slop is a tap and reaches
 * the view's OnClickListener.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float downX, downY, startX, startY;
    private boolean moved;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Computed before the switch; on DOWN these use the previous gesture's origin and are not
        // used.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = view.getTranslationX();
                startY = view.getTranslationY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The |= latches: once past the slop, moving back inside it still drags.
                moved |= Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (moved) {
                    view.setTranslationX(startX + dx);
                    view.setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                break;
        }
        // Consuming every event keeps the following MOVE and UP events coming here.
        return true;
    }
}
