/*
 * Lets the user withdraw balance to a bank card. onCreateView shows the currency symbol, then
 * either a card picker with a confirm button or an add-card button, depending on whether the
 * account has a card, and starts loading the balance, service charge and card list. The loaded
 * response drives the rest: it makes the first card the selected one and feeds the card dialog,
 * the withdraw-all amount and the submit request. A BackEvent3 clears the amount and reloads,
 * which also resets the selection and forces the dialog to be rebuilt.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.net.ApiCallback;
import com.evrarix.net.ApiClient;
import com.evrarix.ui.main.features.business.adapter.BankListAdapter2;
import com.evrarix.ui.main.features.business.event.BackEvent3;
import com.evrarix.ui.main.features.business.model.BankListResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * The last server response. It stays null until the first load succeeds, and submit and the
     * card dialog do nothing while it is null.
     */
    BankListResponse withdrawInfo;
    /**
     * Built on the first picker tap and thrown away, along with bankAdapter, on every reload so
     * that it shows the fresh card list.
     */
    Dialog bankDialog;
    RecyclerView bankRecyclerView;
    LinearLayout addBankLayout;
    BankListAdapter2 bankAdapter;

    /**
     * Sends the trimmed amount, the selected card number, the user id and the account id. On
     * success the keyboard is hidden and the result screen gets the symbol joined to the amount
     * (for example "$" and "50" give "$50"), plus the bank name and card number.
     */
    private void submitWithdrawal() {
        if (withdrawInfo == null) return;
        ApiClient.getInstance().withdraw(new ApiCallback<Void>(getRequestContext()) {
            @Override
            public void onSuccess(Void aVoid) {
                hideKeyboard();
                FragmentNavigator.showFragment((Activity) getActivity(), WithdrawalResultFragment.newInstance(tv_symbols.getText().toString() + edt_amount.getText().toString().trim(), tv_bank_name.getText().toString(), bankCardNumber));
            }
        }, edt_amount.getText().toString().trim(), bankCardNumber + "", getSession().getUserId(), withdrawInfo.getBalanceInfo().getAccountId());
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any attached view's window token works here; tv_symbols is the one used.
        imm.hideSoftInputFromWindow(tv_symbols.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static Fragment newInstance(String currency) {
        WithdrawalFragment fragment = new WithdrawalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.edt_amount)
    EditText edt_amount;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_use_amount)
    TextView tv_use_amount;
    @BindView(R.id.tv_get_all)
    TextView tv_get_all;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_symbols)
    TextView tv_symbols;
    @BindView(R.id.tv_service_charge)
    TextView tv_service_charge;
    @BindView(R.id.ll_select_bank)
    LinearLayout ll_select_bank;
    private String currency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_withdrawal, container, false);
        unbinder = ButterKnife.bind(this, view);
        currency = getArguments().getString("currency");
        tv_symbols.setText(PriceFormatter.getSymbol(currency));
        if (getSession().getAccountInfo().hasBankCard) {
            ll_select_bank.setVisibility(View.VISIBLE);
            tv_next.setText(getString(R.string.business_confirm_withdrawal));
        } else {
            ll_select_bank.setVisibility(View.GONE);
            tv_next.setText(getString(R.string.business_add_bank_card));
        }
        // Listeners are set after the load starts, so they can fire before it ends. The ones that
        // need the response either check withdrawInfo or catch the failure.
        loadWithdrawInfo();
        setClickListeners();
        return view;
    }

    private void setClickListeners() {
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasBankCard is read again on every tap, so the action follows the current
                // account state even if the label set in onCreateView is out of date.
                if (getSession().getAccountInfo().hasBankCard) {
                    String amount = edt_amount.getText().toString().trim();
                    // Empty input shows a message. Text that is not a number is treated as 0 and,
                    // like a zero or negative amount, is ignored with no message; "abc" and "-5"
                    // both do nothing.
                    if (!TextUtils.isEmpty(amount)) {
                        float value;
                        try {
                            value = Float.parseFloat(amount);
                        } catch (NumberFormatException e) {
                            value = 0;
                        }
                        if (value > 0) {
                            submitWithdrawal();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.business_withdrawal_amount_not_empty), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    FragmentNavigator.showFragment((Activity) getActivity(), AddBankFragment.newInstance(""));
                }
            }
        });
        tv_get_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The available amount is balance minus service charge, both parsed from
                    // server strings. "100.5" and "2" give 98.5, shown as "98.5".
                    BigDecimal balance = new BigDecimal(withdrawInfo.getBalanceInfo().getBalance()).subtract(new BigDecimal(withdrawInfo.getBalanceInfo().getServiceCharge()));
                    if (balance.signum() > 0) {
                        edt_amount.setText(balance.doubleValue() + "");
                    } else {
                        Toast.makeText(getContext(), getString(R.string.business_input_amount_exceeds_balance), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ll_select_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap after a load. Later taps reuse it and
                // restore the highlight to the last chosen card.
                if (bankDialog == null)
                    showBankDialog();
                else {
                    // Setting the adapter again rebinds every row, so the restored selected index
                    // is drawn.
                    bankAdapter.setSelectedIndex(selectedBankIndex);
                    bankRecyclerView.setAdapter(bankAdapter);
                    bankDialog.show();
                }

            }
        });
    }

    /**
     * The same list object as withdrawInfo's banks after each load; positions coming from the
     * dialog index into it.
     */
    List<BankListResponse.Bank> bankCards = new ArrayList<>();
    /**
     * Index into bankCards of the card in use; it is reset to 0 on each load.
     */
    int selectedBankIndex = 0;

    private void showBankDialog() {
        if (withdrawInfo == null) return;

        bankDialog = new Dialog(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_selete_bank, null);
        bankRecyclerView = (RecyclerView) layout.findViewById(R.id.rev_type);
        addBankLayout = (LinearLayout) layout.findViewById(R.id.ll_add_bank);
        bankDialog.setContentView(layout);
        bankDialog.show();
        // The adapter is created with the bank list loaded at that time.
        if (bankAdapter == null) {
            bankAdapter = new BankListAdapter2(getActivity(), withdrawInfo.getBanks(), selectedBankIndex, new BankListAdapter2.OnBankSelectListener() {
                @Override
                public void onBankSelected(int position) {
                    // Records the choice, shows that card's logo, name and last four digits, keeps
                    // its number for submit, and closes the dialog. A number ending in 2222 shows
                    // as **** **** **** 2222.
                    selectedBankIndex = position;
                    BankListResponse.Bank bank = bankCards.get(position);
                    ImageLoader.loadImage(iv_bank_logo, bank.getLogo());
                    tv_bank_name.setText(bank.getBankName());
                    bankCardNumber = bank.getCardNumber();
                    tv_card.setText("**** **** **** " + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()));
                    bankDialog.dismiss();
                }
            });
            bankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            bankRecyclerView.setAdapter(bankAdapter);
        }
        // The add-card row's listener is set each time the dialog is built, and only then.
        addBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankDialog.dismiss();
                FragmentNavigator.showFragment((Activity) getActivity(), AddBankFragment.newInstance(""));
            }
        });


    }

    private String bankCardNumber;

    /**
     * Each success replaces the response and the card list and drops the dialog and adapter, so
     * the next picker tap builds them from the new list.
     */
    private void loadWithdrawInfo() {
        ApiClient.getInstance().getWithdrawInfo(new ApiCallback<BankListResponse>(getRequestContext()) {
            @Override
            public void onSuccess(BankListResponse info) {
                withdrawInfo = info;
                bankCards = withdrawInfo.getBanks();
                bankAdapter = null;
                bankDialog = null;
                if (bankCards != null && bankCards.size() > 0) {
                    BankListResponse.Bank bank = bankCards.get(0);
                    selectedBankIndex = 0;
                    ImageLoader.loadImage(iv_bank_logo, bank.getLogo());
                    tv_bank_name.setText(bank.getBankName());
                    bankCardNumber = bank.getCardNumber();
                    tv_card.setText("**** **** **** " + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()));
                }
                BankListResponse.BalanceInfo balanceInfo = withdrawInfo.getBalanceInfo();
                // The available balance uses this screen's currency symbol, while the service
                // charge uses the currency from the response.
                tv_use_amount.setText(getString(R.string.business_withdrawal_balance) + " " + PriceFormatter.getSymbol(currency) + balanceInfo.getBalance());
                // The symbol and charge are joined into the single value passed to the format
                // string.
                tv_service_charge.setText(String.format(Locale.getDefault(), getString(R.string.business_withdrawal_shall_be), PriceFormatter.getSymbol(withdrawInfo.getBalanceInfo().getCurrency()) + withdrawInfo.getBalanceInfo().getServiceCharge()));
            }
        }, getSession().getUserId());
    }

    /**
     * Runs on the main thread, so it can touch views directly; it clears the typed amount and
     * reloads the withdrawal info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent3 event) {
        edt_amount.setText("");
        loadWithdrawInfo();
    }

}
