/*
 * Adapter for group member rows that adds an admin label and an optional delete icon to the base
 * user row. setMembers copies a member-to-admin map into memberAdminMap and rebuilds the user list
 * in the map's iteration order through replaceUsers. A tap on a row's delete icon removes that
 * user from both the map and the list, then posts a RemoveUserEvent, which the create-group screen
 * uses to count the members again. Clicks on a row's info area go to the listener set through
 * setLongClickListener.
 */
package com.ixrivel.ui.main.features.chat.create_new.group.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.helper.ItemClickListener;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.RemoveUserEvent;
import com.ixrivel.view.user_list.UserListRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupMemberRecyclerViewAdapter extends UserListRecyclerViewAdapter {


    private ItemClickListener longClickListener;
    /**
     * The adapter's own map, refilled by setMembers. Every user in getUsers() must be a key here,
     * because onBindViewHolder unboxes the mapped Boolean.
     */
    private LinkedHashMap<User, Boolean> memberAdminMap = new LinkedHashMap<>();
    private boolean showDeleteIcon = false;


    public GroupMemberRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_user_list_group_member_item, parent, false);

        return new GroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        User user = getUsers().get(position);

        GroupMemberViewHolder groupMemberViewHolder = (GroupMemberViewHolder) holder;
        // INVISIBLE keeps the label's space in the row, while the delete icon below uses GONE and
        // gives its space up.
        groupMemberViewHolder.tv_admin.setVisibility(memberAdminMap.get(user) ? View.VISIBLE : View.INVISIBLE);
        groupMemberViewHolder.iv_delete.setVisibility(showDeleteIcon ? View.VISIBLE : View.GONE);

    }

    public void setMembers(LinkedHashMap<User, Boolean> adminHashMap, boolean isDeletable) {

        // Clearing first drops members from an earlier call that are absent from the new map.
        memberAdminMap.clear();
        memberAdminMap.putAll(adminHashMap);

        showDeleteIcon = isDeletable;

        ArrayList<User> newUserList = new ArrayList<>();


        // A LinkedHashMap iterates in insertion order, so the first member put into the map
        // becomes the first row.
        for (Map.Entry<User, Boolean> entry : adminHashMap.entrySet()) {

            newUserList.add(entry.getKey());
        }
        for (Iterator iterator = newUserList.iterator(); iterator.hasNext(); ) {
            LogUtil.log("newUserList : " + ((User) iterator.next()).getUsername());
        }

        // The current list and the rebuilt one both go to the base adapter's replaceUsers.
        replaceUsers(getUsers(), newUserList);
    }

    public void setLongClickListener(ItemClickListener l) {

        longClickListener = l;
    }


    /**
     * An inner class, so it reads the adapter's memberAdminMap, listener and user list directly.
     */
    class GroupMemberViewHolder extends UserViewHolder {


        @BindView(R.id.rl_group_member_info)
        RelativeLayout rl_group_member_info;
        @BindView(R.id.tv_admin)
        TextView tv_admin;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.rl_group_member_info, R.id.iv_delete})
        void onViewClicked(View view) {

            switch (view.getId()) {
                case R.id.rl_group_member_info:
                    // Called on a plain click, whatever the field's name suggests. Nothing happens
                    // when no listener has been set.
                    if (longClickListener != null) {
                        longClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_delete:
                    // NO_POSITION means the holder is no longer tied to a row, for example while
                    // it is being removed, so a late tap is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                        int index = getAdapterPosition();
                        // Example: with rows [A, B, C], a tap on B's icon gives index 1. B is
                        // removed from the map, and the old list and [A, C] are passed to
                        // replaceUsers.
                        ArrayList<User> newUserList = new ArrayList<>(getUsers());
                        User user = getUsers().get(index);
                        memberAdminMap.remove(user);
                        newUserList.remove(user);
                        replaceUsers(getUsers(), newUserList);


                        // Posted after the list has changed, so the fragment's onRemoveUserEvent
                        // reads the new item count for its label and its confirm action.
                        EventBus.getDefault().post(new RemoveUserEvent(user, true));
                    }
                    break;

            }
        }

    }
}
