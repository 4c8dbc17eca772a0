/*
 * Finds the four child views of a BottomMenuItem by id in a source view and stores them in the
 * item's fields, then clears them again on unbind. Binding happens once, in the constructor. Only
 * the first call to unbind succeeds; a second call throws IllegalStateException because target is
 * already null.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BottomMenuItem_ViewBinding implements Unbinder {
    private BottomMenuItem target;

    @UiThread
    public BottomMenuItem_ViewBinding(BottomMenuItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // text names the field in that error.
        target.tv_menu_title = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tv_menu_title'", TextView.class);
        target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
        target.iv_menu_icon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'iv_menu_icon'", ImageView.class);
        target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", CircularTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomMenuItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_menu_title = null;
        target.tv_circle = null;
        target.iv_menu_icon = null;
        target.tv_badge = null;
    }
}
