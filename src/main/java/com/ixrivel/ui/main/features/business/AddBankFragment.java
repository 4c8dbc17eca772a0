/*
 * Collects a bank card number for the signed-in user and submits it. onCreateView binds the views,
 * reads the arguments and calls setupViews. The next button checks the input and calls
 * submitBankcard, which sends the trimmed card number and the user's token to getBankcards. On
 * success, the returned BankMessageBean drives the move to CheckBankFragment.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.BankMessageBean;

public class AddBankFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.edt_bankcard)
    EditText edt_bankcard;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private String ticketId;

    public static Fragment newInstance(String ticket_id) {
        AddBankFragment fragment = new AddBankFragment();
        Bundle args = new Bundle();
        args.putString("ticket_id", ticket_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_bank, container, false);
        unbinder = ButterKnife.bind(this, view);

        ticketId = getArguments().getString("ticket_id");

        setupViews();

        return view;
    }

    /**
     * Shows the user's real name from the user manager. The field is trimmed before the empty
     * check, so input of only spaces shows the toast instead of sending a request.
     */
    private void setupViews() {
        tv_real_name.setText(getUserManager().getUser().real_name);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edt_bankcard.getText().toString().trim())) {
                    submitBankcard();
                } else {
                    Toast.makeText(getContext(), getString(R.string.business_bank_card_not_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the same trimmed text the click handler checked, so leading or trailing spaces never
     * reach the request.
     */
    private void submitBankcard() {
        APIManager.getInstance().getBankcards(new BaseCallback(getCallbackContext()) {
            @Override
            public void onAPISuccess(Object data) {
                openCheckBank((BankMessageBean) data);
            }

            // Runs the host activity's back press before showing CheckBankFragment with the bank
            // name and card number from the response, so this screen is left before the check
            // screen opens. data must be a BankMessageBean or the cast above fails.
            public void openCheckBank(BankMessageBean data){
                getBaseActivity().onBackPressed();
                FragmentNavigator.showFragment(getBaseActivity(), CheckBankFragment.newInstance(data.getBankname(),data.getBankcard()));
            }
        }, edt_bankcard.getText().toString().trim(),getUserManager().getToken());
    }
}
