/*
 * Builds the feedback category selector once the category list arrives. It stores the list on the
 * activity and creates an adapter with the current selected index and a selection listener. It
 * then attaches the adapter to the recycler view with a linear layout manager.
 */
package com.ixrivel.ui.activity.my;

import android.support.v7.widget.LinearLayoutManager;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.FeedbackContentBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.FeedbackAdapter;

import java.util.ArrayList;

class FeedBackContentCallback extends BaseCallback<ArrayList<FeedbackContentBean>> {
    final FeedBackActivity activity;

    FeedBackContentCallback(FeedBackActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<FeedbackContentBean> feedbackContentBeans) {
        activity.feedbackContents = feedbackContentBeans;
        // The selection listener keeps this callback as its owner and reaches the activity through
        // it.
        activity.selectorAdapter = new FeedbackAdapter(activity, activity.feedbackContents,
                activity.selectedIndex, new FeedBackSelectorListener(this));
        activity.rv_seletor.setLayoutManager(new LinearLayoutManager(activity));
        activity.rv_seletor.setAdapter(activity.selectorAdapter);
    }
}
