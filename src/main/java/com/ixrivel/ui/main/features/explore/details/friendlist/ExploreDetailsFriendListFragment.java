/*
 * Shows a list of friends in a recycler view with an empty-state view. Tapping a row opens a
 * bottom sheet whose options open that user's profile or a private chat. onCreateView inflates and
 * binds the layout, then initViews builds the adapter, wires the row click and fills the list from
 * friendGoingInfos, so that field has to be set before the view is created. A row click goes
 * through showUserOptions, and the chosen option leads to openProfile or openChat.
 */
package com.ixrivel.ui.main.features.explore.details.friendlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.FriendGoingInfo;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.ui.main.features.event.UserListRecyclerViewAdapter;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;

public class ExploreDetailsFriendListFragment extends BaseFragment {

    static String TAG = ExploreDetailsFriendListFragment.class.getSimpleName();

    Unbinder unbinder;

    /**
     * Input list, set by the caller before the view is created. initViews iterates it without a
     * null check, so null here throws while the view is built. Only each entry's friend info is
     * shown.
     */
    public ArrayList<FriendGoingInfo> friendGoingInfos;

    @BindView(R.id.rv_fd_list)
    EmptyViewRecyclerView rv_fd_list;

    @BindView(R.id.empty_view)
    View empty_view;

    UserListRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    public ExploreDetailsFriendListFragment() {
        // Required empty public constructor
    }

    public static ExploreDetailsFriendListFragment newInstance() {
        return new ExploreDetailsFriendListFragment();
    }

    @Override
    public boolean shouldShowTopBar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_details_fd_list, container, false);
        // Binding has to come before initViews, which uses rv_fd_list and empty_view. The returned
        // Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews() {
        adapter = new UserListRecyclerViewAdapter(getHostActivity());
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_fd_list.setEmptyView(empty_view);

        rv_fd_list.setAdapter(adapter);
        rv_fd_list.setLayoutManager(layoutManager);
        RecyclerViewUtil.addDivider(rv_fd_list, layoutManager);
        RecyclerViewUtil.disableNestedScrolling(rv_fd_list);


        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter holds plain Objects, so this cast relies on every item added in
                // initViews being a User. A null item, or one with no user id, opens no sheet.
                final User item = (User) adapter.getItems().get(position);

                if (item != null && item.getUser_id() != null) {
                    showUserOptions(item);
                }
            }
        });

        // Makes one entry per FriendGoingInfo from its friend info, in the same order. An empty
        // input gives an empty list, and the empty view takes the list's place.
        ArrayList<Object> friendList = new ArrayList<>();
        for (FriendGoingInfo friendGoingInfo : this.friendGoingInfos) {
            friendList.add(friendGoingInfo.getFriend_info());
        }
        // The adapter's current items go in as the first argument, together with the new friend
        // list.
        adapter.setItems(adapter.getItems(), friendList);

    }

    /**
     * Builds and shows a bottom sheet titled with the user's nickname. Its options come from the
     * more_my_friends_sheet string array, and the tapped index decides the action.
     */
    private void showUserOptions(final User user) {
        CommonBottomSheetDialog commonBottomSheetDialog
                = new CommonBottomSheetDialog(getHostActivity());

        ArrayList<String> stringOptions = new ArrayList<>();
        stringOptions.addAll(Arrays.asList(getHostActivity().getResources().
                getStringArray(R.array.more_my_friends_sheet)));
        commonBottomSheetDialog.setTitle(user.getNickname());
        commonBottomSheetDialog.setStringOptions(stringOptions);

        commonBottomSheetDialog.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog commonBottomSheetDialog, int which) {
                // Indexes follow the order of the string array: 0 opens the profile, 1 opens a
                // chat, and 2 only dismisses the sheet. Any other index does nothing. Reordering
                // the array changes which action each label triggers.
                switch (which) {
                    case 0://view profile
                        openProfile(user.getUser_id());
                        break;
                    case 1://message
                        openChat(user.getUser_id());
                        break;
                    case 2:
                        commonBottomSheetDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        commonBottomSheetDialog.show();

    }


    private void openProfile(String userId) {
        // Shows the profile page for userId in the container reported by the main activity.
        FragmentNavigator.navigateTo(getMainActivity().getContainerId(), PersonalProfileFragment.newInstance(userId));
    }

    private void openChat(String userId) {
        // Starts a private-type conversation with userId from the host activity.
        ConversationLauncher.launch(userId,
                Conversation.ConversationType.PRIVATE, getHostActivity(), 0, "");
    }


}
