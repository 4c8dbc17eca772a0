/*
 * ButterKnife binding for PollingListEventView. It resolves the event-name label from source,
 * stores it in the target and makes taps on it call onViewClicked through a debouncing listener;
 * unbind reverses both steps.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class PollingListEventView_ViewBinding implements Unbinder {
  private PollingListEventView target;

  private View eventNameView;

  @UiThread
  public PollingListEventView_ViewBinding(final PollingListEventView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_event_name, "field 'tv_event_name' and method 'onViewClicked'");
    target.tv_event_name = Utils.castView(view, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    eventNameView = view;
    // onViewClicked takes no arguments, so the tapped view is not forwarded. The package-private
    // method is reachable because this class shares its package.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingListEventView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_event_name = null;

    // Detaching the listener releases the captured target, along with the field references.
    eventNameView.setOnClickListener(null);
    eventNameView = null;
  }
}
