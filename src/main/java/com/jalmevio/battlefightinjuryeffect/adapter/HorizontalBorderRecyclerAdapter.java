/*
 * Reuses the colour-swatch adapter and changes only where a tap goes: the tapped index reaches the
 * context's onborderCallback.
 */
package com.jalmevio.battlefightinjuryeffect.adapter;

import android.content.Context;

/**
 * The border panel's colours.
 */
public class HorizontalBorderRecyclerAdapter extends HorizontalcolorRecyclerAdapter {
    public HorizontalBorderRecyclerAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).onborderCallback(position);
    }

    public interface AdapterCallback {
        void onborderCallback(int position);
    }
}
