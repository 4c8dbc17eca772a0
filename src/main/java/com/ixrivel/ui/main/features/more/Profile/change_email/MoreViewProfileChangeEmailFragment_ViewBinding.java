/*
 * Connects the change-email fragment to its views. The constructor finds the email field and
 * submit button by id, stores them in the fragment's fields, and attaches listeners that forward
 * text changes, touches and clicks to the fragment's methods. It keeps its own references to the
 * views and the text watcher so that unbind can detach exactly those listeners and clear the
 * fragment's fields. Binding happens once per view hierarchy, and unbind once after it.
 */
package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreViewProfileChangeEmailFragment_ViewBinding implements Unbinder {
    private MoreViewProfileChangeEmailFragment target;

    private View viewNewEmail;
    private TextWatcher viewNewEmailTextWatcher;
    private View viewSubmit;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MoreViewProfileChangeEmailFragment_ViewBinding(final MoreViewProfileChangeEmailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this field and its methods if the layout
        // has no view with this id.
        view = Utils.findRequiredView(source, R.id.et_new_email, "field 'et_new_email', method 'onTextChanged', and method 'onTouch'");
        target.et_new_email = Utils.castView(view, R.id.et_new_email, "field 'et_new_email'", AppCompatEditText.class);
        viewNewEmail = view;
        // Only onTextChanged forwards; the other two callbacks stay empty, so the fragment is
        // called once per change.
        viewNewEmailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewNewEmailTextWatcher);
        // The fragment's return value is passed through, and true consumes the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submitClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", SourceSansTextView.class);
        viewSubmit = view;
        // The debouncing listener drops further taps that arrive before the main thread has run
        // again after a handled click, so a quick double tap submits once.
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
        MoreViewProfileChangeEmailFragment target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of detaching
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_new_email = null;
        target.tv_submit = null;

        ((TextView) viewNewEmail).removeTextChangedListener(viewNewEmailTextWatcher);
        viewNewEmailTextWatcher = null;
        viewNewEmail.setOnTouchListener(null);
        viewNewEmail = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
