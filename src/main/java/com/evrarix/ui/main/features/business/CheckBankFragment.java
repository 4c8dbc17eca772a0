/*
 * Shows a form for binding a bank card. It displays the bank name and card passed to newInstance
 * and the business user's name, and asks for the reserved mobile number and, only for an
 * unverified user, an ID card number. A click on tv_band checks these fields and calls bindBank,
 * which sends them with the business id to the API. On success the stored business user is marked
 * verified, a BackEvent3 is posted on the default EventBus and the host goes back.
 */
package com.evrarix.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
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

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.UrlConfig;
import com.evrarix.model.data.user.EventModel;
import com.evrarix.ui.main.WebViewActivity;
import com.evrarix.ui.main.features.business.event.BackEvent3;

import org.greenrobot.eventbus.EventBus;

/*
绑卡
 */
public class CheckBankFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_band)
    TextView tv_band;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.ll_id_card)
    LinearLayout ll_id_card;
    @BindView(R.id.edt_id_card)
    EditText edt_id_card;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    /**
     * Both are read from the arguments in onCreateView; bank is the value sent to the API with the
     * request.
     */
    private String bankName;
    private String bank;

    public static Fragment newInstance(String bankName, String bank) {
        CheckBankFragment fragment = new CheckBankFragment();
        Bundle values = new Bundle();
        // These keys must match the ones read in onCreateView.
        values.putString("bankName",bankName);
        values.putString("bank", bank);
        fragment.setArguments(values);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_check_bank, container, false);
        unbinder = ButterKnife.bind(this, view);

        bankName = getArguments().getString("bankName");
        bank = getArguments().getString("bank");

        // Assumes the main activity holds a non-null business user; its verified flag also decides
        // which fields are required.
        tv_user_name.setText(getMainActivity().getBusinessUser().name);
        tv_bank_name.setText(bankName);
        tv_bank_card.setText(bank);

        // an already verified user does not need to enter the ID card
        if (getMainActivity().getBusinessUser().verified) {
            ll_id_card.setVisibility(View.GONE);
        } else {
            ll_id_card.setVisibility(View.VISIBLE);
        }

        // The agreement link opens the terms URL in WebViewActivity, with the localized terms
        // title passed as an extra.
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.more_about_t_n_c));
                intent.putExtra("url", UrlConfig.getTermsUrl());
                startActivity(intent);
            }
        });

        // Listeners are set after binding, because they read the bound EditTexts.
        setupListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupListeners() {
        tv_band.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile number is checked first, and the ID card only for unverified users.
                // For example, a verified user with a mobile number binds even with an empty ID
                // field, while an empty mobile shows a toast and sends no request.
                if ( !TextUtils.isEmpty(edt_mobile.getText().toString().trim()) ) {
                    if (getMainActivity().getBusinessUser().verified) {
                        bindBank();
                    } else {
                        if ( !TextUtils.isEmpty(edt_id_card.getText().toString().trim()) ) {
                            bindBank();
                        } else {
                            Toast.makeText(getContext(), getString(R.string.business_id_card_not_empty), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.business_reserved_mobile_not_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void bindBank() {
        // binds the bank card under the user's real name
        ApiClient.getInstance().bindBankCard(new ApiCallback(getBaseActivity()) {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(getContext(), getString(R.string.business_band_seccessful), Toast.LENGTH_SHORT).show();
                // The updated user is stored back through setBusinessUser, so the next time this
                // form opens the ID field is hidden.
                EventModel eventModel = getMainActivity().getBusinessUser();
                eventModel.verified = true;
                getMainActivity().setBusinessUser(eventModel);

                // The event is posted before the host goes back.
                EventBus.getDefault().post(new BackEvent3());
                getHostActivity().onBackPressed();
            }
        }, bank, edt_mobile.getText().toString().trim(), getMainActivity().getBusinessUser().name, edt_id_card.getText().toString().trim(), getMainActivity().getBusinessId());
    }
}
