package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.fragment.TravellingProtocolFragment;
import com.ixrivel.utils.UrlConfig;

/**
 * Opens the travel protocol: as a fragment for scenic type 5, as a web page for scenic type 6.
 */
class TravelProtocolClickListener implements View.OnClickListener {
    private final CreateEventOrderActivity createEventOrderActivity;

    TravelProtocolClickListener(CreateEventOrderActivity activity) {
        createEventOrderActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any scenic type other than 5 or 6 makes this click do nothing.
        if (createEventOrderActivity.scenicType == 5) {
            // Type 5 shows the protocol inside the app, over the form (the main fragment switcher
            // serves only the tabs' screen), instead of opening a web page; back leaves it.
            createEventOrderActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TravellingProtocolFragment.newInstance()).addToBackStack(null).commit();
        } else if (createEventOrderActivity.scenicType == 6) {
            // The title comes from a string resource and the address from UrlConfig, so neither is
            // fixed in this listener.
            Intent intent = new Intent(createEventOrderActivity, WebViewActivity.class);
            intent.putExtra("title", createEventOrderActivity.getString(R.string.new_restrictions_explain_sue_8));
            intent.putExtra("url", UrlConfig.getProtocolUrl());
            createEventOrderActivity.startActivity(intent);
        }
    }
}
