/*
 * Runs MyCreationActivity on the "Battle Fight Injury Effect" folder in external storage. The
 * folder holds two images with set modification times and one .txt file. The test checks that the
 * list holds only the images, newest first, and that the first thumbnail renders the newest photo.
 * Tapping it must store the file in Constant and open ActivityOutput. A file must be deleted only
 * after the dialog's positive button, which also updates filelist and the adapter.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.jalmevio.battlefightinjuryeffect.Utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

public class MyCreationTest extends EditorTestBase {

    @Test
    public void listsNewestFirstOpensAndDeletesAfterAsking() throws Exception {
        String folder = "Battle Fight Injury Effect/";
        File older = photo(folder + "photo1.png", Color.RED);
        // Distinct modification times fix the order: 2,000,000,000 ms is newer than 1,000,000,000
        // ms.
        older.setLastModified(1_000_000_000L);
        File newer = photo(folder + "photo2.jpg", Color.BLUE);
        newer.setLastModified(2_000_000_000L);
        // Holds PNG bytes under a .txt name, so exclusion from filelist must come from the
        // extension.
        photo(folder + "notes.txt", Color.BLACK);

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), activity.filelist);
        idle(100);
        View first = activity.Rvfilelist.findViewHolderForAdapterPosition(0).itemView;
        ImageView image = first.findViewById(R.id.imgShape);
        // The thumbnail may arrive asynchronously, so the loop waits up to 200 rounds of 20 ms
        // real sleep plus 20 ms looper time.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(Color.BLUE, center(image));

        image.performClick();
        assertEquals(ActivityOutput.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(newer, Constant.getInstance().file);

        first.findViewById(R.id.imgdelete).performClick();
        // The negative answer must leave the file in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(newer.exists());
        first.findViewById(R.id.imgdelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete image ?", shadowOf(dialog).getMessage().toString());
        // The same row view is still bound to the newer file, so the positive answer deletes that
        // file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older.getPath()), activity.filelist);
        assertEquals(1, activity.Rvfilelist.getAdapter().getItemCount());
    }
}
