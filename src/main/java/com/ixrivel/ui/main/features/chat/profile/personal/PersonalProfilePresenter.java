/*
 * Loads one user's profile into the view, refreshes RongIM's cached name and picture for that
 * user, and keeps the loaded User for later calls. Delete, block, unblock and answering a friend
 * request each call the server and then load the profile again, so the view's buttons follow the
 * new friend status. The view must be a Fragment, and replies that arrive after it is detached are
 * not shown.
 */
package com.ixrivel.ui.main.features.chat.profile.personal;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.UpdateFriendRequestCountEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/** Loads a user's profile and friend status, and changes it: delete, block, answer a request. */
public class PersonalProfilePresenter implements PersonalProfileContract.ProfilePresenter {
    private final PersonalProfileContract.ProfileView view;
    private final Fragment fragment;
    /**
     * The last profile loaded; it is null until getProfile succeeds.
     */
    private User user;

    public PersonalProfilePresenter(PersonalProfileContract.ProfileView view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void getProfile(final String userId) {
        APIManager.getInstance().getProfile(new BaseCallback<User>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(User data) {
                // A null reply or a detached fragment leaves both the stored user and the view
                // unchanged.
                if (data == null || !fragment.isAdded()) {
                    return;
                }
                user = data;
                String name = data.getDisplayNameOrNickName();
                // An empty picture URL is cached as a null Uri.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name,
                        TextUtils.isEmpty(data.getProfile_pic_url()) ? null : Uri.parse(data.getProfile_pic_url())));
                view.showProfilePic(data.getProfile_pic_url());
                view.showName(name);
                view.showUsername(data.getUsername());
                view.showPhone(data.getPhone_number());
                view.showEmail(data.getEmail());
                // The address is always cleared, and isSent is always passed as false.
                view.showAddress(null);
                view.onFriendStatusLoaded(friendStatus(data), false);
            }
        }, userId, true);
    }

    /** The server's friendship ("10" asked, "11" was asked, "20" friends) as the screen's status. */
    private static int friendStatus(User data) {
        // Being a friend wins over any friendship code. With isFriend false, "11" gives 1, "10"
        // gives 2, and any other code gives 0.
        if (data.isFriend()) {
            return 3;
        } else if ("11".equals(data.getFriendship())) {
            return 1;
        } else if ("10".equals(data.getFriendship())) {
            return 2;
        }
        return 0;
    }

    @Override
    public User getProfileData() {
        return user;
    }

    @Override
    public void showOptions(View anchor) {
        String blacklist = user == null ? null : user.getBlacklist();
        // Blacklist codes "2" and "3" count as blocked; with no profile loaded, the menu shows the
        // user as not blocked.
        view.showOptionsMenu(anchor, "2".equals(blacklist) || "3".equals(blacklist));
    }

    @Override
    public void deleteFriend(final String userId) {
        APIManager.getInstance().deleteFriend(reload(userId), userId);
    }

    @Override
    public void blockUser(String userId) {
        APIManager.getInstance().blockUser(reload(userId), userId);
    }

    @Override
    public void unblockUser(String userId) {
        APIManager.getInstance().unBlockUser(reload(userId), userId);
    }

    @Override
    public void respondToFriendRequest(Activity activity, FriendRequest request, boolean accept) {
        // Without a request, the loaded profile's user is answered, so getProfile must have
        // succeeded first.
        final String userId = request != null ? request.getUser_id() : user.getUser_id();
        APIManager.getInstance().respondFriendRequest(new BaseCallback<Object>(activity) {
            @Override
            public void onAPISuccess(Object data) {
                // The request count event is posted even when the fragment is detached; only the
                // reload needs it attached.
                EventBus.getDefault().post(new UpdateFriendRequestCountEvent());
                if (fragment.isAdded()) {
                    getProfile(userId);
                }
            }
        }, userId, accept);
    }

    /** After a change, the profile is loaded again so the buttons follow the new status. */
    private BaseCallback<Object> reload(final String userId) {
        return new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                if (fragment.isAdded()) {
                    getProfile(userId);
                }
            }
        };
    }
}
