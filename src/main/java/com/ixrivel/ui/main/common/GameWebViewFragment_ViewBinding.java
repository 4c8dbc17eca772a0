/*
 * Binds the top bar and the WebView into GameWebViewFragment and nulls both fields on unbind.
 */
package com.ixrivel.ui.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class GameWebViewFragment_ViewBinding implements Unbinder {
  private GameWebViewFragment target;

  @UiThread
  public GameWebViewFragment_ViewBinding(GameWebViewFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    // The fragment's setupWebView uses wv_content straight after binding, so the lookup must
    // succeed and the view must be a WebView.
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebViewFragment target = this.target;
    // A null target means unbind already ran; GameWebViewFragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.wv_content = null;
  }
}
