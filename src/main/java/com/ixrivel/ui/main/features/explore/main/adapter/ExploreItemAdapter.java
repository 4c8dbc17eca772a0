package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.utils.GlideUtils;

import java.util.List;

/**
 * The rows of the events explore pages (explore home sections, city, route, hot-event and search
 * lists): a picture and a name per item; a tap hands the row's position to the adapter's listener,
 * and the selected row (tabs and city bars) shows as selected.
 */
abstract class ExploreItemAdapter<T> extends RecyclerView.Adapter<ExploreItemAdapter.ItemHolder> {

    Context context;
    List<T> items;
    int selectedPosition = -1;

    ExploreItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String nameOf(T item);

    abstract String imageOf(T item);

    abstract void onItemClicked(int position);

    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateData(List<T> items) {
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_main_tourism, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        T item = items.get(position);
        holder.name.setText(nameOf(item));
        String image = imageOf(item);
        if (image != null) {
            ImageLoader.load(holder.image, image);
        } else {
            // stops a load still running for the row's earlier item
            GlideUtils.getGlideRequests(holder.image.getContext()).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.root.setSelected(position == selectedPosition);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;
        View root;

        ItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_explore_balance);
            root = itemView.findViewById(R.id.ll_root);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
