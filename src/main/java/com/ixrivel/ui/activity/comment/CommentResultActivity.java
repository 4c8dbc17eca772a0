/*
 * Activity whose onCreate only inflates act_comment_result and runs ButterKnife binding, with no
 * logic of its own.
 */
package com.ixrivel.ui.activity.comment;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

public class CommentResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_comment_result);
        ButterKnife.bind(this);
    }
}
