/*
 * Lists one name field per StringNameBean, with a fixed label and a room-numbered hint. Each bind
 * swaps the holder's GuestNameWatcher for one tied to the current bean, so edits are stored in
 * that bean as trimmed text.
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

public class NameInputAdapter extends RecyclerView.Adapter {

    private List<StringNameBean> beans;

    Context context;

    public NameInputAdapter(Context context, List<StringNameBean> items) {
        this.context = context;
        this.beans = items;
    }

    @Override
    public int getItemCount() {
        if (beans == null) {
            return 0;
        } else {
            return beans.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameInputViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_ticket_hotel_user_name, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameInputViewHolder viewHolder = (NameInputViewHolder) holder;
        StringNameBean item = beans.get(position);
        viewHolder.labelText.setText(context.getString(R.string.new_cn_name) + ":");
        // Hint numbering starts at 2: position 0 gets the room string followed by 2, and position
        // 1 gets 3.
        viewHolder.nameEdit.setHint(context.getString(R.string.travel_room) + (position + 2) + "  " + context.getString(R.string.travel_cni_name));
        // Detached before setText, so loading this row's name does not run the previous watcher
        // and overwrite the earlier bean with it.
        if (viewHolder.watcher != null) {
            viewHolder.nameEdit.removeTextChangedListener(viewHolder.watcher);
        }
        viewHolder.nameEdit.setText(item.name);
        // Attached only after setText, so loading the stored name does not write it back into the
        // bean.
        viewHolder.watcher = new GuestNameWatcher(this, item, viewHolder);
        viewHolder.nameEdit.addTextChangedListener(viewHolder.watcher);
    }

    class NameInputViewHolder extends RecyclerView.ViewHolder {

        TextView labelText;
        EditText nameEdit;
        /**
         * Held per holder so the next bind can remove it.
         */
        TextWatcher watcher;

        public NameInputViewHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.tv_name);
            nameEdit = (EditText) itemView.findViewById(R.id.det_name);
        }
    }

}
