/*
 * Colours each color_item view from colors[position] and routes taps through onPick. By default
 * onPick calls the context's oncolorCallback. Subclasses override only onPick, keeping the layout,
 * binding and count.
 */
package com.jalmevio.battlefightinjuryeffect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevio.battlefightinjuryeffect.R;

/**
 * A swatch per colour; a tap hands the colour's index to the context. The shadow and border
 * panels use this adapter too, with their own callback.
 */
public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder> {
    /**
     * Package-visible so subclasses' onPick can cast it to their own callback interface.
     */
    final Context context;
    private final int[] colors;

    public HorizontalcolorRecyclerAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    /**
     * Package-private hook; the context must implement this class's AdapterCallback, or the cast
     * throws.
     */
    void onPick(int position) {
        ((AdapterCallback) context).oncolorCallback(position);
    }

    @NonNull
    @Override
    public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReyclerViewHolder holder, final int position) {
        // The item view itself is the swatch; no child view holds the colour.
        holder.itemView.setBackgroundColor(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the overridable hook, so a subclass's onPick applies without its own
                // binding code.
                onPick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public interface AdapterCallback {
        void oncolorCallback(int position);
    }

    static class ReyclerViewHolder extends RecyclerView.ViewHolder {
        ReyclerViewHolder(View view) {
            super(view);
        }
    }
}
