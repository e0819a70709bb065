/*
 * Inflates one items_list row and keeps references to its card, preview image, title and colour
 * bar views for the adapter to fill.
 */
package com.selvera.vblinkseven.Adapters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvera.vblinkseven.R;

public class HolderList extends RecyclerView.ViewHolder {
    public CardView items;
    public ImageView preview;
    public TextView title;
    public RelativeLayout colorBar;

    public HolderList(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        super(layoutInflater.inflate(R.layout.items_list, parent, false));
        items = itemView.findViewById(R.id.items);
        preview = itemView.findViewById(R.id.preview_items);
        title = itemView.findViewById(R.id.items_title);
        colorBar = itemView.findViewById(R.id.colorBar);
    }
}
