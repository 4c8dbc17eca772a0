/*
 * Backs the horizontal participant list: it holds the shown users in order, inflates a row per
 * user and removes a user when its row is tapped. A user with id "-10" is a placeholder. It is
 * hidden when it is the only row, replaced by the next added user, and re-added when a tap empties
 * the list. Count changes go to the optional listener, and a highlight map picks blue or black
 * names.
 */
package com.evrarix.view.horizontal_participant_list;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.ImageUtil;
import com.evrarix.model.entity.User;
import com.evrarix.model.event.ParticipantSelection;
import com.evrarix.model.event.RemoveUserEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.c_2;

public class HorizontalParticipantRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {

    public class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @OnClick({R.id.iv_pic, R.id.iv_delete})
        void onViewClicked() {
            // -1 means the holder currently has no adapter position. In that case nothing is
            // removed, but the empty check and the listener call below still run.
            if (getAdapterPosition() != -1) {
                int pos = getAdapterPosition();
                User user = getItems().get(pos);
                items.remove(pos);
                notifyItemRemoved(pos);
                // The removal is announced as a RemoveUserEvent for that user, with the flag true,
                // after the list and the adapter have already been updated.
                c_2.a().d(new RemoveUserEvent(user, true));
            }

            // Example: tapping the only real user leaves a count of 0, so the placeholder is added
            // back. The listener then hears 1, once from addItem and again just below.
            if (getItemCount() == 0) {
                addPlaceholder();
            }

            if (listener != null) {
                listener.onItemCountChanged(getItemCount());
            }
        }

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(this, itemView);
        }
    }

    private ArrayList<User> items;
    private Context context;
    private HorizontalParticipantListListener listener;
    /**
     * Maps a user to whether its name is drawn blue. Users missing from the map get no color
     * change when their row is bound.
     */
    private LinkedHashMap<User, Boolean> highlights = new LinkedHashMap<>();

    public HorizontalParticipantRecyclerViewAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public ArrayList<User> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<User> newItems) {
        // The same list object is cleared and refilled rather than replaced, so callers holding
        // getItems keep seeing the current contents.
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();

        if (listener != null) {
            listener.onItemCountChanged(getItemCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_horizontal_user_list_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final UserViewHolder userHolder = (UserViewHolder) holder;
        final User user = items.get(position);

        // "-10" is the id of the placeholder item
        if (user.getId().equals("-10") && getItemCount() == 1) {
            // INVISIBLE rather than GONE keeps the row's space, so the list keeps its height while
            // only the placeholder is present.
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        if (highlights.containsKey(user)) {
            // highlighted users are shown in blue
            userHolder.tv_name.setTextColor(highlights.get(user) ? context.getResources().getColor(R.color.blue) : Color.BLACK);
        }

        ImageUtil.loadImage(userHolder.iv_pic, user.getImageUrl());
        userHolder.tv_name.setText(user.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(HorizontalParticipantListListener listener) {
        this.listener = listener;
    }

    public void addItem(User user) {
        boolean replaced = false;
        // Example: items [placeholder] plus addItem(u) gives [u] and notifyItemChanged(0), since
        // the row count stays 1. Items [a] plus addItem(u) gives [a, u] and an insert at position
        // 1.
        if (items.size() == 1 && items.get(0).getId().equals("-10")) {
            items.clear();
            replaced = true;
        }

        items.add(user);

        if (replaced) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(items.size() - 1);
        }

        if (listener != null) {
            listener.onItemCountChanged(getItemCount());
        }
    }

    public void removeItem(User user) {
        int pos = items.indexOf(user);
        items.remove(pos);
        notifyItemRemoved(pos);

        if (listener != null) {
            listener.onItemCountChanged(getItemCount());
        }
    }

    public void updateHighlights(ParticipantSelection participantSelection) {
        highlights.clear();
        // The whole highlight map is replaced, but only the selected user's row is refreshed.
        highlights.putAll(participantSelection.getHighlights());
        int pos = items.indexOf(participantSelection.getUser());
        notifyItemChanged(pos);
    }

    public void addPlaceholder() {
        addItem(new User("-10", "", "", ""));
    }

    public boolean isPlaceholderOnly() {
        return items.size() == 1 && items.get(0).getId().equals("-10");
    }

}
