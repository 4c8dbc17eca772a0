/*
 * Lists locations, one row per LocationContact showing its name and address, and reports a tap on
 * a row by its position to the listener passed in. The adapter keeps the caller's list itself, not
 * a copy. The position handed to the listener therefore indexes that same list, and the fragment
 * relies on this.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.LocationContact;

import java.util.ArrayList;

public class NearbyRecyclerViewAdapter extends BaseRecyclerAdapter<NearbyRecyclerViewAdapter.LocationItemViewHolder> {


    /**
     * Replaced by the constructor argument, which may be null. getItemCount treats null as an
     * empty list.
     */
    private ArrayList<LocationContact> contacts = new ArrayList<>();
    private OnItemClickListener clickListener;
    private Context context;

    public NearbyRecyclerViewAdapter(Context context, ArrayList<LocationContact> contacts, OnItemClickListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.clickListener = listener;
    }

    @Override
    public void setItems(ArrayList<LocationItemViewHolder> items) {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_item, parent, false);
        return new LocationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationContact contact = contacts.get(position);
        // This cast holds because onCreateViewHolder only ever creates LocationItemViewHolder
        // instances.
        bindContact((LocationItemViewHolder) holder, contact);
    }

    private void bindContact(LocationItemViewHolder holder, LocationContact contact) {
        holder.tv_location_name.setText(contact.getName());
        holder.tv_location_address.setText(contact.getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        if (contacts != null) {
            return contacts.size();
        } else {
            return 0;
        }
    }

    /**
     * An inner, non-static class, so onClick can reach the enclosing adapter's clickListener.
     */
    public class LocationItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.tv_location_name)
        TextView tv_location_name;
        @BindView(R.id.tv_location_address)
        TextView tv_location_address;

        @OnClick(value = {R.id.rl_root})
        void onClick() {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
            // removed. The listener receives that value as it is.
            clickListener.onItemClick(getAdapterPosition());
        }

        LocationItemViewHolder(View view) {
            super(view);
            // Binding in the constructor fills the three fields and hooks the root's click before
            // the holder is ever bound to data.
            ButterKnife.bind(this, view);
        }
    }
}
