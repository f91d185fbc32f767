/*
 * Drives the editor that EditorTestBase opens on a uniform 200 x 150 photo of PHOTO_COLOR. The
 * tests click the editor's views and move its sliders directly, and advance the main looper so
 * that delayed work runs. They check rendered pixels, scale, alpha and panel visibility. They also
 * check that back closes a panel, then the edit bars, then asks for confirmation before returning
 * to MainActivity.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EditorTest extends EditorTestBase {

    @Before
    public void setUp() throws Exception {
        openEditor();
    }

    @Test
    public void showsThePickedPhotoInTheSavedFrame() {
        // The photo is a single colour, so any pixel would do; (100, 75) is its centre.
        Bitmap shown = ((BitmapDrawable) editor.fragment.imgBg.getDrawable()).getBitmap();
        assertEquals(PHOTO_COLOR, shown.getPixel(100, 75));
        // The sliders take the photo's own brightness and contrast, which stay unchanged.
        assertEquals(PHOTO_COLOR, center(editor.fragment.imgBg));
        // The frame that Done saves takes the photo's size.
        assertEquals(editor.frameImage.getWidth(), editor.Rlscreen.getWidth());
        assertEquals(editor.frameImage.getHeight(), editor.Rlscreen.getHeight());
    }

    @Test
    public void zoomScalesThePhoto() {
        editor.ivZoom.performClick();
        assertEquals(View.VISIBLE, editor.RlZoomView.getVisibility());
        // Pins progress 5 to a scale of 1.5 on both axes.
        editor.zoomSeekbar.setProgress(5);
        assertEquals(1.5f, editor.fragment.imgBg.getScaleX(), 0.001f);
        assertEquals(1.5f, editor.fragment.imgBg.getScaleY(), 0.001f);
    }

    @Test
    public void effectSlidersChangeThePhoto() {
        editor.ivEffect.performClick();
        // Gives timed or posted work a second of looper time before the panel's visibility is
        // read.
        idle(1000);
        assertEquals(View.VISIBLE, editor.rlEffectEdit.getVisibility());
        int before = center(editor.fragment.imgBg);
        editor.llBrightness.performClick();
        editor.brightSeekbar.setProgress(355);
        int brighter = center(editor.fragment.imgBg);
        // Compares the blue channel in the low byte; the hex colour is the failure message.
        assertTrue(Integer.toHexString(brighter), (brighter & 0xff) > (before & 0xff));
        editor.contrastSeekbar.setProgress(50);
        int flatter = center(editor.fragment.imgBg);
        assertNotEquals(brighter, flatter);
        editor.saturationSeekbar.setProgress(0);
        int grey = center(editor.fragment.imgBg);
        // With zero saturation, red and blue must be within 1 of each other, which means grey.
        assertEquals((grey >> 16) & 0xff, grey & 0xff, 1);
        editor.opacitySeekbar.setProgress(50);
        // Progress 50 must give alpha 127, half of 255 rounded down.
        assertEquals(127, editor.fragment.imgBg.getImageAlpha());
    }

    @Test
    public void backClosesPanelsThenBarsThenAsks() {
        editor.ivZoom.performClick();
        // onBack is called directly rather than through a system back key.
        editor.onBack();
        assertEquals(View.GONE, editor.RlZoomView.getVisibility());

        editor.ivText.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, editor.rlTextEdit.getVisibility());
        editor.onBack();
        idle(1000);
        assertEquals(View.GONE, editor.rlTextEdit.getVisibility());
        assertEquals(View.VISIBLE, editor.llEditFunction.getVisibility());

        editor.onBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No dismisses the dialog and keeps the editor open; the next round answers yes instead.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBack();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Yes must start MainActivity and finish the editor.
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
