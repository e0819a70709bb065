/*
 * Binds each ModelItems entry to a card row showing its title and a preview image loaded by Glide,
 * and reports taps as list positions to the OnListListener set through setOnListListener. The list
 * is kept as given, so the caller owns it and must notify the adapter after changing it.
 */
package com.selvera.vblinkseven.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvera.vblinkseven.Adapters.Holder.HolderList;
import com.selvera.vblinkseven.Interfaces.OnListListener;
import com.selvera.vblinkseven.Models.ModelItems;

import java.util.List;

public class AdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ModelItems> list;
    private final Context context;

    /**
     * May be null or set after rows are bound, since the click handler reads the field at click
     * time.
     */
    private OnListListener onListListener;

    public AdapterList(Context context, List<ModelItems> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type.
        return new HolderList(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HolderList holderList = (HolderList) viewHolder;
        String title = list.get(position).getTitle();
        String preview = list.get(position).getPreview();

        holderList.title.setText(title);

        // DiskCacheStrategy.ALL caches both the fetched data and the decoded image; the listener
        // returns false in both callbacks, so Glide still sets the image or the error on the
        // target itself.
        Glide.with(context)
                .load(preview)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holderList.preview);


        // The handler reports the position captured at bind time, not the holder's current adapter
        // position.
        holderList.items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When click is not empty..
                if (onListListener != null) {
                    onListListener.onListListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size on each call.
        return list.size();
    }

    public void setOnListListener(OnListListener onListListener) {
        this.onListListener = onListListener;
    }
}
