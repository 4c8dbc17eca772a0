/*
 * Links a TutorialPagerAdapter's three view fields to views under a source view by id, and clears
 * them again on unbind.
 */
package com.evrarix.view.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.custom.CustomTextView;

public class TutorialPagerAdapter_ViewBinding implements Unbinder {
    private TutorialPagerAdapter target;

    @UiThread
    public TutorialPagerAdapter_ViewBinding(TutorialPagerAdapter target, View source) {
        this.target = target;

        // Each field is set from a call that gets the source view, the same id used in the
        // adapter's annotation, and the field's name.
        target.iv_tutorial = Utils.b(source, R.id.iv_tutorial, "field 'iv_tutorial'", ImageView.class);
        target.tv_title = Utils.b(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_content = Utils.b(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialPagerAdapter target = this.target;
        // Target is cleared before the fields are nulled, so a second unbind throws here instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_tutorial = null;
        target.tv_title = null;
        target.tv_content = null;
    }
}
