/*
 * Binds SettingsItemView's five child views from a source view by id and clears them again on
 * unbind. findRequiredView throws when an id is missing, and the typed variant also checks the
 * view's class.
 */
package com.ixrivel.view.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SettingsItemView_ViewBinding implements Unbinder {
    private SettingsItemView target;

    @UiThread
    public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.iv_icon_right = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'iv_icon_right'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", SourceSansTextView.class);
        target.tv_text_right = Utils.findRequiredViewAsType(source, R.id.tv_text_right, "field 'tv_text_right'", SourceSansTextView.class);
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsItemView target = this.target;
        // Unbinding twice throws; target is nulled first so that any later call reaches this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field references need clearing, since no listeners were attached here.
        target.iv_icon = null;
        target.iv_icon_right = null;
        target.tv_text = null;
        target.tv_text_right = null;
        target.view_divider = null;
    }
}
