/*
 * Fills the three view fields of NearbyRecyclerViewAdapter.LocationItemViewHolder from its item
 * view and routes taps on rl_root to NearbyLocationItemClickListener. ButterKnife.bind finds this
 * class by the holder's binary name plus "_ViewBinding", which is why the name contains $. unbind
 * nulls the fields and removes the click listener, and it may run only once.
 */
package com.ixrivel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class NearbyRecyclerViewAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
  private NearbyRecyclerViewAdapter.LocationItemViewHolder target;

  private View rlRootView;

  @UiThread
  public NearbyRecyclerViewAdapter$LocationItemViewHolder_ViewBinding(
      final NearbyRecyclerViewAdapter.LocationItemViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description if rl_root is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new NearbyLocationItemClickListener(this, target));
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyRecyclerViewAdapter.LocationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_location_name = null;
    target.tv_location_address = null;

    // rlRootView is kept only so this listener can be removed here.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
