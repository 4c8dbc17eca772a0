/*
 * Shows another user's profile and switches its buttons and menus by a numeric friend status that
 * the presenter reports. The fragment is built through newInstance (a user id) or
 * newInstanceFromRequest (a pending request whose user id wins). onActivityCreated reads those
 * arguments and asks the presenter for the profile, and the presenter calls back the show methods
 * and onFriendStatusLoaded. Clicks and menu choices go to the presenter or open other screens
 * through FragmentNavigator on the main fragment. Two flags defer work to later events:
 * needsRefresh reloads the profile when the fragment is shown again, and needsChatRefresh makes
 * the next status load reload any open chat room's user info.
 */
package com.ixrivel.ui.main.features.chat.profile.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.ui.main.features.chat.chatroom.ChatRoomFragment;
import com.ixrivel.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.edit.EditNickNameFragment;
import com.ixrivel.ui.main.features.chat.profile.report.ChatReportFragment;
import com.ixrivel.ui.main.features.chat.profile.share_contact.ShareContactFragment;
import com.ixrivel.view.ContactInfoView;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.ProfilePicNameView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PersonalProfileFragment extends BaseFragment implements PersonalProfileContract.ProfileView {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_profile_pic_name)
    ProfilePicNameView view_profile_pic_name;
    @BindView(R.id.ll_chat_edit)
    LinearLayout ll_chat_edit;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.tv_username)
    KeyValueTextView tv_username;
    @BindView(R.id.view_contact_info)
    ContactInfoView view_contact_info;
    @BindView(R.id.rl_options)
    RelativeLayout rl_options;
    @BindView(R.id.tv_add)
    SourceSansTextView tv_add;
    @BindView(R.id.tv_accept)
    SourceSansTextView tv_accept;
    @BindView(R.id.tv_decline)
    SourceSansTextView tv_decline;
    @BindView(R.id.tv_sent_friend_request)
    SourceSansTextView tv_sent_friend_request;
    Unbinder unbinder;

    private PersonalProfileContract.ProfilePresenter presenter;

    /**
     * Stays empty until readArguments runs; every presenter call and navigation uses it as the
     * profile's user id.
     */
    private String userId = "";

    /**
     * Set only when the fragment is built by newInstanceFromRequest; accept and decline pass it to
     * the presenter as is, so with newInstance they pass null.
     */
    private FriendRequest friendRequest = null;

    /**
     * Set from outside through setNeedsRefresh; onHiddenChanged consumes it once.
     */
    private boolean needsRefresh = false;
    /**
     * Raised after delete, block or unblock is requested, and cleared in onFriendStatusLoaded
     * after refreshChatRoom, so the chat room reloads only once the next status arrives.
     */
    private boolean needsChatRefresh = false;

    /**
     * -1 means no status has been loaded yet; values 0 to 3 pick the buttons in
     * updateOptionButtons, and 3 also picks the contact-info menu.
     */
    private int friendStatus = -1;


    public static Fragment newInstance(String userId) {
        Fragment fragment = new PersonalProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the whole request as a Serializable; this bundle has no "user_id" key, so
     * readArguments first falls back to "" and then takes the id from the request.
     */
    public static Fragment newInstanceFromRequest(FriendRequest request) {
        Fragment fragment = new PersonalProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("friendRequest", request);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_personal_profile, container, false);
        // The presenter is created before binding, and setupTopBar then wires the top bar click to
        // presenter.showOptions.
        presenter = new PersonalProfilePresenter(this);
        unbinder = ButterKnife.bind(this, view);

        setupTopBar();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        // Arguments are read only while no status has been loaded; once one has, a recreated view
        // keeps the userId and friendRequest already held in fields.
        if (friendStatus == -1) {
            readArguments();
        }
        // Must follow readArguments so the contact view and the profile request both use the
        // resolved userId.
        view_contact_info.setConversation(userId, Conversation.ConversationType.PRIVATE);
        LogUtil.log("onActivityCreated getProfile");
        presenter.getProfile(userId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads only when the fragment becomes visible and a refresh was requested; the flag is
        // cleared first, so one request gives one reload.
        if (!hidden & needsRefresh) {
            needsRefresh = false;
            LogUtil.log("onHiddenChanged getProfile");
            presenter.getProfile(userId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showProfilePic(String picUrl) {
        view_profile_pic_name.setPicUrl(picUrl);
    }

    @Override
    public void showName(String name) {
        view_profile_pic_name.setName(name);
        view_contact_info.setConversationTitle(name);
    }

    @Override
    public void showUsername(String username) {
        tv_username.setValue(username);
    }

    /**
     * Records the status before updating the buttons, because updateOptionButtons and
     * showOptionsMenu read friendStatus rather than a parameter.
     */
    @Override
    public void onFriendStatusLoaded(int status, boolean isSent) {
        friendStatus = status;
        updateOptionButtons(isSent);
        if (needsChatRefresh) {
            refreshChatRoom();
            needsChatRefresh = false;
        }
    }

    @Override
    public void showPhone(String phone) {
        view_contact_info.setGalleryValue(phone);
    }

    @Override
    public void showEmail(String email) {
        view_contact_info.setNotesValue(email);
    }

    @Override
    public void showAddress(String address) {
        view_contact_info.setToDoValue(address);
    }

    /**
     * Chooses the menu resource by friendStatus, then hides one of two items by position. The
     * block/unblock pair must stay at indices 2 and 3 in the contact-info menu and at 0 and 1 in
     * the other menu.
     */
    @Override
    public void showOptionsMenu(View anchor, boolean isBlocked) {
        PopupMenu menu = new PopupMenu(getActivity(), anchor);
        menu.setGravity(Gravity.END);
        MenuInflater menuInflater = menu.getMenuInflater();
        if (friendStatus == 3) {
            menuInflater.inflate(R.menu.contact_info_menu, menu.getMenu());
            // Hide block or unblock options
            if (isBlocked) {
                menu.getMenu().getItem(2).setVisible(false);
            } else {
                menu.getMenu().getItem(3).setVisible(false);
            }
        } else {
            menuInflater.inflate(R.menu.add_new_friend_profile_menu, menu.getMenu());
            if (isBlocked) {
                menu.getMenu().getItem(0).setVisible(false);
            } else {
                menu.getMenu().getItem(1).setVisible(false);
            }
        }
        menu.show();

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Delete and block ask for confirmation first, while unblock goes to the presenter
                // directly. Each of the three raises needsChatRefresh so the chat room is reloaded
                // on the next status load.
                switch (item.getItemId()) {
                    case R.id.item_block_user:
                        showBlockDialog();
                        break;

                    case R.id.item_delete:
                        // The displayed name fills the format placeholder of the confirmation
                        // text.
                        String s = String.format(Locale.getDefault(), getResources().getString(R.string.dialog_confirm_delete_friend_content), view_profile_pic_name.getName());
                        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteFriend(userId);
                                needsChatRefresh = true;
                            }
                        };
                        getBaseActivity().showConfirmDialog(s, confirmListener);
                        break;

                    case R.id.item_report:
                        FragmentNavigator.addFragment(getMainActivity().getMainFragment(), ChatReportFragment.newInstance(userId));
                        break;

                    case R.id.item_share_contact:
                        FragmentNavigator.addFragment(getMainActivity().getMainFragment(), ShareContactFragment.newInstance(userId));
                        break;

                    case R.id.item_unblock_user:
                        presenter.unblockUser(userId);
                        needsChatRefresh = true;
                        break;
                }
                // Returning false reports the click as not consumed; the work is already done in
                // the switch.
                return false;
            }
        });
    }

    /**
     * Starts with every option child gone, then shows only the controls for the current status.
     * Any status outside 0 to 3 shows nothing and leaves the top bar untouched. Example: status 0
     * with isSent true makes no child visible, so the whole panel ends up gone.
     */
    public void updateOptionButtons(boolean isSent) {

        // Hide all
        for (int i = 0; i < rl_options.getChildCount(); i++) {
            rl_options.getChildAt(i).setVisibility(View.GONE);
        }

        switch (friendStatus) {

            // Statuses 0 to 2 call resetTopBar, which hides the chat/edit row and the contact info
            // that status 3 shows.
            case 0:
                resetTopBar();
                if (!isSent) tv_add.setVisibility(View.VISIBLE);
                break;

            case 1:  // Show accept and decline buttons
                resetTopBar();
                tv_accept.setVisibility(View.VISIBLE);
                tv_decline.setVisibility(View.VISIBLE);
                break;

            case 2:      // Show request sent button
                resetTopBar();
                tv_sent_friend_request.setVisibility(View.VISIBLE);
                break;

            case 3:
                view_topbar.setTitle(getResources().getString(R.string.personal_profile_contact_info));
                view_topbar.setLeftIcon(getResources().getDrawable(R.drawable.back_blue));
                ll_chat_edit.setVisibility(View.VISIBLE);
                view_contact_info.setVisibility(View.VISIBLE);
                break;
        }

        // Hide options panel if no buttons are visible
        boolean buttonsHidden = true;
        // Scans the children again after the switch, so the panel's visibility follows whichever
        // buttons the chosen case turned on.
        for (int i = 0; i < rl_options.getChildCount(); i++) {
            if (rl_options.getChildAt(i).getVisibility() == View.VISIBLE) {
                buttonsHidden = false;
            }
        }
        if (buttonsHidden) {
            rl_options.setVisibility(View.GONE);
        } else {
            rl_options.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves five bound views and dispatches by view id.
     */
    @OnClick({R.id.iv_chat, R.id.iv_edit, R.id.tv_add, R.id.tv_accept, R.id.tv_decline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat:                              // Go to chat room
                RongIM.getInstance().startPrivateChat(getBaseActivity(), userId, view_profile_pic_name.getName());
                break;

            case R.id.iv_edit:                              // Go to edit nick name screen
                FragmentNavigator.addFragment(getMainActivity().getMainFragment(), EditNickNameFragment.newInstance(presenter.getProfileData()));
                break;

            case R.id.tv_add:                               // Add new friend
                // Wraps the single user in a mutable ArrayList because
                // SendFriendRequestFragment.newInstance takes a list.
                ArrayList<FriendRequestUser> list = new ArrayList<>(Collections.singletonList(new FriendRequestUser(userId, null)));
                FragmentNavigator.addFragment(getMainActivity().getMainFragment(), SendFriendRequestFragment.newInstance(list, false));
                break;
            case R.id.tv_accept:                            // Accept friend request
                presenter.respondToFriendRequest(getBaseActivity(), friendRequest, true);
                break;
            case R.id.tv_decline:                           // Decline friend request
                presenter.respondToFriendRequest(getBaseActivity(), friendRequest, false);
                break;
        }
    }

    /**
     * Blocking runs only from the positive button; cancel just dismisses the dialog. applyStyle is
     * called after show, when the dialog's views exist.
     */
    private void showBlockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(String.format(Locale.getDefault(), getString(R.string.dialog_confirm_block_title), view_profile_pic_name.getName()));
        builder.setMessage(getString(R.string.dialog_confirm_block_content));
        builder.setNegativeButton(getResources().getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.blockUser(userId);
                needsChatRefresh = true;
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtil.applyStyle(dialog);
    }


    /**
     * Any top bar click, whatever its index, asks the presenter to show options anchored on the
     * clicked view.
     */
    private void setupTopBar() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int i, View view) {
                presenter.showOptions(view);
            }
        });
        tv_username.addRootPadding();
    }

    /**
     * Called from outside the fragment; the reload itself happens in onHiddenChanged when the
     * fragment is next shown.
     */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /**
     * The "user_id" argument defaults to "", and a stored FriendRequest overrides it with its own
     * user id.
     */
    private void readArguments() {
        userId = getArguments().getString("user_id", "");
        friendRequest = (FriendRequest) getArguments().getSerializable("friendRequest");

        if (friendRequest != null) {
            userId = friendRequest.getUser_id();
        }
    }

    /**
     * Returns the top bar and body to the non-contact layout used by statuses 0 to 2.
     */
    private void resetTopBar() {
        view_topbar.setTitle("");
        view_topbar.setLeftIcon(getResources().getDrawable(R.drawable.business_close));
        ll_chat_edit.setVisibility(View.GONE);
        view_contact_info.setVisibility(View.GONE);
    }

    /**
     * Searches the main fragment's child fragments for chat rooms and has each one reload its
     * private user info; a null list is skipped.
     */
    public void refreshChatRoom() {
        List<Fragment> fragments = getMainActivity().getMainFragment().getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ChatRoomFragment) {
                    ((ChatRoomFragment) fragment).loadPrivateUserInfo();
                }
            }
        }
    }
}
