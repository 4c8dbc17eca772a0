/*
 * Opens the in-app web view on protocol page 5 when the safety tips link is tapped, titled with
 * the matching string.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.ui.activity.WebViewActivity;
import com.ixrivel.utils.UrlConfig;

class SafetyTipsClickListener implements View.OnClickListener {

    final TravellingProtocolFragment fragment;

    SafetyTipsClickListener(TravellingProtocolFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // Title and URL share the number 5, new_restrictions_explain_sue_5 with getProtocolUrl5,
        // matching the pattern of the sibling listeners.
        intent.putExtra("title", fragment.getString(R.string.new_restrictions_explain_sue_5));
        intent.putExtra("url", UrlConfig.getProtocolUrl5());
        fragment.startActivity(intent);
    }
}
