/*
 * Shows the first-time polling tutorial under a titled top bar, with a get-start button that opens
 * the polling creation screen. Building the view also clears the session's first-time-polling
 * flag. That flag is therefore cleared as soon as the screen is created, whether or not the user
 * taps get start.
 */
package com.evrarix.ui.main.features.more.polling;

import android.os.Bundle;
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
import com.evrarix.ui.main.features.more.polling.create.CreateEditPollingFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.tutorial.TutorialView;

public class FirstTimePollingFragment extends BaseFragment implements ScreenCallback {

  public static Fragment newInstance() {
    return new FirstTimePollingFragment();
  }

  @BindView(R.id.view_tutorial) TutorialView view_tutorial;
  @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
  Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
    View view = i.inflate(R.layout.frag_first_time_tutorial, c, false);
    unbinder = ButterKnife.bind(this, view);
    SessionManager.setFirstTimePolling(false);

    // The title is a string resource, so it follows the current app locale.
    view_topbar.setTitle(getString(R.string.pick_a_date_list_title));
    view_tutorial.showPollingTutorials();

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding after super clears the top bar and tutorial fields and removes the button
    // listener.
    unbinder.unbind();
  }

  @OnClick(R.id.tv_get_start)
  public void onViewClicked() {
    // The create-mode instance is added through the activity's content fragment manager, not
    // through this fragment's child manager.
    FragmentNavigator.addFragment(getBaseActivity().getContentFragmentManager(), CreateEditPollingFragment.newCreateInstance());
  }
}
