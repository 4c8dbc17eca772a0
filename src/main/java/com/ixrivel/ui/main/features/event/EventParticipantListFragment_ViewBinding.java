/*
 * Fills the top bar, tab layout, pager and root layout fields of EventParticipantListFragment from
 * its inflated view, and clears them on unbind so the fragment keeps no views after onDestroyView.
 * The fragment binds these fields before setupView, which needs the tab layout and the pager.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EventParticipantListFragment_ViewBinding implements Unbinder {
  private EventParticipantListFragment target;

  @UiThread
  public EventParticipantListFragment_ViewBinding(EventParticipantListFragment target, View source
      ) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the named type.
    target.viewTopbar = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.view_topbar, "field 'viewTopbar'", BusinessTopBarView.class);
    target.tl_GuestList = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.tl_GuestList, "field 'tl_GuestList'", SourceSansTabLayout.class);
    target.vpGuestList = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.vp_guestList, "field 'vpGuestList'", ViewPager.class);
    target.llRoot = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventParticipantListFragment target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopbar = null;
    target.tl_GuestList = null;
    target.vpGuestList = null;
    target.llRoot = null;
  }
}
