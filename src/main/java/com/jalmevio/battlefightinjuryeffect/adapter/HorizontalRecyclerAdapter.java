/*
 * Gives each font_item the same text in the typeface loaded from the asset path at that position.
 * A tap passes the position to the context, which must implement AdapterCallback, and the item
 * count follows fontPaths.
 */
package com.jalmevio.battlefightinjuryeffect.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevio.battlefightinjuryeffect.R;

import java.util.ArrayList;

/**
 * The font panel: the text in each font of fontPaths; a tap hands the font's index to the context.
 */
public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {
    private final Context context;
    private final ArrayList<String> fontPaths;
    private final String text;

    public HorizontalRecyclerAdapter(Context context, ArrayList<String> fontPaths, String text) {
        this.context = context;
        this.fontPaths = fontPaths;
        this.text = text;
    }

    @NonNull
    @Override
    public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReyclerViewHolder holder, final int position) {
        holder.txtFont.setText(text);
        // The typeface is loaded from assets again on every bind, including rebinds while
        // scrolling.
        holder.txtFont.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths.get(position)));
        holder.txtFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AdapterCallback) context).onMethodCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontPaths.size();
    }

    /**
     * Must be implemented by the constructor's context; otherwise the cast in the click handler
     * throws ClassCastException.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    /**
     * An inner, non-static holder, so it keeps a reference to the adapter.
     */
    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtFont;

        ReyclerViewHolder(View view) {
            super(view);
            txtFont = view.findViewById(R.id.txtFont);
        }
    }
}
