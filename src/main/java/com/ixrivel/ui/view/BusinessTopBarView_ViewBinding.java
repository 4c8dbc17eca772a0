/*
 * Connects a BusinessTopBarView to the children of its inflated layout: each id is looked up in
 * source, type-checked and stored in the matching field. The left icon also gets a
 * TopBarViewClickAction click listener built from this binding and the target. The icon is kept in
 * a field so unbind can detach that listener. unbind clears every field and the listener, and
 * throws if called a second time.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessTopBarView_ViewBinding implements Unbinder {
    private BusinessTopBarView target;

    /**
     * Kept only so unbind can remove the click listener from the left icon.
     */
    private View leftIconView;

    @UiThread
    public BusinessTopBarView_ViewBinding(BusinessTopBarView target, View source) {
        this.target = target;

        View view;
        target.rl_topbar_root = Utils.findRequiredViewAsType(source, R.id.rl_topbar_root, "field 'rl_topbar_root'", RelativeLayout.class);
        // The left icon is fetched as a plain View first, so the same reference can be cast into
        // the field and also receive the click listener. The error text names both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'iv_left_icon' and method 'onViewClicked'");
        target.iv_left_icon = Utils.castView(view, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
        leftIconView = view;
        view.setOnClickListener(new TopBarViewClickAction(this, target));
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
        target.sv_topbar = Utils.findRequiredViewAsType(source, R.id.sv_topbar, "field 'sv_topbar'", SearchView.class);
        target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
        target.iv_second_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_second_right_icon, "field 'iv_second_right_icon'", ImageView.class);
        target.fl_friend_request = Utils.findRequiredViewAsType(source, R.id.fl_friend_request, "field 'fl_friend_request'", FrameLayout.class);
        target.tv_friend_request_count = Utils.findRequiredViewAsType(source, R.id.tv_friend_request_count, "field 'tv_friend_request_count'", CircularTextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", SourceSansTextView.class);
        target.ll_right_action = Utils.findRequiredViewAsType(source, R.id.ll_right_action, "field 'll_right_action'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTopBarView target = this.target;
        // The first unbind sets target to null, so a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_topbar_root = null;
        target.iv_left_icon = null;
        target.tv_title = null;
        target.sv_topbar = null;
        target.iv_right_icon = null;
        target.iv_second_right_icon = null;
        target.fl_friend_request = null;
        target.tv_friend_request_count = null;
        target.tv_right_text = null;
        target.ll_right_action = null;

        // Removing the listener drops the icon's reference to the action that was built with this
        // binding and the target.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
