/*
 * Binds LocationPlugInActivity's layout views into the activity's fields and routes taps on the
 * send-current-location label to onViewClicked(). The constructor finds each required view by id
 * and assigns it. The clickable label is also kept here so unbind can remove its listener. unbind
 * nulls the activity fields, detaches that listener, and throws if called a second time.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;

public class LocationPlugInActivity_ViewBinding implements Unbinder {
  private LocationPlugInActivity activity;

  /**
   * Kept so unbind can detach the listener after the activity's field has been cleared.
   */
  private View sendLocationView;

  @UiThread
  public LocationPlugInActivity_ViewBinding(LocationPlugInActivity activity, View view) {
    this.activity = activity;
    activity.ll_map_section=Utils.findRequiredViewAsType(view, R.id.ll_map_section, "field 'll_map_section'", LinearLayout.class);
    activity.tv_header=Utils.findRequiredViewAsType(view, R.id.tv_header, "field 'tv_header'", TextView.class);
    // Lookup and cast are separate here so the plain View can be stored and given the click
    // listener.
    View sendLocationView=Utils.findRequiredView(view, R.id.tv_send_my_current_location, "field 'tv_send_my_current_location' and method 'onViewClicked'");
    activity.tv_send_my_current_location=Utils.castView(sendLocationView, R.id.tv_send_my_current_location, "field 'tv_send_my_current_location'", TextView.class);
    this.sendLocationView=sendLocationView;
        sendLocationView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // The debouncing listener drops repeat taps until its re-enable runs, so one quick
            // double tap sends the current location once.
            activity.onViewClicked();
          }
        });
    activity.view_search_location=Utils.findRequiredViewAsType(view, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
    activity.rv_location=Utils.findRequiredViewAsType(view, R.id.rv_location, "field 'rv_location'", RecyclerView.class);
    activity.fl_location_plugin_map=Utils.findRequiredViewAsType(view, R.id.fl_location_plugin_map, "field 'fl_location_plugin_map'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPlugInActivity activity = this.activity;
    // A second unbind finds the reference already null and throws instead of clearing again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.ll_map_section=null;
    activity.tv_header=null;
    activity.tv_send_my_current_location=null;
    activity.view_search_location=null;
    activity.rv_location=null;
    activity.fl_location_plugin_map=null;

    // Removing the listener drops the view's hold on the activity captured by the anonymous
    // listener.
    sendLocationView.setOnClickListener(null);
    sendLocationView=null;
  }
}
