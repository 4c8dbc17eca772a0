/*
 * Binds the related-event fragment's tv_desc field and routes clicks on ib_back to its backPress
 * method. unbind clears both and throws if called a second time.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailRelatedPublicEventDetailFragment_ViewBinding implements Unbinder {
  private ExploreDetailRelatedPublicEventDetailFragment target;

  /**
   * The back view has no field in the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewBack;

  @UiThread
  public ExploreDetailRelatedPublicEventDetailFragment_ViewBinding(final ExploreDetailRelatedPublicEventDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'backPress'");
    viewBack = view;
    view.setOnClickListener(new DebouncingClickListener() {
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
    // A null target means unbind already ran; throwing here avoids dereferencing the
    // already-cleared viewBack below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
