/*
 * Adapter for the participant picker that tracks which users are selected and which of them are
 * marked admin, and reports each change on the default EventBus. adminHashMap records both: a key
 * means selected, a true value means admin, and insertion order follows the picks. Row clicks
 * update the map and post AddUserEvent, RemoveUserEvent or AddParticipantsUpdateAdminEvent.
 * onBindViewHolder redraws the check mark and admin controls from the map, so a rebound row always
 * shows the map's state.
 */
package com.ixrivel.ui.main.features.chat.create_new.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddParticipantsUpdateAdminEvent;
import com.ixrivel.model.event.AddUserEvent;
import com.ixrivel.model.event.RemoveUserEvent;
import com.ixrivel.view.user_list.UserListRecyclerViewAdapter;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddParticipantsRecyclerViewAdapter extends UserListRecyclerViewAdapter {
    /**
     * Shared by reference with callers of buildSectionIndex and with the admin events, so edits
     * made here are visible to them.
     */
    public LinkedHashMap<User, Boolean> adminHashMap = new LinkedHashMap<>();

    public AddParticipantsRecyclerViewAdapter(Context context) {
        super(context);
        LogUtil.debug("AddParticipantsRecyclerViewAdapter created");
    }

    class AddParticipantsViewHolder extends UserViewHolder {

        @BindView(R.id.ll_user_info)
        LinearLayout ll_user_info;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.ll_admin)
        LinearLayout ll_admin;
        @BindView(R.id.tv_add_admin)
        TextView tv_add_admin;
        @BindView(R.id.tv_admin)
        TextView tv_admin;

        public AddParticipantsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_user_info
                , R.id.tv_add_admin
                , R.id.tv_admin
        })
        void onViewClicked(View view) {
            // A holder whose item is being removed or not yet laid out has no position. Its click
            // is dropped rather than indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            User model = getUsers().get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.ll_user_info:
                    // The check mark was set from the map during binding, so it reflects the
                    // current selection. Selected rows are removed; other rows are added as
                    // non-admin.
                    if (iv_check.isSelected()) {
                        adminHashMap.remove(model);
                        // false marks the removal as coming from this list, so the fragment
                        // removes the user from the horizontal participant list.
                        EventBus.getDefault().post(new RemoveUserEvent(model, false));
                    } else {
                        adminHashMap.put(model, false); // 預設會show 出Add Admin
                        EventBus.getDefault().post(new AddUserEvent(model));
                    }
                    // Rebinding the row redraws the check mark and shows or hides the admin texts
                    // from the updated map.
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.tv_add_admin:
                    adminHashMap.put(getUsers().get(getAdapterPosition()), true);
                    // The two texts are swapped directly instead of rebinding the row; a later
                    // bind produces the same state from the map.
                    tv_add_admin.setVisibility(View.GONE);
                    tv_admin.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new AddParticipantsUpdateAdminEvent(adminHashMap, model));
                    break;
                case R.id.tv_admin:
                    adminHashMap.put(getUsers().get(getAdapterPosition()), false);
                    tv_admin.setVisibility(View.GONE);
                    tv_add_admin.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new AddParticipantsUpdateAdminEvent(adminHashMap, model));
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_list_add_participants_item, parent, false);
        return new AddParticipantsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        bindParticipantState((AddParticipantsViewHolder) holder, i);
    }

    private void bindParticipantState(AddParticipantsViewHolder holder, int position) {
        User user = getUsers().get(position);
        // Example: after a row is tapped and then Add Admin, the map holds that user mapped to
        // true, so this bind shows the check mark and the admin text and hides Add Admin.
        if (adminHashMap.containsKey(user)) { // 代表其is selected
            holder.iv_check.setSelected(true);
            if (adminHashMap.get(user)) { // 代表其為admin
                holder.tv_add_admin.setVisibility(View.GONE);
                holder.tv_admin.setVisibility(View.VISIBLE);
            } else {
                holder.tv_admin.setVisibility(View.GONE);
                holder.tv_add_admin.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_check.setSelected(false);
            holder.tv_admin.setVisibility(View.GONE);
            holder.tv_add_admin.setVisibility(View.GONE);
        }
        // Applied to every row after the per-user state, so with adminHidden true the admin texts
        // are hidden even for selected users.
        holder.ll_admin.setVisibility(adminHidden ? View.GONE : View.VISIBLE);
    }

    public void removeUser(User user) {
        int index = -1;
        // The position is found by user id, while the map entry below is removed using the User
        // object as key.
        for (int i=0; i < getUsers().size(); i++) {
            User tempUser = getUsers().get(i);
            if (tempUser.getUser_id().equals(user.getUser_id())) {
                index = i;
                break;
            }
        }
        adminHashMap.remove(user);
        // A user not found in the current list still has its map entry removed, but no row is
        // refreshed.
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public LinkedHashMap<User, Boolean> buildSectionIndex() {
        return adminHashMap;
    }

    private boolean adminHidden = false;

    public void setAdminHidden(boolean adminHidden) {
        this.adminHidden = adminHidden;
    }
}
