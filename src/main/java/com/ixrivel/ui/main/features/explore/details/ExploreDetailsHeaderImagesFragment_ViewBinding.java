/*
 * Connects ExploreDetailsHeaderImagesFragment to its layout. It binds the title text and the
 * ViewPager, and wires ib_back to backPress through a debounced listener. unbind nulls those
 * fields, removes the listener, and throws if repeated.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailsHeaderImagesFragment_ViewBinding implements Unbinder {
  private ExploreDetailsHeaderImagesFragment target;

  private View viewBack;

  @UiThread
  public ExploreDetailsHeaderImagesFragment_ViewBinding(final ExploreDetailsHeaderImagesFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not the expected
    // class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    // Only a click handler is bound for ib_back. The view is kept so unbind can remove its
    // listener.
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
    ExploreDetailsHeaderImagesFragment target = this.target;
    // Clearing target up front turns a double unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp_images = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
