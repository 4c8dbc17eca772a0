package com.ixrivel.ui.main.features.activity.notificaiton.my_request;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventRequestApproval;

import java.util.ArrayList;

/**
 * The join requests the user has sent, with their approval status.
 */
public interface MyRequestingContract {

    interface MyRequestingView {
        BaseActivity getBaseActivity();

        void showRequests(ArrayList<EventRequestApproval> requests);
    }

    interface Presenter {
        void loadMyRequests();
    }
}
