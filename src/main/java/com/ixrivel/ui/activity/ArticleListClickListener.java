package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.TravelRecommendAdapter;

class ArticleListClickListener implements TravelRecommendAdapter.PositionClickCallback {
    final CityDetailCallback outer;

    /**
     * Position i indexes articleList; its web URL opens in ArticleActivity under the extra key
     * "url".
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, ArticleActivity.class);
        intent.putExtra("url", outer.activity.articleList.get(i).getWeb_url());
        outer.activity.startActivity(intent);
    }

    ArticleListClickListener(CityDetailCallback citydetailcallback2) {
        super();
        outer = citydetailcallback2;
    }
}
