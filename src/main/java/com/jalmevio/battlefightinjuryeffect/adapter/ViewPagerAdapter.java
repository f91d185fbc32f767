/*
 * Creates a StickerFragment for each page, passing only the index; the fragment reads the category
 * itself from the hosting editor. The page count and tab titles come from the categories list.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and holds the others at
 * started.
 */
package com.jalmevio.battlefightinjuryeffect.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmevio.battlefightinjuryeffect.StickerFragment;
import com.jalmevio.battlefightinjuryeffect.Wallpaper;

import java.util.ArrayList;

/**
 * The sticker panel's pages: one per category, titled with the category's name.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Wallpaper> categories;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Wallpaper> categories) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return StickerFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }
}
