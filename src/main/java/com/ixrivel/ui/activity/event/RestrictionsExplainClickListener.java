/*
 * On click, opens WebViewActivity with a localized title and the restrictions URL from UrlConfig.
 * These are passed as the "title" and "url" extras.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.utils.UrlConfig;

class RestrictionsExplainClickListener implements View.OnClickListener {
    final CreateEventOrderActivity activity;

    RestrictionsExplainClickListener(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", activity.getString(R.string.new_restrictions_explain_sue_6));
        intent.putExtra("url", UrlConfig.getRestrictionsUrl());
        activity.startActivity(intent);
    }
}
