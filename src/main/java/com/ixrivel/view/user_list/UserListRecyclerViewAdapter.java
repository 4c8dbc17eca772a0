/*
 * Supplies the user rows and keeps a map from each leading letter to the first and last position
 * of that letter's rows. setUsers copies the given users, optionally sorts them by upper-cased
 * name, and rebuilds the map. onBindViewHolder reads the map to decide which rows open a section
 * and show a letter with a divider. The enclosing view reads the same map through getSectionIndex
 * to drive its floating label. Selection, unblock visibility and the sticky-index flag are plain
 * fields read at bind time. Setters that call notifyDataSetChanged take effect at once; the others
 * take effect on the next bind.
 */
package com.ixrivel.view.user_list;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.model.event.ListItemEvent;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserListRecyclerViewAdapter extends BaseRecyclerAdapter<User> {

    private OnItemClickListener listener;
    private User selectedUser;
    /**
     * Owned list: setUsers clears and refills it instead of keeping the caller's list, and
     * getUsers returns this same instance.
     */
    private ArrayList<User> users = new ArrayList<>();
    /**
     * A LinkedHashMap, so iteration follows insertion order, which buildSectionIndex makes
     * alphabetical; both this class and the view rely on that order.
     */
    private LinkedHashMap<String, Pair<Integer, Integer>> sectionIndex = new LinkedHashMap<>();
    private boolean disableStickyIndex;
    /**
     * On by default and read only inside setUsers.
     */
    private boolean sorting = true;
    private boolean showUnblockButton = false;
    protected Context context;

    public void setShowUnblockButton(boolean showUnblockButton) {
        this.showUnblockButton = showUnblockButton;
    }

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
        SourceSansTextView tv_display_name;
        @BindView(R.id.tv_user_name)
        SourceSansTextView tv_user_name;
        @BindView(R.id.tv_unblock)
        SourceSansTextView tv_unblock;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks report getAdapterPosition at click time instead of the bound position, and
            // this can be RecyclerView.NO_POSITION while an update is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public UserListRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    @Override
    public void setUsers(ArrayList<User> users) {
        this.users.clear();
        this.users.addAll(users);
        if (sorting) {
            // Case-insensitive because both names are upper-cased first; amy, Bob, ann sorts to
            // amy, ann, Bob.
            Collections.sort(this.users, new Comparator<User>() {
                @Override
                public int compare(User o1, User o2) {
                    String s1 = o1.getDisplayNameOrNickNameOrUserName();
                    String s2 = o2.getDisplayNameOrNickNameOrUserName();
                    return s1.toUpperCase().compareTo(s2.toUpperCase());
                }
            });
        }
        buildSectionIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_list_item, parent, false);

        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = users.get(position);
        UserViewHolder userHolder = (UserViewHolder) holder;

        if (!disableStickyIndex) {
            //Clearing the index and divider left from a recycled item
            userHolder.tv_index.setText(" ");
            userHolder.tv_index.setVisibility(View.VISIBLE);
            userHolder.view_divider.setVisibility(View.GONE);

            //Checking if item's position is in between any starting or ending indices.
            //Checking if item is the first item of a section.
            int i = 0;
            for (Map.Entry<String, Pair<Integer, Integer>> entry : sectionIndex.entrySet()) {

                // Example with A→(0,1), B→(2,2) and position 2: the A entry (i=0) does not contain
                // it, but the B entry (i=1) does, and 2 is its start, so the row shows B and a
                // divider. The first section never gets a row letter or divider because i is 0
                // there.
                if (position >= entry.getValue().first && position <= entry.getValue().second) {
                    if (position == entry.getValue().first && i > 0) {
                        userHolder.tv_index.setText(entry.getKey().toUpperCase());
                        userHolder.view_divider.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                i++;
            }
        } else {
            userHolder.tv_index.setVisibility(View.GONE);
        }

        ImageLoader.loadProfilePic(userHolder.iv_pic, user.getProfile_pic_url());
        // A missing name hides the field instead of leaving an empty line.
        if(TextUtils.isEmpty(user.getDisplayNameOrNickName())) {
            userHolder.tv_display_name.setVisibility(View.GONE);
        } else {
            userHolder.tv_display_name.setText(user.getDisplayNameOrNickName());
            userHolder.tv_display_name.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(user.getUsername())) {
            userHolder.tv_user_name.setVisibility(View.GONE);
        } else {
            userHolder.tv_user_name.setText(user.getUsername());
            userHolder.tv_user_name.setVisibility(View.VISIBLE);
        }
        // ll_root is optional in the row binding, so highlighting is skipped for layouts without
        // it; the selected row is matched by user id, not by object identity.
        if (userHolder.ll_root != null) {
            if (selectedUser != null && selectedUser.getUser_id().equals(users.get(position).getUser_id())) {

                userHolder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.promotion_blue));
            } else {
                userHolder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        if(showUnblockButton && userHolder.tv_unblock != null) {
            userHolder.tv_unblock.setVisibility(View.VISIBLE);
            // The listener is set again on every bind so it carries this row's position, which the
            // click posts as a ListItemEvent on the application event bus.
            userHolder.tv_unblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListItemEvent listItemEvent = new ListItemEvent();
                    listItemEvent.setPosition(position);
                    BaseApplication.getInstance().eventBus.post(listItemEvent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Rebuilding before notifyDataSetChanged matters when the flag becomes false, since
     * buildSectionIndex did nothing while it was true and the map may be out of date.
     */
    public void setDisableStickyIndex(boolean disableStickyIndex) {
        this.disableStickyIndex = disableStickyIndex;
        buildSectionIndex();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy. It is declared as HashMap, but iteration still follows the
     * LinkedHashMap order.
     */
    public HashMap<String, Pair<Integer, Integer>> getSectionIndex() {
        return sectionIndex;
    }

    /**
     * Skipped while the sticky index is disabled, which leaves the previous map in place. A user
     * with an empty getDisplayNameOrNickNameOrUserName goes into an empty-letter section, which
     * sorts first, like its name. For example, Amy, Ann,
     * Bob gives A→(0,1), B→(2,2). The ranges are only correct if equal letters are contiguous.
     */
    private void buildSectionIndex() {
        if (!disableStickyIndex) {
            sectionIndex.clear();

            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> uniqueList = new ArrayList<>();
            for (User user : users) {
                String name = user.getDisplayNameOrNickNameOrUserName();
                // Names that TextUtils.isEmpty accepts, null included, map to the empty key before
                // substring could fail on them.
                String item = TextUtils.isEmpty(name) ? "" : name.toUpperCase().substring(0, 1);
                list.add(item);

                if (!uniqueList.contains(item)) {
                    uniqueList.add(item);
                }
            }

            // Sorting the keys fixes the map's iteration order; the empty key sorts before any
            // letter.
            Collections.sort(uniqueList);

            for (String item : uniqueList) {
                // indexOf and lastIndexOf give the first and last row holding this letter; for a
                // letter list [B, A, B], key B gets (0,2).
                sectionIndex.put(item, new Pair<>(list.indexOf(item), list.lastIndexOf(item)));
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSorting(boolean sorting) {
        this.sorting = sorting;
    }

    /**
     * Redraws every row so the previously selected row and the new one both update their
     * background.
     */
    public void setSelectedUser(User selectedUser) {
        LogUtil.log("setSelectedUser called , size : " + users.size());
        this.selectedUser = selectedUser;
        notifyDataSetChanged();
    }

    public void clearSelectedUser() {
        this.selectedUser = null;
        notifyDataSetChanged();
    }

}
