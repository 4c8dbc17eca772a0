/*
 * A screen that only inflates the language layout and binds its views with ButterKnife. It adds no
 * behavior beyond the base activity.
 */
package com.ixrivel.ui.activity.my;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_language);
        ButterKnife.bind(this);
    }
}
