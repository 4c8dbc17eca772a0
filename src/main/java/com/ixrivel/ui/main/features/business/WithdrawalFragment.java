/*
 * Lets a user withdraw wallet balance to a bank card. The view is built from a currency argument,
 * loads the card list and withdrawal info, and shows the first card, the balance and the service
 * charge. Real-name users pick a card from a reusable dialog and submit an amount; other users are
 * sent to add a bank card. The load callback, the dialog and the submit step share bankListData,
 * bankCards, selectedBankIndex and bankCardNumber, and both the dialog and submit return early
 * until a load has succeeded. After a successful withdrawal a result screen opens, and a
 * WalletRefreshEvent clears the amount and reloads the list.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BankCardAdapter;
import com.ixrivel.ui.main.features.business.bean.BankListbean;
import com.ixrivel.ui.main.features.business.event.WalletRefreshEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalFragment extends BaseFragment {

    /**
     * Holds the binding made in onCreateView, which WithdrawalFragment_ViewBinding can later
     * release.
     */
    Unbinder unbinder;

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

    /**
     * Bank-picker dialog and its parts are built by showBankSelectDialog; bankDialog and
     * bankAdapter are set back to null on every successful load so that the next open rebuilds
     * them over the fresh list.
     */
    Dialog bankDialog;
    RecyclerView bankRecyclerView;
    LinearLayout addBankLayout;
    BankCardAdapter bankAdapter;

    /**
     * Last successful getBankList response, null until the first load returns; submitWithdrawal
     * and showBankSelectDialog check it before doing anything.
     */
    BankListbean bankListData;
    /**
     * Cards from the last load; the selection callback indexes it by adapter position, so it has
     * to line up with the list handed to the adapter.
     */
    List<BankListbean.BankcardListBean> bankCards = new ArrayList<>();
    /**
     * Position of the chosen card in bankCards; it resets to 0 on each load and is pushed back
     * into the adapter whenever the dialog is reopened.
     */
    int selectedBankIndex = 0;
    /**
     * Full number of the chosen card; it is sent with the withdrawal and shown in tv_card with all
     * but its last four characters masked.
     */
    private String bankCardNumber;
    /**
     * Currency code from the arguments, used for the symbol shown before the entered amount and
     * the balance.
     */
    private String currency;

    /**
     * Passes the currency code in the argument bundle, and onCreateView reads it back under the
     * "currency" key.
     */
    public static Fragment newInstance(String currency) {
        WithdrawalFragment fragment = new WithdrawalFragment();


        Bundle args = new Bundle();
        args.putString("currency", currency);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_withdrawal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        currency = getArguments().getString("currency");
        tv_symbols.setText(CurrencyUtil.getSymbol(currency));

        // Real-name status chooses the mode: either a visible card selector with a confirm button,
        // or a hidden selector with the button leading to the add-card screen.
        if (getUserManager().getUserInfo().is_real_name) {
            ll_select_bank.setVisibility(View.VISIBLE);
            tv_next.setText(getString(R.string.business_confirm_withdrawal));
        } else {
            ll_select_bank.setVisibility(View.GONE);

            tv_next.setText(getString(R.string.business_add_bank_card));
        }

        // The load runs on every view creation; until it returns, bankListData is null.
        loadBankList();

        bindClickListeners();

        return view;
    }

    /**
     * 设置各项点击事件监听
     */
    private void bindClickListeners() {
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Status is read again at click time instead of reusing the mode chosen in
                // onCreateView.
                if (getUserManager().getUserInfo().is_real_name) {
                    String amount = edt_amount.getText().toString().trim();
                    // Empty input shows a toast. Text that Float cannot parse counts as 0, and
                    // zero or negative values are dropped with no message, so only a positive
                    // amount reaches submitWithdrawal.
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

                    FragmentNavigator.startFragment(getActivity(), AddBankFragment.newInstance(""));
                }

            }
        });


        tv_get_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Fills in balance minus service charge, worked out exactly in decimal. For
                    // example, amount "100.50" and charge "2.00" give 98.50, which doubleValue
                    // renders as "98.5". A zero or negative result shows the exceeds-balance toast
                    // instead.
                    BigDecimal balance = new BigDecimal(bankListData.getWithdraw_info().getAmount());
                    BigDecimal service_charge = new BigDecimal(bankListData.getWithdraw_info().getService_charge());
                    BigDecimal amount = balance.subtract(service_charge);

                    if (amount.signum() > 0) {
                        edt_amount.setText("" + amount.doubleValue());
                    }else {
                        Toast.makeText(getContext(), getString(R.string.business_input_amount_exceeds_balance), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure, such as a tap before the list has loaded or a value BigDecimal
                    // cannot parse, is only printed, and the field stays unchanged.
                    e.printStackTrace();
                }

            }
        });

        ll_select_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built on first open after a load. Later opens reuse it and push
                // selectedBankIndex back into the adapter before showing.
                if (bankDialog == null) {

                    showBankSelectDialog();

                } else {

                    bankAdapter.setSelectedPosition(selectedBankIndex);
                    bankRecyclerView.setAdapter(bankAdapter);

                    bankDialog.show();
                }
            }
        });
    }


    /**
     * Sends the trimmed amount text, the chosen card number, the user token and the currency type
     * from the loaded withdraw info.
     */
    private void submitWithdrawal() {
        if (bankListData == null) return;

        APIManager.getInstance().businessWithdraw(new BaseCallback<Void>(getBaseActivity()) {
            @Override
            public void onAPISuccess(Void data) {
                // On success the keyboard is hidden, then the result screen opens with the
                // symbol-prefixed amount, the displayed bank name and the full card number.
                hideKeyboard();

                FragmentNavigator.startFragment(getActivity(), WithdrawalResultFragment.newInstance(
                        tv_symbols.getText().toString() + edt_amount.getText().toString().trim(),
                        tv_bank_name.getText().toString(),
                        bankCardNumber));
            }
        }, edt_amount.getText().toString().trim(), "" + bankCardNumber, getUserManager().getToken(),bankListData.getWithdraw_info().getCurrency_type());
    }


    /**
     * Closes the soft keyboard for the window that holds the fragment's views; tv_symbols is used
     * only for its window token.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_symbols.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }


    /**
     * 显示银行卡选择弹窗
     */
    private void showBankSelectDialog() {
        // Returning here leaves bankDialog null, so the next tap on the selector tries again.
        if (bankListData == null) return;

        // A new dialog is inflated each time this runs, which happens only while bankDialog is
        // null, that is, on the first open after each load.
        bankDialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_selete_bank, null);
        bankRecyclerView = (RecyclerView) view.findViewById(R.id.rev_type);
        addBankLayout = (LinearLayout) view.findViewById(R.id.ll_add_bank);
        bankDialog.setContentView(view);
        bankDialog.show();

        // loadBankList clears bankAdapter together with bankDialog, so a fresh adapter is built
        // here over the new card list, starting from the current selection.
        if (bankAdapter == null) {
            // The adapter is made once per load. The callback's position indexes bankCards.
            bankAdapter = new BankCardAdapter(getActivity(), bankListData.getBankcard_list(), selectedBankIndex, new BankCardAdapter.BankSelectListener() {
                @Override
                public void onBankSelected(int position) {
                    // A selection updates the shared index, logo, name and card number. The number
                    // is masked as "**** **** **** " plus its last four characters, so
                    // "6222001234567890" shows "**** **** **** 7890"; the number needs at least
                    // four characters.
                    selectedBankIndex = position;
                    BankListbean.BankcardListBean itemBean = bankCards.get(position);
                    ImageLoader.load(iv_bank_logo, itemBean.getBank_logo());
                    tv_bank_name.setText(itemBean.getBankname());
                    bankCardNumber = itemBean.getBankcard();
                    tv_card.setText("**** **** **** " + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()));

                    bankDialog.dismiss();
                }
            });

            bankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            bankRecyclerView.setAdapter(bankAdapter);
        }


        // The add-card entry closes the dialog before opening AddBankFragment.
        addBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankDialog.dismiss();

                FragmentNavigator.startFragment(getActivity(), AddBankFragment.newInstance(""));
            }
        });
    }


    /**
     * 获取银行卡列表
     */
    private void loadBankList() {
        APIManager.getInstance().getBankList(new BaseCallback<BankListbean>(getBaseActivity()) {
            @Override
            public void onAPISuccess(BankListbean data) {
                // Each success replaces the data and drops the dialog, adapter and selection, so a
                // later open builds a new dialog over the new list starting at index 0.
                bankListData = data;
                bankCards = bankListData.getBankcard_list();
                bankAdapter = null;
                bankDialog = null;
                selectedBankIndex = 0;

                // With at least one card, the first card is shown as the default and becomes
                // bankCardNumber. With no cards, the views and number from before stay as they
                // were.
                if (bankCards != null && bankCards.size() > 0) {
                    BankListbean.BankcardListBean itemBean = bankCards.get(0);
                    ImageLoader.load(iv_bank_logo, itemBean.getBank_logo());
                    tv_bank_name.setText(itemBean.getBankname());
                    bankCardNumber = itemBean.getBankcard();
                    tv_card.setText("**** **** **** " + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()));
                }
                BankListbean.WithdrawInfoBean infoBean = bankListData.getWithdraw_info();
                // The balance uses the fragment's currency symbol. The service charge uses the
                // symbol of its own service-charge currency and is inserted into the format
                // string.
                tv_use_amount.setText(getString(R.string.business_withdrawal_balance) + " " + CurrencyUtil.getSymbol(currency) + infoBean.getAmount());
                tv_service_charge.setText(String.format(Locale.getDefault(),getString(R.string.business_withdrawal_shall_be), CurrencyUtil.getSymbol(bankListData.getWithdraw_info().getService_charge_currency()) + bankListData.getWithdraw_info().getService_charge()));

            }
        }, getUserManager().getToken());
    }

    /**
     * 订阅刷新事件
     *
     * @param events 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(final WalletRefreshEvent events) {
        // The refresh clears the typed amount and reloads cards and balance, for example after
        // WithdrawalResultFragment posts this event.
        edt_amount.setText("");
        loadBankList();
    }
}
