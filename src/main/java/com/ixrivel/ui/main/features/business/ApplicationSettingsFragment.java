/*
 * Shows and toggles whether joining is switched on for one activity. The initial state comes from
 * the join_switch argument, and a tap on the image sends the opposite value to setJoinSetting.
 * Only a successful response updates joinSwitch and the image and posts a BackEvent. onDestroyView
 * releases the view bindings.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.event.BackEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请设置页面
 */
public class ApplicationSettingsFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_is_cut)
    ImageView iv_is_cut;

    private boolean switchEnabled = true;
    private String activitiesId;
    /**
     * Holds "0" for off. Any other value, null included, counts as on, both for the image and for
     * what a tap sends.
     */
    private String joinSwitch;

    public static Fragment newInstance(String activities_id,String join_switch) {
        ApplicationSettingsFragment signupFragment = new ApplicationSettingsFragment();
        Bundle args = new Bundle();
        args.putString("activities_id", activities_id);
        args.putString("join_switch", join_switch);
        signupFragment.setArguments(args);
        return signupFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_application_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        activitiesId = getArguments().getString("activities_id");
        joinSwitch = getArguments().getString("join_switch");

        if("0".equals(joinSwitch)){
            iv_is_cut.setImageResource(R.drawable.general_switch_off);
        }else{
            iv_is_cut.setImageResource(R.drawable.general_switch_on);
        }

        setupSwitchClick();

        return view;
    }

    private void setupSwitchClick() {
        iv_is_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap sends the opposite of the last confirmed state: with joinSwitch "0" it
                // sends "1", otherwise "0". joinSwitch changes only on success, so taps made while
                // a request is pending send the same value again.
                if("0".equals(joinSwitch)){
                    updateJoinSetting("1");
                }else {
                    updateJoinSetting("0");
                }
            }
        });
    }

    private void updateJoinSetting(final String setting){
        APIManager.getInstance().setJoinSetting(new BaseCallback(getCallbackContext()) {
            @Override
            public void onAPISuccess(Object data) {
                // The image is null-checked because the response can arrive after onDestroyView
                // has unbound the views. joinSwitch is updated either way.
                if("0".equals(setting)){
                    joinSwitch = setting;
                    if (iv_is_cut != null) iv_is_cut.setImageResource(R.drawable.general_switch_off);
                }else{
                    joinSwitch = setting;
                    if (iv_is_cut != null) iv_is_cut.setImageResource(R.drawable.general_switch_on);
                }
                EventBus.getDefault().post(new BackEvent());
            }
        },getUserManager().getToken(),activitiesId,setting);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
