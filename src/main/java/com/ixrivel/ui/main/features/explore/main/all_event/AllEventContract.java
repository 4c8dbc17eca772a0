package com.ixrivel.ui.main.features.explore.main.all_event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.api.response.ListEventsResponse;

/**
 * All public events of the chosen category, a page at a time.
 */
public interface AllEventContract {

    interface View {
        BaseActivity getBaseActivity();

        void onEventsLoaded(ListEventsResponse response);

        void onEventsRefreshed(ListEventsResponse response);

        void onMessageEvent(MessageEvent event);
    }
}
