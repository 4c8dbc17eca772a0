package com.ixrivel.ui.activity;

import android.text.TextUtils;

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
        // With Google reachable, the adapter filters Places results. Otherwise AMap input tips are
        // requested asynchronously, limited to the city code in searchKeyword, and delivered to
        // the activity as listener. The tip language is English only for exactly Locale.US, else
        // zh-CN.
        if (GoogleReachability.isReachable())
        {
            activity.locationAdapter.getFilter().filter(s);
        } else
        {
            if (AppPreferences.getAppLocale().equals(Locale.US))
            {
                ServiceSettings.getInstance().setLanguage("en");
            } else
            {
                ServiceSettings.getInstance().setLanguage("zh-CN");
            }
            InputtipsQuery inputtipsquery = new InputtipsQuery(s, activity.searchKeyword);
            Inputtips inputtips = new Inputtips(activity.getBaseActivity2(), inputtipsquery);
            inputtips.setInputtipsListener(activity);
            inputtips.requestInputtipsAsyn();
        }
        // An empty query shows recent searches and hides results (0 is VISIBLE, 8 is GONE). A
        // request is still sent for empty text.
        if (TextUtils.isEmpty(s))
        {
            activity.ll_recent_search.setVisibility(0);
            activity.ll_result.setVisibility(8);
        } else
        {
            activity.ll_recent_search.setVisibility(8);
            activity.ll_result.setVisibility(0);
        }
    }

    SelectLocationSearchListener(SelectLocationActivity selectlocationactivity) {
        super();
        activity = selectlocationactivity;
    }
}
