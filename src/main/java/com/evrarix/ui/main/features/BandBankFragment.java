/*
 * Collects a bank card number, real name, ID number and mobile number from four text fields. When
 * the commit view is tapped, it sends them to ApiClient.bindBankCard. The click listener first
 * copies the trimmed text into the four string fields, and submitBankCard then reads those fields.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.evrarix.ui.main.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;

public class BandBankFragment extends BaseFragment {

    Unbinder unbinder;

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

    private String bankCard;
    private String realName;
    private String idCard;
    private String mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_band_bank, container, false);
        // The binding must exist before the click listener below is attached to tv_commit.
        unbinder = ButterKnife.bind(this, view);

        // Read from the "ticket_id" argument; getArguments() must be non-null, or this line
        // throws.
        ticketId = getArguments().getString("ticket_id");

        initViews();

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input made only of spaces is sent as an empty string.
                bankCard = edt_bankcard.getText().toString().trim();
                realName = edt_realname.getText().toString().trim();
                idCard = edt_idcard.getText().toString().trim();
                mobile = det_mobile.getText().toString().trim();
                submitBankCard();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean a second onDestroyView does not call unbind twice, which
        // would throw "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void submitBankCard() {
        // The callback is built with the current base activity; the request's result arrives
        // through onSuccess.
        ApiCallback cb = new ApiCallback<Void>(getBaseActivity()) {

            @Override
            public void onSuccess(Void result) {
            }
        };
        ApiClient.getInstance().bindBankCard(cb, bankCard,
                realName,
                idCard,
                mobile);
    }

    private void initViews() {

    }
}
