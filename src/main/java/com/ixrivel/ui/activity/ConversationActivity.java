/*
 * Shows the conversation layout with a top bar whose left icon closes the screen.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class ConversationActivity extends FragmentActivity {
    BusinessTopBarView view_topbar_business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        ButterKnife.bind(this);
        // The top bar field is filled by ButterKnife.bind above; without that call it would still
        // be null here.
        view_topbar_business.setIvLeftIconOnClickListener(v -> {
            finish();
        });
    }
}
