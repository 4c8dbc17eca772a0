/*
 * Hosts the business section: a ViewPager with a bottom bar for My Event and My tabs, plus a
 * create-event button. Each page fragment keeps its own child back stack. Back presses,
 * reselecting a tab and the create button all act on the current page's fragment, which is looked
 * up through the pager adapter. The activity also holds the business id from the launching intent
 * and a pending EventModel that other screens can store and read back.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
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

import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.business.event.EventModel;
import com.evrarix.view.CustomViewPager2;
import com.evrarix.view.widget.CustomTextView;

public class BusinessMainActivity extends BaseActivity {
    @BindView(R.id.vp_main)
    CustomViewPager2 vp_main;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.tv_my)
    CustomTextView tv_my;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.ll_create_event_bg)
    LinearLayout ll_create_event_bg;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_create_event)
    LinearLayout ll_create_event;

    @BindView(R.id.tv_my_event)
    CustomTextView tv_my_event;
    @BindView(R.id.iv_my_event)
    ImageView iv_my_event;
    /**
     * Read once in onCreate; it is null if the intent had no businessId extra.
     */
    private String businessId;
    /**
     * Only stored and returned by this class, never read by it.
     */
    private EventModel pendingEvent;
    private BusinessPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_business);
        ButterKnife.bind(this);
        businessId = getIntent().getStringExtra("businessId");
        Logger.log("businessId : " + businessId);
        initViewPager();
        // The pager starts away from index 4, so this calls setCurrentItem(4), which ViewPager
        // clamps to its last page when there are fewer pages.
        switchTab(4);
    }

    @Override
    public void onBackPressed() {
        // Back first pops the current page's child stack and leaves the activity only when that
        // stack is empty.
        FragmentManager fragmentManager = currentFragment().getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void initViewPager() {
        pagerAdapter = new BusinessPagerAdapter(getSupportFragmentManager());
        vp_main.setAdapter(pagerAdapter);
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 gets the My Event highlight; every other index is styled as My.
                if (position == 0) {
                    iv_my_event.setImageResource(R.drawable.business_main_event_seleter);
                    iv_my.setImageResource(R.drawable.business_main_my_inseleter);
                    tv_my_event.setTextColor(getAppContext().getResources().getColor(R.color.blue));
                    tv_my.setTextColor(getAppContext().getResources().getColor(R.color.black));
                } else {
                    iv_my_event.setImageResource(R.drawable.business_main_event_inseleter);
                    iv_my.setImageResource(R.drawable.business_main_my_seleter);
                    tv_my_event.setTextColor(getAppContext().getResources().getColor(R.color.black));
                    tv_my.setTextColor(getAppContext().getResources().getColor(R.color.blue));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({
            R.id.fl_my_event,
            R.id.fl_my,
            R.id.ll_create_event,
    })
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.fl_my_event:
                vp_main.setCurrentItem(0);
                break;
            case R.id.fl_my:
                vp_main.setCurrentItem(1);
                break;
            case R.id.ll_create_event:
                // The event editor is pushed onto the current page's child stack, so back returns
                // to that page.
                FragmentNavigator.addFragment(currentFragment(), BusinessEventFragment.newInstance(), 1);
                break;
        }
    }


    public void setBottomVisible(boolean isVisible) {
        // All four bottom-bar views switch together; GONE frees their space for the page.
        ll_create_event_bg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ll_bottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ll_create_event.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        v_divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    public void switchTab(int tab) {
        // Choosing the tab already shown pops one child entry if there is one, and calls popToRoot
        // otherwise; choosing another tab just moves the pager to it.
        if (vp_main.getCurrentItem() == tab) {
            if (currentFragment() != null && currentFragment().getChildFragmentManager().getBackStackEntryCount() > 0) {
                FragmentNavigator.popBackStack(currentFragment());
            } else {
                FragmentNavigator.popToRoot(this, currentFragment());
            }
        } else {
            vp_main.setCurrentItem(tab);
        }
    }


    public Fragment currentFragment() {
        // Resolved through the pager adapter's getFragment at the current index, so every caller
        // acts on whatever page is shown at the time of the call.
        return pagerAdapter.getFragment(vp_main.getCurrentItem());
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a new View is used so that getWindowToken still has a receiver.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setPendingEvent(EventModel eventModel) {
        pendingEvent = eventModel;
    }


    public EventModel getPendingEvent() {
        return pendingEvent;
    }

    public void showComingSoonDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.business_coming_soon));
        // The dialog can be cancelled, and OK only dismisses it; neither choice changes any state.
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.general_dialog_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
