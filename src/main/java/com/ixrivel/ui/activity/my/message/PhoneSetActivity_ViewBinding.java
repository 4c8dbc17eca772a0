/*
 * Binds PhoneSetActivity to its layout: it stores the region code view, the number field and the
 * submit view on the activity, routes clicks on the region code and submit views to onViewClicked,
 * and routes edits and touches on the number field to onTextChanged and onTouch. The views and the
 * watcher are kept in fields so unbind can detach them, and unbind may run only once per instance.
 */
package com.ixrivel.ui.activity.my.message;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class PhoneSetActivity_ViewBinding implements Unbinder {
  private PhoneSetActivity target;

  private View regionCodeView;

  private View mobileNumView;

  private TextWatcher mobileNumWatcher;

  private View submitView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PhoneSetActivity_ViewBinding(PhoneSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", com.ixrivel.ui.view.SourceSansTextView.class);
    regionCodeView = view;
    // Both clickable views share onViewClicked, which tells them apart by view id, so these ids
    // must match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile_num, "field 'et_mobile_num', method 'onTextChanged', and method 'onTouch'");
    target.et_mobile_num = Utils.castView(view, R.id.et_mobile_num, "field 'et_mobile_num'", com.ixrivel.ui.view.SourceSansEditText.class);
    mobileNumView = view;
    // The watcher ignores the changed text and offsets; the activity reads the fields itself when
    // validating.
    mobileNumWatcher = new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileNumWatcher);
    // The number field has only a watcher and a touch listener, the two things unbind removes from
    // it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", com.ixrivel.ui.view.SourceSansTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSetActivity target = this.target;
    // Throws on a second call, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.tv_submit = null;

    regionCodeView.setOnClickListener(null);
    regionCodeView = null;
    ((TextView) mobileNumView).removeTextChangedListener(mobileNumWatcher);
    mobileNumWatcher = null;
    mobileNumView.setOnTouchListener(null);
    mobileNumView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
