/*
 * Reacts to each change of the location search text by picking a suggestion source. When
 * GoogleReachability, set by MainGoogleCheckCallback, reports Google as reachable, the text
 * filters locationAdapter. Otherwise an AMap input-tips request is sent, and
 * SelectLocationActivity receives its results as the listener. Finally it shows recent searches or
 * results depending on whether the text is empty.
 */
package com.ixrivel.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.view.CustomSearchView;
import com.ixrivel.utils.GoogleReachability;

import java.util.Locale;

class SelectLocationSearchListener implements CustomSearchView.OnSearchTextChangeListener {
    final SelectLocationActivity activity;

    public void onTextChanged(String s) {
        if (GoogleReachability.isReachable())
        {
            // Filter.filter runs in the background, so the adapter updates after this method
            // returns.
            activity.locationAdapter.getFilter().filter(s);
        } else
        {
            // Only exactly Locale.US sets "en". Any other locale, for example UK English, sets
            // "zh-CN".
            if (AppPreferences.getAppLocale().equals(Locale.US))
            {
                ServiceSettings.getInstance().setLanguage("en");
            } else
            {
                ServiceSettings.getInstance().setLanguage("zh-CN");
            }
            // The tips are scoped to searchKeyword, the city code stored by
            // SelectLocationLocationListener.
            InputtipsQuery inputtipsquery = new InputtipsQuery(s, activity.searchKeyword);
            Inputtips inputtips = new Inputtips(activity.getBaseActivity2(), inputtipsquery);
            // The activity receives the asynchronous tips itself.
            inputtips.setInputtipsListener(activity);
            inputtips.requestInputtipsAsyn();
        }
        // An empty query shows recent searches and hides results. A
        // request is still sent for empty text.
        if (TextUtils.isEmpty(s))
        {
            // These visibility changes take effect at once, before any suggestions arrive.
            activity.ll_recent_search.setVisibility(View.VISIBLE);
            activity.ll_result.setVisibility(View.GONE);
        } else
        {
            activity.ll_recent_search.setVisibility(View.GONE);
            activity.ll_result.setVisibility(View.VISIBLE);
        }
    }

    SelectLocationSearchListener(SelectLocationActivity selectlocationactivity) {
        super();
        activity = selectlocationactivity;
    }
}
