/*
 * Fragment for the sign-up success screen; its only action, tapping tv_complete, pops the main
 * activity's navigator back stack. Views are bound in onCreateView and released in onDestroyView.
 */
package com.evrarix.ui.main.features.more.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;

public class MoreBusinessSignUpSuccessFragment extends BaseFragment {


    static String TAG = MoreBusinessSignUpSuccessFragment.class.getSimpleName();
    Unbinder unbinder;

    public MoreBusinessSignUpSuccessFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_more_business_sign_up_success, container, false);
        // The returned Unbinder must be kept so that onDestroyView can remove the complete-button
        // listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_complete)
    public void tv_completeClicked(View view) {
        // Pops the back stack of the navigator obtained through getMainActivity, which leaves this
        // screen.
        FragmentNavigator.popBackStack(getMainActivity().getNavigator());
    }
}
