/*
 * Checks MainActivity's two buttons. My Creation starts MyCreationActivity. Start goes through
 * HiddenActivity's gallery pick, and once a Uri comes back it stores that Uri in Constant's
 * singleton and starts PhotoEditorActivity.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalmevio.battlefightinjuryeffect.Utils.Constant;
import com.mlsdev.rximagepicker.HiddenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void buttonsPickAPhotoForTheEditorAndOpenMyCreations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnStart).performClick();
        Intent hidden = shadowOf(main).getNextStartedActivity();
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(HiddenActivity.class, hidden).setup().get());
        Intent pick = picker.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The editor is never built in this test, so this Uri need not point at a real image; it
        // is only compared with what Constant holds.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        picker.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(PhotoEditorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uri, Constant.getInstance().uri);
    }
}
