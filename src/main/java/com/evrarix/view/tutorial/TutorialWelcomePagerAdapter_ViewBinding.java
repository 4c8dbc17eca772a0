/*
 * Links a TutorialWelcomePagerAdapter's three view fields to views under a source view by id, and
 * clears them again on unbind.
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

public class TutorialWelcomePagerAdapter_ViewBinding implements Unbinder {
    private TutorialWelcomePagerAdapter target;

    @UiThread
    public TutorialWelcomePagerAdapter_ViewBinding(TutorialWelcomePagerAdapter target, View source) {
        this.target = target;

        // Each field is set from a call that gets the source view, the id matching the adapter's
        // annotation, and the field's name.
        target.iv_tutorial = Utils.b(source, R.id.iv_tutorial, "field 'iv_tutorial'", ImageView.class);
        target.tv_title = Utils.b(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_content = Utils.b(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialWelcomePagerAdapter target = this.target;
        // Target is cleared before the fields are nulled, so calling unbind a second time throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_tutorial = null;
        target.tv_title = null;
        target.tv_content = null;
    }
}
