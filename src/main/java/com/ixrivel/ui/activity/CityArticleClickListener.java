package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.CityArticleAdapter;

class CityArticleClickListener implements CityArticleAdapter.OnArticleClickListener {
    final CityDetailCallback outer;

    /**
     * Position i indexes cityArticleList; its web URL opens in ArticleActivity under the extra key
     * "url".
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, ArticleActivity.class);
        intent.putExtra("url", outer.activity.cityArticleList.get(i).getWeb_url());
        outer.activity.startActivity(intent);
    }

    CityArticleClickListener(CityDetailCallback citydetailcallback) {
        super();
        outer = citydetailcallback;
    }
}
