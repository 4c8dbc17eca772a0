/*
 * Binds the request bar into ActivityDetailFragment on top of the base event-detail bindings, and
 * releases it again on unbind.
 */
package com.ixrivel.ui.main.features.activity.detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.event.EventDetailFragment_ViewBinding;
import com.ixrivel.view.ActivityDetailRequestView;

public class ActivityDetailFragment_ViewBinding extends EventDetailFragment_ViewBinding {
  private ActivityDetailFragment fragment;

  @UiThread
  public ActivityDetailFragment_ViewBinding(ActivityDetailFragment fragment, View source) {
    // super runs first so the base fields are bound. The lookup throws if the layout lacks
    // view_activity_detail_request or that view is not an ActivityDetailRequestView.
    super(fragment, source);
    this.fragment = fragment;

    fragment.view_activity_detail_request = Utils.findRequiredViewAsType(source, R.id.view_activity_detail_request, "field 'view_activity_detail_request'", ActivityDetailRequestView.class);
  }

  @Override
  public void unbind() {
    ActivityDetailFragment target = this.fragment;
    // The reference is cleared on the first unbind, so a second call throws. This class's field is
    // nulled before super.unbind clears the base fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.view_activity_detail_request = null;

    super.unbind();
  }
}
