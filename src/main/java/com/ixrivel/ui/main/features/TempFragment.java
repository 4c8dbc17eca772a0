/*
 * Shows its menu code and count as text. Each button tap pushes a new copy of itself with the
 * count raised by one, so taps stack copies on top of each other. The "showMenu" argument answers
 * shouldShowMenu, and menuCode and showMenu carry over unchanged to every copy.
 */
package com.ixrivel.ui.main.features;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;

/**
 * A temporary dumb fragment that will popup itself again.
 */
public class TempFragment extends BaseFragment implements TempContract.TempView {

    @BindView(R.id.tv_frag_name)
    TextView tv_frag_name;

    @BindView(R.id.btn_add_fragment)
    Button btn_add_fragment;

    Unbinder unbinder;

    private TempContract.TempPresenterContract presenter;

    //=========================================================================================//
    //=================================== Static Fragment =====================================//
    //=========================================================================================//

    private int menuCode = 0;
    /**
     * Depth of the stack of copies. Tapping the button in an instance with count 2 pushes one with
     * count 3.
     */
    private int count = 0; //count the fragment created.

    /**
     * onCreateView and shouldShowMenu read back these three keys.
     */
    public static Fragment newInstance(int menuCode, int count, boolean showMenu) {
        Fragment frag = new TempFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("menuCode", menuCode);
        bundle.putInt("count", count);
        bundle.putBoolean("showMenu", showMenu);

        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_temp, container, false);
        presenter = new TempPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        // getInt returns 0 for a missing key, so both values default to zero.
        menuCode = getArguments().getInt("menuCode");
        count = getArguments().getInt("count");

        // The text field must already be bound, which is why this runs after ButterKnife.bind.
        showFragmentName();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug("TempFragment onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean shouldShowMenu() {
        return getArguments().getBoolean("showMenu");
    }

    @OnClick(R.id.btn_add_fragment)
    public void onViewClicked() {
        // Pushes onto whatever MainActivity reports as its current fragment. The new copy carries
        // the same menuCode and showMenu.
        FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(),
                newInstance(menuCode, count + 1, getArguments().getBoolean("showMenu")));
    }

    private void showFragmentName() {
        // For menuCode 3 and count 2 this shows "MenuCode : 3 , Count : 2".
        tv_frag_name.setText("MenuCode : " + menuCode + " , Count : " + count);
    }
}
