/*
 * Shows its menu code and a count in a text view; its button opens another copy of itself one
 * level deeper. newInstance stores the menu code, the count and a showMenu flag in the arguments.
 * onCreateView reads the code and count back and writes the label. isShowMenu reports the flag,
 * and the click handler reuses the code and flag with the count raised by one.
 */
package com.evrarix.ui.main.features;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;

public class TempFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {

    @BindView(R.id.tv_frag_name)
    TextView tv_frag_name;
    @BindView(R.id.btn_add_fragment)
    Button btn_add_fragment;

    Unbinder unbinder;

    private BusinessRegisterContract.BusinessRegisterPresenter presenter;
    private int menuCode;
    private int count;


    public static Fragment newInstance(int menuCode, int count, boolean showMenu) {
        Fragment frag = new TempFragment();
        Bundle args = new Bundle();
        args.putInt("menuCode", menuCode);
        args.putInt("count", count);
        args.putBoolean("showMenu", showMenu);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_temp, container, false);
        // Assigned but not used anywhere else in this class.
        presenter = new MediaPicker(this);
        unbinder = ButterKnife.bind(this, view);
        // Both values are read before showFragmentName, which prints them.
        menuCode = getArguments().getInt("menuCode");
        count = getArguments().getInt("count");
        showFragmentName();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log("TempFragment onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isShowMenu() {
        return getArguments().getBoolean("showMenu");
    }

    @OnClick(R.id.btn_add_fragment)
    public void onViewClicked() {
        // Opens the next copy from the current fragment. For example, a screen with menuCode 5 and
        // count 2 opens one with 5 and 3.
        FragmentNavigator.open(getMainActivity().getCurrentFragment(), newInstance(menuCode, count + 1, getArguments().getBoolean("showMenu")));
    }

    private void showFragmentName() {
        // For menuCode 5 and count 2 this shows "MenuCode : 5 , Count : 2".
        tv_frag_name.setText("MenuCode : " + menuCode + " , Count : " + count);
    }
}
