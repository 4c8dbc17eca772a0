package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.TravelRecommendAdapter;

class ArticleListClickListener implements TravelRecommendAdapter.PositionClickCallback {
    final CityDetailInfoCallback outer;

    /**
     * Position i indexes selectCityList (the play recommendations); its web URL opens in ArticleActivity under the extra key
     * "url".
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, ArticleActivity.class);
        intent.putExtra("url", outer.activity.selectCityList.get(i).getWeb_url());
        outer.activity.startActivity(intent);
    }

    ArticleListClickListener(CityDetailInfoCallback callback) {
        super();
        outer = callback;
    }
}
