/*
 * Lets the user choose between two ticket tabs and two payment options, switch notification on or
 * off, and select any number of ticket sets loaded from the API. Clicks update three boolean
 * fields along with the matching views. The top bar click reads those fields and the price box and
 * validates them. It then posts a BusinessSelectionEvent with code 3 holding the ticket type,
 * payment option, price, notice flag, selected sets and a display string. Finally it hides the
 * keyboard and leaves the screen.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BusinessTicketSetAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessTicketSetBean;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessEventTicketsFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Recreated on every ticket-set response.
     */
    BusinessTicketSetAdapter ticketAdapter;
    @BindView(R.id.iv_fee_seleter)
    ImageView iv_fee_seleter;
    @BindView(R.id.tv_fee_seleter)
    SourceSansTextView tv_fee_seleter;
    @BindView(R.id.iv_pay_seleter)
    ImageView iv_pay_seleter;
    @BindView(R.id.tv_pay_seleter)
    SourceSansTextView tv_pay_seleter;
    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.tv_event_fee)
    SourceSansTextView tv_event_fee;
    @BindView(R.id.tv_event_pay)
    SourceSansTextView tv_event_pay;
    @BindView(R.id.ll_fee)
    LinearLayout ll_fee;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_pay_seleter)
    LinearLayout ll_pay_seleter;
    @BindView(R.id.ll_fee_seleter)
    LinearLayout ll_fee_seleterll_fee_seleter;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.iv_is_notice)
    ImageView iv_is_notice;
    @BindView(R.id.ll_is_notice)
    LinearLayout ll_is_notice;
    @BindView(R.id.tv_currency)
    SourceSansTextView tv_currency;
    /**
     * Ticket sets from the API; each bean's isSelete flag is flipped by grid taps and read back on
     * submit.
     */
    List<BusinessTicketSetBean> ticketList = new ArrayList<>();

    /**
     * True while the tab that sends no price is shown; submit maps true to ticketType 0, and false
     * to ticketType 1 with a required price.
     */
    boolean feeTabSelected = true;
    /**
     * True when the ll_pay_seleter option is chosen; submit maps true to feeType 0 and false to
     * feeType 1, so an untouched form posts ticketType 0, feeType 1 and notice "0".
     */
    boolean payOptionSelected = false;
    /**
     * When true, submit requires at least one selected ticket set.
     */
    boolean noticeEnabled = false;
    Unbinder unbinder;

    public static Fragment newInstance() {
        BusinessEventTicketsFragment fragment = new BusinessEventTicketsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.frag_event_tickets_business, container, false);
        unbinder = ButterKnife.bind(this, mView);
        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                // 提交
                if (!feeTabSelected) {
                    // Only the priced tab needs a price; an empty or whitespace-only entry shows a
                    // toast and stops the submit.
                    if (TextUtils.isEmpty(edt_price.getText().toString().trim())) {
                        Toast.makeText(getContext(), getString(R.string.business_ticket_price_p), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                BusinessSelectionEvent creatsRe = new BusinessSelectionEvent(3);
                // Only the sets marked selected are copied into the event, in list order.
                for (int i = 0; i < ticketList.size(); i++) {
                    if (ticketList.get(i).isSelete) {
                        creatsRe.ticketSets.add(ticketList.get(i));
                    }
                }
                // With notification on and no set selected, the submit is refused.
                if (noticeEnabled && creatsRe.ticketSets.size() == 0) {
                    Toast.makeText(getContext(), getString(R.string.business_button_for_noticfication), Toast.LENGTH_SHORT).show();
                    return;
                }

                creatsRe.notice = noticeEnabled ? "1" : "0";

                if (feeTabSelected) {
                    creatsRe.ticketType = 0;
                    if (payOptionSelected) {
                        creatsRe.feeType = 0;
                        creatsRe.price = "";
                        // The display string joins the tab label and the chosen option label with
                        // a space.
                        creatsRe.content = tv_event_fee.getText() + " " + tv_pay_seleter.getText();
                    } else {
                        creatsRe.feeType = 1;
                        creatsRe.price = "";
                        creatsRe.content = tv_event_fee.getText() + " " + tv_fee_seleter.getText();
                    }
                } else {
                    // 收费
                    creatsRe.ticketType = 1;
                    if (payOptionSelected) {
                        creatsRe.feeType = 0;
                        // The price is sent as typed, untrimmed, even though the check above
                        // trimmed it.
                        creatsRe.price = edt_price.getText().toString();
                        // A price of 50 gives the pay tab label, then "(50) ", then the chosen
                        // option label.
                        creatsRe.content = tv_event_pay.getText() + "(" + edt_price.getText().toString() + ") " + tv_pay_seleter.getText();
                    } else {
                        creatsRe.feeType = 1;
                        creatsRe.price = edt_price.getText().toString();
                        creatsRe.content = tv_event_pay.getText() + "(" + edt_price.getText().toString() + ") " + tv_fee_seleter.getText();
                    }
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(creatsRe);

                // The keyboard opened by the price field is hidden before the screen is left.
                InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(edt_price.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                getHostActivity().onBackPressed();
            }
        });
        // Sets the currency suffix next to the price: 元 when the session currency is "rmb",
        // otherwise a string resource.
        if ("rmb".equals(UserSession.getCurrency())) {
            tv_currency.setText("元");
        } else {
            tv_currency.setText(getString(R.string.business_hong_kong));
        }
        // Ticket sets are loaded after the views are bound, and the response handler checks that
        // they still are.
        loadTicketSets();
        return mView;
    }

    @OnClick({R.id.tv_event_fee, R.id.tv_event_pay, R.id.ll_fee_seleter, R.id.ll_pay_seleter, R.id.ll_is_notice})
    public void onBindClick(View view) {
        switch (view.getId()) {
            // 免费
            case R.id.tv_event_fee:
                feeTabSelected = true;
                // Switching tabs swaps which panel is shown; INVISIBLE keeps the hidden panel's
                // space in the layout.
                ll_fee.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.INVISIBLE);
                // Gives the fee tab white text on the blue drawable, and the pay tab black text on
                // white.
                styleFeeTab(
                        getContext().getResources().getColor(R.color.white),
                        R.drawable.blue_shape_3dp_bg,
                        getContext().getResources().getColor(R.color.black),
                        getContext().getResources().getColor(R.color.white)
                );

                break;
            // 收费
            case R.id.tv_event_pay:
                feeTabSelected = false;
                ll_fee.setVisibility(View.INVISIBLE);
                ll_pay.setVisibility(View.VISIBLE);
                // Gives the fee tab black text on white, and the pay tab white text on the blue
                // drawable.
                stylePayTab(
                        getContext().getResources().getColor(R.color.black),
                        getContext().getResources().getColor(R.color.white),
                        getContext().getResources().getColor(R.color.white),
                        R.drawable.blue_shape_3dp_bg
                );
                break;
            case R.id.ll_is_notice:
                // Flips the switch state and its icon together.
                if (noticeEnabled) {
                    noticeEnabled = false;
                    iv_is_notice.setImageResource(R.drawable.general_switch_off);
                } else {
                    noticeEnabled = true;
                    iv_is_notice.setImageResource(R.drawable.general_switch_on);
                }
                break;
            case R.id.ll_fee_seleter:
                // Choosing one payment option always marks the other as unselected, so exactly one
                // is highlighted.
                payOptionSelected = false;
                updateFeeSelector(
                        R.drawable.business_tik_s,
                        getContext().getResources().getColor(R.color.blue),
                        R.drawable.business_tik_uns,
                        getContext().getResources().getColor(R.color.grey)
                );
                break;
            case R.id.ll_pay_seleter:
                payOptionSelected = true;
                updateFeeSelector(
                        R.drawable.business_tik_uns,
                        getContext().getResources().getColor(R.color.grey),
                        R.drawable.business_tik_s,
                        getContext().getResources().getColor(R.color.blue)
                );
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is how the ticket response handler detects a
        // destroyed view.
        unbinder.unbind();
    }

    /**
     * 获取票集
     */
    private void loadTicketSets() {
        APIManager.getInstance().getBusinessTicketSet(new BaseCallback<ArrayList<BusinessTicketSetBean>>(getHostActivity()) {
            @Override
            public void onAPISuccess(ArrayList<BusinessTicketSetBean> businessTicketSetBeans) {
                onTicketSetsLoaded(businessTicketSetBeans);
            }

            public void onTicketSetsLoaded(ArrayList<BusinessTicketSetBean> businessTicketSetBeans) {
                // A response that arrives after onDestroyView is dropped.
                if (recyclerview == null) {
                    return;
                }
                // The list and adapter are replaced wholesale, so if this runs again any earlier
                // selections are lost.
                ticketList = businessTicketSetBeans;
                ticketAdapter = new BusinessTicketSetAdapter(getActivity(), ticketList, new BusinessTicketSetAdapter.TicketToggleListener() {
                    @Override
                    public void onToggle(int position) {
                        // A tap toggles the set's flag in place and redraws the whole grid.
                        BusinessTicketSetBean bean = ticketList.get(position);
                        if (bean.isSelete) {
                            bean.isSelete = false;
                        } else {
                            bean.isSelete = true;
                        }
                        ticketAdapter.notifyDataSetChanged();
                    }
                });
                // Shows three sets per row.
                recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerview.setAdapter(ticketAdapter);
            }
        });
    }

    /**
     * Sets the icon and text colour of both payment options at once; callers pass the selected
     * pair for one option and the unselected pair for the other.
     */
    public void updateFeeSelector(int iconDrawableId, int tabColour, int iconDrawableIdPay, int tabColourPay) {
        iv_fee_seleter.setImageResource(iconDrawableId);
        tv_fee_seleter.setTextColor(tabColour);
        iv_pay_seleter.setImageResource(iconDrawableIdPay);
        tv_pay_seleter.setTextColor(tabColourPay);
    }

    /**
     * The second argument is a drawable resource for the fee tab, and the fourth is a plain colour
     * for the pay tab.
     */
    public void styleFeeTab(int textColor1, int backgroudColor1, int textColor2, int backgroudColor2) {
        tv_event_fee.setTextColor(textColor1);
        tv_event_fee.setBackgroundResource(backgroudColor1);
        tv_event_pay.setTextColor(textColor2);
        tv_event_pay.setBackgroundColor(backgroudColor2);
    }

    /**
     * Mirror of styleFeeTab: the second argument is a plain colour for the fee tab, and the fourth
     * is a drawable resource for the pay tab.
     */
    public void stylePayTab(int textColor1, int backgroudColor1, int textColor2, int backgroudColor2) {
        tv_event_fee.setTextColor(textColor1);
        tv_event_fee.setBackgroundColor(backgroudColor1);
        tv_event_pay.setTextColor(textColor2);
        tv_event_pay.setBackgroundResource(backgroudColor2);
    }

}
