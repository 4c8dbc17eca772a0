package com.ixrivel.ui.main.features.explore.details.organizer;

/**
 * Presenter of the organizer page.
 */
public class CoverPhotoPermissions implements ChangePhonePresenterImpl.Presenter {

    private final ChangePhonePresenterImpl.View2 view;

    public CoverPhotoPermissions(ChangePhonePresenterImpl.View2 view) {
        this.view = view;
    }
}
