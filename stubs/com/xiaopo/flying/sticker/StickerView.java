// Stand-in for the sticker view library (not served): a layout that draws its stickers over its
// children; while unlocked, a sticker can be dragged.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class StickerView extends FrameLayout {
    private final ArrayList<DrawableSticker> stickers = new ArrayList<>();
    private boolean locked;
    private DrawableSticker dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the sticker in the middle, over the stickers before it.
     */
    public StickerView addSticker(DrawableSticker sticker) {
        sticker.left = (getWidth() - sticker.getWidth()) / 2f;
        sticker.top = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        invalidate();
        return this;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /**
     * Only one-finger dragging of the topmost sticker under the finger is handled here, whereas
     * the sticker library's StickerView also scales and rotates stickers with two-finger gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (DrawableSticker sticker : stickers) {
                    if (sticker.contains(event.getX(), event.getY())) {
                        dragged = sticker;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.left += event.getX() - lastX;
                    dragged.top += event.getY() - lastY;
                    invalidate();
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }
}
