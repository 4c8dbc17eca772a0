/*
 * Assigns the fragment's top bar and date list fields from views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails in the constructor with a message naming the field. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.ixrivel.ui.main.features.more.polling.make_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PollingMakeEventFragment_ViewBinding implements Unbinder {
  private PollingMakeEventFragment target;

  @UiThread
  public PollingMakeEventFragment_ViewBinding(PollingMakeEventFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source,
        R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_polling_dates = Utils.findRequiredViewAsType(source, R.id.rv_polling_dates, "field 'rv_polling_dates'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingMakeEventFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields is what lets the check above detect a repeated
    // call.
    this.target = null;

    target.view_topbar = null;
    target.rv_polling_dates = null;
  }
}
