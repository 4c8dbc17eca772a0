package com.ixrivel.ui.main.features.explore.details.organizer;

import com.ixrivel.base.BaseActivity;

/**
 * Contract of the organizer page (ExploreDetailOrganizerDetailsFragment). The page only hosts
 * the organizer's tabs, which load their own events.
 */
public interface ChangePhonePresenterImpl {

    interface View2 {
        BaseActivity getBaseActivity();
    }

    interface Presenter {
    }
}
