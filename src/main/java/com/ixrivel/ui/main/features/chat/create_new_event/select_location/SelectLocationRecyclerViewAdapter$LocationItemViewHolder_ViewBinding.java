/*
 * Binds the views of one location row to a
 * SelectLocationRecyclerViewAdapter.LocationItemViewHolder and sends clicks on the row's root
 * layout to the holder's onClick. The constructor looks up each required view and fails with the
 * given description if an id is missing or has the wrong type. The clickable root is also kept in
 * its own field so that unbind can detach its listener.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SelectLocationRecyclerViewAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
  private SelectLocationRecyclerViewAdapter.LocationItemViewHolder target;

  private View rlRootView;

  @UiThread
  public SelectLocationRecyclerViewAdapter$LocationItemViewHolder_ViewBinding(final SelectLocationRecyclerViewAdapter.LocationItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // Kept apart from target.rl_root so that unbind can still reach the view after it nulls the
    // holder's fields.
    rlRootView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationRecyclerViewAdapter.LocationItemViewHolder target = this.target;
    // Unbinding works only once; a second call throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_location_name = null;
    target.tv_location_address = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
