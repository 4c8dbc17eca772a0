/*
 * Backs the group member list. It holds the members shown and a separate list of the ticked ones,
 * draws each row's check mark from that selection, and reports tick changes to a
 * GroupMemberListener. A row tap toggles one member; selectAll and deselectAll change only the
 * members not yet in the wanted state, and unselectMember unticks one member by user. Selection
 * relies on List.contains, so it depends on GroupMember equality, and getSelected hands out the
 * live list, which setSelected may replace.
 */
package com.evrarix.ui.main.features.event.assign_to.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.entity.GroupMember;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ToDoListGroupMemberRecyclerViewAdapter extends BaseRecyclerViewAdapter<GroupMember> {

    /**
     * Rows shown, in order; adapter positions index into this list.
     */
    private ArrayList<GroupMember> members;
    /**
     * Subset of members currently ticked; being in it decides the row's check icon.
     */
    private ArrayList<GroupMember> selectedMembers;
    private Context context;
    private GroupMemberListener listener;

    public ToDoListGroupMemberRecyclerViewAdapter(Context context, GroupMemberListener listener) {
        this.members = new ArrayList<>();
        this.selectedMembers = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<GroupMember> getMembers() {
        return this.members;
    }

    @Override
    public void setMembers(ArrayList<GroupMember> members) {
        // Copies into the existing list instead of keeping the caller's list, so later changes to
        // the argument don't alter the rows.
        this.members.clear();
        this.members.addAll(members);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_to_do_list_assign_to_group_item, parent, false);
        return new GroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        GroupMemberViewHolder holder = (GroupMemberViewHolder) itemHolder;

        GroupMember curMember = members.get(position);

        // The check state comes only from selectedMembers, so any change there needs a notify
        // before it shows.
        holder.iv_check.setSelected(selectedMembers.contains(curMember));
        holder.tv_display_name.setText(curMember.getUser().getDisplayName());
        holder.tv_user_name.setText(curMember.getUser().getUserName());
        ImageLoader.loadImage(holder.iv_pic, curMember.getUser().getAvatarUrl());
        // Role 1 shows tv_admin and any other role hides it; getSelectedUsers uses the same test.
        holder.tv_admin.setVisibility(curMember.getRole() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Finds the first row whose user equals the given user, drops that member from the selection
     * and redraws only that row. The listener is not called, and nothing happens when the user is
     * not listed.
     */
    public void unselectMember(User user) {
        for (int i = 0;i < members.size();i++) {
            if (members.get(i).getUser().equals(user)) {
                selectedMembers.remove(members.get(i));

                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Maps each selected user to whether their role is 1; LinkedHashMap keeps the order in which
     * members were selected.
     */
    public LinkedHashMap<User, Boolean> getSelectedUsers() {
        LinkedHashMap<User, Boolean> result = new LinkedHashMap<>();
        for (GroupMember gm : selectedMembers) {
            result.put(gm.getUser(), gm.getRole() == 1);
        }
        return result;
    }

    public class GroupMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_display_name)
        CustomTextView tv_display_name;
        @BindView(R.id.tv_user_name)
        CustomTextView tv_user_name;
        @BindView(R.id.tv_admin)
        CustomTextView tv_admin;

        @OnClick(R.id.ll_root)
        void onViewClicked(View view) {
            // Taps are ignored entirely when no listener is set.
            if (listener != null) {
                int position = getAdapterPosition();
                // NO_POSITION (-1) is reported while the row is being removed or rebound, and
                // indexing with it would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                GroupMember curMember = members.get(position);
                if (selectedMembers.contains(curMember)) {
                    selectedMembers.remove(curMember);

                    listener.onMemberDeselected(curMember.getUser());
                } else {
                    selectedMembers.add(curMember);

                    listener.onMemberSelected(curMember.getUser());
                }

                // The listener has already run when the row is redrawn with its new check state.
                notifyItemChanged(getAdapterPosition());
            }
        }

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only members not yet selected are added and reported, so a second call adds no duplicates;
     * listener must be non-null here.
     */
    public void selectAll() {
        for (int i = 0; i < members.size(); i++) {
            if (!selectedMembers.contains(members.get(i))) {
                selectedMembers.add(members.get(i));

                listener.onMemberSelected(members.get(i).getUser());
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Mirror of selectAll: only ticked members are removed and reported, each row is redrawn, and
     * listener must be non-null.
     */
    public void deselectAll() {
        for (int i = 0; i < members.size(); i++) {
            if (selectedMembers.contains(members.get(i))) {
                selectedMembers.remove(members.get(i));

                listener.onMemberDeselected(members.get(i).getUser());
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy, so changes by either side are shared; rows are not
     * redrawn here.
     */
    public void setSelected(ArrayList<GroupMember> selectedMembers) {
        this.selectedMembers = selectedMembers;
    }

    /**
     * Returns the live selection list, so later taps change what the caller holds.
     */
    public ArrayList<GroupMember> getSelected() {
        return this.selectedMembers;
    }

}
