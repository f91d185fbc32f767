/*
 * Builds one sticker page in code. newInstance stores the page index in the fragment arguments,
 * which are kept when the fragment is re-created. onCreateView uses that index to pick a category
 * from the host editor's stickerList and shows its drawables in a four-column grid. The editor is
 * the adapter's context, so it receives the sticker taps.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevio.battlefightinjuryeffect.adapter.StickerAdapter;

/**
 * One page of the sticker panel: the stickers of the editor's category at argument "position".
 */
public class StickerFragment extends Fragment {

    public static StickerFragment newInstance(int position) {
        Bundle arg = new Bundle();
        arg.putInt("position", position);
        StickerFragment fragment = new StickerFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws when the fragment is detached, and the cast requires
        // PhotoEditorActivity as the host.
        PhotoEditorActivity editor = (PhotoEditorActivity) requireActivity();
        RecyclerView recyclerView = new RecyclerView(editor);
        recyclerView.setLayoutManager(new GridLayoutManager(editor, 4));
        // ViewPagerAdapter passes positions from 0 to its category count minus one.
        recyclerView.setAdapter(new StickerAdapter(editor, editor.stickerList.get(requireArguments().getInt("position")).stickers));
        return recyclerView;
    }
}
