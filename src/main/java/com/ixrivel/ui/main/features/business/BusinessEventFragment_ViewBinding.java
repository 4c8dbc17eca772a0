/*
 * Binds four views of BusinessEventFragment's layout into the fragment's fields by id: a top bar,
 * two text views and a pager. No clicks are handled here. unbind nulls the same four fields and
 * throws if it is called a second time.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.NonSwipeableViewPager;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessEventFragment_ViewBinding implements Unbinder {
  private BusinessEventFragment target;

  @UiThread
  public BusinessEventFragment_ViewBinding(BusinessEventFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the view is not of the
    // given class, for example if the pager is not a NonSwipeableViewPager.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.tv_event_message = Utils.findRequiredViewAsType(source, R.id.tv_event_message, "field 'tv_event_message'", SourceSansTextView.class);
    target.tv_event_detail = Utils.findRequiredViewAsType(source, R.id.tv_event_detail, "field 'tv_event_detail'", SourceSansTextView.class);
    target.vp_custom = Utils.findRequiredViewAsType(source, R.id.vp_custom, "field 'vp_custom'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEventFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view_topbar_business = null;
    target.tv_event_message = null;
    target.tv_event_detail = null;
    target.vp_custom = null;
  }
}
