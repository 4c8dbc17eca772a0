/*
 * Connects ExploreDetailContentFragment to its layout. The constructor fills tv_title and
 * wv_content from the root view and makes the ib_back button call backPress, and unbind reverses
 * both.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.custom.CustomTextView;

public class ExploreDetailContentFragment_ViewBinding implements Unbinder {
  private ExploreDetailContentFragment target;

  /**
   * Kept so unbind can remove the click listener that the constructor set.
   */
  private View backButton;

  @UiThread
  public ExploreDetailContentFragment_ViewBinding(final ExploreDetailContentFragment target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);

    backButton = Utils.findRequiredView(source, R.id.ib_back, "method 'backPress'");
    // DebouncingClickListener ignores further clicks until the pending one has been handled, so a
    // quick double tap steps back only once.
    backButton.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View view) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailContentFragment target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.wv_content = null;

    // Removing the listener stops the button from calling backPress on a fragment whose view has
    // been destroyed.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
