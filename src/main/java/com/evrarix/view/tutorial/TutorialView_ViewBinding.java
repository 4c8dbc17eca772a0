/*
 * Links a TutorialView's ViewPager field to the view with the vp_tutorial id, and clears it again
 * on unbind.
 */
package com.evrarix.view.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class TutorialView_ViewBinding implements Unbinder {
    private TutorialView target;

    @UiThread
    public TutorialView_ViewBinding(TutorialView target, View source) {
        this.target = target;

        // Set from a call that gets the source view, the vp_tutorial id and the field's name.
        target.vp_tutorial = Utils.b(source, R.id.vp_tutorial, "field 'vp_tutorial'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialView target = this.target;
        // Target is cleared first, so any later unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_tutorial = null;
    }
}
