/*
 * Connects the verify-code fragment to its layout. It assigns five views found in the given root
 * to the fragment's fields. The send-again view and the submit view both send clicks to
 * onViewClicked through debouncing listeners. Only the clickable views are kept, so unbind can
 * remove their listeners after clearing the fragment's fields.
 */
package com.evrarix.ui.main.features.more.Profile.change_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.TopBarView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class MoreViewProfileChangePhoneVerifyCodeFragment_ViewBinding implements Unbinder {
    private MoreViewProfileChangePhoneVerifyCodeFragment target;

    private View viewSendAgain;
    private View viewSubmit;

    @UiThread
    public MoreViewProfileChangePhoneVerifyCodeFragment_ViewBinding(
            final MoreViewProfileChangePhoneVerifyCodeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view type fails at once with the
        // quoted field name.
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_send_again, "field 'rl_send_again' and method 'onViewClicked'");
        target.rl_send_again = Utils.castView(view, R.id.rl_send_again, "field 'rl_send_again'", RelativeLayout.class);
        viewSendAgain = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment's number field is filled from the view with id tv_email.
        target.tv_mobile_num = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_mobile_num'", CustomTextView.class);
        // Submit is looked up only to attach a click listener. No fragment field holds it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreViewProfileChangePhoneVerifyCodeFragment target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.et_code = null;
        target.tv_call_you = null;
        target.rl_send_again = null;
        target.tv_mobile_num = null;

        // Removing the click listeners stops the views from still calling the fragment after
        // unbind.
        viewSendAgain.setOnClickListener(null);
        viewSendAgain = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
