/*
 * Binds the header-images fragment's title text and image pager, and routes clicks on ib_back to
 * backPress. unbind may run once: it nulls both fields and detaches the back listener, and a
 * repeat call throws IllegalStateException.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailsHeaderImagesFragment_ViewBinding implements Unbinder {
  private ExploreDetailsHeaderImagesFragment target;

  private View viewBack;

  @UiThread
  public ExploreDetailsHeaderImagesFragment_ViewBinding(final ExploreDetailsHeaderImagesFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    // If vp_images in the layout is not a ViewPager, binding fails here rather than later when the
    // adapter is set.
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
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
    ExploreDetailsHeaderImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp_images = null;

    // The back view is held only here, so this is where its listener and reference are dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
