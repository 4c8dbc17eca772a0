/*
 * Binds PasswordSetActivity to its layout: the constructor looks up the current, new and confirm
 * password fields and the submit view, stores them on the activity, and attaches listeners that
 * forward focus changes, text edits, touches and debounced clicks to the activity's methods. Each
 * field's watcher calls its own handler, while focus and touch share one handler that receives the
 * view. The binding keeps each listened-to view and watcher in its own fields so unbind can detach
 * exactly what it attached, and unbind may run only once per instance.
 */
package com.ixrivel.ui.activity.my.message;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class PasswordSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PasswordSetActivity target;

  private View currentPasswordView;

  /**
   * Kept because removeTextChangedListener needs the exact watcher object that was added.
   */
  private TextWatcher currentPasswordWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordWatcher;

  private View confirmPasswordView;

  private TextWatcher confirmPasswordWatcher;

  private View submitView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.et_current_password, "field 'et_current_password', method 'onFocusChanged', method 'onCurrentPasswordTextChanged', and method 'onTouch'");
    target.et_current_password = Utils.castView(view, R.id.et_current_password, "field 'et_current_password'", android.support.v7.widget.AppCompatEditText.class);
    currentPasswordView = view;
    // The cast to AppCompatEditText holds because this listener is set only on a view already cast
    // to that type just above.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View v, boolean hasFocus) {
        target.onFocusChanged((android.support.v7.widget.AppCompatEditText) v, hasFocus);
      }
    });
    // Only onTextChanged does work; it fires on every change to the text, including text set from
    // code.
    currentPasswordWatcher = new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCurrentPasswordTextChanged();
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(currentPasswordWatcher);
    // Returning the activity's result lets it consume the touch; a false result leaves normal
    // editing behavior in place.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'et_new_password', method 'onFocusChanged', method 'onNewPasswordTextChanged', and method 'onTouch'");
    target.et_new_password = Utils.castView(view, R.id.et_new_password, "field 'et_new_password'", android.support.v7.widget.AppCompatEditText.class);
    newPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View v, boolean hasFocus) {
        target.onFocusChanged((android.support.v7.widget.AppCompatEditText) v, hasFocus);
      }
    });
    newPasswordWatcher = new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewPasswordTextChanged();
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_password_confirm, "field 'et_new_password_confirm', method 'onFocusChanged', method 'onNewConfirmPasswordTextChanged', and method 'onTouch'");
    target.et_new_password_confirm = Utils.castView(view, R.id.et_new_password_confirm, "field 'et_new_password_confirm'", android.support.v7.widget.AppCompatEditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View v, boolean hasFocus) {
        target.onFocusChanged((android.support.v7.widget.AppCompatEditText) v, hasFocus);
      }
    });
    confirmPasswordWatcher = new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewConfirmPasswordTextChanged();
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The debouncing listener ignores repeat taps that arrive before the debounce resets, so one
    // tap submits once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submitClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", com.ixrivel.ui.view.SourceSansTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.tv_submitClicked();
      }
    });
    // Looks the three fields up again by id, so the list holds the same view instances as the
    // individual fields, in the order current, new, confirm.
    target.editTexts = Utils.listOf(new AppCompatEditText[]{
        Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'editTexts'", AppCompatEditText.class)
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSetActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the check above catches any later call.
    this.target = null;

    target.et_current_password = null;
    target.et_new_password = null;
    target.et_new_password_confirm = null;
    target.tv_submit = null;
    target.editTexts = null;

    // Each listener is removed before its view reference is dropped; otherwise the views would
    // keep calling into the released activity.
    currentPasswordView.setOnFocusChangeListener(null);
    ((TextView) currentPasswordView).removeTextChangedListener(currentPasswordWatcher);
    currentPasswordWatcher = null;
    currentPasswordView.setOnTouchListener(null);
    currentPasswordView = null;
    newPasswordView.setOnFocusChangeListener(null);
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    newPasswordView.setOnTouchListener(null);
    newPasswordView = null;
    confirmPasswordView.setOnFocusChangeListener(null);
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
    confirmPasswordWatcher = null;
    confirmPasswordView.setOnTouchListener(null);
    confirmPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
