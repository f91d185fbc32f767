// Stand-in for the omoshiroilib GPU filter library (not served): the image handed to the filter
// screen and the filtered result.
package com.martin.ads.omoshiroilib;

import android.graphics.Bitmap;

public class filtercommom {
    private static filtercommom instance;
    public String path;
    public Bitmap bitmap;

    public static filtercommom getInstance() {
        if (instance == null) {
            instance = new filtercommom();
        }
        return instance;
    }
}
