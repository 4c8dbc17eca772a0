/*
 * Connects MoreAboutUsFragment to its inflated layout: it assigns the fragment's six view fields
 * and routes clicks on six rows to onViewClicked. It keeps its own reference to each clickable
 * view, including tv_tutor and tv_help, which have no field in the fragment, so unbind can detach
 * their listeners after the fragment's fields are cleared. Each listener is debounced, so a second
 * tap that arrives before the first has been handled is dropped instead of producing another
 * onViewClicked call.
 */
package com.evrarix.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.more.SettingsItemView;

public class MoreAboutUsFragment_ViewBinding implements Unbinder {
  private MoreAboutUsFragment target;

  /**
   * Held only so unbind can remove the listener; the five view fields below follow the same
   * pattern.
   */
  private View versionUpdateView;

  private View termsAndConditionsView;

  private View privacyPolicyView;

  private View licensesView;

  private View tutorView;

  private View helpView;

  @UiThread
  public MoreAboutUsFragment_ViewBinding(final MoreAboutUsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied to its own field before the next
    // lookup overwrites this variable.
    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", CustomTextView.class);
    // The description names both the field and the method, so a missing id fails with text that
    // points to both.
    view = Utils.findRequiredView(source, R.id.tv_version_update, "field 'tv_version_update' and method 'onViewClicked'");
    // castView checks that the found view is a SettingsItemView before it is assigned.
    target.tv_version_update = Utils.castView(view, R.id.tv_version_update, "field 'tv_version_update'", SettingsItemView.class);
    versionUpdateView = view;
    // Passes the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions' and method 'onViewClicked'");
    target.tv_terms_and_conditions = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions'", SettingsItemView.class);
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", SettingsItemView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_licenses, "field 'tv_licenses' and method 'onViewClicked'");
    target.tv_licenses = Utils.castView(view, R.id.tv_licenses, "field 'tv_licenses'", SettingsItemView.class);
    licensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_evrarix = Utils.findRequiredViewAsType(source, R.id.tv_evrarix, "field 'tv_evrarix'", CustomTextView.class);
    // tv_tutor and tv_help are looked up only for their click handler; the fragment has no field
    // for either one.
    view = Utils.findRequiredView(source, R.id.tv_tutor, "method 'onViewClicked'");
    tutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAboutUsFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views this binding has
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_version_update = null;
    target.tv_terms_and_conditions = null;
    target.tv_privacy_policy = null;
    target.tv_licenses = null;
    target.tv_evrarix = null;

    // Each listener captured the fragment, so removing it stops the views from holding the
    // fragment and calling back into it.
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    licensesView.setOnClickListener(null);
    licensesView = null;
    tutorView.setOnClickListener(null);
    tutorView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
