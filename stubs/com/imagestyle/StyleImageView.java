// Stand-in for an image-style library (not served): an ImageView whose mode, brightness, contrast
// and saturation become one ColorMatrix filter on updateStyle().
package com.imagestyle;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class StyleImageView extends ImageView {
    /**
     * 0 is the plain image; any other mode is grey.
     */
    private int mode;
    private int brightness;
    private float contrast = 1;
    private float saturation = 1;

    public StyleImageView(Context context) {
        super(context);
    }

    public StyleImageView setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public StyleImageView setBrightness(int brightness) {
        this.brightness = brightness;
        return this;
    }

    public StyleImageView setContrast(float contrast) {
        this.contrast = contrast;
        return this;
    }

    public StyleImageView setSaturation(float saturation) {
        this.saturation = saturation;
        return this;
    }

    public int getBrightness() {
        return brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void updateStyle() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(mode == 0 ? saturation : 0);
        float shift = (1 - contrast) * 128 + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
