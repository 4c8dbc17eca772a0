/*
 * Shows a list of screenshot file paths as thumbnails, each row with a clear icon that removes it.
 * The paths live in filePaths: setItems refills that list in place, and getFilePaths hands out the
 * same list, so a caller holding it sees removals made by the clear icon. Each row inflates its
 * own view and loads the path at its position into the thumbnail. The row count is the list size.
 */
package com.evrarix.view.add_screenshots;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.view.ThumbnailImageView;

import java.util.ArrayList;

public class AddScreenShotsRecyclerViewAdapter extends BaseRecyclerViewAdapter<String> {

    private Context context;
    private OnItemClickListener itemListener;

    private ArrayList<String> filePaths = new ArrayList<>();

    public ArrayList<String> getFilePaths() {
        return filePaths;
    }

    @Override
    public void setItems(ArrayList<String> list) {
        // The list is cleared and refilled rather than reassigned, so references returned by
        // getFilePaths stay valid. Nothing is notified here.
        filePaths.clear();
        filePaths.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.view_screenshots_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ScreenShotsViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenShotsViewHolder viewHolder = (ScreenShotsViewHolder) holder;

        ImageLoader.loadImage(viewHolder.iv_screenshot, filePaths.get(position));
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public class ScreenShotsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_screenshot)
        ThumbnailImageView iv_screenshot;

        @BindView(R.id.iv_clear)
        ImageView iv_clear;

        public ScreenShotsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_clear)
        void onClick() {
            // The position is read at click time because earlier removals shift rows. NO_POSITION
            // means the holder is no longer bound to a row, so the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // For example, clearing the second of three paths removes index 1 and leaves two
            // paths. notifyItemRemoved then animates just that row away, and the rows below move
            // up.
            filePaths.remove(position);
            notifyItemRemoved(position);

            if (itemListener != null) {
                // The listener receives the index the path had before it was removed.
                itemListener.onItemClick(position);
            }
        }
    }
}
