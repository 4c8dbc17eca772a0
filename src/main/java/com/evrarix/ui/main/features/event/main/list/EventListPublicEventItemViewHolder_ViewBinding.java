/*
 * Extends the parent binding for the public-event holder and attaches one more click listener to
 * rl_event_info that calls onViewClicked. The parent constructor runs first, so this listener
 * replaces the one the parent set on the same view. unbind clears this class's state first and
 * then hands off to the parent's unbind.
 */
package com.evrarix.ui.main.features.event.main.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class EventListPublicEventItemViewHolder_ViewBinding extends EventListEventActivityItemViewHolder_ViewBinding {
  private EventListPublicEventItemViewHolder target;

  /**
   * A separate field from the parent's private eventInfoView, although both hold the same
   * rl_event_info view.
   */
  private View eventInfoView;

  @UiThread
  public EventListPublicEventItemViewHolder_ViewBinding(final EventListPublicEventItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.evrarix.R.id.rl_event_info, "method 'onViewClicked'");
    eventInfoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    eventInfoView.setOnClickListener(null);
    eventInfoView = null;

    // The parent then clears the bound fields and sets the listener to null once more on the same
    // view, which it still holds.
    super.unbind();
  }
}
