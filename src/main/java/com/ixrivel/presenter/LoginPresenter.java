/*
 * Starts logins for a MessageView and reacts to mobile-number checks. Data loaded by the view goes
 * straight to doLogin, which posts it to APIManager with a LoginCallback bound to this presenter.
 */
package com.ixrivel.presenter;

import com.ixrivel.R;
import com.ixrivel.model.event.CheckMobileNumberEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.MessageView;
import com.ixrivel.ui.contract.MobileCheckPresenter;

import java.util.HashMap;

public class LoginPresenter implements MobileCheckPresenter {
    MessageView view;

    public LoginPresenter(MessageView view) {
        this.view = view;
    }

    @Override
    public void onDataLoaded(HashMap<String, Object> data) {
        doLogin(data);
    }

    void doLogin(HashMap<String, Object> data) {
        APIManager.getInstance().loginTest(new LoginCallback(this,
                view.getBaseActivity2()), data);

    }

    @Override
    public void onMobileChecked(CheckMobileNumberEvent numberEvent) {
        // Loading is set to true when the number is invalid or its region equals the
        // general_area_code string, and to false otherwise.
        view.setLoading(numberEvent.isInValid()
                || numberEvent.getRegion().equals(view.getBaseActivity2().getString(R.string.general_area_code)));
    }
}
