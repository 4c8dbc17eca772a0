package com.ixrivel.ui.main.features.more.polling.past_polling;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.PollingInfo;

import java.util.ArrayList;

/** The past-polls list and its presenter (the screen names the contract so). */
public interface PastPollingListContract {

    interface View {
        BaseActivity getBaseActivity();

        void showPastPollings(ArrayList<PollingInfo> pastPollings);
    }

    interface Presenter {
        void loadPastPollings();
    }
}
