package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.DeliciousFootAdapter;

class ArticleWebClickListener implements DeliciousFootAdapter.OnFootClickListener {
    final CityDetailInfoCallback outer;

    /**
     * Position i indexes recommendList, the food list of the city; its web URL opens in ArticleActivity under the extra key
     * "url".
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, ArticleActivity.class);
        intent.putExtra("url", outer.activity.recommendList.get(i).getWeb_url());
        outer.activity.startActivity(intent);
    }

    ArticleWebClickListener(CityDetailInfoCallback callback) {
        super();
        outer = callback;
    }
}
