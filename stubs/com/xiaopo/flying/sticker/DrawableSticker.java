// Stand-in for the sticker view library (not served): a drawable placed on a StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Only shifted by left and top, unlike the library's sticker, which also rotates and scales.
 */
public class DrawableSticker {
    private final Drawable drawable;
    float left, top;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    boolean contains(float x, float y) {
        return x >= left && x < left + getWidth() && y >= top && y < top + getHeight();
    }

    void draw(Canvas canvas) {
        drawable.setBounds((int) left, (int) top, (int) left + getWidth(), (int) top + getHeight());
        drawable.draw(canvas);
    }
}
