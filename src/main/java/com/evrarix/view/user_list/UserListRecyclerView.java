/*
 * Shows a scrollable user list with a sticky section header and an empty-state view. The adapter
 * supplies section ranges. On every scroll, updateStickyIndex writes the top row's section into
 * the header and switches each visible row's index and divider on or off. A new search text,
 * stored by setCurrentSearchText, takes effect on the list's next layout, which scrolls back to
 * the top and refreshes the header. init must run before the other methods, since it creates the
 * adapter and layout manager they use.
 */
package com.evrarix.view.user_list;

import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.data.User;
import com.evrarix.view.custom.CustomTextView;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Map;

public class UserListRecyclerView extends BaseCustomView {

    @BindView(R.id.rv_user)
    public EmptyRecyclerView rv_user;
    @BindView(R.id.tv_sticky_index)
    CustomTextView tv_sticky_index;
    /**
     * lastSearchText trails currentSearchText, so each new search scrolls to the top only once.
     */
    private String lastSearchText, currentSearchText;
    /**
     * firstLoad makes setUserList attach the empty view on its first call only.
     */
    private boolean firstLoad = true, disableStickyIndex, showUnblockButton;
    @BindView(R.id.empty_view)
    View empty_view;
    private UserListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;

    protected UserListRecyclerView() {
        super(null);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_user_list, this);
        ButterKnife.bind(this);
        // The header starts hidden, and setUserList shows it once a non-empty list arrives.
        tv_sticky_index.setVisibility(GONE);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter comes from the overridable getAdapter, so a subclass can supply its own. It
        // is created only once, here.
        adapter = getAdapter();
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_user);
        rv_user.setAdapter(adapter);
        rv_user.setLayoutManager(layoutManager);

        rv_user.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // TextUtils.equals treats two nulls as equal, so nothing happens until a search
                // text is set. After a change, the first layout records the text, scrolls to
                // position 0 and refreshes the header.
                if (!TextUtils.equals(currentSearchText, lastSearchText)) {
                    lastSearchText = currentSearchText;
                    rv_user.scrollToPosition(0);
                    updateStickyIndex();
                }
            }
        });


        rv_user.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateStickyIndex();

            }
        });
    }

    // Shows the section of the first visible item in the sticky header and hides that item's own index.
    private void updateStickyIndex() {
        if (disableStickyIndex)
            return;
        // This is the first visible row, even one only partly visible, or -1 when no row is laid
        // out.
        int firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        String defaultIndex = "";
        boolean requireDefault = true;
        // Each range includes both its ends. For example, with A→(0,4) and B→(5,9), a top row of 6
        // writes "B". The first key the map yields is kept as the fallback. If no range holds the
        // row, the header keeps its previous text.
        for (Map.Entry<String, Pair<Integer, Integer>> entry : adapter.getSectionRanges().entrySet()) {
            String id = entry.getKey();

            if (requireDefault) {
                defaultIndex = entry.getKey();
                requireDefault = false;
            }

            Pair<Integer, Integer> range = entry.getValue();
            if (firstCompletelyVisiblePosition >= range.first && firstCompletelyVisiblePosition <= range.second) {
                tv_sticky_index.setText(id.toUpperCase());
                break;
            }
        }

        // The fallback applies only when the header has no text yet and no row is visible. Unlike
        // a matched key, it is not upper-cased.
        if (TextUtils.isEmpty(tv_sticky_index.getText().toString()) && firstCompletelyVisiblePosition == -1) {
            tv_sticky_index.setText(defaultIndex);
        }

        // The < bound leaves out the last visible row, and rows with no bound view holder are
        // skipped.
        for (int i = firstCompletelyVisiblePosition; i < lastVisibleItemPosition; i++) {
            UserListRecyclerViewAdapter.UserViewHolder userViewHolder = (UserListRecyclerViewAdapter.UserViewHolder) rv_user.findViewHolderForAdapterPosition(i);
            if (userViewHolder != null) {
                if (firstCompletelyVisiblePosition == i) {
                    // INVISIBLE keeps the space of the top row's index while the sticky header
                    // stands in for it.
                    userViewHolder.tv_index.setVisibility(View.INVISIBLE);
                } else {
                    userViewHolder.tv_index.setVisibility(View.VISIBLE);
                }

                // A divider shows only on a row that isn't the top one and whose index text isn't
                // a single space. For example, with rows 3, 4 and 5 and row 3 on top: 3 has no
                // divider, 4 with index " " has none, and 5 with index "B" has one.
                if (userViewHolder.tv_index.getVisibility() == View.INVISIBLE || !userViewHolder.tv_index.getText().equals(" ")) {
                    if (firstCompletelyVisiblePosition == i) {
                        userViewHolder.view_divider.setVisibility(View.GONE);
                    } else {
                        userViewHolder.view_divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    userViewHolder.view_divider.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setUserList(ArrayList<User> users) {
        // The empty view is attached once, on the first list that arrives after rv_user is bound.
        if (firstLoad && rv_user != null) {
            firstLoad = false;
            rv_user.setEmptyView(empty_view);
        }


        // users must not be null, since its size is read. The header shows only when it is enabled
        // and the list has rows.
        tv_sticky_index.setVisibility(!disableStickyIndex && users.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter receives both its current list and the new one.
        adapter.setUsers(adapter.getUsers(), users);
    }

    public void setDisableStickyIndex(boolean disableStickyIndex) {
        this.disableStickyIndex = disableStickyIndex;


        // The header is hidden at once. updateStickyIndex also returns early while the flag is
        // set, so the header stays untouched.
        if (disableStickyIndex) {
            tv_sticky_index.setVisibility(View.GONE);
            rv_user.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }

        adapter.setHideIndex(disableStickyIndex);
    }

    public void setCurrentSearchText(String text) {
        // The text is only stored here. The scroll to the top happens on rv_user's next layout
        // change.
        this.currentSearchText = text;
    }

    public UserListRecyclerViewAdapter getAdapter() {
        // Returns a new adapter on every call, and only the one built in setupRecyclerView is
        // attached.
        return new UserListRecyclerViewAdapter(getBaseActivity());
    }

    public User getUser(int position) {
        // The position indexes the adapter's current user list.
        return adapter.getUsers().get(position);
    }

    public void setListener(OnItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return rv_user;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        // updateStickyIndex keeps reading the layoutManager field built in setupRecyclerView, not
        // the manager passed here.
        rv_user.setLayoutManager(manager);
    }

    public void setSelectedUser(User selectedUser) {
        this.adapter.setSelectedUser(selectedUser);
    }

    public void clearUsers() {
        this.adapter.clearSelectedUser();
    }

    public void setShowUnblockButton(boolean showUnblockButton) {
        this.showUnblockButton = showUnblockButton;
        this.adapter.setShowUnblock(showUnblockButton);
    }

    public void setSorting(boolean sorting) {

        // adapter stays null until init has run setupRecyclerView, so a call made before that does
        // nothing.
        if (adapter != null) {
            adapter.setSortEnabled(sorting);
        }
    }
}
