/*
 * Shows a polling tutorial with a get-started button. Building the view clears the first-time
 * polling flag in UserSession, sets the top bar title and shows the polling tutorial. The button
 * pushes the create/edit polling screen.
 */
package com.ixrivel.ui.main.features.more.polling;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.more.polling.create.CreateEditPollingFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.tutorial.TutorialView;

public class FirstTimePollingFragment extends BaseFragment implements ScreenView {

    /**
     * Set by ButterKnife.bind and released in onDestroyView, which clears both view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_tutorial)
    TutorialView view_tutorial;

    public static Fragment newInstance() {
        return new FirstTimePollingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_first_time_tutorial, container, false);
        // Binding must come before the view_topbar and view_tutorial calls below. The flag is
        // cleared as soon as the view is built, before any tap, so leaving without pressing get
        // started also clears it.
        unbinder = ButterKnife.bind(this, rootView);

        // Disable first time polling
        UserSession.setFirstTimePolling(false);

        view_topbar.setTitle(getString(R.string.pick_a_date_list_title));
        view_tutorial.showPollingTutorial();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_get_start)
    public void onViewClicked() {
        // The new screen is pushed relative to the fragment the host activity reports as current,
        // not relative to this fragment.
        FragmentNavigator.push(getHostActivity().getCurrentFragment(), CreateEditPollingFragment.newInstance());
    }
}
