/*
 * Drives the editor's gallery and camera buttons through the picker screen and the crop screen,
 * then checks that the cropped photo reaches the editor's background view. Each test clicks a
 * button and lets picker() build the HiddenActivity the editor started. It answers that screen's
 * system intent with a picture made by photo() in a chosen colour. cropAndCheckShown then confirms
 * the UCrop request and feeds its result back to the editor, and the colour at the centre of the
 * shown bitmap proves which picture went through.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.mlsdev.rximagepicker.HiddenActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.nio.file.Files;

public class PickCropTest extends EditorTestBase {

    @Before
    public void setUp() throws Exception {
        openEditor();
    }

    /**
     * Runs the picker screen that the editor started and returns the system intent it asked for.
     */
    private ShadowActivity picker() {
        Intent intent = shadowOf(editor).getNextStartedActivity();
        // The editor only records the start intent, so building HiddenActivity from it and calling
        // setup() runs its onCreate, which starts the pick or capture intent that the tests then
        // read.
        return shadowOf(Robolectric.buildActivity(HiddenActivity.class, intent).setup().get());
    }

    /**
     * Confirms the crop that the editor started and checks that the editor then shows it.
     */
    private void cropAndCheckShown(Uri expectedInput, int color) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(expectedInput, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        idle(500);
        shadowOf(ucrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // The loop sleeps the real thread as well as idling, which gives the crop up to 250 rounds
        // of 20 ms, about 5 seconds, to finish; after that the loop stops and the RESULT_OK check
        // below decides.
        for (int i = 0; i < 250 && !ucrop.isFinishing(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        // The result is delivered by hand: UCrop's result intent goes to the editor together with
        // the intent that started the crop.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(ucrop).getResultIntent());
        idle(600);
        Bitmap shown = ((BitmapDrawable) editor.fragment.imgBg.getDrawable()).getBitmap();
        // Only the centre pixel is sampled, so the check holds as long as the crop keeps the
        // middle of the picture.
        assertEquals(color, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void galleryPickIsCroppedAndShown() throws Exception {
        editor.ivGallery.performClick();
        ShadowActivity picker = picker();
        Intent pick = picker.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.fromFile(photo("gallery.png", Color.BLUE));
        // For a gallery result HiddenActivity emits data.getData(), so the picked Uri is what the
        // crop must then receive as EXTRA_INPUT_URI.
        picker.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        cropAndCheckShown(picked, Color.BLUE);
    }

    @Test
    public void cameraCaptureIsCroppedAndShown() throws Exception {
        editor.ivCamera.performClick();
        ShadowActivity picker = picker();
        Intent capture = picker.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent carries the Uri the camera should write to, and writing the PNG bytes
        // there plays the camera's part.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(photo("camera.png", Color.GREEN).toPath()));
        }
        // A null data intent is enough here, because HiddenActivity emits its own cameraUri when
        // it set one, and that same Uri must reach the crop as its input.
        picker.receiveResult(capture, Activity.RESULT_OK, null);
        cropAndCheckShown(output, Color.GREEN);
    }
}
