/*
 * Connects one location row's views to its holder. The constructor finds the root layout and two
 * text views in the row view and stores them in the holder's fields. It also sends clicks on the
 * root to the holder's onClick. unbind undoes all of this, and it may run only once.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

/**
 * @Description: BUSINESS
 */

public class SelectLocationBusinessAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private SelectLocationBusinessAdapter.LocationItemViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewRlRoot;

  @UiThread
  public SelectLocationBusinessAdapter$LocationItemViewHolder_ViewBinding(final SelectLocationBusinessAdapter.LocationItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the row layout has no rl_root view; the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    viewRlRoot = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationBusinessAdapter.LocationItemViewHolder target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_root = null;
    target.tv_location_name = null;
    target.tv_location_address = null;

    // Removing the listener drops its reference to the holder, so the row view no longer keeps the
    // holder reachable.
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
  }
}
