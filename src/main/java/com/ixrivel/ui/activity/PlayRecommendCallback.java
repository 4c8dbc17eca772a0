/*
 * Receives one page of play recommendations for PlayActivity. It turns load-more off when the page
 * is missing or short; for example, 7 results end paging. It appends any items to the shared list.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventHotelListBean;
import com.ixrivel.network.BaseCallback;

class PlayRecommendCallback extends BaseCallback<EventHotelListBean> {
    final PlayActivity activity;

    PlayRecommendCallback(PlayActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(EventHotelListBean data) {
        // Fewer than a full page (10) means there is nothing more to load
        if (data.getPlay_recommend() == null || data.getPlay_recommend().size() < 10) {
            activity.refreshLayout.setEnableLoadMore(false);
        }
        if (data.getPlay_recommend() != null) {
            activity.recommendList.addAll(data.getPlay_recommend());
        }
        // The adapter gets the whole accumulated list, not just the new page.
        activity.adapter.setItems(activity.recommendList);
    }
}
