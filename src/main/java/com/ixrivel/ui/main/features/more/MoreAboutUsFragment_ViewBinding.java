/*
 * Connects MoreAboutUsFragment's annotated fields and its click handler to the views of a given
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it into the fragment's field. For the six clickable rows it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps its own reference to each
 * of those views so unbind can remove the listeners later. unbind clears the fragment's fields and
 * the listeners, and may run only once.
 */
package com.ixrivel.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.more.SettingsItemView;

public class MoreAboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private MoreAboutUsFragment target;

  /**
   * Own references to the clickable views are needed because tv_tutor and tv_help have no field in
   * the fragment, yet their listeners must still be removed in unbind.
   */
  private View viewVersionUpdate;

  private View viewTermsAndConditions;

  private View viewPrivacyPolicy;

  private View viewLicenses;

  private View viewTutor;

  private View viewHelp;

  @UiThread
  public MoreAboutUsFragment_ViewBinding(final MoreAboutUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change that drops or retypes one of these views therefore fails here, at bind
    // time.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version_update, "field 'tv_version_update' and method 'onViewClicked'");
    target.tv_version_update = Utils.castView(view, R.id.tv_version_update, "field 'tv_version_update'", SettingsItemView.class);
    viewVersionUpdate = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has accepted, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions' and method 'onViewClicked'");
    target.tv_terms_and_conditions = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions'", SettingsItemView.class);
    viewTermsAndConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", SettingsItemView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_licenses, "field 'tv_licenses' and method 'onViewClicked'");
    target.tv_licenses = Utils.castView(view, R.id.tv_licenses, "field 'tv_licenses'", SettingsItemView.class);
    viewLicenses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_evrarix = Utils.findRequiredViewAsType(source, R.id.tv_evrarix, "field 'tv_evrarix'", SourceSansTextView.class);
    // tv_tutor and tv_help are bound only for the click method. The view is kept in viewTutor or
    // viewHelp but is never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_tutor, "method 'onViewClicked'");
    viewTutor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    viewHelp = view;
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
    MoreAboutUsFragment target = this.target;
    // target is read into a local first, so the guard and the field clearing below use the same
    // reference after this.target is nulled; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_version_update = null;
    target.tv_terms_and_conditions = null;
    target.tv_privacy_policy = null;
    target.tv_licenses = null;
    target.tv_evrarix = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so
    // views that outlive this binding no longer call into it.
    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewTermsAndConditions.setOnClickListener(null);
    viewTermsAndConditions = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewLicenses.setOnClickListener(null);
    viewLicenses = null;
    viewTutor.setOnClickListener(null);
    viewTutor = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
