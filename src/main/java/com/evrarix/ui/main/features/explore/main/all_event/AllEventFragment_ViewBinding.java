/*
 * ButterKnife's binder for AllEventFragment: it finds the swipe layout and list by id and assigns
 * them to the fragment's fields. unbind sets both back to null and may be called only once.
 */
package com.evrarix.ui.main.features.explore.main.all_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class AllEventFragment_ViewBinding implements Unbinder {
  private AllEventFragment target;

  @UiThread
  public AllEventFragment_ViewBinding(AllEventFragment target, View source) {
    this.target = target;
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.rv_all_event = Utils.findRequiredViewAsType(source, R.id.rv_all_event, "field 'rv_all_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEventFragment target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.rv_all_event = null;
  }
}
