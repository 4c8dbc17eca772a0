/*
 * Receives one page of the feature-play API result and appends its activity items to
 * CharacterisActivity.dataList. It then redraws the adapter with the page header taken from the
 * same response: name, image URL and description.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.FeaturePlayBean;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.BaseCallback;

import java.util.List;

class CharacterisDataCallback extends BaseCallback<FeaturePlayBean> {
    final CharacterisActivity activity;

    public void onAPISuccess(FeaturePlayBean featureplaybean) {
        List<ValueBean> list = featureplaybean.getActivity_info_list();
        // A null list, or one with fewer than 10 items, calls refreshLayout.setEnableLoadMore(false).
        if (list == null || list.size() < 10)
        {
            activity.refreshLayout.setEnableLoadMore(false);
        }
        // Appending keeps the items of earlier pages. A null list adds nothing, but the header
        // below is still refreshed.
        if (list != null)
        {
            activity.dataList.addAll(list);
        }
        // The adapter always gets the whole accumulated list, not just this page.
        activity.adapter.updateItemsWithHeader(activity.dataList, featureplaybean.getName(), featureplaybean.getImage_url(), featureplaybean.getDescription());
    }

    CharacterisDataCallback(CharacterisActivity characterisactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = characterisactivity;
    }
}
