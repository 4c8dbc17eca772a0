/*
 * Shows comment pages in a tabbed pager. The layout is inflated, ButterKnife fills the view
 * fields, then the tabs are linked to the pager and the pager gets its adapter.
 */
package com.ixrivel.ui.activity.comment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.adapter.MyCommentPagerAdapter;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.CustomViewPager;

public class MyCommentListActivity extends BaseActivity {
    CustomViewPager customViewPager;
    MyCommentPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    BusinessTopBarView topBarView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_comment_my_list);
        // bind must run before the next lines, because tabLayout and customViewPager stay null
        // until MyCommentListActivity_ViewBinding sets them.
        ButterKnife.bind(this);
        // With autoRefresh set to true, the tabs rebuild when the adapter is attached after this
        // call.
        tabLayout.setupWithViewPager(customViewPager, true);
        pagerAdapter = new MyCommentPagerAdapter(getBaseActivity2(), getSupportFragmentManager(), "");
        customViewPager.setAdapter(pagerAdapter);
    }
}
