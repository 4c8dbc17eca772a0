package com.ixrivel.ui.main.features.activity.notificaiton.my_activites;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventInfo;

import java.util.ArrayList;

/**
 * The activities the user hosts, each with its count of pending join requests.
 */
public interface MyActivitiesContract {

    interface MyActivitiesView {
        BaseActivity getBaseActivity();

        void showMyActivities(ArrayList<EventInfo> events);
    }

    interface Presenter {
        void loadMyActivities();
    }
}
