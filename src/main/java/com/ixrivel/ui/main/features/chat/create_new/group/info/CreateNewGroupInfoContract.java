package com.ixrivel.ui.main.features.chat.create_new.group.info;

import com.ixrivel.model.api.User;

import java.util.LinkedHashMap;

/** The new group's name, cover photo and members (with their admin flags). */
public interface CreateNewGroupInfoContract {

    interface View {
        /** The group is made: the screen closes. */
        void hideProgress();
    }

    interface Presenter {
        void createGroup(LinkedHashMap<User, Boolean> adminMap, String name, String coverPhotoPath);
    }
}
