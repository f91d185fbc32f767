/*
 * Runs with native graphics so that bitmaps really rasterise and pixel checks hold. A test writes
 * a solid-colour PNG to Robolectric's external storage, puts its Uri in Constant and builds the
 * editor through its full lifecycle. Helpers advance the paused main looper, draw views into
 * bitmaps, sample or count pixels and tap list items. FileProvider's private root cache is emptied
 * before each test.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevio.battlefightinjuryeffect.Utils.Constant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Opens the editor on a picked photo, as MainActivity does, and helps look at what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestBase {
    /**
     * Distinct channels (200, 120, 60) let tests tell changes in each channel apart.
     */
    static final int PHOTO_COLOR = Color.rgb(200, 120, 60);
    ActivityController<PhotoEditorActivity> controller;
    PhotoEditorActivity editor;

    /**
     * Writes a 200 x 150 photo of one colour to external storage.
     */
    static File photo(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Creates any parent folders, so names with folders, such as MyCreationTest's, can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the colour exact, unlike lossy JPEG; the quality value has no effect for
            // PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    void openEditor() throws IOException {
        // Set before the activity is built, in the same order MainActivity uses before starting
        // the editor.
        Constant.getInstance().uri = Uri.fromFile(photo("picked.png", PHOTO_COLOR));
        // setup() takes the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class).setup();
        editor = controller.get();
        // Advances 800 ms so that posted work, such as layout callbacks, runs before the test
        // looks.
        idle(800);
    }

    /**
     * FileProvider caches its roots, while Robolectric gives each test a new external storage folder.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflection is needed because the field is private; get(null) reads it as a static field.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void idle(long millis) {
        // Robolectric's paused looper runs posted and delayed tasks only when its clock is
        // advanced like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Bitmap render(View view) {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int center(View view) {
        // Samples the middle pixel, for example (100, 75) for a 200 x 150 view.
        return render(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Counts the pixels that are near the given colour.
     */
    static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Counts a pixel when alpha is above 20 and each channel is within 59 of the
                // target. Against (200, 120, 60), the pixel (150, 170, 100) counts, while (140,
                // 120, 60) does not.
                if (Color.alpha(p) > 20 && Math.abs(Color.red(p) - Color.red(color)) < 60 && Math.abs(Color.green(p) - Color.green(color)) < 60 && Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    count++;
                }
            }
        }
        return count;
    }

    static void tap(RecyclerView list, int position) {
        idle(100);
        // Waiting first lets the list lay out its holders, because the lookup returns null for a
        // holder not yet laid out. Waiting afterwards lets the click's effects run.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }
}
