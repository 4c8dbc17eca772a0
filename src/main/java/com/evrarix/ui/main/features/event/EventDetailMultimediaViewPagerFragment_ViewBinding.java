/*
 * Assigns the fragment's top bar and pager fields to the views with matching ids in the inflated
 * layout, and sets them back to null on unbind. Both lookups are required and type-checked, so a
 * missing id or a view of another class fails during binding, with the quoted field name in the
 * error.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class EventDetailMultimediaViewPagerFragment_ViewBinding implements Unbinder {
  private EventDetailMultimediaViewPagerFragment target;

  @UiThread
  public EventDetailMultimediaViewPagerFragment_ViewBinding(EventDetailMultimediaViewPagerFragment target,
      View source) {
    this.target = target;

    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.vp_media = Utils.findRequiredViewAsType(source, R.id.vp_media, "field 'vp_media'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailMultimediaViewPagerFragment target = this.target;
    // unbind may run only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.vp_media = null;
  }
}
