/*
 * Hosts the business side of the app: a non-swipeable pager of tab fragments, a bottom bar of tab
 * buttons and a create-event button. Each tab fragment keeps its own child back stack. Back
 * presses, create-event and reselecting a tab all act on the fragment of the current page, which
 * getCurrentFragment looks up in the adapter. The business id is read once from the launching
 * intent. The account is stored through setAccount (BusinessMoreFragment does this after loading)
 * so other fragments can read it. Tab highlighting is driven only by the pager's page-selected
 * callback, so it follows any setCurrentItem call.
 */
package com.ixrivel.ui.main.features.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.response.BusinessAccountBean;
import com.ixrivel.view.NonSwipeableViewPager;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessMainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    NonSwipeableViewPager vp_main;
    @BindView(R.id.ll_create_event_bg)
    LinearLayout ll_create_event_bg;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_create_event)
    LinearLayout ll_create_event;

    @BindView(R.id.iv_my_event)
    ImageView iv_my_event;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.tv_my_event)
    SourceSansTextView tv_my_event;
    @BindView(R.id.tv_my)
    SourceSansTextView tv_my;
    @BindView(R.id.v_divider)
    View v_divider;

    /**
     * Created in setupViewPager, which onCreate calls before anything reads it; getCurrentFragment
     * depends on it being set.
     */
    private BusinessPagerAdapter pagerAdapter;
    /**
     * Null if the launching intent carried no "businessId" extra.
     */
    private String businessId;
    private BusinessAccountBean account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_business);
        ButterKnife.bind(this);

        businessId = getIntent().getStringExtra("businessId");
        LogUtil.debug("businessId : "+businessId);

        // The adapter must be in place before selectTab, which reads the current item and may look
        // up its fragment.
        setupViewPager();
        selectTab(4);
    }

    @Override
    public void onBackPressed() {
        // Back first unwinds screens pushed inside the current tab, one entry per press, and only
        // leaves the activity when that tab is at its root.
        Fragment fr = getCurrentFragment();
        FragmentManager childFm = fr.getChildFragmentManager();
        int childCount = childFm.getBackStackEntryCount();
        if (childCount > 0) {
            childFm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }


    private void setupViewPager() {

        pagerAdapter = new BusinessPagerAdapter(getSupportFragmentManager());
        vp_main.setAdapter(pagerAdapter);
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the event tab. Any other position, including one past 1, highlights
                // the "my" tab, so the bar only has two visual states.
                if(position == 0) {
                    iv_my_event.setImageResource(R.drawable.business_main_event_seleter);
                    iv_my.setImageResource(R.drawable.business_main_my_inseleter);
                    tv_my_event.setTextColor(getContext().getResources().getColor(R.color.blue));
                    tv_my.setTextColor(getContext().getResources().getColor(R.color.black));
                } else {
                    iv_my_event.setImageResource(R.drawable.business_main_event_inseleter);
                    iv_my.setImageResource(R.drawable.business_main_my_seleter);
                    tv_my_event.setTextColor(getContext().getResources().getColor(R.color.black));
                    tv_my.setTextColor(getContext().getResources().getColor(R.color.blue));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.fl_my_event, R.id.fl_my, R.id.ll_create_event})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.fl_my_event:
                // The page indexes here must match the adapter's order: 0 for events, 1 for the
                // "my" tab.
                vp_main.setCurrentItem(0);
                break;
            case R.id.fl_my:
                vp_main.setCurrentItem(1);
                break;
            case R.id.ll_create_event:
                // The new event screen is added inside the current tab's child stack rather than
                // over the whole activity, so back returns to that tab.
                Fragment curFr = getCurrentFragment();
                FragmentNavigator.addChildFragment(curFr, BusinessEventFragment.newInstance(), 1);
                break;
            default:
                break;
        }
    }

    public void setBottomBarVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden bar frees its layout space for the content above it.
        ll_create_event_bg.setVisibility(visible ? View.VISIBLE : View.GONE);
        ll_bottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        ll_create_event.setVisibility(visible ? View.VISIBLE : View.GONE);
        v_divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void selectTab(int tabIndex) {

        // When a different tab is picked, this switches pages, and the page listener updates the
        // bar. When the current tab is picked again, its child stack is cleared back to the root,
        // or the root fragment is shown if the stack is already empty.
        if (vp_main.getCurrentItem() != tabIndex) {
            vp_main.setCurrentItem(tabIndex);
        } else {
            Fragment curFr = getCurrentFragment();
            // Guards against the adapter not yet holding a fragment for the current position.
            if (curFr != null
                    && curFr.getChildFragmentManager().getBackStackEntryCount() > 0) {
                FragmentNavigator.clearChildBackStack(curFr);
            } else {
                FragmentNavigator.showFragment(this, curFr);
            }
        }
    }

    public Fragment getCurrentFragment() {
        int curPosition = vp_main.getCurrentItem();
        // Returns whatever the adapter holds for the current position, which may be null before
        // that page's fragment exists.
        return pagerAdapter.getFragment(curPosition);
    }


    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // When nothing has focus, a new unattached View is used so getWindowToken still has a
        // receiver.
        if (view == null) view = new View(this);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setAccount(BusinessAccountBean account) {
        this.account = account;
    }

    public BusinessAccountBean getAccount() {
        return account;
    }

    public void showComingSoonDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.business_coming_soon));
        // The dialog can be closed with back or an outside tap, as well as with the single OK
        // button.
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.general_dialog_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
