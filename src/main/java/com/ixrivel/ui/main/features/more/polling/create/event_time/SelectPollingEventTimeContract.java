package com.ixrivel.ui.main.features.more.polling.create.event_time;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.PollingTimeOptions;

import java.util.ArrayList;

/** Choosing the time of day a poll's dates offer: a preset part of the day, or a custom range. */
public interface SelectPollingEventTimeContract {

    interface ContractView {
        BaseActivity getBaseActivity();

        void showTimeOptions(ArrayList<PollingTimeOptions> items);
    }

    interface ContractPresenter {
        void loadTimeOptions();
    }
}
