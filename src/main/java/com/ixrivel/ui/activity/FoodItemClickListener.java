/*
 * Opens a tapped food entry in ArticleActivity, passing that entry's web URL under the "url"
 * extra; position indexes the activity's foodList directly.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.DeliciousListAdapter;

class FoodItemClickListener implements DeliciousListAdapter.OnListItemClickListener {

    final FoodListActivity activity;

    FoodItemClickListener(FoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this.activity, ArticleActivity.class);
        intent.putExtra("url", this.activity.foodList.get(position).getWeb_url());
        this.activity.startActivity(intent);
    }
}
