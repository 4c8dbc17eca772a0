/*
 * Connects ExploreDetailRelatedPublicEventDetailFragment to its layout. It binds tv_desc and wires
 * the ib_back button to backPress through a debounced listener. unbind clears both and rejects a
 * second call.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailRelatedPublicEventDetailFragment_ViewBinding implements Unbinder {
  private ExploreDetailRelatedPublicEventDetailFragment target;

  private View viewBack;

  @UiThread
  public ExploreDetailRelatedPublicEventDetailFragment_ViewBinding(
      final ExploreDetailRelatedPublicEventDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
    // The back button has no fragment field, so only the view is found and kept for its listener.
    // A missing ib_back throws at bind time.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'backPress'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailRelatedPublicEventDetailFragment target = this.target;
    // Nulling target first makes any later unbind throw, rather than dereferencing views already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
