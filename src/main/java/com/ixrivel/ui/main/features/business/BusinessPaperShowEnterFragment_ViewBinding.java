/*
 * ButterKnife binding for BusinessPaperShowEnterFragment. The constructor finds its single
 * RecyclerView by id and stores it in the fragment. unbind clears that field and the target, and
 * throws on a second call.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessPaperShowEnterFragment_ViewBinding implements Unbinder {
  private BusinessPaperShowEnterFragment target;

  @UiThread
  public BusinessPaperShowEnterFragment_ViewBinding(BusinessPaperShowEnterFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.rcy_enter_methen = Utils.findRequiredViewAsType(source, R.id.rcy_enter_methen, "field 'rcy_enter_methen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPaperShowEnterFragment target = this.target;
    // The target is nulled on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_enter_methen = null;
  }
}
