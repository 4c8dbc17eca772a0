/*
 * Connects MoreViewProfileChangePasswordFragment to its layout. Each of the three password fields
 * gets its fragment field, a focus listener calling onFocusChanged, a text watcher calling that
 * field's own text handler, and a touch listener calling onTouch. The submit button gets a
 * debounced click that calls tv_submitClicked, and the editTexts list is built from the same three
 * ids. The view references and watchers kept here let unbind remove exactly what was attached, and
 * unbind may run only once.
 */
package com.evrarix.ui.main.features.more.Profile.change_password;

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

public class MoreViewProfileChangePasswordFragment_ViewBinding implements Unbinder {
  private MoreViewProfileChangePasswordFragment target;

  private View currentPasswordView;

  private TextWatcher currentPasswordTextWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordTextWatcher;

  private View confirmPasswordView;

  private TextWatcher confirmPasswordTextWatcher;

  private View submitView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MoreViewProfileChangePasswordFragment_ViewBinding(
      final MoreViewProfileChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException carrying this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.et_current_password, "field 'et_current_password', method 'onFocusChanged', method 'onCurrentPasswordTextChanged', and method 'onTouch'");
    target.et_current_password = Utils.castView(view, R.id.et_current_password, "field 'et_current_password'", AppCompatEditText.class);
    currentPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // castParam checks that the view is an AppCompatEditText before passing it on, and throws
        // if it is not.
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
      }
    });
    // Each field gets its own watcher, so edits reach the matching handler. Only onTextChanged
    // does any work.
    currentPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCurrentPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(currentPasswordTextWatcher);
    // All three fields share onTouch, which works on whichever view it is handed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // Same wiring as the current-password field, with text changes going to
    // onNewPasswordTextChanged.
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'et_new_password', method 'onFocusChanged', method 'onNewPasswordTextChanged', and method 'onTouch'");
    target.et_new_password = Utils.castView(view, R.id.et_new_password, "field 'et_new_password'", AppCompatEditText.class);
    newPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
      }
    });
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // Same wiring again, with text changes going to onNewConfirmPasswordTextChanged.
    view = Utils.findRequiredView(source, R.id.et_new_password_confirm, "field 'et_new_password_confirm', method 'onFocusChanged', method 'onNewConfirmPasswordTextChanged', and method 'onTouch'");
    target.et_new_password_confirm = Utils.castView(view, R.id.et_new_password_confirm, "field 'et_new_password_confirm'", AppCompatEditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(Utils.castParam(v, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);
      }
    });
    confirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewConfirmPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submitClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    submitView = view;
    // Debounced, so a rapid double tap calls tv_submitClicked only once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submitClicked();
      }
    });
    // Looks the three fields up again by id. The list holds the same view objects as the single
    // fields, in current, new, confirm order.
    target.editTexts = Utils.listOf(new AppCompatEditText[]{Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'editTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'editTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'editTexts'", AppCompatEditText.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreViewProfileChangePasswordFragment target = this.target;
    // A second unbind throws here rather than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_current_password = null;
    target.et_new_password = null;
    target.et_new_password_confirm = null;
    target.tv_submit = null;
    target.editTexts = null;

    // Each field has its focus, text and touch listeners removed, which is why the watcher objects
    // were kept in fields.
    currentPasswordView.setOnFocusChangeListener(null);
    ((TextView) currentPasswordView).removeTextChangedListener(currentPasswordTextWatcher);
    currentPasswordTextWatcher = null;
    currentPasswordView.setOnTouchListener(null);
    currentPasswordView = null;
    newPasswordView.setOnFocusChangeListener(null);
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordView.setOnTouchListener(null);
    newPasswordView = null;
    confirmPasswordView.setOnFocusChangeListener(null);
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordTextWatcher);
    confirmPasswordTextWatcher = null;
    confirmPasswordView.setOnTouchListener(null);
    confirmPasswordView = null;

    // Last, the submit click listener is removed and its view reference dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
