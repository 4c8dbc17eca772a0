/*
 * Shows an array of image URLs as cells, one per element, loading each through
 * ImageLoader.loadImage. Taps go through ImageItemClickListener, which reports the cell's array
 * index to ImageListClickListener. The caller can then look the URL up in the same array it passed
 * in.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrivel.R;
import com.ixrivel.utils.ImageLoader;

public class ImageListAdapter extends RecyclerView.Adapter {

    Context context;
    private String[] images;

    ImageListClickListener listener;
    public ImageListAdapter(Context context, String[] beans, ImageListClickListener listener) {
        this.context = context;
        this.images = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array shows no cells.
        return images != null ? images.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // position indexes the array directly, so the array must be the same one the item count
        // was taken from.
        ImageLoader.loadImage(imageHolder.iconView, images[position]);
        imageHolder.rootLayout.setOnClickListener(new ImageItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageHolder imageHolder = new ImageHolder(LayoutInflater.from(context.getApplicationContext()).
                inflate(R.layout.item_hotel_type_list, parent, false));
        return imageHolder;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        FrameLayout rootLayout;
        ImageView iconView;

        public ImageHolder(View itemView) {
            super(itemView);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            iconView = (ImageView) itemView.findViewById(R.id.iv_city_icon);

        }
    }

    /**
     * Receives the index, in the image array, of the tapped cell.
     */
    public interface ImageListClickListener {
        void onClick(int position);

    }
}
