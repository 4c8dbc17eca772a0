/*
 * Shows a first-run business tutorial screen. When the user taps the start button, it records that
 * the tutorial was seen, pops the root fragment's child back stack and opens the business sign-up
 * screen.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.more.business.MoreBusinessSignUpFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.tutorial.TutorialView;

/**
 * 首次进入到商家
 */
public class FirstTimeBusinessFragment extends BaseFragment implements ScreenCallback {
  @BindView(R.id.view_topbar)
  BusinessTopBarView view_topbar;
  @BindView(R.id.view_tutorial)
  TutorialView view_tutorial;

  Unbinder unbinder;

  public static Fragment newInstance() {
    return new FirstTimeBusinessFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_first_time_tutorial, container, false);
    unbinder = ButterKnife.bind(this, view);
    view_topbar.setTitle(getString(R.string.more_business_account));
    view_tutorial.showBusinessTutorials();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding after super clears the view fields. It must happen only once per binding, since a
    // second unbind throws.
    unbinder.unbind();
  }

  @OnClick(R.id.tv_get_start)
  public void onViewClicked() {
    // The flag is cleared before navigating, so it is already stored if either step below throws.
    SessionManager.setFirstTimeBusiness(false);
    getHostActivity().getRootFragment().getChildFragmentManager().popBackStack();
    // The sign-up fragment is added on the activity after the pop is requested; the trailing 2 is
    // passed to FragmentNavigator unchanged.
    FragmentNavigator.addFragment(getActivity(), MoreBusinessSignUpFragment.newInstance(), 2);
  }
}
