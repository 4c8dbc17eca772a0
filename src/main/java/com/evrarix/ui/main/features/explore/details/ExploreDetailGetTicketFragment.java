/*
 * Lets the user choose a quantity for each ticket of an event session, apply at most one promo
 * code, and then create an order. The caller sets event before the view is created. onCreateView
 * asks the presenter for the tickets, and onTicketsLoaded builds one row per ticket; each row's
 * picker writes into the entries at the same index in selectedTickets and quantities. Confirm is
 * clickable only while the chosen quantities add up to more than zero. Confirming sends the
 * nonzero selections and any applied code to the presenter, and onOrderReady passes tickets,
 * event, order and code on to the confirmation fragment.
 */
package com.evrarix.ui.main.features.explore.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.bus.events.ReactionEvent;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.request.TicketSelection;
import com.evrarix.model.api.response.EventInfo;
import com.evrarix.model.api.response.OrderSummary;
import com.evrarix.model.api.response.PromoCodeInfo;
import com.evrarix.model.api.response.TicketInfo;
import com.evrarix.view.PublicEventInfoView;
import com.evrarix.view.SimpleNumberPickerDialogFragment;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailGetTicketFragment extends BaseFragment implements GetTicketContract.GetTicketView {

    Unbinder unbinder;

    public EventInfo event;

    /**
     * The nonzero selections built in confirmPress, kept so onOrderReady passes the same array on.
     */
    TicketSelection[] tickets;
    /**
     * The accepted code, or null; while it is set, Apply does nothing and the code goes out with
     * createOrder.
     */
    String appliedPromoCode;

    /**
     * One entry per loaded ticket, at the same index as its row and starting at quantity 0; the
     * picker callback changes entries in place.
     */
    ArrayList<TicketSelection> selectedTickets = new ArrayList<>();
    ArrayList<Integer> quantities = new ArrayList<>();

    private GetTicketContract.GetTicketPresenter presenter;

    @BindView(R.id.view_public_event_info)
    PublicEventInfoView view_public_event_info;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_confirm)
    CustomTextView tv_confirm;
    @BindView(R.id.tv_apply)
    CustomTextView tv_apply;
    @BindView(R.id.ll_ticket_addview)
    LinearLayout ll_ticket_addview;
    @BindView(R.id.et_promo_code)
    EditText et_promo_code;
    @BindView(R.id.ll_promo_code_addview)
    LinearLayout ll_promo_code_addview;

    public static ExploreDetailGetTicketFragment newInstance() {

        ExploreDetailGetTicketFragment fragment = new ExploreDetailGetTicketFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.frag_explore_detail_get_ticket, container, false);
        presenter = new GetTicketPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        view_public_event_info.setEvent(event, false);
        // Starts unclickable; only a picker confirm with a positive total enables it.
        tv_confirm.setClickable(false);

        loadTickets();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void populateTickets(ArrayList<TicketInfo> tickets) {

        // A null list adds no rows, so Confirm stays disabled.
        if (tickets == null) return;
        // Both lists are reset before any rows are added, because addTicketRow appends to
        // quantities and row i must match position i in each list.
        quantities.clear();

        selectedTickets = new ArrayList<TicketSelection>();
        for (int i = 0; i < tickets.size(); i++) {
            selectedTickets.add(new TicketSelection("" + tickets.get(i).getId(), 0));
        }

        for (int i = 0; i < tickets.size(); i++) {
            addTicketRow(tickets.get(i), i);
        }

    }

    private void addTicketRow(final TicketInfo ticket, final int index) {

        // Appending here keeps quantities aligned with selectedTickets, because populateTickets
        // calls this in list order.
        quantities.add(0);

        View view;
        final CustomTextView tv_ticket_name, tv_price, tv_desc, tv_qty, tv_sold_out;
        RelativeLayout rl_picker;
        final LinearLayout ll_qty;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_item, null);
        tv_ticket_name = (CustomTextView) view.findViewById(R.id.tv_ticket_name);
        tv_price = (CustomTextView) view.findViewById(R.id.tv_price);
        tv_desc = (CustomTextView) view.findViewById(R.id.tv_desc);
        rl_picker = (RelativeLayout) view.findViewById(R.id.rl_picker);
        tv_qty = (CustomTextView) view.findViewById(R.id.tv_qty);
        ll_qty = (LinearLayout) view.findViewById(R.id.ll_qty);
        tv_sold_out = (CustomTextView) view.findViewById(R.id.tv_sold_out);

        tv_ticket_name.setText(ticket.getName());
        // Price text needs a Context, so it is skipped when the fragment is not attached.
        if (getContext() != null) tv_price.setText(ticket.getPriceText(getContext()));

        // When no quantity is available, the sold-out label replaces the quantity block and the
        // price turns grey.
        if (ticket.getAvailableQuantity() <= 0) {
            showSoldOut(ll_qty, tv_sold_out, tv_desc, tv_price);
        }

        // Service charge type 1 shows the charge text under the name; any other type hides the
        // description.
        if (ticket.getServiceChargeType() == 1) {
            tv_desc.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_detail_service_charge),
                    ticket.getServiceCharge()));
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        rl_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuantityPicker(ticket, tv_qty,index);
            }
        });

        ll_ticket_addview.addView(view);
    }

    /**
     * Opens a zero-based picker whose item count is the ticket's maximum purchase quantity, with
     * the current quantity preselected. On confirm it stores the chosen value in both lists and
     * sums the quantities of all tickets: with two tickets at 2 and 0, setting the first to 0
     * gives a total of 0 and disables Confirm.
     */
    private void showQuantityPicker(final TicketInfo ticket, final TextView tv_qty, final int index) {

        final SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
        picker.zeroBased = true;
        picker.itemCount = ticket.getMaxPurchaseQuantity();
        picker.show(getChildFragmentManager(),"");
        picker.setSelectedIndex(selectedTickets.get(index).getQuantity());

        picker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();

                tv_qty.setText(picker.getSelectedValue());
                // The picker returns its value as a String, so it is parsed to an Integer before
                // storing.
                quantities.set(index, Integer.valueOf(picker.getSelectedValue()));
                selectedTickets.get(index).setQuantity(Integer.valueOf(picker.getSelectedValue()));
                int selectedTicketsCount = 0;
                for (int i = 0; i < selectedTickets.size(); i++) {
                    selectedTicketsCount += selectedTickets.get(i).getQuantity();
                }
                if (selectedTicketsCount > 0) {
                    tv_confirm.setClickable(true);
                    tv_confirm.setTextColor(getResources().getColor(R.color.white));
                    tv_confirm.setBackgroundResource(R.drawable.btn_bg_blue);
                } else {
                    tv_confirm.setClickable(false);
                    tv_confirm.setTextColor(getResources().getColor(R.color.white));
                    tv_confirm.setBackgroundResource(R.drawable.btn_bg_grey);
                }
            }
        });

    }

    /**
     * Needs event to be set, since its event and session ids select the tickets.
     */
    public void loadTickets() {
        presenter.loadTickets(event.getEventId(),event.getEventSessionId());
    }

    /**
     * Adds a row for the applied code. Its clear button removes the row, forgets the code so Apply
     * works again, and turns Apply blue.
     */
    public void addPromoCodeRow(PromoCodeInfo promoCodeInfo) {

        final View view;
        CustomTextView tv_coupon_name, tv_coupon_code;
        ImageView btn_clear_code;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_promo_code_item, null);
        tv_coupon_name = (CustomTextView) view.findViewById(R.id.tv_coupon_name);
        tv_coupon_code = (CustomTextView) view.findViewById(R.id.tv_coupon_code);
        btn_clear_code = (ImageView) view.findViewById(R.id.btn_clear_code);

        tv_coupon_name.setText(promoCodeInfo.getName());
        tv_coupon_code.setText(promoCodeInfo.getCode());
        btn_clear_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_promo_code_addview.removeView(view);
                appliedPromoCode = null;
                tv_apply.setBackground(getHostActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
            }
        });

        ll_promo_code_addview.addView(view);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent event) {
        Logger.log("ReactionSelectingEvent:" + event.getReaction());
    }


    @OnClick(R.id.tv_apply)
    public void promoCodeApplyOnClick() {

        // Only one code at a time: an empty input or an already applied code skips the presenter
        // call, but the keyboard is hidden either way.
        if (!TextUtils.isEmpty(et_promo_code.getText().toString())
                && appliedPromoCode == null)
            presenter.applyPromoCode(et_promo_code.getText().toString());

        getBaseActivity().hideKeyboard();
    }

    @OnClick(R.id.btn_clear_code)
    public void clearCodeOnClick() {
    }


    @OnClick(R.id.tv_confirm)
    public void confirmPress() {
        // Only positive quantities are copied, into new TicketSelection objects, so later picker
        // changes don't alter the array sent with the order; selections A:2, B:0, C:1 give [A:2,
        // C:1].
        ArrayList tempSelectedTickets = new ArrayList<TicketSelection>();
        for (int i = 0; i < selectedTickets.size(); i++) {
            if (selectedTickets.get(i).getQuantity() > 0)
                tempSelectedTickets.add(new TicketSelection(selectedTickets.get(i).getTicketId(), selectedTickets.get(i).getQuantity()));
        }

        tickets = new TicketSelection[tempSelectedTickets.size()];
        // toArray fills the presized array and returns it.
        tickets = (TicketSelection[]) tempSelectedTickets.toArray(tickets);

        presenter.createOrder(tickets, appliedPromoCode);
    }

    @Override
    public void onTicketsLoaded(ArrayList<TicketInfo> customerTicketResponse) {
        populateTickets(customerTicketResponse);
    }

    @Override
    public void onPromoCodeValidated(PromoCodeInfo promoCode) {
        addPromoCodeRow(promoCode);
        tv_apply.setBackground(getHostActivity().getResources().getDrawable(R.drawable.btn_bg_grey));
        appliedPromoCode = promoCode.getCode();
        et_promo_code.setText("");
    }

    @Override
    public void onOrderReady(OrderSummary order) {
        ExploreDetailGetTicketConfirmFragment fragment = ExploreDetailGetTicketConfirmFragment.newInstance();
        // The confirmation fragment reads these fields in its onCreateView, so they must be set
        // before it is added.
        fragment.tickets = tickets;
        fragment.event = event;
        fragment.order = order;
        fragment.promoCode = appliedPromoCode;

        getBaseActivity().hideKeyboard();
        FragmentNavigator.addFragment(getBaseActivity().getFragmentContainer(), fragment);
    }

    private void showSoldOut(LinearLayout ll_qty, TextView tv_sold_out, TextView tv_desc, TextView tv_price) {

        tv_sold_out.setVisibility(View.VISIBLE);
        ll_qty.setVisibility(View.GONE);
        tv_price.setTextColor(getResources().getColor(R.color.txt_light_grey));
    }
}
