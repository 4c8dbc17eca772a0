/*
 * Looks up the WebView by id, casts it into the about fragment's wv_content field and nulls it on
 * unbind. Unbinding a second time throws IllegalStateException because the target was already
 * cleared.
 */
package com.evrarix.ui.main.features.explore.details.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class OrganizerDetailsAboutFragment_ViewBinding implements Unbinder {
  private OrganizerDetailsAboutFragment target;

  @UiThread
  public OrganizerDetailsAboutFragment_ViewBinding(OrganizerDetailsAboutFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a WebView.
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
  }
}
