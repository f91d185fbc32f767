package com.jalmevio.battlefightinjuryeffect;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * A sticker category: its tab name and its stickers.
 */
public class Wallpaper {
    public final String name;
    public final ArrayList<Drawable> stickers;

    public Wallpaper(String name, ArrayList<Drawable> stickers) {
        this.name = name;
        this.stickers = stickers;
    }
}
