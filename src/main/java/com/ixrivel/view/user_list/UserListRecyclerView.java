/*
 * Wraps an EmptyViewRecyclerView of users and adds a floating sticky letter label that follows the
 * section of the topmost visible row. onInitView inflates the layout, binds the views, and wires
 * the adapter and two listeners. setUserList then hands new data to the adapter, which builds the
 * letter-to-position-range map that updateStickyIndex reads on every scroll. Search text stored
 * through setCurrentSearchText is compared on the next layout pass, so the list returns to the top
 * after the search changes. Several other public methods forward straight to the adapter created
 * during setup.
 */
package com.ixrivel.view.user_list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Map;

public class UserListRecyclerView extends BaseCustomView {

    @BindView(R.id.rv_user)
    public EmptyViewRecyclerView rv_user;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_sticky_index)
    SourceSansTextView tv_sticky_index;

    /**
     * Compared with lastSearchText on each layout of rv_user. A difference triggers one scroll to
     * the top and a label refresh, after which the two are equal again.
     */
    private String currentSearchText = "";
    private String lastSearchText = "";

    private UserListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean disableStickyIndex;
    private boolean showUnblockButton = false;

    // The empty view is attached once, on the first list update
    private boolean emptyViewPending = true;

    public UserListRecyclerView(Context context) {
        super(context);
    }

    public UserListRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserListRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInitView(AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated into this view before ButterKnife.bind, because the required
        // lookups throw when their ids are absent; the label stays hidden until setUserList
        // decides.
        inflate(getBaseActivity(), R.layout.view_user_list, this);
        ButterKnife.bind(this);
        tv_sticky_index.setVisibility(GONE);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // getAdapter builds a new adapter on every call, so this instance is the only one attached
        // to rv_user and later getAdapter calls do not return it.
        adapter = getAdapter();
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        RecyclerViewUtil.disableNestedScrolling(rv_user);
        rv_user.setAdapter(adapter);
        rv_user.setLayoutManager(layoutManager);
        // Storing search text alone does not scroll; the reset to position 0 waits until rv_user
        // is next laid out.
        rv_user.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(!currentSearchText.equals(lastSearchText)){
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
                // Every scroll step recomputes the label and the row decorations;
                // updateStickyIndex does nothing while the sticky index is disabled.
                updateStickyIndex();
            }
        });
    }

    /**
     * Sets the label to the key of the section whose range holds the first visible position, then
     * adjusts each visible row's letter and divider. With A→(0,1), B→(2,4) and first visible
     * position 3, the loop skips A, stops at B and the label reads B. When no range matches, the
     * label keeps its previous text.
     */
    private void updateStickyIndex() {
        if (!disableStickyIndex) {
            boolean isFirstIndex = true;
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            String firstLetter = "";

            for (Map.Entry<String, Pair<Integer, Integer>> entry : adapter.getSectionIndex().entrySet()) {
                String key = entry.getKey();
                if (isFirstIndex) {
                    firstLetter = entry.getKey();
                    isFirstIndex = false;
                }
                Pair<Integer, Integer> value = entry.getValue();

                //Checking if item's first visible position is in between any starting or ending indices.
                if (firstVisibleItemPosition >= value.first && firstVisibleItemPosition <= value.second) {
                    tv_sticky_index.setText(key.toUpperCase());
                    break;
                }
            }

            // Fallback when the label has never been set and no row is visible
            // (findFirstVisibleItemPosition gives -1): show the first key in the map, the lowest
            // letter.
            if (TextUtils.isEmpty(tv_sticky_index.getText().toString()) && firstVisibleItemPosition == -1) {
                tv_sticky_index.setText(firstLetter);
            }

            //Hiding the dividers based on first visible position and last visible position
            for (int i = firstVisibleItemPosition; i < lastVisibleItem; i++) {

                UserListRecyclerViewAdapter.UserViewHolder viewHolder = (UserListRecyclerViewAdapter.UserViewHolder) rv_user.findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    //Hiding the first letter if this is first visible item
                    if (firstVisibleItemPosition == i) {
                        viewHolder.tv_index.setVisibility(INVISIBLE);
                    } else {
                        viewHolder.tv_index.setVisibility(VISIBLE);
                    }

                    //Hiding the divider, if this is the first visible item or there's no letter is visible.
                    if (viewHolder.tv_index.getVisibility() == INVISIBLE || !viewHolder.tv_index.getText().equals(" ")) {
                        if (firstVisibleItemPosition == i) {
                            viewHolder.view_divider.setVisibility(GONE);
                        } else {
                            viewHolder.view_divider.setVisibility(VISIBLE);
                        }
                    } else {
                        viewHolder.view_divider.setVisibility(GONE);
                    }
                }
            }
        }
    }

    public void setUserList(ArrayList<User> users) {
        if(emptyViewPending && rv_user != null) {
            emptyViewPending = false;
            rv_user.setEmptyView(empty_view);
        }
        // users must not be null. An empty list, or a disabled sticky index, hides the label.
        tv_sticky_index.setVisibility(!disableStickyIndex && users.size() > 0 ? VISIBLE : GONE);
        // Passes the adapter's own current list as the old list and the new users as the new list.
        adapter.updateList(adapter.getUsers(), users);
    }

    /**
     * Also rebuilds or freezes the adapter's section map and redraws every row. Turning the flag
     * back off does not show the label again until the next setUserList.
     */
    public void setDisableStickyIndex(boolean disableStickyIndex) {
        this.disableStickyIndex = disableStickyIndex;
        if (disableStickyIndex) {
            tv_sticky_index.setVisibility(GONE);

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
        adapter.setDisableStickyIndex(disableStickyIndex);
    }

    public void setCurrentSearchText(String str){
        currentSearchText = str;
    }

    public UserListRecyclerViewAdapter getAdapter() {
        return new UserListRecyclerViewAdapter(getBaseActivity());
    }

    /**
     * Reads the adapter's list, which is sorted when sorting is on, so positions match the rows as
     * shown; a position out of range throws IndexOutOfBoundsException.
     */
    public User getUserAt(int position) {
        return adapter.getUsers().get(position);
    }

    public void setListener(OnItemClickListener listener) {
        adapter.setListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return rv_user;
    }

    /**
     * Replaces the manager on rv_user only; the layoutManager field read by updateStickyIndex
     * keeps the one created in setupRecyclerView.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        rv_user.setLayoutManager(layoutManager);
    }

    public void setSelectedUser(User selectedUser) {
        adapter.setSelectedUser(selectedUser);
    }

    public void clearSelectedUser() {
        adapter.clearSelectedUser();
    }

    public void setShowUnblockButton(boolean showUnblockButton) {
        this.showUnblockButton = showUnblockButton;
        adapter.setShowUnblockButton(showUnblockButton);

    }

    /**
     * The null check is needed because the adapter exists only after setupRecyclerView; the new
     * value changes order only from the next setUsers call.
     */
    public void setSorting(boolean sorting) {
        if(adapter != null) {
            adapter.setSorting(sorting);
        }
    }
}
