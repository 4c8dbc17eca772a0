/*
 * Collects the details needed to bind a bank card to the business account. It shows the account's
 * real name along with the bank name and card number from the arguments. It asks for a mobile
 * number and, only when the account is not yet real-name verified, an ID card number. The bind
 * button checks these fields and sends the card, mobile, real name, ID card and business id
 * through bandBankcard. On success it marks the stored account verified, stores any ID card
 * entered, posts WalletRefreshEvent and goes back.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UrlConfig;
import com.ixrivel.model.api.response.BusinessAccountBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.main.features.business.event.WalletRefreshEvent;

public class CheckBankFragment extends BaseFragment {


    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;

    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @BindView(R.id.edt_id_card)
    EditText edt_id_card;

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.tv_band)
    TextView tv_band;

    @BindView(R.id.ll_id_card)
    LinearLayout ll_id_card;

    private String bankName;

    /**
     * Read from the "bank" argument key and sent as the card to bind.
     */
    private String bankCardNumber;

    Unbinder unbinder;

    public static Fragment newInstance(String bankName, String bankCardNumber) {
        final CheckBankFragment fragment = new CheckBankFragment();
        final Bundle args = new Bundle();
        args.putString("bankName", bankName);
        // The card number sits under "bank", the key onCreateView reads.
        args.putString("bank", bankCardNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_check_bank, container, false);
        unbinder = ButterKnife.bind(this, view);

        bankName = getArguments().getString("bankName");
        bankCardNumber = getArguments().getString("bank");

        // getBusinessAccount() must not be null here, since its fields are read directly.
        tv_user_name.setText(getBusinessNavigator().getBusinessAccount().real_name);
        tv_bank_name.setText(bankName);
        tv_bank_card.setText(bankCardNumber);

        // Verified accounts skip the ID field, and setupBindButton checks the same flag, so a
        // hidden empty field never blocks binding.
        if (getBusinessNavigator().getBusinessAccount().is_real_name) {
            ll_id_card.setVisibility(View.GONE);
        } else {
            ll_id_card.setVisibility(View.VISIBLE);
        }

        tv_agreement.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                // Opens the terms page in WebViewActivity through its title and url extras.
                final Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.more_about_t_n_c));
                intent.putExtra("url", UrlConfig.getTermsAndConditionsUrl());
                startActivity(intent);
            }
        });

        setupBindButton();
        return view;
    }

    /**
     * Checks run in order, first the mobile number, then the ID card for unverified accounts only.
     * A failing check shows a toast and sends no request.
     */
    private void setupBindButton() {
        tv_band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //手机号不能为空
                if (TextUtils.isEmpty(edt_mobile.getText().toString().trim())) {
                    Toast.makeText(getContext(), getString(R.string.business_reserved_mobile_not_empty), Toast.LENGTH_SHORT).show();
                } else {

                    if (getBusinessNavigator().getBusinessAccount().is_real_name) {
                        bindBankcard();
                    } else {
                        //IC号不能为空
                        if (TextUtils.isEmpty(edt_id_card.getText().toString().trim())) {
                            Toast.makeText(getContext(), getString(R.string.business_id_card_not_empty), Toast.LENGTH_SHORT).show();
                        } else {
                            bindBankcard();
                        }
                    }

                }
            }
        });

    }

    private void bindBankcard() {
        // Read once, so the request and the success handler see the same trimmed value. For
        // verified accounts it may be empty and is still sent.
        final String idCard = edt_id_card.getText().toString().trim();
        APIManager.getInstance().bandBankcard(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                Toast.makeText(CheckBankFragment.this.getContext(), getString(R.string.business_band_seccessful), Toast.LENGTH_SHORT).show();
                final BusinessAccountBean bean = getBusinessNavigator().getBusinessAccount();
                bean.is_real_name = true;
                // An empty entry keeps any earlier id_card. For example, a verified account
                // submitting "" leaves id_card unchanged.
                if (idCard.length() > 0) bean.id_card = idCard;
                getBusinessNavigator().setBusinessAccount(bean);
                // Lets wallet screens subscribed to this event reload their data.
                org.greenrobot.eventbus.EventBus.getDefault().post(new WalletRefreshEvent());
                getBaseActivity().onBackPressed();
            }
        }, bankCardNumber, edt_mobile.getText().toString().trim(), getBusinessNavigator().getBusinessAccount().real_name, idCard, getBusinessNavigator().getBusinessId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
