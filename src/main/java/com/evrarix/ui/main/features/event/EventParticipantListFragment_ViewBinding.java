/*
 * Binds the participant screen's top bar, tab layout, pager and root layout by id, and sets them
 * back to null on unbind. Each lookup is required and type-checked, so a layout without one of
 * these ids fails during binding, naming the field.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.BusinessTabLayout;

public class EventParticipantListFragment_ViewBinding implements Unbinder {
  private EventParticipantListFragment target;

  @UiThread
  public EventParticipantListFragment_ViewBinding(EventParticipantListFragment target, View source) {
    this.target = target;

    target.viewTopbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'viewTopbar'", BusinessTopBarView.class);
    target.tl_GuestList = Utils.findRequiredViewAsType(source, R.id.tl_GuestList, "field 'tl_GuestList'", BusinessTabLayout.class);
    target.vpGuestList = Utils.findRequiredViewAsType(source, R.id.vp_guestList, "field 'vpGuestList'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventParticipantListFragment target = this.target;
    // unbind may run once; the fragment calls it in onDestroyView, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopbar = null;
    target.tl_GuestList = null;
    target.vpGuestList = null;
    target.llRoot = null;
  }
}
