/*
 * Binds one location row. It finds the row's root layout and two text views, sends taps on the
 * root to the holder's onClick, and clears both on unbind. It keeps the same required-lookup and
 * single-unbind rules as the other bindings in this package.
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

public class NearbyRecyclerViewAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
  private NearbyRecyclerViewAdapter.LocationItemViewHolder target;

  /**
   * Kept so that unbind can remove the listener, whose anonymous class holds a reference to the
   * holder.
   */
  private View rlRootClickView;

  @UiThread
  public NearbyRecyclerViewAdapter$LocationItemViewHolder_ViewBinding(
      final NearbyRecyclerViewAdapter.LocationItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The row root is both a field and the click target, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyRecyclerViewAdapter.LocationItemViewHolder target = this.target;
    // A second unbind throws. target is nulled right after, so any repeat call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_location_name = null;
    target.tv_location_address = null;

    rlRootClickView.setOnClickListener(null);
    rlRootClickView = null;
  }
}
