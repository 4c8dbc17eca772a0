/*
 * Fills the activity's three view fields by id and clears them again on unbind. Each required view
 * is looked up during construction, and the build fails if one is missing or of the wrong type.
 * unbind drops the references so the activity no longer holds its views.
 */
package com.ixrivel.ui.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.CustomViewPager;

public class MyCommentListActivity_ViewBinding implements Unbinder {
    private MyCommentListActivity activity;

    @UiThread
    public MyCommentListActivity_ViewBinding(MyCommentListActivity activity_input, View view) {
        activity = activity_input;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // absent or the view has another type.
        activity.topBarView = Utils.findRequiredViewAsType(view, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        activity.customViewPager = Utils.findRequiredViewAsType(view, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentListActivity activity = this.activity;
        // A second unbind throws, because the first one set this.activity to null below.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.topBarView = null;
        activity.tabLayout = null;
        activity.customViewPager = null;
    }
}
