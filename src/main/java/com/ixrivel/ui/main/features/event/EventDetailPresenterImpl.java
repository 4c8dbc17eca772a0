package com.ixrivel.ui.main.features.event;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Loads a business event's detail (business/activities_details) for its detail page.
 */
public class EventDetailPresenterImpl implements EventDetailPresenter.Presenter {
    private final EventDetailPresenter.EventDetailView view;

    public EventDetailPresenterImpl(EventDetailPresenter.EventDetailView view) {
        this.view = view;
    }

    @Override
    public void loadEventDetail(String eventId, String eventType) {
        APIManager.getInstance().getBusinessEventDetails(new BaseCallback<ListEventsDetailsResponse>(((Fragment) view).getActivity()) {
            @Override
            public void onAPISuccess(ListEventsDetailsResponse detail) {
                view.showEventDetail(detail);
            }
        }, eventId);
    }
}
