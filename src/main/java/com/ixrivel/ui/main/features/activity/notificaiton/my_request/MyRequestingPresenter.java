/*
 * Loads the join requests the user has sent through APIManager and passes the list straight to the
 * view, unchanged and not cached. Only a successful reply reaches the view, and calling it again
 * fetches the list anew.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_request;

import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

public class MyRequestingPresenter implements MyRequestingContract.Presenter {

    private final MyRequestingContract.MyRequestingView view;

    public MyRequestingPresenter(MyRequestingContract.MyRequestingView view) {
        this.view = view;
    }

    @Override
    public void loadMyRequests() {
        APIManager.getInstance().listMyActivityRequests(new BaseCallback<ArrayList<EventRequestApproval>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<EventRequestApproval> requests) {
                view.showRequests(requests);
            }
        });
    }
}
