/*
 * Connects the change-phone fragment's annotated fields and handlers to views in its inflated
 * layout. Each of the three views is looked up by id, cast, and assigned to the fragment's field.
 * Region code and submit get debounced click listeners that both route to onViewClicked. The
 * number field gets a TextWatcher forwarding only onTextChanged, plus a touch listener forwarding
 * to onTouch. Views and the watcher are kept in fields so unbind can detach each listener and null
 * the fragment's fields. A second unbind is an error.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreViewProfileChangePhoneFragment_ViewBinding implements Unbinder {
    private MoreViewProfileChangePhoneFragment target;

    /**
     * These references exist only so unbind can remove the listeners attached to the same view
     * instances.
     */
    private View regionCodeView;
    private TextWatcher mobileNumTextWatcher;
    private View mobileNumView;
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MoreViewProfileChangePhoneFragment_ViewBinding(final MoreViewProfileChangePhoneFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and methods bound to this id, and it appears in
        // the error raised if the layout lacks the view.
        view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
        target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", SourceSansTextView.class);
        regionCodeView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the next frame,
        // so a double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_mobile_num, "field 'et_mobile_num', method 'onTextChanged', and method 'onTouch'");
        target.et_mobile_num = Utils.castView(view, R.id.et_mobile_num, "field 'et_mobile_num'", SourceSansEditText.class);
        mobileNumView = view;
        // The watcher is stored because removeTextChangedListener needs the exact instance that
        // was added.
        mobileNumTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every text change, including text set from code, so validation
                // also runs on programmatic edits.
                target.onTextChanged();
                }

                @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(mobileNumTextWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The fragment's boolean is passed straight through, so a true result consumes the
                // touch before the field sees it.
                return target.onTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", SourceSansTextView.class);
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
        MoreViewProfileChangePhoneFragment target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of touching listeners
        // that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views once its view hierarchy is
        // destroyed.
        target.tv_region_code = null;
        target.et_mobile_num = null;
        target.tv_submit = null;

        regionCodeView.setOnClickListener(null);
        regionCodeView = null;
        ((TextView) mobileNumView).removeTextChangedListener(mobileNumTextWatcher);
        mobileNumTextWatcher = null;
        mobileNumView.setOnTouchListener(null);
        mobileNumView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }

    /**
     * Holds the submit view for unbind; it is assigned in the constructor and cleared in unbind.
     */
    private View submitView;
}
