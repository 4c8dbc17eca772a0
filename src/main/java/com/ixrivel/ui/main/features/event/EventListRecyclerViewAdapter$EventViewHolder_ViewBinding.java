/*
 * Fills the six view fields of the event row holder from its item layout and clears them on
 * unbind. The lookup runs when the holder's constructor calls ButterKnife.bind. Every id used here
 * must be present in the row layout with the stated type, or building the holder fails.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventListRecyclerViewAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventListRecyclerViewAdapter.EventViewHolder target;

  @UiThread
  public EventListRecyclerViewAdapter$EventViewHolder_ViewBinding(
      EventListRecyclerViewAdapter.EventViewHolder target, View source) {
    // Each findRequiredViewAsType call throws when its id is absent or its view has another type,
    // and it names the field in the message.
    this.target = target;

    target.ll_root = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.EventTitle = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.EventTitle, "field 'EventTitle'", SourceSansTextView.class);
    target.EventTimeFromTo = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.EventTimeFromTo, "field 'EventTimeFromTo'", SourceSansTextView.class);
    target.EventLocation = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.EventLocation, "field 'EventLocation'", SourceSansTextView.class);
    target.tvFdsGoing = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.tv_fds_going, "field 'tvFdsGoing'", SourceSansTextView.class);
    target.llEventContent = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.ll_event_content, "field 'llEventContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListRecyclerViewAdapter.EventViewHolder target = this.target;
    // Unbind can be called only once; a second call throws.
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
