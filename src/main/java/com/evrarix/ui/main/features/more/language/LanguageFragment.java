/*
 * Shows a three-row language picker (English, Traditional Chinese, Simplified Chinese) that marks
 * the current choice with a check drawable and switches the app locale on tap. When the view is
 * created, the saved session locale decides which row is marked. A tap marks the tapped row,
 * stores the matching Locale in SessionManager, applies it to the host activity through
 * LanguageUtils and then recreates that activity. Only one row carries the check at a time,
 * because each select method marks one row and clears the other two.
 */
package com.evrarix.ui.main.features.more.language;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.LanguageUtils;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class LanguageFragment extends BaseFragment implements ScreenCallback {

  public static Fragment newInstance() {
    return new LanguageFragment();
  }

  @BindView(R.id.tv_lang_en) CustomTextView tv_lang_en;
  @BindView(R.id.tv_lang_tc) CustomTextView tv_lang_tc;
  @BindView(R.id.tv_lang_sc) CustomTextView tv_lang_sc;
  Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
    View view = i.inflate(R.layout.frag_language, c, false);
    unbinder = ButterKnife.bind(this, view);
    // The check compares strings, so "zh_TW" picks Traditional and "zh_CN" picks Simplified. Any
    // other value, such as "en_US" or "fr", falls through to English.
    String locale = SessionManager.getLocale().toString();
    if (locale.equals(Locale.TRADITIONAL_CHINESE.toString())) {
      selectTraditionalChinese();
    }
    else if (locale.equals(Locale.SIMPLIFIED_CHINESE.toString())) {
      selectSimplifiedChinese();
    }
    else {
      selectEnglish();
    }
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.tv_lang_en, R.id.tv_lang_tc, R.id.tv_lang_sc})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_lang_en: {
        selectEnglish();
        // English is stored as Locale.US. On the next onCreateView that value matches neither
        // Chinese locale, so it takes the English branch.
        applyLocale(Locale.US);
        break;
      }
      case R.id.tv_lang_tc: {
        selectTraditionalChinese();
        applyLocale(Locale.TRADITIONAL_CHINESE);
        break;
      }
      case R.id.tv_lang_sc: {
        selectSimplifiedChinese();
        applyLocale(Locale.SIMPLIFIED_CHINESE);
        break;
      }
      default:
        break;
    }
  }

  /**
   * The order is fixed: the session value is set first, then the locale is applied to the
   * activity, and only then is the activity recreated.
   */
  private void applyLocale(Locale locale) {
    SessionManager.setLocale(locale);
    LanguageUtils.setLocale(getActivity(), locale);
    LanguageUtils.recreate(getActivity());
  }

  private void selectEnglish() {
    markSelected(tv_lang_en);
    clearSelected(tv_lang_tc);
    clearSelected(tv_lang_sc);
  }

  private void selectTraditionalChinese() {
    markSelected(tv_lang_tc);
    clearSelected(tv_lang_en);
    clearSelected(tv_lang_sc);
  }

  private void selectSimplifiedChinese() {
    markSelected(tv_lang_sc);
    clearSelected(tv_lang_en);
    clearSelected(tv_lang_tc);
  }

  private void markSelected(TextView view) {
    // The four ids are the left, top, right and bottom drawables. The check goes in the right
    // slot, and 0 leaves a slot empty.
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_select_box_checked, 0);
  }

  private void clearSelected(TextView view) {
    // Setting all four ids to 0 removes every compound drawable, including the check.
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }
}
