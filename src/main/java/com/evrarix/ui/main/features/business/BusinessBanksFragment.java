/*
 * Shows the signed-in business's bank list in a RecyclerView and opens AddBankFragment from the
 * add button. onCreateView binds the views, starts loadBanks and wires the button. loadBanks asks
 * ApiClient for the list with the session token and, on success, replaces the banks field and
 * builds a new BankListAdapter over it. A BackEvent3 delivered on the main thread runs loadBanks
 * again, so the list is fetched anew whenever that event is posted. The Unbinder saved in
 * onCreateView is released in onDestroyView.
 */
package com.evrarix.ui.main.features.business;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.business.adapter.BankListAdapter;
import com.evrarix.ui.main.features.business.model.BankListResponse;
import com.evrarix.ui.main.features.business.event.BackEvent3;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessBanksFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    @BindView(R.id.tv_add_bank)
    CustomTextView tv_add_bank;

    /**
     * Starts empty and is replaced, not appended to, by each successful load.
     */
    List<BankListResponse.Bank> banks = new ArrayList<>();

    BankListAdapter adapter;

    public static Fragment newInstance() {
        return new BusinessBanksFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_banks_business, container, false);

        unbinder = ButterKnife.bind(this, view);

        loadBanks();

        tv_add_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string as AddBankFragment's only argument.
                FragmentNavigator.startFragment(getActivity(), AddBankFragment.newInstance(""));
            }
        });


        return view;
    }

    private void loadBanks() {
        ApiClient.getInstance().getBankList(new ApiCallback<BankListResponse>(getBaseActivity()) {
            @Override
            public void onSuccess(BankListResponse result) {

                banks = result.getBanks();

                adapter = new BankListAdapter(getActivity(), banks, new BankListAdapter.OnBankClickListener() {
                    @Override
                    public void onBankClick(int position) {

                    }

                });


                // The response can arrive after onDestroyView has unbound the views, which sets
                // rev_type to null; returning here avoids touching a released view, although banks
                // and adapter have already been replaced above.
                if (rev_type == null) {
                    return;
                }
                rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                rev_type.setAdapter(adapter);
            }
        }, getSession().getToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent3 event) {
        loadBanks();
    }
}
