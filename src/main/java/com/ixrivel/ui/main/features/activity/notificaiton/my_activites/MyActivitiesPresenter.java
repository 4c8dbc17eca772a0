/*
 * Asks APIManager for the activities the user hosts and hands the reply list to the view as it
 * arrives, without keeping or filtering it. Only a successful reply reaches the view, and each
 * call makes a new request.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_activites;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

public class MyActivitiesPresenter implements MyActivitiesContract.Presenter {

    private final MyActivitiesContract.MyActivitiesView view;

    public MyActivitiesPresenter(MyActivitiesContract.MyActivitiesView view) {
        this.view = view;
    }

    @Override
    public void loadMyActivities() {
        APIManager.getInstance().listMyActivities(new BaseCallback<ArrayList<EventInfo>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<EventInfo> events) {
                view.showMyActivities(events);
            }
        });
    }
}
