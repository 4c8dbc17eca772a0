/*
 * Fetches a business account by id and passes it to the "more" tab's view when the request
 * succeeds. The view also serves as the fragment whose activity backs the callback, so the
 * presenter expects a Fragment as its view.
 */
package com.ixrivel.ui.main.features.business.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ixrivel.model.api.response.BusinessAccountBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Loads the business account (business/account_info) and hands it to the tab.
 */
public class BusinessMorePresenter implements BusinessMoreContract.Presenter {
    private final BusinessMoreContract.View view;

    public BusinessMorePresenter(BusinessMoreContract.View view) {
        this.view = view;
    }

    @Override
    public void loadBusinessInfo(String businessId) {
        // The view is cast to Fragment only to get the activity that BaseCallback needs. A view
        // that is not a Fragment throws ClassCastException here.
        Context context = ((Fragment) view).getActivity();
        APIManager.getInstance().getBusinessAccountInfo(new BaseCallback<BusinessAccountBean>(context) {
            @Override
            public void onAPISuccess(BusinessAccountBean account) {
                view.showBusinessInfo(account);
            }
        }, businessId);
    }
}
