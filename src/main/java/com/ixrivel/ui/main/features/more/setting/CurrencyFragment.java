/*
 * Lets the user pick one of two currencies, each shown as a row with a check mark image. On
 * creation, the mark is shown on the row for the currency stored in the user session. A click
 * stores the new choice, moves the mark to the clicked row and posts an event on the default
 * EventBus.
 */
package com.ixrivel.ui.main.features.more.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.response.newBean.event.ExploreMainEvent;

import org.greenrobot.eventbus.EventBus;

public class CurrencyFragment extends BaseFragment implements ScreenView {

    @BindView(R.id.ll_rmb) LinearLayout ll_rmb;
    @BindView(R.id.iv_rmb) ImageView iv_rmb;
    @BindView(R.id.ll_hk) LinearLayout ll_hk;
    @BindView(R.id.iv_hk) ImageView iv_hk;
    Unbinder unbinder;

    public static Fragment newInstance() {
        return new CurrencyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_currency, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The literal comes first so a null currency causes no exception. Any value other than
        // "rmb", including null and the "HK" stored below, marks the HK row.
        if ("rmb".equals(UserSession.getCurrency())){
            iv_rmb.setImageResource(R.drawable.seleter_pay);
            iv_rmb.setVisibility(View.VISIBLE);
        }else {
            iv_hk.setImageResource(R.drawable.seleter_pay);
            iv_hk.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_rmb, R.id.ll_hk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rmb:
                UserSession.setCurrency("rmb");
                iv_rmb.setImageResource(R.drawable.seleter_pay);
                iv_rmb.setVisibility(View.VISIBLE);
                iv_hk.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_hk:
                // Stored as "HK", which is not "rmb", so the next onCreateView marks this row
                // again.
                UserSession.setCurrency("HK");
                iv_hk.setImageResource(R.drawable.seleter_pay);
                iv_hk.setVisibility(View.VISIBLE);
                iv_rmb.setVisibility(View.INVISIBLE);
                break;
        }
        // Posted after every click on either row, even when the chosen currency did not change.
        EventBus.getDefault().post(new ExploreMainEvent());
    }
}
