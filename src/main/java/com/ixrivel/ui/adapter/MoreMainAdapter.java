/*
 * Binds a list of MoreMainBean entries into rows, each showing an icon resource and a name. A tap
 * anywhere on the row's root layout calls the host listener with that row's position. The list is
 * held by reference and must not be null, because getItemCount calls size() on it directly.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.MoreMainBean;

import java.util.List;

public class MoreMainAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null; unlike BusinessEventAdapter, nothing here checks for null before calling
     * size().
     */
    List<MoreMainBean> items;
    Context context;
    OnMoreItemClickListener listener;

    public MoreMainAdapter(Context context, List<MoreMainBean> items, OnMoreItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        MoreMainViewHolder holder = (MoreMainViewHolder) _holder;
        MoreMainBean item = items.get(position);
        // item.icon is used as a drawable resource id, so it must be a valid resource id.
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        // A new listener is made on each bind and captures the position from that bind. If items
        // move without a rebind, the reported position can be stale.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.item_more_main, parent, false);
        holder = new MoreMainViewHolder(v);
        return holder;
    }

    class MoreMainViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        LinearLayout root;
        TextView name;

        public MoreMainViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Implemented by the host screen to react to a tapped row index.
     */
    public interface OnMoreItemClickListener {
        void onClick(int position);
    }
}
