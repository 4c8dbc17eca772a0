/*
 * Sends the friend's new display name to the server. Once that succeeds, it refreshes RongIM's
 * cached user info so chats show that name, then returns to the profile if the fragment is still
 * attached.
 */
package com.ixrivel.ui.main.features.chat.profile.personal.edit;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/** Saves the friend's display name; the chat list shows it from then on. */
public class EditNickNamePresenterImpl implements EditNickNameContract.EditNickNamePresenter {
    private final EditNickNameContract.EditNickNameView view;
    private final Fragment fragment;

    public EditNickNamePresenterImpl(EditNickNameContract.EditNickNameView view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void updateNickName(final User friend, final String name) {
        APIManager.getInstance().setFriendDisplayName(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // An empty name falls back to the friend's own nickname, e.g. "" with nickname
                // "Sam" caches "Sam".
                String shown = TextUtils.isEmpty(name) ? friend.getNickname() : name;
                // The picture comes from the friend object passed in, with an empty URL cached as
                // null.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUser_id(), shown,
                        TextUtils.isEmpty(friend.getProfile_pic_url()) ? null : Uri.parse(friend.getProfile_pic_url())));
                if (fragment.isAdded()) {
                    view.returnToProfile();
                }
            }
        }, friend.getUser_id(), name);
    }
}
