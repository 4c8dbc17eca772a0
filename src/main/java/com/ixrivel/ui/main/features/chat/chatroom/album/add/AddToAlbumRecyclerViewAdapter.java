/*
 * Lists albums as checkable rows and keeps the user's picks. A row click passes the row's position
 * to the listener, which is expected to call toggleItem, and toggleItem adds or removes that album
 * in selected and redraws the row. The album list and the selection are separate lists, both
 * handed out live by their getters, and selection membership uses Album's equals.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.add;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.Album;

import java.util.ArrayList;

/** The albums to add photos to, each with a check mark the user toggles. */
public class AddToAlbumRecyclerViewAdapter extends RecyclerView.Adapter<AddToAlbumRecyclerViewAdapter.AlbumHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    private final ArrayList<Album> albums = new ArrayList<>();
    private final ArrayList<Album> selected = new ArrayList<>();

    public AddToAlbumRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<Album> getCurrentList() {
        return albums;
    }

    /**
     * Clears and refills the list it is given, not necessarily the adapter's own; only passing
     * getCurrentList() changes what the rows show. A null albums leaves that list empty.
     */
    public void setData(ArrayList<Album> current, ArrayList<Album> albums) {
        current.clear();
        if (albums != null) {
            current.addAll(albums);
        }
        notifyDataSetChanged();
    }

    public void toggleItem(int position) {
        Album album = albums.get(position);
        // remove returns false when the album was not picked, so the album is added then, and a
        // second toggle undoes the first.
        if (!selected.remove(album)) {
            selected.add(album);
        }
        notifyItemChanged(position);
    }

    public ArrayList<Album> getSelectedAlbums() {
        return selected;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(context);
        // These values are in pixels, as setPadding takes them.
        row.setPadding(32, 24, 32, 24);
        row.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        return new AlbumHolder(row);
    }

    @Override
    public void onBindViewHolder(final AlbumHolder holder, int position) {
        Album album = albums.get(position);
        holder.row.setText(album.getName());
        holder.row.setChecked(selected.contains(album));
        holder.row.setCheckMarkDrawable(selected.contains(album) ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so that it follows rows that moved after
                // binding.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        final CheckedTextView row;

        AlbumHolder(CheckedTextView row) {
            super(row);
            this.row = row;
        }
    }
}
