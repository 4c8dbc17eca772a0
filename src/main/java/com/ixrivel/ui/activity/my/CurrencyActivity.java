/*
 * Lets the user choose between two currency codes kept in AppPreferences. onCreate marks the HK
 * row unless the stored value is "rmb", so any other or missing value shows HK as chosen. Tapping
 * a row stores its code, shows its mark and hides the other. Every call also posts an
 * ExploreMainEvent on the default EventBus.
 */
package com.ixrivel.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.event.ExploreMainEvent;

import org.greenrobot.eventbus.EventBus;

public class CurrencyActivity extends BaseActivity {
    LinearLayout ll_rmb;
    ImageView iv_rmb;
    LinearLayout ll_hk;
    ImageView iv_hk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_currency);
        ButterKnife.bind(this);
        if (!"rmb".equals(AppPreferences.getBusinessCurrency())) {
            iv_hk.setImageResource(R.drawable.seleter_pay);
            iv_hk.setVisibility(View.VISIBLE);
        } else {
            iv_rmb.setImageResource(R.drawable.seleter_pay);
            iv_rmb.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rmb:
                // Lower-case "rmb" is the exact value onCreate checks for.
                AppPreferences.setBusinessCurrency("rmb");
                iv_rmb.setImageResource(R.drawable.seleter_pay);
                iv_rmb.setVisibility(View.VISIBLE);
                iv_hk.setVisibility(View.GONE);
                break;
            case R.id.ll_hk:
                // ll_hk and ll_rmb change the stored currency.
                AppPreferences.setBusinessCurrency("HK");
                iv_hk.setImageResource(R.drawable.seleter_pay);
                iv_hk.setVisibility(View.VISIBLE);
                iv_rmb.setVisibility(View.GONE);
                break;
        }
        // Posted after the switch for any view passed in, even one that matches neither row.
        EventBus.getDefault().post(new ExploreMainEvent());
    }
}
