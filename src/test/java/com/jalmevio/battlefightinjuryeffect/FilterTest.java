/*
 * Covers the filter round trip. The filter button must write saved_images/temp.jpg and start the
 * library's EditActivity, which finishes by itself. After a pause and resume, the editor must have
 * deleted the file and must show exactly filtercommom's bitmap. That bitmap's centre must match
 * the sepia matrix applied to the frame's earlier centre colour.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.martin.ads.omoshiroilib.filtercommom;
import com.martin.ads.omoshiroilib.ui.EditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class FilterTest extends EditorTestBase {

    @Test
    public void filteredPhotoComesBackAndTheTempFileGoes() throws Exception {
        openEditor();
        // Captured before filtering as the input to the sepia check.
        int before = center(editor.frameImage);
        editor.ivFilter.performClick();
        File temp = new File(Environment.getExternalStorageDirectory(), "saved_images/temp.jpg");
        assertTrue(temp.exists());
        Intent filter = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), filter.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(EditActivity.class, filter).setup().get().isFinishing());

        // The return from the filter screen is simulated by pause and resume; no result intent is
        // delivered.
        controller.pause().resume();
        idle(100);
        assertFalse(temp.exists());
        Bitmap shown = ((BitmapDrawable) editor.fragment.imgBg.getDrawable()).getBitmap();
        assertSame(filtercommom.getInstance().bitmap, shown);
        // sepia of the frame that was handed over
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        int r = Color.red(before), g = Color.green(before), b = Color.blue(before);
        // Allows 4 per channel. If the centre were (200, 120, 60), red would be min(255, 78.6 +
        // 92.28 + 11.34) = 182.22.
        assertEquals(Math.min(255, 0.393 * r + 0.769 * g + 0.189 * b), Color.red(pixel), 4);
        assertEquals(Math.min(255, 0.349 * r + 0.686 * g + 0.168 * b), Color.green(pixel), 4);
        assertEquals(Math.min(255, 0.272 * r + 0.534 * g + 0.131 * b), Color.blue(pixel), 4);
    }
}
