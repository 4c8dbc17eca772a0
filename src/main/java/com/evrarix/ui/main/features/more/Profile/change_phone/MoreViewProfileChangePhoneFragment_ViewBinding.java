/*
 * Connects the phone-change fragment to its layout: it finds three views inside the given root and
 * assigns them to the fragment's fields. It wires the region-code and submit views to
 * onViewClicked through debouncing click listeners. The number field's text changes go to
 * onTextChanged and its touches to onTouch. Each view and the text watcher are kept so unbind can
 * detach exactly what was attached and clear the fragment's fields.
 */
package com.evrarix.ui.main.features.more.Profile.change_phone;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class MoreViewProfileChangePhoneFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind call is detected.
     */
    private MoreViewProfileChangePhoneFragment target;

    private View viewRegionCode;
    private View viewMobileNum;
    private TextWatcher viewMobileNumTextWatcher;
    private View viewSubmit;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MoreViewProfileChangePhoneFragment_ViewBinding(final MoreViewProfileChangePhoneFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without this id fails here with the quoted description.
        // It does not leave a null field behind.
        view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
        // The cast checks the view's type against the field's type and names the field if they do
        // not match.
        target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", CustomTextView.class);
        viewRegionCode = view;
        // Clicks go through a debouncing listener, so a quick second tap is ignored rather than
        // opening the picker twice.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_mobile_num, "field 'et_mobile_num', method 'onTextChanged', and method 'onTouch'");
        target.et_mobile_num = Utils.castView(view, R.id.et_mobile_num, "field 'et_mobile_num'", AppEditText.class);
        viewMobileNum = view;
        // Only the during-change callback is forwarded, so the fragment revalidates on every edit.
        // The before and after callbacks do nothing.
        viewMobileNumTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(viewMobileNumTextWatcher);
        // The fragment's return value is passed straight back, so a tap on the status icon is
        // consumed while other touches reach the field.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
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
        MoreViewProfileChangePhoneFragment target = this.target;
        // A second unbind call throws instead of clearing already-cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
        target.tv_region_code = null;
        target.et_mobile_num = null;
        target.tv_submit = null;

        viewRegionCode.setOnClickListener(null);
        viewRegionCode = null;
        ((TextView) viewMobileNum).removeTextChangedListener(viewMobileNumTextWatcher);
        viewMobileNumTextWatcher = null;
        viewMobileNum.setOnTouchListener(null);
        viewMobileNum = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
