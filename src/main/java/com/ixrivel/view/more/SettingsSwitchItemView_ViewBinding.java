/*
 * Binds SettingsSwitchItemView's four child views and sends clicks on the toggle image to
 * onSwitchClicked through a debounced listener, then undoes both on unbind.
 */
package com.ixrivel.view.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SettingsSwitchItemView_ViewBinding implements Unbinder {
    private SettingsSwitchItemView target;

    private View toggleView;

    @UiThread
    public SettingsSwitchItemView_ViewBinding(SettingsSwitchItemView target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", SourceSansTextView.class);
        View view;
        // The toggle is found once as a plain View and kept in toggleView so unbind can detach its
        // listener. It is then cast separately for the typed field.
        view = Utils.findRequiredView(source, R.id.iv_toggle, "field 'iv_toggle' and method 'onSwitchClicked'");
        target.iv_toggle = Utils.castView(view, R.id.iv_toggle, "field 'iv_toggle'", ImageView.class);
        toggleView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // rapid double tap is not delivered twice to onSwitchClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSwitchClicked();
            }
        });
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsSwitchItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_text = null;
        target.iv_toggle = null;
        target.view_divider = null;

        // Removing the listener drops the toggle's reference to the target through the anonymous
        // class.
        toggleView.setOnClickListener(null);
        toggleView = null;
    }
}
