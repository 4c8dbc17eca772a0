package com.ixrivel.ui.main.features.chat.profile.group.edit;

/** Changing a group's name and icon. */
public interface GroupProfileEditContract {

    interface View {
        void navigateBackAfterSave();
    }

    interface Presenter {
        void updateGroupProfile(String groupId, String name, String iconPath);
    }
}
