/*
 * Opens the sticker panel and checks that its nine tabs run from Bloody to Mouth. It then taps the
 * second sticker of the first page and checks that the panel hides and that the sticker, placed at
 * the centre of the StickerView, shows its red there.
 */
package com.jalmevio.battlefightinjuryeffect;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class StickerTest extends EditorTestBase {

    @Test
    public void tappedStickerIsAddedOnThePhotoAndThePanelCloses() throws Exception {
        openEditor();
        editor.ivSticker.performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.llEmoji.getVisibility());
        assertEquals(9, editor.tabLayout.getTabCount());
        assertEquals("Bloody", editor.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Mouth", editor.tabLayout.getTabAt(8).getText().toString());

        tap((RecyclerView) editor.viewpager.getChildAt(0), 1);
        assertEquals(View.GONE, editor.llEmoji.getVisibility());
        assertEquals(Color.rgb(200, 0, 0), center(editor.stickerView));
    }
}
