/*
 * Shows the business tutorial under a top bar titled with the business account string. Tapping the
 * start text clears the first-time business flag in UserSession and pops the top entry of the main
 * fragment's child back stack. It then opens the business sign-up screen.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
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
import com.ixrivel.ui.main.features.more.business.MoreBusinessSignUpFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.tutorial.TutorialView;

public class FirstTimeBusinessFragment extends BaseFragment implements ScreenView {

    @BindView(R.id.view_tutorial)
    TutorialView view_tutorial;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    Unbinder unbinder;

    public FirstTimeBusinessFragment() {
    }

    public static Fragment newInstance() {
        return new FirstTimeBusinessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_first_time_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The views can be used only after ButterKnife.bind, so the title and the tutorial are set
        // after it.
        view_topbar.setTitle(getString(R.string.more_business_account));
        view_tutorial.showBusinessTutorial();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound fields, and calling it a second time would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_get_start)
    public void onViewClicked() {

        UserSession.setFirstTimeBusiness(false);
        // popBackStack is queued on the child fragment manager rather than run at once.
        getMainActivity().getMainFragment().getChildFragmentManager().popBackStack();

        FragmentNavigator.open(getActivity(), MoreBusinessSignUpFragment.newInstance(), 2);
    }
}
