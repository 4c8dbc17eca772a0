/*
 * Opens ArticleActivity for a tapped recommendation, passing that item's web URL from the
 * activity's recommendList as the "url" extra.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.TravelRecommendAdapter;

class PlayArticleClickListener implements TravelRecommendAdapter.PositionClickCallback {
  final PlayActivity activity;

  PlayArticleClickListener(PlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int position) {
    Intent intent = new Intent(activity, ArticleActivity.class);
    intent.putExtra("url", activity.recommendList.get(position).getWeb_url());
    activity.startActivity(intent);
  }
}
