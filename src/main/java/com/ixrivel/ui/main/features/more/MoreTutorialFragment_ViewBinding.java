/*
 * Looks up view_tutorial in MoreTutorialFragment's layout and nulls it again on unbind, wiring no
 * click handlers. A second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.tutorial.TutorialView;

import butterknife.internal.Utils;

public class MoreTutorialFragment_ViewBinding implements Unbinder {
  private MoreTutorialFragment target;

  @UiThread
  public MoreTutorialFragment_ViewBinding(MoreTutorialFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TutorialView; the quoted text names
    // the field in that error.
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTutorialFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tutorial = null;
  }
}
