/*
 * Binds a list of friends going to an event into RecyclerView rows built from the platform's
 * one-line list layout, showing each friend's display name in its text1 view.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.model.api.response.FriendGoingInfo;

import java.util.List;

/**
 * The friends who have a ticket for a business event, one cell each with the friend's name.
 */
class FriendAvatarAdapter extends RecyclerView.Adapter<FriendAvatarAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied. A null list shows as zero rows, and changes to the list show
     * only after the caller notifies the adapter.
     */
    private final List<FriendGoingInfo> friends;

    FriendAvatarAdapter(Context context, List<FriendGoingInfo> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(friends.get(position).getDisplay_name());
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The text1 view of android.R.layout.simple_list_item_1, looked up once per holder so
         * rebinding skips findViewById.
         */
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
