/*
 * Sets a TutorialView's vp_tutorial from the view with that id inside source, throwing if it is
 * missing or not a ViewPager, and nulls it again on unbind. Unbinding twice throws
 * IllegalStateException.
 */
package com.ixrivel.view.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class TutorialView_ViewBinding implements Unbinder {
  private TutorialView target;

  @UiThread
  public TutorialView_ViewBinding(TutorialView target, View source) {
    this.target = target;

    target.vp_tutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'vp_tutorial'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_tutorial = null;
  }
}
