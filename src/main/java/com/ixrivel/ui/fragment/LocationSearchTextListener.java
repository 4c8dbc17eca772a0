/*
 * Runs a place lookup on each change in the search box and switches the panel between recent
 * searches and results. With Google reachable, the text filters the fragment's result adapter.
 * Otherwise an AMap input-tip request is sent asynchronously, and its results come back to the
 * fragment, which acts as the tips listener.
 */
package com.ixrivel.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.view.CustomSearchView;
import com.ixrivel.utils.GoogleReachability;

import java.util.Locale;

class LocationSearchTextListener implements CustomSearchView.OnSearchTextChangeListener {

    final SelectLocationFragment fragment;
    LocationSearchTextListener(SelectLocationFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onTextChanged(String newText) {
        if (GoogleReachability.isGoogleReachable()) {
            fragment.searchResultAdapter.getFilter().filter(newText);
        } else {
            // The AMap service language follows the app locale: only exactly Locale.US gives
            // English, and every other locale, including other English ones, gives simplified
            // Chinese.
            if(AppPreferences.getAppLocale().equals(Locale.US)){
                ServiceSettings.getInstance().setLanguage("en");
            }else{
                ServiceSettings.getInstance().setLanguage("zh-CN");
            }
            // 初始化Query对象，第一个参数是用户提交的关键字，第二个参数是搜索的城市
            InputtipsQuery inputquery = new InputtipsQuery(newText, fragment.searchKeyword);
            Inputtips inputTips = new Inputtips(fragment.getBaseActivity2(), inputquery);
            inputTips.setInputtipsListener(fragment);
            inputTips.requestInputtipsAsyn();
        }

        // Empty text shows recent searches and hides results; any text, even a single space, shows
        // the result panel.
        if (!TextUtils.isEmpty(newText)) {
            fragment.ll_recent_search.setVisibility(View.GONE);
            fragment.ll_result.setVisibility(View.VISIBLE);
        } else {
            fragment.ll_recent_search.setVisibility(View.VISIBLE);
            fragment.ll_result.setVisibility(View.GONE);
        }
    }
}
