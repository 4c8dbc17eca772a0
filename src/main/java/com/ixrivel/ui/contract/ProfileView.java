/*
 * Contract for an activity-hosted profile screen with edit, next and save steps and name display.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;

public interface ProfileView extends ActivityHost {
    void onEdit();

    void onNext();

    void onSave();

    void showName(String name);

    void showProfile();
}
