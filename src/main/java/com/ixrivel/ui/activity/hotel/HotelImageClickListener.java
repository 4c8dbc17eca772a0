/*
 * Opens the full-screen image viewer when a list image is tapped. It passes the activity's
 * imageUrls as "imgs" and the tapped index as "position".
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;

import com.ixrivel.ui.activity.ShowImageActivity;
import com.ixrivel.ui.adapter.ImageListAdapter;

class HotelImageClickListener implements ImageListAdapter.ImageListClickListener {
  final HotelImageActivity activity;

  HotelImageClickListener(HotelImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int position) {
      Intent intent = new Intent(activity, ShowImageActivity.class);
      // setFlags replaces any flags already on the intent, leaving only the no-animation flag.
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      intent.putExtra("imgs", activity.imageUrls);
      intent.putExtra("position", position);
      activity.startActivity(intent);
  }
}
