/*
 * Shows a list of users in a RecyclerView, optionally sorted and split into letter sections.
 * setUsers copies the given list, sorts it by upper-cased sort name when sortEnabled is set, then
 * rebuilds sectionRanges, which maps each display-name first letter to its first and last
 * positions. onBindViewHolder reads that map to put an index letter and divider on each section
 * start except the first. selectedUser drives a highlight colour, showUnblock adds an unblock
 * button that posts an UnblockUserEvent on the app event bus, and row clicks report the adapter
 * position to itemClickListener. sortEnabled is read only inside setUsers, so it must be set
 * before the list is supplied.
 */
package com.evrarix.view.user_list;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.core.AppContext;
import com.evrarix.core.BaseRecyclerViewAdapter;
import com.evrarix.bus.event.UnblockUserEvent;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adapter for UserListRecyclerView
 */

public class UserListRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {

    protected Context context;
    /**
     * setUsers refills this list in place, and getUsers returns this same instance rather than a
     * copy.
     */
    private ArrayList<User> users = new ArrayList<>();
    /**
     * Sections location LinkedHashMap, key = character and value = range
     */
    private LinkedHashMap<String, Pair<Integer, Integer>> sectionRanges = new LinkedHashMap<>();
    private OnItemClickListener itemClickListener;
    /**
     * Enabled sort by default
     */
    private boolean sortEnabled = true;
    /**
     * Whether the index letters are hidden
     */
    private boolean hideIndex;
    /**
     * Matched against rows by id, not by reference, so an equal-id User from elsewhere still
     * highlights its row.
     */
    private User selectedUser;
    /**
     * Read only while binding, so changing it affects rows on their next bind.
     */
    private boolean showUnblock = false;

    public UserListRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setShowUnblock(boolean showUnblock) {
        this.showUnblock = showUnblock;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    @Override
    public void setUsers(ArrayList<User> pUsers) {
        this.users.clear();
        this.users.addAll(pUsers);

        if (sortEnabled) {
            Collections.sort(this.users, new Comparator<User>() {
                @Override
                public int compare(final User object1, final User object2) {
                    return compareNames(object1, object2);
                }

                public int compareNames(final User object1, final User object2) {
                    String s1 = object1.getSortName();
                    String s2 = object2.getSortName();
                    // Upper-casing makes the order ignore letter case: "bob" and "Alice" compare
                    // as "BOB" and "ALICE", so Alice comes first.
                    s1 = s1.toUpperCase();
                    s2 = s2.toUpperCase();
                    return s1.compareTo(s2);
                }
            });
        }

        // Must follow the sort, because the ranges are positions in the list as it stands after
        // sorting.
        rebuildSectionIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_list_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        User user = users.get(position);
        UserViewHolder viewHolder = (UserViewHolder) holder;
        // Show the index letter and divider at the start of each section but the first
        // Initialize
        if (!this.hideIndex) {
            // Reset first, because a recycled holder may still show the letter and divider of an
            // earlier row.
            viewHolder.tv_index.setText(" ");
            viewHolder.tv_index.setVisibility(View.VISIBLE);
            viewHolder.view_divider.setVisibility(View.GONE);

            int i = 0;
            // Walks the sections in key order and stops at the first range holding this position.
            // With A→(0,1) and B→(2,2), position 2 falls in B, equals its start, and i is 1, so it
            // shows "B" with a divider. Position 0 starts the first section, where i is 0, so it
            // keeps the blank index.
            for (Map.Entry<String, Pair<Integer, Integer>> item : sectionRanges.entrySet()) {
                if (position >= item.getValue().first && position <= item.getValue().second) {
                    if (position == item.getValue().first && i > 0) {
                        viewHolder.tv_index.setText(item.getKey().toUpperCase());
                        viewHolder.view_divider.setVisibility(View.VISIBLE);
                    }

                    break;
                }
                i++;
            }
        } else {
            // sectionRanges is not rebuilt while the index is hidden, and this branch does not
            // read it.
            viewHolder.tv_index.setVisibility(View.GONE);
        }

        ImageLoader.load(viewHolder.iv_pic, user.getAvatarUrl());
        // A null or empty value hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(user.getDisplayName())) {
            viewHolder.tv_display_name.setVisibility(View.GONE);
        } else {
            viewHolder.tv_display_name.setText(user.getDisplayName());
            viewHolder.tv_display_name.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(user.getUsername())) {
            viewHolder.tv_user_name.setVisibility(View.GONE);
        } else {
            viewHolder.tv_user_name.setText(user.getUsername());
            viewHolder.tv_user_name.setVisibility(View.VISIBLE);
        }

        // ll_root is bound as optional and may be null.
        if (viewHolder.ll_root != null) {
            if (selectedUser != null && selectedUser.getId().equals(users.get(position).getId())) {
                viewHolder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.promotion_blue));
            } else {
                viewHolder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        if(showUnblock && viewHolder.tv_unblock != null){
            viewHolder.tv_unblock.setVisibility(View.VISIBLE);
            viewHolder.tv_unblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnblockUserEvent unblockEvent = new UnblockUserEvent();
                    // The event carries the position this row had when it was bound.
                    unblockEvent.setPosition(position);
                    AppContext.getInstance().eventBus.post(unblockEvent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Rebuilds the ranges and rebinds every row so the index appears or disappears at once.
     */
    public void setHideIndex(boolean hideIndex) {
        this.hideIndex = hideIndex;
        rebuildSectionIndex();
        notifyDataSetChanged();
    }

    public HashMap<String, Pair<Integer, Integer>> getSectionRanges() {
        return sectionRanges;
    }

    /**
     * For sorted display names "Amy", "Ann", "Bob", listTemp becomes [A, A, B], the keys become
     * [A, B], and the ranges become A→(0,1) and B→(2,2). A missing display name yields the key "",
     * which sorts ahead of every letter.
     */
    private void rebuildSectionIndex() {
        // While hidden, the previous ranges are kept rather than cleared.
        if (!this.hideIndex) {
            this.sectionRanges.clear();

            ArrayList<String> listTemp = new ArrayList<>();
            ArrayList<String> sectionRangesKeys = new ArrayList<>();
            for (User i : this.users) {
                String displayName = i.getDisplayName();
                // Users without a display name go into an empty-letter section
                String alfa = TextUtils.isEmpty(displayName) ? "" : displayName.toUpperCase().substring(0, 1);
                listTemp.add(alfa);

                if (!sectionRangesKeys.contains(alfa)) {
                    sectionRangesKeys.add(alfa);
                }
            }

            Collections.sort(sectionRangesKeys);

            for (String c : sectionRangesKeys) {
                // indexOf and lastIndexOf give the first and last positions carrying the letter.
                // These form a correct range only when all entries with that letter are next to
                // each other.
                this.sectionRanges.put(c, new Pair<>(listTemp.indexOf(c), listTemp.lastIndexOf(c)));
            }
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    public void setSelectedUser(User selectedUser) {
        Logger.log("setSelectedUser called , size : " + this.users.size());
        this.selectedUser = selectedUser;
        notifyDataSetChanged();
    }

    public void clearSelectedUser() {
        selectedUser = null;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's current
     * itemClickListener.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.view_divider)
        View view_divider;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_display_name)
        CustomTextView tv_display_name;
        @BindView(R.id.tv_user_name)
        CustomTextView tv_user_name;
        @BindView(R.id.tv_unblock)
        CustomTextView tv_unblock;

        public UserViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, and clicks are ignored until a listener
                    // has been set.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

}
