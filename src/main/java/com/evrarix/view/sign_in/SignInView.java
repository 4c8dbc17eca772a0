/*
 * A sign-in screen view with a pager of two login forms, username at page 0 and mobile number at
 * page 1; tapping either header label switches pages. getLoginInfo reads the form on the current
 * page and packs its fields into a key/value map.
 */
package com.evrarix.view.sign_in;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseView;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.view.widget.CustomTextView;

import java.util.HashMap;

public class SignInView extends BaseView {

    @BindView(R.id.tv_username)
    CustomTextView tv_username;
    @BindView(R.id.tv_mobile_num)
    CustomTextView tv_mobile_num;
    @BindView(R.id.vp_sign_in)
    ViewPager vp_sign_in;

    @OnClick({R.id.tv_username, R.id.tv_mobile_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_username: {
                vp_sign_in.setCurrentItem(0);
                break;
            }
            case R.id.tv_mobile_num: {
                vp_sign_in.setCurrentItem(1);
                break;
            }
        }
    }


    /**
     * Both getters require the fragment manager to list the username form first and the mobile
     * form second; any other order makes the cast throw ClassCastException.
     */
    public SignInViewUsernameFragment getUserNameFragment() {
        return (SignInViewUsernameFragment) getBaseActivity().getSupportFragmentManager().getFragments().get(0);
    }

    public SignInViewMobileNumberFragment getMobileNumberFragment() {
        return (SignInViewMobileNumberFragment) getBaseActivity().getSupportFragmentManager().getFragments().get(1);
    }

    public HashMap<String, Object> getLoginInfo() {
        HashMap<String, Object> info = new HashMap<>();
        // Any page other than 0 is treated as the mobile-number form.
        if (vp_sign_in.getCurrentItem() == 0) {
            SignInViewUsernameFragment frag = getUserNameFragment();
            info.put("username", PriceFormatter.format(frag.getUsername()));
            info.put("password", PriceFormatter.format(frag.getPassword()));
        } else {
            SignInViewMobileNumberFragment frag = getMobileNumberFragment();
            // Every '+' is removed from the region code, so '+852' is stored as '852'.
            info.put("region_code", frag.getRegionCode().replace("+", ""));
            info.put("phone_number", PriceFormatter.format(frag.getMobileNumber()));
            info.put("password", PriceFormatter.format(frag.getPassword()));
        }
        return info;
    }

}
