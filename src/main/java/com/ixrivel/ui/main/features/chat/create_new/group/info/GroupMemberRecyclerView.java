/*
 * A member list view built on UserListRecyclerView. It installs a GroupMemberRecyclerViewAdapter
 * with setSorting(false), and it passes member updates, the item count and the row click listener
 * through to that adapter.
 */
package com.ixrivel.ui.main.features.chat.create_new.group.info;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ixrivel.helper.ItemClickListener;
import com.ixrivel.model.api.User;
import com.ixrivel.view.user_list.UserListRecyclerView;
import com.ixrivel.view.user_list.UserListRecyclerViewAdapter;

import java.util.LinkedHashMap;

public class GroupMemberRecyclerView extends UserListRecyclerView {

    private GroupMemberRecyclerViewAdapter memberAdapter;


    public GroupMemberRecyclerView(Context context) {
        super(context);
    }

    public GroupMemberRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupMemberRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call creates a new adapter and replaces memberAdapter. setMembers, getItemCount and
     * setLongClickListener always act on the latest one.
     */
    @Override
    public UserListRecyclerViewAdapter getAdapter() {

        memberAdapter = new GroupMemberRecyclerViewAdapter(getBaseActivity());
        memberAdapter.setSorting(false);
        return memberAdapter;
    }

    /**
     * This throws if getAdapter() has not yet created memberAdapter.
     */
    public void setMembers(LinkedHashMap<User, Boolean> adminHashMap, boolean isDeletable) {

        memberAdapter.setMembers(adminHashMap, isDeletable);
    }

    /**
     * The fragment uses this count for its member label and to decide whether the confirm action
     * is enabled.
     */
    public int getItemCount() {
        return memberAdapter.getItemCount();
    }

    /**
     * The listener is called on a plain click on a row's info area (see GroupMemberViewHolder),
     * not on a long press.
     */
    public void setLongClickListener(ItemClickListener l) {

        memberAdapter.setLongClickListener(l);
    }


}
