/*
 * Builds a new group chat from a name, an optional cover photo path and an ordered map of chosen
 * users to admin flags. When a path is given, the file is uploaded first and the returned URL goes
 * into the create call; otherwise the group is created straight away with no cover. Once the
 * server answers, the messaging library's group cache is refreshed. If the fragment is still
 * attached, progress is hidden and the new group chat opens.
 */
package com.ixrivel.ui.main.features.chat.create_new.group.info;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the group: the cover photo is uploaded first when there is one, then the group is created
 * with its members, and its chat is opened.
 */
public class CreateNewGroupInfoPresenterImpl implements CreateNewGroupInfoContract.Presenter {
    private final CreateNewGroupInfoContract.View view;
    private final Fragment fragment;

    public CreateNewGroupInfoPresenterImpl(CreateNewGroupInfoContract.View view) {
        this.view = view;
        // The view must also be a Fragment, or construction fails with ClassCastException; the
        // fragment supplies the activity for callbacks and the attached check.
        this.fragment = (Fragment) view;
    }

    @Override
    public void createGroup(final LinkedHashMap<User, Boolean> adminMap, final String name, String coverPhotoPath) {
        // A null or empty path skips the upload, so no cover URL is sent.
        if (TextUtils.isEmpty(coverPhotoPath)) {
            create(adminMap, name, null);
            return;
        }
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                // A null upload response still creates the group, just without a cover.
                create(adminMap, name, data == null ? null : data.getUrl());
            }
        }, coverPhotoPath);
    }

    private void create(LinkedHashMap<User, Boolean> adminMap, String name, String coverUrl) {
        HashMap<String, Integer> members = new HashMap<>();
        for (Map.Entry<User, Boolean> member : adminMap.entrySet()) {
            // Maps user id to 1 for an admin and 0 otherwise; a null flag counts as 0, and a
            // repeated user id keeps the last entry's flag.
            members.put(member.getKey().getUser_id(), Boolean.TRUE.equals(member.getValue()) ? 1 : 0);
        }
        APIManager.getInstance().createGroup(new BaseCallback<GroupDetail>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(GroupDetail group) {
                // The cache refresh runs even when the fragment has left, so chat lists still pick
                // up the name and icon; an empty icon URL gives a null Uri.
                RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGroup_id(), group.getName(),
                        TextUtils.isEmpty(group.getGroup_icon_url()) ? null : Uri.parse(group.getGroup_icon_url())));
                // Guards against touching the view or starting an activity from a detached
                // fragment.
                if (fragment.isAdded()) {
                    view.hideProgress();
                    RongIM.getInstance().startGroupChat(fragment.getActivity(), group.getGroup_id(), group.getName());
                }
            }
        }, name, coverUrl, members);
    }
}
