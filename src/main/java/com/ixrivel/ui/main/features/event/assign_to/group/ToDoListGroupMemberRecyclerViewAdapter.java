/*
 * Backs the group member list with a check mark per row. Selection lives in a separate
 * selectedMembers list, tested with List.contains. Row clicks toggle a member, notify the
 * MemberSelectionListener and redraw that row. selectAll and deselectAll notify once per member
 * whose state changes, while deselectUser changes state without notifying. getSelectedUsers turns
 * the selection into an ordered map from user to whether their role is 1.
 */
package com.ixrivel.ui.main.features.event.assign_to.group;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ToDoListGroupMemberRecyclerViewAdapter extends BaseRecyclerAdapter<GroupMember> {
    private MemberSelectionListener listener;
    private Context context;
    private ArrayList<GroupMember> members = new ArrayList<>();
    private ArrayList<GroupMember> selectedMembers = new ArrayList<>();

    public class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root) LinearLayout ll_root;
        @BindView(R.id.iv_check) ImageView iv_check;
        @BindView(R.id.iv_pic) CircleImageView iv_pic;
        @BindView(R.id.tv_display_name) SourceSansTextView tv_display_name;
        @BindView(R.id.tv_user_name) SourceSansTextView tv_user_name;
        @BindView(R.id.tv_admin) SourceSansTextView tv_admin;

        public GroupMemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked(View view) {
            // getAdapterPosition is NO_POSITION while the row is not laid out for the current
            // data, and such clicks are dropped. A null listener makes rows unclickable.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                GroupMember member = members.get(getAdapterPosition());
                if (selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                    listener.onDeselected(member.getUser_info());
                } else {
                    selectedMembers.add(member);
                    listener.onSelected(member.getUser_info());
                }
                // Redrawing the row re-runs onBindViewHolder, which derives the check mark from
                // selectedMembers.
                notifyItemChanged(getAdapterPosition());
            }
        }
    }

    public ArrayList<GroupMember> getMembers() {
        // Returns the live list, not a copy.
        return members;
    }

    @Override
    public void setMembers(ArrayList<GroupMember> newMembers) {
        // The list is cleared and refilled in place, so references handed out by getMembers stay
        // valid. The selection is not cleared.
        members.clear();
        members.addAll(newMembers);
    }

    public ToDoListGroupMemberRecyclerViewAdapter(Context context, MemberSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_to_do_list_assign_to_group_item, parent, false);
        return new GroupMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupMemberViewHolder holder = (GroupMemberViewHolder) viewHolder;
        GroupMember member = members.get(position);
        // Checked
        holder.iv_check.setSelected(selectedMembers.contains(member));
        // Details
        holder.tv_display_name.setText(member.getUser_info().getNickname());
        holder.tv_user_name.setText(member.getUser_info().getUsername());
        ImageLoader.loadProfilePic(holder.iv_pic, member.getUser_info().getProfile_pic_url());
        // Role 1 shows the admin label; getSelectedUsers applies the same test.
        holder.tv_admin.setVisibility((member.getRole() == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    // Logic

    public void deselectUser(User user) {
        for (int i = 0; i < members.size(); i++) {
            // Users are matched with equals, and only the first matching row is changed.
            if (members.get(i).getUser_info().equals(user)) {
                selectedMembers.remove(members.get(i));
                notifyItemChanged(i);
                break;
            }
        }
    }

    public LinkedHashMap<User, Boolean> getSelectedUsers() {
        // A LinkedHashMap keeps the order in which members were selected, and a user selected
        // twice collapses into one key.
        LinkedHashMap<User, Boolean> params = new LinkedHashMap<>();
        for (GroupMember member : selectedMembers) {
            params.put(member.getUser_info(), member.getRole() == 1);
        }
        return params;
    }

    public void selectAll() {
        // Only members currently in the list are considered, and members already selected are
        // skipped without a callback.
        for (int i = 0; i < members.size(); i++) {
            if (!selectedMembers.contains(members.get(i))) {
                selectedMembers.add(members.get(i));
                listener.onSelected(members.get(i).getUser_info());
                notifyItemChanged(i);
            }
        }
    }

    public void deselectAll() {
        // Each removal fires onDeselected, which also removes the user from the fragment's
        // horizontal list.
        for (int i = 0; i < members.size(); i++) {
            if (selectedMembers.contains(members.get(i))) {
                selectedMembers.remove(members.get(i));
                listener.onDeselected(members.get(i).getUser_info());
                notifyItemChanged(i);
            }
        }
    }

    public void setSelectedMembers(ArrayList<GroupMember> selectedMembers) {
        // Stores the caller's list object without copying and without redrawing. Rows pick up the
        // new state when they are next bound.
        this.selectedMembers = selectedMembers;
    }

    public ArrayList<GroupMember> getSelectedMembers() {
        // The live list is returned; the group fragment puts it into its result intent.
        return selectedMembers;
    }
}
