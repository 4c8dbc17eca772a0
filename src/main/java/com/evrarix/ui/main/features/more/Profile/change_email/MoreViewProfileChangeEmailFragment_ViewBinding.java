/*
 * Wires MoreViewProfileChangeEmailFragment to its layout. It looks up the email field and submit
 * button, stores them in the fragment's fields, and routes text changes, touches and clicks to the
 * fragment's handler methods. The constructor attaches every listener. unbind detaches them and
 * nulls both the fragment's fields and this object's references, and it may be called only once.
 */
package com.evrarix.ui.main.features.more.Profile.change_email;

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
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.custom.CustomTextView;

public class MoreViewProfileChangeEmailFragment_ViewBinding implements Unbinder {
  private MoreViewProfileChangeEmailFragment target;

  private View newEmailView;

  private TextWatcher newEmailTextWatcher;

  private View submitView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MoreViewProfileChangeEmailFragment_ViewBinding(final MoreViewProfileChangeEmailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.et_new_email, "field 'et_new_email', method 'onTextChanged', and method 'onTouch'");
    target.et_new_email = Utils.castView(view, R.id.et_new_email, "field 'et_new_email'", AppCompatEditText.class);
    newEmailView = view;
    // Only onTextChanged forwards to the fragment. The other two callbacks exist because
    // TextWatcher requires them, and they do nothing.
    newEmailTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(newEmailTextWatcher);
    // The fragment's return value decides whether the touch is consumed or passed on to the field.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submitClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    submitView = view;
    // DebouncingClickListener drops rapid repeat clicks, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreViewProfileChangeEmailFragment target = this.target;
    // A second unbind fails here instead of reaching view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_new_email = null;
    target.tv_submit = null;

    ((TextView) newEmailView).removeTextChangedListener(newEmailTextWatcher);
    newEmailTextWatcher = null;
    newEmailView.setOnTouchListener(null);
    newEmailView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
