/*
 * Connects the verification fragment's five fields to views in its layout and routes clicks on the
 * resend row and submit button to onViewClicked through debounced listeners. Submit has no
 * fragment field; its view is held here only so unbind can remove its listener. unbind clears
 * every fragment field and both click listeners, and a second call throws.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarView;

public class MoreViewProfileChangePhoneVerifyCodeFragment_ViewBinding implements Unbinder {
    private MoreViewProfileChangePhoneVerifyCodeFragment target;

    /**
     * Kept so unbind can detach the click listeners from these two views.
     */
    private View sendAgainView;
    private View submitView;

    @UiThread
    public MoreViewProfileChangePhoneVerifyCodeFragment_ViewBinding(final MoreViewProfileChangePhoneVerifyCodeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the view and casts it in one step, for fields that need
        // no listener.
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_send_again, "field 'rl_send_again' and method 'onViewClicked'");
        target.rl_send_again = Utils.castView(view, R.id.rl_send_again, "field 'rl_send_again'", RelativeLayout.class);
        sendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The tv_mobile_num field is bound to the view with id tv_email.
        target.tv_mobile_num = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_mobile_num'", SourceSansTextView.class);
        // Submit is looked up only to attach its click handler; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Clearing target first makes any later unbind call fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from keeping destroyed views alive.
        target.view_topbar = null;
        target.et_code = null;
        target.tv_call_you = null;
        target.rl_send_again = null;
        target.tv_mobile_num = null;

        sendAgainView.setOnClickListener(null);
        sendAgainView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
