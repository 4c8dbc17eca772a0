/*
 * Lists one editable name field per StringNameBean, each labeled with a room number. Because
 * holders are recycled, onBindViewHolder detaches the holder's old watcher, loads the bean's
 * stored name, then attaches a NameTextWatcher built for the current bean and holder.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.StringNameBean;

import java.util.List;

public class GuestNameAdapter extends RecyclerView.Adapter {

    private List<StringNameBean> guestList;

    Context context;

    public GuestNameAdapter(Context context, List<StringNameBean> items) {
        this.context = context;
        this.guestList = items;
    }

    @Override
    public int getItemCount() {
        if (guestList == null){
            return 0;
        }else {
            return guestList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuestNameViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_create_order_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GuestNameViewHolder viewHolder = (GuestNameViewHolder) holder;
        final StringNameBean item = guestList.get(position);
        // Room numbers are one-based: position 0 gets the room string followed by 1.
        viewHolder.roomText.setText(context.getString(R.string.travel_room) + (position + 1));
        // On every bind the previous watcher is replaced by one that writes into the bean for this position.
        if (viewHolder.nameWatcher != null) {
            // Removing it first matters because setText on the next line fires any attached
            // watcher; if the old one stayed attached, it would react to the new row's name.
            viewHolder.nameEdit.removeTextChangedListener(viewHolder.nameWatcher);
        }
        viewHolder.nameEdit.setText(item.name);
        viewHolder.nameWatcher = new NameTextWatcher(this, item, viewHolder);
        viewHolder.nameEdit.addTextChangedListener(viewHolder.nameWatcher);
    }

    class GuestNameViewHolder extends RecyclerView.ViewHolder {

        TextView roomText;
        EditText nameEdit;
        /**
         * Kept on the holder so the next bind can find it and detach it.
         */
        TextWatcher nameWatcher;

        public GuestNameViewHolder(View itemView) {
            super(itemView);
            roomText = (TextView) itemView.findViewById(R.id.tv_room);
            nameEdit = (EditText) itemView.findViewById(R.id.det_name);
        }
    }
}
