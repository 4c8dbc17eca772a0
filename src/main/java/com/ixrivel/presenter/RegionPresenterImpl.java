package com.ixrivel.presenter;

import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.RegionCodeView;
import com.ixrivel.ui.contract.StartPresenter;

/**
 * Loads the phone region codes for the sign-up screen; RegionCodesCallback hands them to the view.
 */
public class RegionPresenterImpl implements StartPresenter {
    RegionCodeView view;

    public RegionPresenterImpl(RegionCodeView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        APIManager.getInstance().getRegionCode(new RegionCodesCallback(this, view.getBaseActivity2()));
    }
}
