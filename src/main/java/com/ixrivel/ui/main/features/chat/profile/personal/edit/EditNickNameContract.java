package com.ixrivel.ui.main.features.chat.profile.personal.edit;

import com.ixrivel.model.api.User;

/** The name the user gives a friend (shown instead of the friend's own nickname). */
public interface EditNickNameContract {

    interface EditNickNameView {
        void returnToProfile();
    }

    interface EditNickNamePresenter {
        void updateNickName(User friend, String name);
    }
}
