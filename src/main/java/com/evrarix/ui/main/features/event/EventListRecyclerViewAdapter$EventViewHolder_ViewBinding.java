/*
 * Fills the six view fields of an event-row holder from the row layout and sets them back to null
 * on unbind. Each lookup is required and typed, so a row layout that lacks one of these ids, or
 * holds a view of another class there, throws while the holder is built, naming the field. The
 * holder's constructor calls ButterKnife.bind, and that call is what runs this binding.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class EventListRecyclerViewAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventListRecyclerViewAdapter.EventViewHolder target;

  @UiThread
  public EventListRecyclerViewAdapter$EventViewHolder_ViewBinding(EventListRecyclerViewAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.EventTitle = Utils.findRequiredViewAsType(source, R.id.EventTitle, "field 'EventTitle'", CustomTextView.class);
    target.EventTimeFromTo = Utils.findRequiredViewAsType(source, R.id.EventTimeFromTo, "field 'EventTimeFromTo'", CustomTextView.class);
    target.EventLocation = Utils.findRequiredViewAsType(source, R.id.EventLocation, "field 'EventLocation'", CustomTextView.class);
    target.tvFdsGoing = Utils.findRequiredViewAsType(source, R.id.tv_fds_going, "field 'tvFdsGoing'", CustomTextView.class);
    target.llEventContent = Utils.findRequiredViewAsType(source, R.id.ll_event_content, "field 'llEventContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListRecyclerViewAdapter.EventViewHolder target = this.target;
    // Once the bindings are cleared, calling unbind again throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.EventTitle = null;
    target.EventTimeFromTo = null;
    target.EventLocation = null;
    target.tvFdsGoing = null;
    target.llEventContent = null;
  }
}
