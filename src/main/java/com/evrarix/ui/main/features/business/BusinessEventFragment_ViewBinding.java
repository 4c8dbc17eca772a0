/*
 * Connects a BusinessEventFragment to its layout. The constructor fills its top bar, two
 * CustomTextView fields and a CustomViewPager2 from source, and unbind clears them again so the
 * fragment no longer points into the old view tree.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager2;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.CustomTextView;

public class BusinessEventFragment_ViewBinding implements Unbinder {
  private BusinessEventFragment target;

  @UiThread
  public BusinessEventFragment_ViewBinding(BusinessEventFragment target, View source) {
    this.target = target;

    target.view_topbar_business = Utils.b(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.tv_event_message = Utils.b(source, R.id.tv_event_message, "field 'tv_event_message'", CustomTextView.class);
    target.tv_event_detail = Utils.b(source, R.id.tv_event_detail, "field 'tv_event_detail'", CustomTextView.class);
    target.vp_custom = Utils.b(source, R.id.vp_custom, "field 'vp_custom'", CustomViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEventFragment target = this.target;
    // unbind works once: the target is cleared before the fields, so any later call throws here
    // rather than touching a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.tv_event_message = null;
    target.tv_event_detail = null;
    target.vp_custom = null;
  }
}
