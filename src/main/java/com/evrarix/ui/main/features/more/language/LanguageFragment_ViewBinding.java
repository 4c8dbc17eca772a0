/*
 * Wires LanguageFragment's three language rows. Each row is looked up as a required view, cast to
 * CustomTextView and stored in the fragment's matching field. Each row then gets a debouncing
 * click listener that forwards the clicked view to onViewClicked. The row views are also kept here
 * so unbind can detach their listeners. After unbind the target is null, and a second call is
 * rejected.
 */
package com.evrarix.ui.main.features.more.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View enClickView;
  private View tcClickView;
  private View scClickView;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message raised when the id is absent or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_lang_en, "field 'tv_lang_en' and method 'onViewClicked'");
    target.tv_lang_en = Utils.castView(view, R.id.tv_lang_en, "field 'tv_lang_en'", CustomTextView.class);
    enClickView = view;
    // Passing the clicked view on lets the single onViewClicked handler switch on its id.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lang_tc, "field 'tv_lang_tc' and method 'onViewClicked'");
    target.tv_lang_tc = Utils.castView(view, R.id.tv_lang_tc, "field 'tv_lang_tc'", CustomTextView.class);
    tcClickView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lang_sc, "field 'tv_lang_sc' and method 'onViewClicked'");
    target.tv_lang_sc = Utils.castView(view, R.id.tv_lang_sc, "field 'tv_lang_sc'", CustomTextView.class);
    scClickView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFragment target = this.target;
    // Because the target is cleared right after this check, a repeat call finds null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lang_en = null;
    target.tv_lang_tc = null;
    target.tv_lang_sc = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener objects.
    enClickView.setOnClickListener(null);
    enClickView = null;
    tcClickView.setOnClickListener(null);
    tcClickView = null;
    scClickView.setOnClickListener(null);
    scClickView = null;
  }
}
