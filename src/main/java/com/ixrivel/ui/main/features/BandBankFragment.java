/*
 * Reads bank card number, real name, ID card number and mobile number from four text fields. Each
 * tap on the commit view sends them through APIManager.bandBankId. The fields hold a snapshot
 * taken at tap time, which bindBankCard then reads.
 */
package com.ixrivel.ui.main.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Band Bank Fragment
 */
public class BandBankFragment extends BaseFragment {

    /**
     * These are filled only by the click listener, just before bindBankCard runs. Until the first
     * tap they are null.
     */
    private String bankCardNumber;
    private String realName;
    private String idCardNumber;
    private String mobileNumber;
    private String ticketId;

    @BindView(R.id.edt_bankcard)
    EditText edt_bankcard;

    @BindView(R.id.edt_realname)
    EditText edt_realname;

    @BindView(R.id.edt_idcard)
    EditText edt_idcard;
    @BindView(R.id.det_mobile)
    EditText det_mobile;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_band_bank, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The caller must supply arguments containing "ticket_id". With no arguments at all,
        // getArguments() is null and this line throws.
        ticketId = getArguments().getString("ticket_id");

        setupView();

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is trimmed of surrounding whitespace, and empty fields are passed on as
                // empty strings; nothing is validated here.
                bankCardNumber = edt_bankcard.getText().toString().trim();
                realName = edt_realname.getText().toString().trim();
                idCardNumber = edt_idcard.getText().toString().trim();
                mobileNumber = det_mobile.getText().toString().trim();
                bindBankCard();

            }
        });
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupView() {

    }


    private void bindBankCard() {
        // The four values follow the callback in a fixed order: bank card, real name, ID card,
        // mobile. BaseCallback is given the host activity, and success delivers a Void result.
        APIManager.getInstance().bandBankId(new BaseCallback<Void>(getHostActivity()) {
            @Override
            public void onAPISuccess(Void data) {
                handleSuccess(data);
            }

            public void handleSuccess(Void data) {

            }
        }, bankCardNumber, realName, idCardNumber, mobileNumber);
    }
}
