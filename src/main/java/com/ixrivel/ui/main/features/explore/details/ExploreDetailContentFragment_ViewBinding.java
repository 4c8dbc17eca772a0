/*
 * Connects ExploreDetailContentFragment to its layout: the constructor looks up the title view and
 * WebView by id, stores them in the fragment's fields, and attaches a debounced click listener to
 * the back button that calls backPress. unbind reverses this by nulling those fields and removing
 * the listener.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailContentFragment_ViewBinding implements Unbinder {
  private ExploreDetailContentFragment target;

  private View viewIbBack;

  @UiThread
  public ExploreDetailContentFragment_ViewBinding(final ExploreDetailContentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // goes into the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'backPress'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailContentFragment target = this.target;
    // Clearing target below makes any second unbind throw here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.wv_content = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
