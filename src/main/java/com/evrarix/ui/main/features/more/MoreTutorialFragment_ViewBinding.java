/*
 * Assigns the fragment's view_tutorial from the layout and clears it again on unbind; there are no
 * click listeners to manage.
 */
package com.evrarix.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.tutorial.TutorialView;

import butterknife.internal.Utils;

public class MoreTutorialFragment_ViewBinding implements Unbinder {
  private MoreTutorialFragment target;

  @UiThread
  public MoreTutorialFragment_ViewBinding(MoreTutorialFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks view_tutorial or the view is not a
    // TutorialView.
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTutorialFragment target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tutorial = null;
  }
}
