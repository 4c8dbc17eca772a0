/*
 * Shows a two-tab sign-in panel: a ViewPager holding the username page at position 0 and the
 * mobile-number page at position 1, with two labels acting as tabs. Tapping a label moves the
 * pager. The page-change listener then restyles both labels and asks the newly shown page to post
 * its current input as an event. getLoginInfo reads the fields of whichever page is current and
 * builds the request parameters. Both fragments are fetched by index from the activity's fragment
 * manager, so the code relies on them being that manager's first two fragments, in pager order.
 */
package com.ixrivel.view.sign_in;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.HashMap;

public class SignInView extends BaseView {

    @BindView(R.id.vp_sign_in)     ViewPager               vp_sign_in;
    @BindView(R.id.tv_username)    SourceSansTextView      tv_username;
    @BindView(R.id.tv_mobile_num)  SourceSansTextView      tv_mobile_num;

    @Override
    public void initView(AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated into this view before ButterKnife.bind, since binding looks
        // up the pager and tab labels by id and fails if any is absent.
        inflate(getContext(), R.layout.view_sign_in, this);
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // Uses the activity's fragment manager, not a child manager, which is why the page
        // fragments are later read from that same manager's list.
        SignInPagerAdapter adapter = new SignInPagerAdapter(getBaseActivity(), getBaseActivity().getSupportFragmentManager());
        vp_sign_in.setAdapter(adapter);
        vp_sign_in.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        showUsernameTab();
                        break;
                    case 1:
                        showMobileTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_mobile_num, R.id.tv_username})
    public void onViewClicked(View view) {
        // Only the page is changed here; the styling follows through onPageSelected, which fires
        // when the current page actually changes.
        switch (view.getId()) {
            case R.id.tv_mobile_num:
                vp_sign_in.setCurrentItem(1);
                break;

            case R.id.tv_username:
                vp_sign_in.setCurrentItem(0);
                break;
        }
    }

    /**
     * Highlights the username tab and dims the mobile tab, then re-posts the username page's input
     * so listeners reflect the tab now visible.
     */
    private void showUsernameTab() {
        tv_username.setBackground(getResources().getDrawable(R.drawable.sign_in_username_selected));
        tv_username.setTextColor(getResources().getColor(R.color.blue));

        tv_mobile_num.setBackground(getResources().getDrawable(R.drawable.sign_in_mobile_num_unselected));
        tv_mobile_num.setTextColor(Color.WHITE);

        tv_username.setSemiBoldFont();
        tv_mobile_num.setRegularFont();

        getUserNameFragment().postCheckUserNameEvent();
    }

    /**
     * Mirror of showUsernameTab for the mobile tab, ending with the mobile page's event.
     */
    private void showMobileTab() {
        tv_username.setBackground(getResources().getDrawable(R.drawable.sign_in_username_unselected));
        tv_username.setTextColor(Color.WHITE);

        tv_mobile_num.setBackground(getResources().getDrawable(R.drawable.sign_in_mobile_num_selected));
        tv_mobile_num.setTextColor(getResources().getColor(R.color.blue));

        tv_username.setRegularFont();
        tv_mobile_num.setSemiBoldFont();

        getMobileNumberFragment().postCheckMobileNumberEvent();
    }

    /**
     * Assumes index 0 of the activity's fragment list is the username page; any other fragment
     * there makes the cast throw ClassCastException, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public SignInViewUsernameFragment getUserNameFragment() {
        return (SignInViewUsernameFragment) getBaseActivity().getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Same assumption for index 1 and the mobile-number page.
     */
    public SignInViewMobileNumberFragment getMobileNumberFragment() {
        return (SignInViewMobileNumberFragment) getBaseActivity().getSupportFragmentManager().getFragments().get(1);
    }

    public HashMap<String, Object> getLoginInfo() {
        HashMap<String, Object> param = new HashMap<>();

        // Page 0 sends username and password; any other page sends region code, phone number and
        // password.
        if (vp_sign_in.getCurrentItem() == 0) {
            SignInViewUsernameFragment usernameFragment = getUserNameFragment();
            param.put("username", CurrencyUtil.convert(usernameFragment.getUsername()));
            param.put("password", CurrencyUtil.convert(usernameFragment.getPassword()));

        }
        else {
            SignInViewMobileNumberFragment mobileFragment = getMobileNumberFragment();
            // Strips every plus sign from the label text, so "+852" is sent as "852"; unlike the
            // other values, the region code is not passed through CurrencyUtil.convert.
            param.put("region_code", mobileFragment.getRegionCode().replace("+", ""));
            param.put("phone_number", CurrencyUtil.convert(mobileFragment.getMobileNumber()));
            param.put("password", CurrencyUtil.convert(mobileFragment.getPassword()));
        }
        return param;
    }

    public SignInView(Context context) {
        super(context);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
