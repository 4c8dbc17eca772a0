/*
 * Connects the verify-code fragment to its views. The constructor looks up the email label, the
 * call-you text, the send-again row and button, the code field and the submit button, assigns them
 * to the fragment, and forwards clicks on send-again and submit. Unbind clears those fields and
 * click listeners and may run only once per binding.
 */
package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreViewProfileChangeEmailVerifyCodeFragment_ViewBinding implements Unbinder {
    private MoreViewProfileChangeEmailVerifyCodeFragment target;

    private View viewSendAgain;
    private View viewSubmit;

    @UiThread
    public MoreViewProfileChangeEmailVerifyCodeFragment_ViewBinding(final MoreViewProfileChangeEmailVerifyCodeFragment target,
                                                            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it in one step, failing with the field
        // name in its message if the id is missing or the type differs.
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", SourceSansTextView.class);
        target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", SourceSansTextView.class);
        target.rl_send_again = Utils.findRequiredViewAsType(source, R.id.rl_send_again, "field 'rl_send_again'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tv_send_again' and method 'onClick'");
        target.tv_send_again = Utils.castView(view, R.id.tv_send_again, "field 'tv_send_again'", SourceSansTextView.class);
        viewSendAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on to match the fragment's onClick(View) signature.
                target.onClick(p0);
            }
        });
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", AppCompatEditText.class);
        // The fragment has no field for the submit button, so the view is kept only here, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submitClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreViewProfileChangeEmailVerifyCodeFragment target = this.target;
        // Throws on a second call, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_email = null;
        target.tv_call_you = null;
        target.rl_send_again = null;
        target.tv_send_again = null;
        target.et_code = null;

        // Only the two click listeners were attached, so only they are removed; the other views
        // just lose their fragment fields.
        viewSendAgain.setOnClickListener(null);
        viewSendAgain = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
