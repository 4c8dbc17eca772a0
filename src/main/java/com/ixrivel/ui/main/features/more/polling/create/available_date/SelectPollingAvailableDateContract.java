package com.ixrivel.ui.main.features.more.polling.create.available_date;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.api.request.PollingRequest;
import com.ixrivel.model.api.response.PollingInfo;

import java.util.ArrayList;

/** Picking the dates that suit the user: a poll's options (voting), or the days of a range (a new poll). */
public interface SelectPollingAvailableDateContract {

    interface SelectPollingAvailableDateView {
        BaseActivity getBaseActivity();

        void showPollingDates(ArrayList<PollingDate> dates);

        void onSaveSuccess();

        void onSaveFailure();
    }

    interface SelectPollingAvailableDatePresenter {
        void loadPollingDatesById(String pollingId);

        void fetchAvailableDates(String startDatetime, String endDatetime);

        void saveSelectedOptions(String pollingId, ArrayList<String> optionIds);

        void savePolling(PollingRequest request);

        PollingInfo getPollingInfo();
    }
}
