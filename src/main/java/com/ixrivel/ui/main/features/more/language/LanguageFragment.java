/*
 * Lets the user pick English, Traditional Chinese or Simplified Chinese, each shown as a row with
 * a tick drawn on its right. Creating the view reads the locale held in UserSession and ticks the
 * matching row. A tap ticks that row, then stores and applies the chosen Locale through
 * UserSession and LocaleUtil. The row fields exist only between ButterKnife.bind in onCreateView
 * and unbind in onDestroyView.
 */
package com.ixrivel.ui.main.features.more.language;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.LocaleUtil;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class LanguageFragment extends BaseFragment implements ScreenView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_lang_en)
    SourceSansTextView tv_lang_en;
    @BindView(R.id.tv_lang_tc)
    SourceSansTextView tv_lang_tc;
    @BindView(R.id.tv_lang_sc)
    SourceSansTextView tv_lang_sc;

    public static Fragment newInstance() {
        return new LanguageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_language, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Matching uses the full toString form, language plus country, so zh_TW ticks Traditional
        // and zh_CN ticks Simplified. A bare zh or any other locale falls through to English.
        String sessionLanguage = UserSession.getLocale().toString();
        if (sessionLanguage.equals(Locale.TRADITIONAL_CHINESE.toString())){
            selectTraditionalChinese();
        } else if (sessionLanguage.equals(Locale.SIMPLIFIED_CHINESE.toString())){
            selectSimplifiedChinese();
        } else {
            selectEnglish();
        };
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_lang_en, R.id.tv_lang_sc, R.id.tv_lang_tc})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_lang_en:
                selectEnglish();
                // English is applied as Locale.US, whose en_US form matches neither Chinese
                // string, so the next view ticks English through the default branch.
                applyLocale(Locale.US);
                break;
            case R.id.tv_lang_sc:
                selectSimplifiedChinese();
                applyLocale(Locale.SIMPLIFIED_CHINESE);
                break;
            case R.id.tv_lang_tc:
                selectTraditionalChinese();
                applyLocale(Locale.TRADITIONAL_CHINESE);
                break;
            default:
                break;
        }
    }

    private void applyLocale(Locale locale) {
        // The session is written first because onCreateView reads this same value to pick the tick
        // when the view is built again.
        UserSession.setLocale(locale);
        LocaleUtil.updateLocale(getActivity(), locale);
        LocaleUtil.refresh(getActivity());
    }

    private void selectEnglish() {
        markChecked(tv_lang_en);
        unmarkChecked(tv_lang_tc);
        unmarkChecked(tv_lang_sc);
    }

    private void selectTraditionalChinese() {
        markChecked(tv_lang_tc);
        unmarkChecked(tv_lang_en);
        unmarkChecked(tv_lang_sc);
    }

    private void selectSimplifiedChinese() {
        markChecked(tv_lang_sc);
        unmarkChecked(tv_lang_en);
        unmarkChecked(tv_lang_tc);
    }

    private void markChecked(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.general_select_box_checked, 0);
    }

    private void unmarkChecked(TextView textView) {
        // Clears all four compound drawables, not just the right-hand tick.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

}
