/*
 * Reuses the colour-swatch adapter and changes only where a tap goes: the tapped index reaches the
 * context's onshadowColorCallback.
 */
package com.jalmevio.battlefightinjuryeffect.adapter;

import android.content.Context;

/**
 * The shadow panel's colours.
 */
public class HorizontalShadowRecyclerAdapter extends HorizontalcolorRecyclerAdapter {
    public HorizontalShadowRecyclerAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).onshadowColorCallback(position);
    }

    public interface AdapterCallback {
        void onshadowColorCallback(int position);
    }
}
