/*
 * Checks the Done button of the editor in two cases. A successful save writes a JPEG of the edited
 * screen with the photo, a sticker and a text in it, finishes the editor and opens ActivityOutput.
 * A save that cannot write leaves the editor open and shows a toast. The first test builds its
 * edit in the same steps as StickerTest and TextTest, so the red and pink it counts come from the
 * sticker and the text.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevio.battlefightinjuryeffect.Utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SaveTest extends EditorTestBase {

    @Test
    public void doneSavesPhotoTextAndStickersAndShowsTheFile() throws Exception {
        openEditor();
        // The photo's centre colour is read before the sticker or the text covers anything, so the
        // saved image can later be checked for it.
        int photo = center(editor.frameImage);
        editor.ivSticker.performClick();
        idle(100);
        tap((RecyclerView) editor.viewpager.getChildAt(0), 1);
        editor.ivText.performClick();
        idle(1000);
        editor.txtText.performClick();
        editor.edtname.setText("Ouch");
        editor.ImgDone.performClick();
        idle(100);

        editor.ivDone.performClick();
        // Constant's singleton holds the File that the save wrote, and the test reads it back from
        // there.
        File saved = Constant.getInstance().file;
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        // The name must be photo, eight digits, an underscore, six digits and .jpg, for example
        // photo12345678_123456.jpg.
        assertTrue(saved.getName(), saved.getName().matches("photo\\d{8}_\\d{6}\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.Rlscreen.getWidth(), image.getWidth());
        assertEquals(editor.Rlscreen.getHeight(), image.getHeight());
        // These are exact colour matches: more than half the pixels must still be the photo's
        // colour, and the sticker red and the text pink must each cover more than 50 pixels.
        assertTrue(count(image, photo) > image.getWidth() * image.getHeight() / 2);
        assertTrue(count(image, Color.rgb(200, 0, 0)) > 50);
        assertTrue(count(image, Color.parseColor("#FF08E8")) > 50);
        assertTrue(editor.isFinishing());

        Intent output = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), output.getComponent().getClassName());
        ActivityOutput shown = Robolectric.buildActivity(ActivityOutput.class, output).setup().get();
        ImageView imgOutput = shown.findViewById(R.id.imgOutput);
        assertEquals(image.getWidth(), imgOutput.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aFailedSaveKeepsTheEditorOpen() throws Exception {
        openEditor();
        // A file where the folder should be: the picture cannot be written.
        photo(editor.getString(R.string.app_name), Color.BLACK);
        // With that file in the way, the Done click must show the error toast without finishing
        // the editor or starting ActivityOutput.
        editor.ivDone.performClick();
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }
}
