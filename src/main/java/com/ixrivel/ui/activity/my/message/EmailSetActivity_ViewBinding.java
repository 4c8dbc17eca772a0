/*
 * Binds EmailSetActivity's views and routes their events to it. The email field gets its
 * reference, a text watcher and a touch listener; the submit view gets its reference and a click
 * listener. Each listener is built from both this binding and the activity. unbind reverses these
 * steps and may run only once.
 */
package com.ixrivel.ui.activity.my.message;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.SourceSansTextView;

public class EmailSetActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; doubles as the already-cleared flag checked there.
     */
    private EmailSetActivity emailSetActivity;

    private View newEmailView, submitView;

    private TextWatcher textWatcher;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public EmailSetActivity_ViewBinding(EmailSetActivity emailSetActivity, View view) {
        this.emailSetActivity = emailSetActivity;
        // findRequiredView fails with this description when the id is missing from the layout, and
        // castView then checks the view's type.
        View newEmail = Utils.findRequiredView(view, R.id.et_new_email, "field 'et_new_email', method 'onTextChanged', and method 'onTouch'");
        emailSetActivity.et_new_email = Utils.castView(newEmail, R.id.et_new_email, "field 'et_new_email'", AppCompatEditText.class);
        newEmailView = newEmail;
        // The watcher is kept in a field because removeTextChangedListener in unbind needs the
        // same instance.
        textWatcher = new EmailTextWatcher(this, emailSetActivity);
        ((TextView) newEmail).addTextChangedListener(textWatcher);
        newEmail.setOnTouchListener(new EmailTouchListener(this, emailSetActivity));
        View submit = Utils.findRequiredView(view, R.id.tv_submit, "field 'tv_submit' and method 'tv_submitClicked'");
        emailSetActivity.tv_submit = Utils.castView(submit, R.id.tv_submit, "field 'tv_submit'", SourceSansTextView.class);
        submitView = submit;
        submit.setOnClickListener(new EmailSubmitListener(this, emailSetActivity));
    }

    @CallSuper
    @Override
    public void unbind() {
        EmailSetActivity emailSetActivity = this.emailSetActivity;
        // A null activity means unbind already ran, so a second call throws.
        if (emailSetActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.emailSetActivity = null;
            emailSetActivity.et_new_email = null;
            emailSetActivity.tv_submit = null;
            ((TextView) this.newEmailView).removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
            this.newEmailView.setOnTouchListener(null);
            this.newEmailView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
