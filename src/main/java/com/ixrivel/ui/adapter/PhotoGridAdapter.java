/*
 * Shows a grid of square cells from a list of image URL strings. Row 0 is a special tile, and
 * every later row shows its image with a delete icon. Both click listeners are attached on every
 * bind, and each one filters by position. PhotoFirstItemClickListener fires onAddPhotoClick only
 * for row 0, and PhotoItemClickListener fires onClick only for other rows. setPhotos swaps the
 * list and rebinds everything; a null list shows no cells.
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
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> photos;
    PhotoActionListener listener;

    public PhotoGridAdapter(Context context, List<String> photos, PhotoActionListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // The cell side is a quarter of the screen width minus 50dp, and it becomes the height of
        // the root, whose width comes from the layout. With a 1080px screen and dp2px(50) = 150,
        // the side is 930/4 = 232px.
        int width = (DisplayUtils.getScreenWidth(context) - Gradient.dp2px(context, 50)) / 4;
        ViewGroup.LayoutParams layoutParams = photoViewHolder.rootLayout.getLayoutParams();
        layoutParams.height = width;
        photoViewHolder.rootLayout.setLayoutParams(layoutParams);
        //images
        String url = photos.get(position);
        // Row 0 shows the comment image layout, hides the delete icon and does not load its URL.
        // Other rows hide that layout, show the delete icon and load their URL.
        if (position == 0) {
            photoViewHolder.commentImageLayout.setVisibility(View.VISIBLE);
            photoViewHolder.deleteImage.setVisibility(View.GONE);
        } else {
            photoViewHolder.commentImageLayout.setVisibility(View.GONE);
            photoViewHolder.deleteImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithMode(photoViewHolder.imageView, url, 4);
        }

        photoViewHolder.commentImageLayout.setOnClickListener(new PhotoFirstItemClickListener(this,position));
        photoViewHolder.deleteImage.setOnClickListener(new PhotoItemClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new PhotoViewHolder(layoutInflater.inflate(R.layout.item_upload_image_lict, parent, false));
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView deleteImage;
        FrameLayout rootLayout;
        FrameLayout commentImageLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            deleteImage = (ImageView) itemView.findViewById(R.id.tv_delete);
            commentImageLayout = (FrameLayout) itemView.findViewById(R.id.fl_comment_img);
        }
    }

    public interface PhotoActionListener {
        void onAddPhotoClick(int position);

        void onClick(int position);

    }
}
