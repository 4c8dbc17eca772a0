/*
 * Connects LanguageFragment to its inflated layout. The constructor finds the three language rows
 * by id and stores each in the fragment's field. It routes their clicks to onViewClicked, passing
 * the tapped view so the fragment can switch on its id. It keeps its own references to the three
 * views, so unbind can still remove the listeners after clearing the fragment's fields.
 */
package com.ixrivel.ui.main.features.more.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View tcView;
  private View scView;
  private View enView;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and puts the quoted text in the
    // message. A layout without any of the rows therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.tv_lang_en, "field 'tv_lang_en' and method 'onViewClicked'");
    target.tv_lang_en = Utils.castView(view, R.id.tv_lang_en, "field 'tv_lang_en'", SourceSansTextView.class);
    enView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap does not apply the locale twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lang_tc, "field 'tv_lang_tc' and method 'onViewClicked'");
    target.tv_lang_tc = Utils.castView(view, R.id.tv_lang_tc, "field 'tv_lang_tc'", SourceSansTextView.class);
    tcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lang_sc, "field 'tv_lang_sc' and method 'onViewClicked'");
    target.tv_lang_sc = Utils.castView(view, R.id.tv_lang_sc, "field 'tv_lang_sc'", SourceSansTextView.class);
    scView = view;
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
    LanguageFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lang_en = null;
    target.tv_lang_tc = null;
    target.tv_lang_sc = null;

    enView.setOnClickListener(null);
    enView = null;
    tcView.setOnClickListener(null);
    tcView = null;
    scView.setOnClickListener(null);
    scView = null;
  }
}
