/*
 * Connects EventGoingNotGoingView's four view fields to the views in its inflated layout, and
 * clears them again on unbind.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventGoingNotGoingView_ViewBinding implements Unbinder {
  private EventGoingNotGoingView target;

  @UiThread
  public EventGoingNotGoingView_ViewBinding(EventGoingNotGoingView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from source or the
    // view is not of the requested class.
    this.target.tv_going = Utils.findRequiredViewAsType(source, R.id.tv_going, "field 'tv_going'", SourceSansTextView.class);
    this.target.ll_going = Utils.findRequiredViewAsType(source, R.id.ll_going, "field 'll_going'", LinearLayout.class);
    this.target.tv_not_going = Utils.findRequiredViewAsType(source, R.id.tv_not_going, "field 'tv_not_going'", SourceSansTextView.class);
    this.target.ll_not_going = Utils.findRequiredViewAsType(source, R.id.ll_not_going, "field 'll_not_going'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventGoingNotGoingView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's fields are null, so its styling methods can no longer be called.
    target.tv_going = null;
    target.ll_going = null;
    target.tv_not_going = null;
    target.ll_not_going = null;
  }
}
