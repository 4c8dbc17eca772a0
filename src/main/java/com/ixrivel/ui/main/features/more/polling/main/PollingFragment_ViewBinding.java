/*
 * Connects PollingFragment to its layout using Butterknife. The constructor finds the top bar, the
 * list and the create button. It gives the button a debounced click listener that calls the
 * fragment's no-argument onViewClicked. unbind clears the three fields and the listener, and
 * throws if called twice.
 */
package com.ixrivel.ui.main.features.more.polling.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PollingFragment_ViewBinding implements Unbinder {
  private PollingFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field is cleared.
   */
  private View viewFabCreatePolling;

  @UiThread
  public PollingFragment_ViewBinding(PollingFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_polling = Utils.findRequiredViewAsType(source, R.id.rv_polling, "field 'rv_polling'", RecyclerView.class);
    View view;
    // Throws if the layout lacks the button, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.fab_create_polling, "field 'fab_create_polling' and method 'onViewClicked'");
    target.fab_create_polling = Utils.castView(view, R.id.fab_create_polling, "field 'fab_create_polling'", FloatingActionButton.class);
    viewFabCreatePolling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed, since the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_polling = null;
    target.fab_create_polling = null;

    // Detaching the listener lets the click handler no longer reach the fragment after unbind.
    viewFabCreatePolling.setOnClickListener(null);
    viewFabCreatePolling = null;
  }
}
