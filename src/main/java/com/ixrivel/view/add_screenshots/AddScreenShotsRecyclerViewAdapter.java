/*
 * Adapter for a grid of screenshot file paths, each shown by ImageLoader in a square cell with a
 * clear button. Tapping clear removes that path from the adapter's own list, tells RecyclerView
 * about the removal, and then reports the removed index to the listener. The owning view reads the
 * list back through getItems.
 */
package com.ixrivel.view.add_screenshots;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.view.SquareImageView;

import java.util.ArrayList;

public class AddScreenShotsRecyclerViewAdapter extends BaseRecyclerAdapter<String> {

    private Context context;
    /**
     * The single list instance for the adapter's whole life. getItems hands out this live list, so
     * callers who change it change what the grid shows.
     */
    private ArrayList<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    public AddScreenShotsRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<String> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_screenshots_item, parent, false);
        return new ScreenShotsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenShotsViewHolder viewHolder = (ScreenShotsViewHolder) holder;
        ImageLoader.load(viewHolder.iv_screenshot, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ScreenShotsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_screenshot)
        SquareImageView iv_screenshot;
        @BindView(R.id.iv_clear)
        ImageView iv_clear;

        public ScreenShotsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_clear)
        void onClick() {
            int position = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION while the holder is detached or pending layout;
            // removing at -1 would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The list is shrunk before notifyItemRemoved so the new count agrees with the
            // notification. The listener runs last, so its getItemCount already sees the smaller
            // size. Example: with 3 paths, clearing index 1 leaves 2 paths and passes 1 to the
            // listener.
            items.remove(position);
            notifyItemRemoved(position);
            listener.onItemClick(position);
        }
    }
}
