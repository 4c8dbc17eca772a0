/*
 * Fills the three row fields of TravellingProtocolFragment from the layout by id and throws if one
 * is missing. unbind nulls the fields again, and the fragment attaches the listeners itself.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class TravellingProtocolFragment_ViewBinding implements Unbinder {
  private TravellingProtocolFragment target;

  @UiThread
  public TravellingProtocolFragment_ViewBinding(final TravellingProtocolFragment target,
      View source) {
    this.target = target;

    target.ll_travelling_p1 = Utils.findRequiredViewAsType(source, R.id.ll_travelling_p1, "field 'll_travelling_p1'", LinearLayout.class);
    target.ll_travelling_p2 = Utils.findRequiredViewAsType(source, R.id.ll_travelling_p2, "field 'll_travelling_p2'", LinearLayout.class);
    target.ll_travelling_p3 = Utils.findRequiredViewAsType(source, R.id.ll_travelling_p3, "field 'll_travelling_p3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellingProtocolFragment target = this.target;
    // Allows only one unbind: the first call clears target, so a second one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_travelling_p1 = null;
    target.ll_travelling_p2 = null;
    target.ll_travelling_p3 = null;
  }
}
