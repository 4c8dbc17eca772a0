/*
 * Connects TravellingProtocolFragment's three row fields to LinearLayouts found by id under the
 * given root, and sets them back to null on unbind. ButterKnife.bind creates it when the fragment
 * binds in onCreateView. A missing id or a view of another type makes the lookup throw an
 * exception naming the field.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import butterknife.internal.Utils;

public class TravellingProtocolFragment_ViewBinding implements Unbinder {
  private TravellingProtocolFragment target;

  @UiThread
  public TravellingProtocolFragment_ViewBinding(TravellingProtocolFragment target, View source) {
    this.target = target;

    target.ll_travelling_p1 = Utils.findRequiredViewAsType(source, R.id.ll_travelling_p1, "field 'll_travelling_p1'", LinearLayout.class);
    target.ll_travelling_p2 = Utils.findRequiredViewAsType(source, R.id.ll_travelling_p2, "field 'll_travelling_p2'", LinearLayout.class);
    target.ll_travelling_p3 = Utils.findRequiredViewAsType(source, R.id.ll_travelling_p3, "field 'll_travelling_p3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellingProtocolFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the rows releases the fragment's hold on the view tree; click listeners already set
    // on those views are left in place.
    target.ll_travelling_p1 = null;
    target.ll_travelling_p2 = null;
    target.ll_travelling_p3 = null;
  }
}
