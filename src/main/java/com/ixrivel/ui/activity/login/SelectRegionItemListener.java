package com.ixrivel.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixrivel.listener.OnPositionSelectedListener;

/**
 * Returns the chosen region to the caller of SelectRegionActivity as a JSON string, then closes
 * the screen.
 */
class SelectRegionItemListener implements OnPositionSelectedListener {
  final SelectRegionActivity activity;

  SelectRegionItemListener(SelectRegionActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void onPositionSelected(int position) {
    // NO_POSITION (-1) would make the list lookup below fail, so such a selection is dropped.
    if (position == RecyclerView.NO_POSITION) return;
    Intent intent = new Intent();
    // The region at position in displayedRegions is serialized with the activity's Gson and stored
    // under the key selectedRegionCode.
    intent.putExtra("selectedRegionCode", activity.getGson().toJson(activity.displayedRegions.get(position)));
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
