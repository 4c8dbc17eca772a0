/*
 * Binds the fragment's ViewPager field from the inflated view and sets it back to null on unbind,
 * so the fragment no longer holds the view. The constructor fails if that id is absent or is not a
 * ViewPager, and a second unbind throws.
 */
package com.ixrivel.ui.main.features.more.polling.voted_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class PollingVotedListFragment_ViewBinding implements Unbinder {
  private PollingVotedListFragment target;

  @UiThread
  public PollingVotedListFragment_ViewBinding(PollingVotedListFragment target, View source) {
    this.target = target;

    target.vp_polling_date = Utils.findRequiredViewAsType(source, R.id.vp_polling_date, "field 'vp_polling_date'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingVotedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_polling_date = null;
  }
}
