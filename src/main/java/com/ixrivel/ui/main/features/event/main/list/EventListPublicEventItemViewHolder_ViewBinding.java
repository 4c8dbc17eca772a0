/*
 * Extends the parent binding for the public-event holder. The parent fills the shared view fields,
 * and this class then sets its own listener on the same info row, which replaces the parent's;
 * both listeners call onViewClicked. unbind detaches that listener and then hands over to the
 * parent.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class EventListPublicEventItemViewHolder_ViewBinding extends EventListEventActivityItemViewHolder_ViewBinding {
  private EventListPublicEventItemViewHolder target;

  private View publicEventInfoView;

  @UiThread
  public EventListPublicEventItemViewHolder_ViewBinding(
      final EventListPublicEventItemViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_event_info, "method 'onViewClicked'");
    publicEventInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This target field is separate from the parent's, so a second unbind throws here before it
    // reaches the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    publicEventInfoView.setOnClickListener(null);
    publicEventInfoView = null;

    // Runs last, so the parent clears the shared view fields and its own listener reference after
    // this class has finished.
    super.unbind();
  }
}
