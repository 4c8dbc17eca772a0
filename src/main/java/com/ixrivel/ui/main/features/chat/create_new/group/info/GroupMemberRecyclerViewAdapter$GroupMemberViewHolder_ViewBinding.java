/*
 * Extends the base user row binding with the group member row's extra views: the info area, the
 * admin label and the delete icon. The base binding runs first through super. The info area and
 * the delete icon then get debounced click listeners that both call the holder's onViewClicked.
 * unbind clears this class's fields and listeners before handing over to the base unbind, and it
 * throws if called twice.
 */
package com.ixrivel.ui.main.features.chat.create_new.group.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.view.user_list.UserListRecyclerViewAdapter$UserViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupMemberRecyclerViewAdapter$GroupMemberViewHolder_ViewBinding extends UserListRecyclerViewAdapter$UserViewHolder_ViewBinding {
    private GroupMemberRecyclerViewAdapter.GroupMemberViewHolder target;

    /**
     * Held so that unbind can remove their click listeners.
     */
    private View viewGroupMemberInfo;
    private View viewDelete;

    @UiThread
    public GroupMemberRecyclerViewAdapter$GroupMemberViewHolder_ViewBinding(final GroupMemberRecyclerViewAdapter.GroupMemberViewHolder target, View source) {
        // The base row fields are bound before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_group_member_info, "field 'rl_group_member_info' and method 'onViewClicked'");
        target.rl_group_member_info = Utils.castView(view, R.id.rl_group_member_info, "field 'rl_group_member_info'", RelativeLayout.class);
        viewGroupMemberInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GroupMemberRecyclerViewAdapter.GroupMemberViewHolder target = this.target;
        // Guards against a second unbind, the same way the base class does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_group_member_info = null;
        target.tv_admin = null;
        target.iv_delete = null;

        viewGroupMemberInfo.setOnClickListener(null);
        viewGroupMemberInfo = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;

        // Runs last so this level is released before the base binding clears its own fields.
        super.unbind();
    }
}
