package com.jalmevio.battlefightinjuryeffect.Utils;

import android.graphics.Color;
import android.net.Uri;

import java.io.File;

/**
 * Hands values between screens: the photo to edit, the saved file to show, and the palette of the
 * colour, shadow and border panels.
 */
public class Constant {
    private static Constant instance;
    public Uri uri;
    public File file;
    public int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            Color.GRAY, Color.parseColor("#FF8800"), Color.parseColor("#8B0000"), Color.parseColor("#800080"),
            Color.parseColor("#FF08E8"), Color.parseColor("#8B4513"), Color.parseColor("#006400"), Color.parseColor("#000080")
    };

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }
}
