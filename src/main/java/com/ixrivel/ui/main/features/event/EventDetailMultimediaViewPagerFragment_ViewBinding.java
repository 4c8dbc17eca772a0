/*
 * Finds the fragment's top bar and pager in the inflated layout and assigns them to its fields,
 * then clears those fields on unbind so the fragment holds no views after onDestroyView.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EventDetailMultimediaViewPagerFragment_ViewBinding implements Unbinder {
  private EventDetailMultimediaViewPagerFragment target;

  @UiThread
  public EventDetailMultimediaViewPagerFragment_ViewBinding(
      EventDetailMultimediaViewPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.view_topBar = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.vp_media = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.vp_media, "field 'vp_media'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailMultimediaViewPagerFragment target = this.target;
    // Unbind works only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.vp_media = null;
  }
}
