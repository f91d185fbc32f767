/*
 * Shows the drawable at each position in a sticker_item. On tap it passes that same Drawable
 * object, not an index, to the context cast to AdapterstickerCallback. StickerFragment builds one
 * per category page with PhotoEditorActivity as the context. The list is held by reference, so
 * getItemCount reads its current size.
 */
package com.jalmevio.battlefightinjuryeffect.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevio.battlefightinjuryeffect.R;

import java.util.ArrayList;

/**
 * One category's stickers; a tap hands the sticker to the context.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ReyclerViewHolder> {
    private final Context context;
    private final ArrayList<Drawable> stickers;

    public StickerAdapter(Context context, ArrayList<Drawable> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @NonNull
    @Override
    public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReyclerViewHolder holder, final int position) {
        holder.imgSticker.setImageDrawable(stickers.get(position));
        holder.imgSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterstickerCallback) context).onMethodCallbackforsticker(stickers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Must be implemented by the constructor's context, or the cast in the click handler throws
     * ClassCastException.
     */
    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(Drawable drawable);
    }

    /**
     * Caches the image view lookup so binding does not search the item again.
     */
    static class ReyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSticker;

        ReyclerViewHolder(View view) {
            super(view);
            imgSticker = view.findViewById(R.id.imgSticker);
        }
    }
}
