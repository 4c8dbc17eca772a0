/*
 * A full-screen fragment with two text entries, each of which opens BusinessWebViewFragment on a
 * different URL from WebUrls. ButterKnife wires the shared click handler through the binding made
 * in onCreateView and releases it in onDestroyView.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.WebUrls;

public class BusinessAccountFragment extends BaseFragment {

    Unbinder unbinder;

    public static Fragment newInstance() {
        BusinessAccountFragment fragment = new BusinessAccountFragment();
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean isFullScreen() {
        // Always reports this fragment as full screen.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners from both text views, which relies on the unbinder created
        // in onCreateView.
        unbinder.unbind();
    }
    
    @OnClick({R.id.tv_business_account, R.id.tv_business_member_setting})
    public void onViewClicked(View view) {
        // Each case id must also appear in the @OnClick list, and a view with any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_business_account:
                FragmentNavigator.open(getActivity(),BusinessWebViewFragment.newInstance(WebUrls.getBusinessAccountUrl()));
                break;
            case R.id.tv_business_member_setting:
                FragmentNavigator.open(getActivity(),BusinessWebViewFragment.newInstance(WebUrls.getMemberSettingUrl()));
                break;
        }
    }
}
