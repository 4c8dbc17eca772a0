/*
 * Adapter behind the horizontal participant list: it owns a list of users, draws each one as a
 * picture and a nickname, and removes a user when their picture or delete icon is tapped. A user
 * with id "-10" acts as a placeholder. It is added when a tap empties the list, stays invisible
 * while it is the only row, and is replaced by the first real user added. Each change to the
 * list's size is reported to an optional ParticipantListListener. Removals by tap are also posted
 * on the default EventBus as a RemoveUserEvent. adminMap, replaced by updateAdmins, decides which
 * names are drawn in blue.
 */
package com.ixrivel.view.horizontal_participant_list;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.ImageUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddParticipantsUpdateAdminEvent;
import com.ixrivel.model.event.RemoveUserEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class HorizontalParticipantRecyclerViewAdapter extends BaseRecyclerAdapter<User> {

    /**
     * The adapter's own list; setUsers copies entries into it, so the caller's list object is
     * never kept.
     */
    private ArrayList<User> users = new ArrayList<>();
    private Context context;
    private ParticipantListListener listener;
    /**
     * Maps a user to whether they are an admin; the name color is set only for users found in this
     * map.
     */
    private LinkedHashMap<User, Boolean> adminMap = new LinkedHashMap<>();

    public HorizontalParticipantRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    @Override
    public void setUsers(ArrayList<User> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemCountChanged(getItemCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_horizontal_user_list_item, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder vh = (UserViewHolder) holder;
        User user = users.get(position);

        // Hide the placeholder when it is the only item
        if (user.getUser_id().equals("-10") && getItemCount() == 1) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        if (adminMap.containsKey(user)) {
            // true draws the name blue and false draws it black.
            vh.tv_name.setTextColor(adminMap.get(user) ? context.getResources().getColor(R.color.blue) : Color.BLACK);
        }

        ImageUtil.loadProfileImage(vh.iv_pic, user.getProfile_pic_url());
        vh.tv_name.setText(user.getNickname());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setListener(ParticipantListListener listener) {
        this.listener = listener;
    }

    public void addUser(User user) {
        // Remove the default placeholder when the user starts to add new participants
        boolean replaced = false;
        // If the only item is the placeholder, it is swapped for the new user. The count stays 1,
        // so row 0 is reported as changed rather than a row inserted. For example, [placeholder]
        // becomes [user] with notifyItemChanged(0), while [a, b] becomes [a, b, user] with an
        // insert reported at 2.
        if (users.size() == 1) {
            User placeholder = users.get(0);
            if (placeholder.getUser_id().equals("-10")) {
                users.clear();
                replaced = true;
            }
        }

        users.add(user);

        if (replaced) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(users.size() - 1);
        }
        if (listener != null) {
            listener.onItemCountChanged(getItemCount());
        }
    }

    public void removeUser(User user) {
        // Finds the row by equality with the given user, then removes and reports it. Unlike a
        // tap, this posts no RemoveUserEvent and never adds the placeholder.
        int position = users.indexOf(user);
        users.remove(position);
        notifyItemRemoved(position);
        if (listener != null) {
            listener.onItemCountChanged(getItemCount());
        }
    }

    public void updateAdmins(AddParticipantsUpdateAdminEvent data) {
        // The whole map is replaced, but only the event user's row is refreshed; other rows show
        // their new colors the next time they are bound.
        adminMap.clear();
        adminMap.putAll(data.getAdminHashMap());
        notifyItemChanged(users.indexOf(data.getmUser()));
    }

    public void addPlaceholder() {
        // Goes through addUser, so the placeholder is appended and the listener is told the new
        // count.
        addUser(new User("-10", "", "", ""));
    }

    public boolean isPlaceholder() {
        // True only when the placeholder is the single item; the placeholder plus one other user
        // gives false.
        return users.size() == 1 && users.get(0).getUser_id().equals("-10");
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_pic, R.id.iv_delete})
        void onViewClicked() {
            // A holder with no adapter position skips the removal but still runs the checks below.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                int index = getAdapterPosition();

                // Reads the user before removing it so the event can carry it.
                User user = getUsers().get(index);
                users.remove(index);
                notifyItemRemoved(index);
                EventBus.getDefault().post(new RemoveUserEvent(user, true));
            }

            // Removing the last user puts the placeholder back, so a tap never leaves the list
            // empty. addPlaceholder reports a count of 1, and the listener is told 1 again just
            // below.
            if (getItemCount() == 0) {
                addPlaceholder();
            }
            if (listener != null) {
                listener.onItemCountChanged(getItemCount());
            }
        }
    }
}
