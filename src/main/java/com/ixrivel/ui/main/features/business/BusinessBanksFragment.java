/*
 * Shows the user's bank cards in a vertical list loaded by user id, and the add view opens
 * AddBankFragment with an empty argument. Each BankListRefreshEvent delivered on the main thread
 * runs the load again, so the list refreshes after changes made on other screens.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BankAdapter;
import com.ixrivel.ui.main.features.business.bean.BankListbean;
import com.ixrivel.ui.main.features.business.event.BankListRefreshEvent;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessBanksFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.rev_type)
    RecyclerView rev_type;

    @BindView(R.id.tv_add_bank)
    SourceSansTextView tv_add_bank;

    BankAdapter bankAdapter;
    /**
     * Replaced as a whole on every load rather than updated in place.
     */
    List<BankListbean.BankcardListBean> bankList = new ArrayList<>();;

    public static Fragment newInstance() {
        return new BusinessBanksFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_banks_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        loadBankList();


        tv_add_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.showFragment(getActivity(),AddBankFragment.newInstance(""));
            }
        });
        return view;
    }

    /**
     * Unbinding nulls the bound views, and the load callback relies on that to detect a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadBankList(){
        // The user id from the account manager is passed as the second argument, after the
        // callback.
        APIManager.getInstance().getBankList(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                BankListbean banks = (BankListbean) data;
                // The response can arrive after onDestroyView has unbound the views, and returning
                // here avoids touching a null RecyclerView.
                if (rev_type == null) {
                    return;
                }
                bankList = banks.getBankcard_list();
                // A new adapter and layout manager are set on each load, and item clicks do
                // nothing.
                bankAdapter = new BankAdapter(BusinessBanksFragment.this.getActivity(), bankList,new BankAdapter.ItemClickListener(){

                    @Override
                    public void onItemClick(int position) {
                    }
                });
                rev_type.setLayoutManager(new LinearLayoutManager(BusinessBanksFragment.this.getActivity()));
                rev_type.setAdapter(bankAdapter);
            }
        },getAccountManager().getUserId());
    }

    /**
     * Reloads the whole list from the API rather than editing bankList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BankListRefreshEvent event) {
        loadBankList();
    }
}
