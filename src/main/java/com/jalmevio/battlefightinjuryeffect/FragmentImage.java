/*
 * Builds its view in code instead of inflating a layout, so the returned view is the
 * StyleImageView itself. The image source is chosen once, when the view is created. A
 * global-layout listener reports the measured size to the hosting PhotoEditorActivity through
 * setlayout.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.imagestyle.StyleImageView;
import com.martin.ads.omoshiroilib.filtercommom;

/**
 * The editor's photo. With the "uri" argument it shows that image, without it the filter screen's
 * bitmap. Once laid out, it hands its size to the editor.
 */
public class FragmentImage extends Fragment {
    /**
     * Package-visible so tests can read the drawable, scale and alpha it shows.
     */
    StyleImageView imgBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imgBg = new StyleImageView(getContext());
        imgBg.setAdjustViewBounds(true);
        if (getArguments() != null) {
            imgBg.setImageURI(Uri.parse(getArguments().getString("uri")));
        } else {
            imgBg.setImageBitmap(filtercommom.getInstance().bitmap);
        }
        imgBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can run before the view has a width, or after the fragment has left its
                // activity. Only a nonzero width with an attached activity is reported, and the
                // listener then removes itself, so setlayout is called once.
                if (imgBg.getWidth() > 0 && getActivity() != null) {
                    imgBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((PhotoEditorActivity) getActivity()).setlayout(imgBg.getWidth(), imgBg.getHeight());
                }
            }
        });
        return imgBg;
    }
}
