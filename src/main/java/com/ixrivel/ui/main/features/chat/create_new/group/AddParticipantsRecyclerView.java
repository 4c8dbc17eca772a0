/*
 * A user list for picking group participants that swaps in AddParticipantsRecyclerViewAdapter and
 * exposes its selection. removeUser, getAdminHashMap and setupRecyclerView only forward to that
 * adapter, so they act on whichever adapter getAdapter created last.
 */
package com.ixrivel.ui.main.features.chat.create_new.group;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.view.user_list.UserListRecyclerView;
import com.ixrivel.view.user_list.UserListRecyclerViewAdapter;

import java.util.LinkedHashMap;

public class AddParticipantsRecyclerView extends UserListRecyclerView {

    public AddParticipantsRecyclerView(Context context) {
        super(context);
    }

    public AddParticipantsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddParticipantsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView(AttributeSet attrs, int defStyleAttr) {
        super.onInitView(attrs, defStyleAttr);
        // Runs after the parent's setup. The adapter refreshes single rows with notifyItemChanged
        // on each selection toggle, and RecyclerViewUtil.disableChangeAnimations is applied to
        // rv_user for those refreshes.
        RecyclerViewUtil.disableChangeAnimations(rv_user);
    }

    /**
     * Each call creates a fresh adapter and replaces participantsAdapter, discarding the previous selection
     * map. The methods below fail with NullPointerException until this has run.
     */
    @Override
    public UserListRecyclerViewAdapter getAdapter() {
        participantsAdapter = new AddParticipantsRecyclerViewAdapter(getBaseActivity());
        return participantsAdapter;
    }

    private AddParticipantsRecyclerViewAdapter participantsAdapter;

    public void removeUser(User user) {
        participantsAdapter.removeUser(user);
    }

    public LinkedHashMap<User, Boolean> getAdminHashMap() {
        // Returns the adapter's own map, not a copy. Keys are the selected users in the order they
        // were picked, and each value tells whether that user is an admin.
        return participantsAdapter.buildSectionIndex();
    }

    public void setupRecyclerView() {
        // Only sets the flag; rows already on screen keep their admin controls until they are
        // bound again.
        participantsAdapter.setAdminHidden(true);
    }
}
