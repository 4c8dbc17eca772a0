/*
 * API callback that copies the new nickname and profile picture URL from a ReplaceDataBean into
 * the saved user, then shows them in the fragment held by the dialog listener that started the
 * request.
 */
package com.ixrivel.ui.fragment;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.ReplaceDataBean;
import com.ixrivel.model.api.User;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.ImageLoader;

class ReplaceInfoCallback extends BaseCallback<ReplaceDataBean>{
    final ThirdReplaceInfoClickListener owner;

    ReplaceInfoCallback(ThirdReplaceInfoClickListener owner, BaseActivity baseActivity) {
        super(baseActivity);
        this.owner = owner;
    }

    @Override
    public void onAPISuccess(ReplaceDataBean replaceData) {
        // The saved user is changed and written back with setAppUser first; only then are the
        // fragment's avatar and name views refreshed.
        User user = AppPreferences.getAppUser();
        user.setNickname(replaceData.getNickname());
        user.setProfile_pic_url(replaceData.getProfile_pic_url());
        AppPreferences.setAppUser(user);
        ImageLoader.loadAvatar(owner.fragment.iv_profile_pic, replaceData.getProfile_pic_url());
        owner.fragment.tv_username.setText(replaceData.getNickname());
    }

}
