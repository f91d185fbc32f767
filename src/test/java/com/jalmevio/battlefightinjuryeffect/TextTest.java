/*
 * Covers the editor's text bar: adding a named text, dragging and tapping it, and its font,
 * colour, shadow and border pickers. setUp opens the text bar and its input before every test, and
 * addText types a name and confirms it with Done. Most tests check a picker's effect by counting
 * the pixels of one colour in a rendering of Tvcustomtext.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TextTest extends EditorTestBase {

    @Before
    public void setUp() throws Exception {
        openEditor();
        editor.ivText.performClick();
        idle(1000);
        editor.txtText.performClick();
    }

    private void addText(String name) {
        editor.edtname.setText(name);
        editor.ImgDone.performClick();
        idle(100);
    }

    private int pixelsOf(int color) {
        return count(render(editor.Tvcustomtext), color);
    }

    @Test
    public void doneAddsTheTextAndAnEmptyNameIsRefused() {
        assertEquals(View.VISIBLE, editor.Scrollview.getVisibility());
        // Before any text exists, the colour button is refused with a toast, and an empty name on
        // Done is refused as well, so no text is shown.
        editor.ImgColor.performClick();
        assertEquals("Please add text first", ShadowToast.getTextOfLatestToast());
        editor.txtText.performClick();
        addText("");
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.Tvcustomtext.getVisibility());

        addText("Ouch");
        assertEquals(View.VISIBLE, editor.Tvcustomtext.getVisibility());
        assertEquals(View.GONE, editor.Scrollview.getVisibility());
        assertEquals("Ouch", editor.Tvcustomtext.getText().toString());
    }

    @Test
    public void textCanBeDraggedAndTappedToReopenTheTextBar() {
        addText("Ouch");
        // All three events share one time stamp; the drag moves by (90 - 50, 70 - 50) = (40, 20),
        // which the translation must match.
        long t = SystemClock.uptimeMillis();
        View text = editor.Tvcustomtext;
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 90, 70, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 70, 0));
        assertEquals(40, text.getTranslationX(), 0.01);
        assertEquals(20, text.getTranslationY(), 0.01);

        // After the bar is closed, a down and an up at one spot with no move in between counts as
        // a tap and must bring the text bar back.
        editor.txtClose.performClick();
        idle(1000);
        assertEquals(View.GONE, editor.rlTextEdit.getVisibility());
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(View.VISIBLE, editor.rlTextEdit.getVisibility());
    }

    @Test
    public void fontPickSetsTheTypeface() {
        addText("Ouch");
        editor.Imgfont.performClick();
        assertEquals(View.VISIBLE, editor.Rlfont.getVisibility());
        // Two fonts are offered, and picking the second, the condensed bold DejaVu face, must give
        // a bold typeface.
        assertEquals(2, editor.RvFontlist.getAdapter().getItemCount());
        tap(editor.RvFontlist, 1);
        assertNotEquals(null, editor.Tvcustomtext.getTypeface());
        assertEquals(editor.fontStyleList.get(1), "fonts/DejaVuSansCondensed-Bold.ttf");
        assertTrue(editor.Tvcustomtext.getTypeface().isBold());
    }

    @Test
    public void colourPickSetsTheColourAndTheSliderOnlyItsAlpha() {
        addText("Ouch");
        editor.ImgColor.performClick();
        tap(editor.Rvcolorlist, 4);
        assertEquals(editor.COLORS[4], editor.Tvcustomtext.getCurrentTextColor());
        editor.colorSeekbar.setProgress(40);
        // At progress 40 the alpha is 153 = 255 × 60 / 100, so the slider goes from opaque at 0 to
        // clear at 100 and changes only the top byte, keeping the RGB of COLORS[4].
        assertEquals((153 << 24) | (editor.COLORS[4] & 0xffffff), editor.Tvcustomtext.getCurrentTextColor());
        editor.colorSeekbar.setProgress(100);
        assertEquals(editor.COLORS[4] & 0xffffff, editor.Tvcustomtext.getCurrentTextColor());
    }

    @Test
    public void shadowPickAndOffsetDrawTheShadow() {
        addText("Ouch");
        int blue = editor.COLORS[4];
        // With no shadow yet the rendering has no blue at all, so any blue pixels found later come
        // from the shadow.
        assertEquals(0, pixelsOf(blue));
        editor.ImgShadow.performClick();
        tap(editor.RvShadowcolorlist, 4);
        int centred = pixelsOf(blue);
        assertTrue(centred > 0);
        // Progress 35 gives a (5, 5) offset, which moves the shadow out from under the text so
        // that more of it shows.
        editor.fontSeekbar.setProgress(35);
        assertEquals(5, editor.shadowX);
        assertEquals(5, editor.shadowY);
        assertTrue(pixelsOf(blue) > centred);
        // the slider's four legs of offsets
        int[][] legs = {{3, -7, -7}, {15, -5, 5}, {20, 0, 0}, {25, 5, -5}};
        // Each row holds a progress and the expected shadowX and shadowY: 3 gives (-7, -7), 15
        // gives (-5, 5), 20 the centre (0, 0) and 25 gives (5, -5); with 35 giving (5, 5) above,
        // the offset walks around the text as the slider moves.
        for (int[] leg : legs) {
            editor.fontSeekbar.setProgress(leg[0]);
            assertEquals(leg[1], editor.shadowX);
            assertEquals(leg[2], editor.shadowY);
        }
    }

    @Test
    public void borderPickAndWidthDrawTheOutline() {
        addText("Ouch");
        int green = editor.COLORS[3];
        // No green shows before a border colour is picked, so green pixels found later come from
        // the outline.
        assertEquals(0, pixelsOf(green));
        editor.ImgBorder.performClick();
        tap(editor.RvBordercolorlist, 3);
        int thin = pixelsOf(green);
        assertTrue(thin > 0);
        // A width of 60 adds green pixels over the thin default, and a width of 0 removes the
        // outline altogether.
        editor.borderSeekbar.setProgress(60);
        assertTrue(pixelsOf(green) > thin);
        editor.borderSeekbar.setProgress(0);
        assertEquals(0, pixelsOf(green));
    }
}
