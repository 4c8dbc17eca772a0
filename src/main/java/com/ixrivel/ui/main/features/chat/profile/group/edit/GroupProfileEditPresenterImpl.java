/*
 * Saves a group's new name and icon. When an icon file was chosen, the file is uploaded first and
 * the returned URL is then sent with the name; otherwise only the save runs. After saving,
 * RongIM's cached group info is refreshed and the view goes back.
 */
package com.ixrivel.ui.main.features.chat.profile.group.edit;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

/** Uploads a new icon if one was picked, then saves the group's name and icon. */
public class GroupProfileEditPresenterImpl implements GroupProfileEditContract.Presenter {
    private final GroupProfileEditContract.View view;
    private final Fragment fragment;

    public GroupProfileEditPresenterImpl(GroupProfileEditContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void updateGroupProfile(final String groupId, final String name, String iconPath) {
        // An empty or null icon path sends the name with a null icon URL.
        if (TextUtils.isEmpty(iconPath)) {
            save(groupId, name, null);
            return;
        }
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                // An upload that returns no data also saves with a null icon URL.
                save(groupId, name, data == null ? null : data.getUrl());
            }
        }, iconPath);
    }

    private void save(String groupId, String name, String iconUrl) {
        APIManager.getInstance().editGroup(new BaseCallback<GroupDetail>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(GroupDetail group) {
                // The cache takes the name and icon the server returned, with an empty icon URL
                // turned into a null Uri, so chat screens show the saved values.
                RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGroup_id(), group.getName(),
                        TextUtils.isEmpty(group.getGroup_icon_url()) ? null : Uri.parse(group.getGroup_icon_url())));
                if (fragment.isAdded()) {
                    view.navigateBackAfterSave();
                }
            }
        }, groupId, name, iconUrl);
    }
}
