/*
 * Connects the change-password fragment to its views. For each of the three password fields, the
 * constructor finds the view, assigns it to the fragment, and attaches a focus listener, a text
 * watcher and a touch listener that forward to the fragment. It then binds the submit button and
 * fills the fragment's list of all three fields. Every view and watcher is kept in a field so
 * unbind can remove exactly what was added, field by field in the same order. Unbind may be called
 * once per binding.
 */
package com.ixrivel.ui.main.features.more.Profile.change_password;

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

public class MoreViewProfileChangePasswordFragment_ViewBinding implements Unbinder {
    private MoreViewProfileChangePasswordFragment target;

    private View viewCurrentPassword;
    private TextWatcher viewCurrentPasswordTextWatcher;
    private View viewNewPassword;
    private TextWatcher viewNewPasswordTextWatcher;
    private View viewNewPasswordConfirm;
    private TextWatcher viewNewPasswordConfirmTextWatcher;
    private View viewSubmit;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MoreViewProfileChangePasswordFragment_ViewBinding(final MoreViewProfileChangePasswordFragment target,
                                                             View source) {
        this.target = target;

        View view;
        // Fails with an exception naming this field and its three methods if the layout has no
        // view with this id.
        view = Utils.findRequiredView(source, R.id.et_current_password, "field 'et_current_password', method 'onFocusChanged', method 'onCurrentPasswordTextChanged', and method 'onTouch'");
        target.et_current_password = Utils.castView(view, R.id.et_current_password, "field 'et_current_password'", AppCompatEditText.class);
        viewCurrentPassword = view;
        // The focus listener passes the view cast to AppCompatEditText; castParam throws, naming
        // the listener and method, if it has another type.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChanged(Utils.castParam(p0, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), p1);
            }
        });
        // Forwards only onTextChanged, to this field's own handler, so each change triggers one
        // presenter check.
        viewCurrentPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onCurrentPasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewCurrentPasswordTextWatcher);
        // The fragment's return value decides whether the touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_new_password, "field 'et_new_password', method 'onFocusChanged', method 'onNewPasswordTextChanged', and method 'onTouch'");
        target.et_new_password = Utils.castView(view, R.id.et_new_password, "field 'et_new_password'", AppCompatEditText.class);
        viewNewPassword = view;
        // All three fields share onFocusChanged, which tells them apart by id.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChanged(Utils.castParam(p0, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), p1);
            }
        });
        // Forwards to the new-password handler only.
        viewNewPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onNewPasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewNewPasswordTextWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_new_password_confirm, "field 'et_new_password_confirm', method 'onFocusChanged', method 'onNewConfirmPasswordTextChanged', and method 'onTouch'");
        target.et_new_password_confirm = Utils.castView(view, R.id.et_new_password_confirm, "field 'et_new_password_confirm'", AppCompatEditText.class);
        viewNewPasswordConfirm = view;
        // Same focus forwarding as the other two fields.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChanged(Utils.castParam(p0, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), p1);
            }
        });
        // Forwards to the confirm-password handler only.
        viewNewPasswordConfirmTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onNewConfirmPasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewNewPasswordConfirmTextWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submitClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", SourceSansTextView.class);
        viewSubmit = view;
        // The debouncing listener drops taps that arrive before the main thread has run again
        // after a handled click, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submitClicked();
            }
        });
        // The list looks up the same ids again, so it holds the same view objects as the three
        // single fields, in current, new, confirm order.
        target.editTexts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'editTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'editTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'editTexts'", AppCompatEditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreViewProfileChangePasswordFragment target = this.target;
        // Throws on a second call, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field is cleared, the list included, so the fragment keeps no views after
        // onDestroyView.
        target.et_current_password = null;
        target.et_new_password = null;
        target.et_new_password_confirm = null;
        target.tv_submit = null;
        target.editTexts = null;

        // Each field loses its focus listener, its own watcher and its touch listener; the watcher
        // removed has to be the instance stored at bind time.
        viewCurrentPassword.setOnFocusChangeListener(null);
        ((TextView) viewCurrentPassword).removeTextChangedListener(viewCurrentPasswordTextWatcher);
        viewCurrentPasswordTextWatcher = null;
        viewCurrentPassword.setOnTouchListener(null);
        viewCurrentPassword = null;
        viewNewPassword.setOnFocusChangeListener(null);
        ((TextView) viewNewPassword).removeTextChangedListener(viewNewPasswordTextWatcher);
        viewNewPasswordTextWatcher = null;
        viewNewPassword.setOnTouchListener(null);
        viewNewPassword = null;
        viewNewPasswordConfirm.setOnFocusChangeListener(null);
        ((TextView) viewNewPasswordConfirm).removeTextChangedListener(viewNewPasswordConfirmTextWatcher);
        viewNewPasswordConfirmTextWatcher = null;
        viewNewPasswordConfirm.setOnTouchListener(null);
        viewNewPasswordConfirm = null;
        // Submit only had a click listener to remove.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
