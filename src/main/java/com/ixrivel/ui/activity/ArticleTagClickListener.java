package com.ixrivel.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class ArticleTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CityDetailInfoCallback outer;

    /**
     * Position i indexes eventList, in whose order the tags were built. Returning true marks the
     * tap as handled.
     */
    public boolean onTagClick(View view, int i, FlowLayout flowlayout) {
        Intent intent = new Intent(outer.activity, ArticleActivity.class);
        intent.putExtra("url", outer.activity.eventList.get(i).getWeb_url());
        outer.activity.startActivity(intent);
        return true;
    }

    ArticleTagClickListener(CityDetailInfoCallback callback) {
        super();
        outer = callback;
    }
}
