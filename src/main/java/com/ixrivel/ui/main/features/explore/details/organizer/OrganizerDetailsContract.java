package com.ixrivel.ui.main.features.explore.details.organizer;

import com.ixrivel.base.BaseActivity;

/**
 * Contract of the organizer page (ExploreDetailOrganizerDetailsFragment). The page only hosts
 * the organizer's tabs, made once its events have loaded.
 */
public interface OrganizerDetailsContract {

    interface View {
        BaseActivity getBaseActivity();
    }

    interface Presenter {
        void loadEvents();
    }
}
