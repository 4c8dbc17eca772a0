package com.ixrivel.ui.main.features.more.polling.main;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.PollingInfo;

import java.util.ArrayList;

/** The list of current polls, with the count of past ones for its footer. */
public interface PollingContract {

    interface View {
        BaseActivity getBaseActivity();

        void showPollingList(ArrayList<PollingInfo> polling_list, int history_count);

        void refreshSelection(int history_count);
    }

    interface Presenter {
        void loadPollingList();

        void loadPastPollingCount();
    }
}
