/*
 * Lets the user pick a quantity per ticket type and optionally apply a promo code, then asks the
 * presenter to check and sum the order before moving to the confirm screen. The caller sets
 * eventDetails before the fragment is shown. onCreateView requests the tickets, and
 * populateTickets builds one row per ticket, each opening a number picker. selectedTickets and
 * quantities are indexed by ticket position; the picker updates them, and the confirm button is
 * enabled once the summed quantity is above zero. A promo code accepted by the presenter is stored
 * and shown as a removable row. onCheckAndSumSuccess copies the order into the confirm fragment's
 * public fields before replacing this screen.
 */
package com.ixrivel.ui.main.features.explore.details;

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

import com.ixrivel.R;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.request.TicketRequest;
import com.ixrivel.model.api.response.CheckAndSumResponse;
import com.ixrivel.model.api.response.CheckPromotionCodeResponse;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.response.TicketInfo;
import com.ixrivel.view.PublicEventInfoView;
import com.ixrivel.view.SimpleNumberPickerDialogFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailGetTicketFragment extends BaseFragment implements TicketContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;


    @BindView(R.id.view_public_event_info)
    PublicEventInfoView view_public_event_info;

    @BindView(R.id.ll_ticket_addview)
    LinearLayout ll_ticket_addview;

    @BindView(R.id.tv_confirm)
    SourceSansTextView tv_confirm;

    @BindView(R.id.ll_promo_code_addview)
    LinearLayout ll_promo_code_addview;

    @BindView(R.id.et_promo_code)
    EditText et_promo_code;

    @BindView(R.id.tv_apply)
    SourceSansTextView tv_apply;


    public ListEventsDetailsResponse eventDetails;
    /**
     * selectedTickets and quantities run parallel, one entry per ticket row at the same index.
     * Quantities start at 0.
     */
    ArrayList<TicketRequest> selectedTickets = new ArrayList<>();
    ArrayList<Integer> quantities = new ArrayList<>();

    TicketRequest[] ticketRequests;
    String promoCode;

    private TicketContract.Presenter presenter;
    Unbinder unbinder;

    public static ExploreDetailGetTicketFragment newInstance() {
        return new ExploreDetailGetTicketFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_explore_detail_get_ticket, container, false);
        presenter = new TicketPresenter(this);
        unbinder = ButterKnife.bind(this, v);

        view_public_event_info.bindEvent(eventDetails, false);
        // The button starts disabled; showQuantityPicker enables it once the summed quantity is
        // above zero.
        tv_confirm.setClickable(false);
        loadTickets();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void loadTickets(){
        presenter.fetchTickets(eventDetails.getEvent_type(),eventDetails.getEvent_id());
    }

    private void bindTickets(ArrayList<TicketInfo> tickets) {
        if (tickets == null) {
            return;
        }
        quantities.clear();
        // Builds a fresh request list with every ticket at quantity 0 and its id converted to a
        // string. It is filled fully before any row is added, so each row's position indexes a
        // valid entry.
        selectedTickets = new ArrayList<>();
        for (int i = 0; i < tickets.size(); i++) {
            selectedTickets.add(new TicketRequest(tickets.get(i).getEvent_ticket_id()+"",0));
        }
        for (int i = 0; i < tickets.size(); i++) {
            addTicketRow(tickets.get(i),i);
        }
    }

    private void addTicketRow(final TicketInfo ticketInfo, final int position){
        // The 0 added here sits at the same index as this row's position, so the picker's
        // set(position, ...) call has an entry to replace.
        quantities.add(0);
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_item, null);
        SourceSansTextView tv_ticket_name = (SourceSansTextView) itemView.findViewById(R.id.tv_ticket_name);
        SourceSansTextView tv_price = (SourceSansTextView) itemView.findViewById(R.id.tv_price);
        SourceSansTextView tv_desc = (SourceSansTextView) itemView.findViewById(R.id.tv_desc);
        RelativeLayout rl_picker = (RelativeLayout) itemView.findViewById(R.id.rl_picker);
        final SourceSansTextView tv_qty = (SourceSansTextView) itemView.findViewById(R.id.tv_qty);
        LinearLayout tv_ll_qty = (LinearLayout) itemView.findViewById(R.id.ll_qty);
        SourceSansTextView tv_sold_out = (SourceSansTextView) itemView.findViewById(R.id.tv_sold_out);

        tv_ticket_name.setText(ticketInfo.getName());
        // The formatted price needs a Context, so it is set only while the fragment is attached.
        if(getContext()!=null)
            tv_price.setText(ticketInfo.getFormattedDisplayPriceHandledFree(getContext()));

        // A ticket with no available quantity, 0 or less, hides its quantity control and shows the
        // sold-out label with a grey price.
        if(ticketInfo.getAvailable_quantity()<=0){
            markSoldOut(tv_ll_qty,tv_sold_out,tv_desc,tv_price);
        }

        // The service charge line is shown only when the service charge id equals 1; otherwise the
        // description is hidden.
        if(ticketInfo.getService_charge_id()==1){
            tv_desc.setText( String.format(Locale.getDefault(), getString(R.string.get_ticket_detail_service_charge),ticketInfo.getService_charge()));
            tv_desc.setVisibility(View.VISIBLE);
        }else{
            tv_desc.setVisibility(View.GONE);
        }
        rl_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuantityPicker(ticketInfo,tv_qty,position);
            }
        });
        ll_ticket_addview.addView(itemView);
    }

    /**
     * The picker is configured as zero-based with the ticket's per-order maximum, and it
     * preselects this position's current quantity.
     */
    private void showQuantityPicker(final TicketInfo ticketInfo, final TextView qtyField, final int position){
        final SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
        picker.zeroBased = true;
        picker.maxNumber = ticketInfo.getMax_quantity_per_order();
        picker.show(getChildFragmentManager(),"");
        picker.setSelectedIndex(selectedTickets.get(position).getQuantity());
        picker.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
                // The picked value is a string. It is shown as is and parsed to an int for both
                // parallel lists.
                qtyField.setText(picker.getSelectedValue());
                quantities.set(position,Integer.parseInt(picker.getSelectedValue()));

                selectedTickets.get(position).setQuantity(Integer.parseInt(picker.getSelectedValue()));
                // The sum runs over all tickets, not just this one. For example, quantities 0, 2
                // and 0 sum to 2 and enable the button; setting every quantity back to 0 disables
                // it.
                int sum = 0;
                for (int i = 0; i < selectedTickets.size(); i++) {
                    sum += selectedTickets.get(i).getQuantity();
                }
                if (sum > 0) {
                    tv_confirm.setClickable(true);
                    // The text stays white in both branches; only clickability and background
                    // change.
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

    @OnClick
    public void clearCodeOnClick(){
    }

    /**
     * The clear button removes this row, forgets the stored code and turns the apply button blue
     * again, so a new code can be checked.
     */
    public void addPromoCodeRow(final CheckPromotionCodeResponse checkPromotionCodeResponse){
        final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_promo_code_item, null);
        SourceSansTextView tv_coupon_name = (SourceSansTextView) itemView.findViewById(R.id.tv_coupon_name);
        SourceSansTextView tv_coupon_code = (SourceSansTextView) itemView.findViewById(R.id.tv_coupon_code);
        ImageView btn_clear_code = (ImageView) itemView.findViewById(R.id.btn_clear_code);
        tv_coupon_name.setText(checkPromotionCodeResponse.getName());
        tv_coupon_code.setText(checkPromotionCodeResponse.getCode());
        btn_clear_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_promo_code_addview.removeView(itemView);
                promoCode = null;
                tv_apply.setBackground(getHostActivity().getResources().getDrawable(R.drawable.btn_bg_blue));

            }
        });

        ll_promo_code_addview.addView(itemView);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        LogUtil.log("ReactionSelectingEvent:"+event.getMessage());
    }

    @OnClick
    public void promoCodeApplyOnClick(){
        // A code is checked only when the field is non-empty and no code is already held, so a
        // second code is ignored until the first is cleared. The progress indicator is hidden
        // either way.
        if(!TextUtils.isEmpty(et_promo_code.getText().toString()) && promoCode ==null){
            presenter.checkPromoCode(et_promo_code.getText().toString());
        }
        getBaseActivity().hideProgress();
    }

    @OnClick
    public void confirmPress(){
        ArrayList<TicketRequest> finalTickets = new ArrayList<>();
        // Only tickets with a quantity above 0 are sent. For example, quantities 0, 2 and 1 yield
        // two requests, in row order.
        for(int i = 0; i < selectedTickets.size(); i++) {
            if(selectedTickets.get(i).getQuantity() > 0){
                finalTickets.add(new TicketRequest(selectedTickets.get(i).getEvent_ticket_id(),selectedTickets.get(i).getQuantity()));
            }
        }
        // Kept in a field so onCheckAndSumSuccess can pass the same array on to the confirm
        // fragment.
        ticketRequests = finalTickets.toArray(new TicketRequest[finalTickets.size()]);
        presenter.checkAndSum(ticketRequests,promoCode);
    }

    @Override
    public void populateTickets(ArrayList<TicketInfo> tickets) {
        // A reply that arrives after the user has left the screen is dropped.
        if (getView() == null) return;
        bindTickets(tickets);
    }

    @Override
    public void onPromoCodeChecked(CheckPromotionCodeResponse checkPromotionCodeResponse) {
        // Like populateTickets, a reply that arrives after the view is gone is dropped.
        if (getView() == null) return;
        addPromoCodeRow(checkPromotionCodeResponse);
        // While a code is held the apply button is grey and the field is cleared;
        // promoCodeApplyOnClick then refuses another check.
        tv_apply.setBackground(getHostActivity().getResources().getDrawable(R.drawable.btn_bg_grey));
        promoCode = checkPromotionCodeResponse.getCode();
        et_promo_code.setText("");
    }


    @Override
    public void onCheckAndSumSuccess(CheckAndSumResponse checkAndSumResponse) {
        // The public fields are set before the replace, because the confirm fragment reads them
        // during its onCreateView.
        ExploreDetailGetTicketConfirmFragment exploreDetailGetTicketConfirmFragment = ExploreDetailGetTicketConfirmFragment.newInstance();
        exploreDetailGetTicketConfirmFragment.ticketRequests = ticketRequests;
        exploreDetailGetTicketConfirmFragment.eventDetails = eventDetails;
        exploreDetailGetTicketConfirmFragment.checkAndSumResponse = checkAndSumResponse;
        exploreDetailGetTicketConfirmFragment.promoCode = promoCode;
        getBaseActivity().hideProgress();
        FragmentNavigator.replaceFragment(getBaseActivity().getContainerId(), exploreDetailGetTicketConfirmFragment);
    }

    /**
     * Shows the sold-out label, hides the quantity layout and greys the price text.
     */
    private void markSoldOut(LinearLayout tv_ll_qty,TextView tv_sold_out,TextView tv_desc,TextView tv_price){
        tv_sold_out.setVisibility(View.VISIBLE);
        tv_ll_qty.setVisibility(View.GONE);
        tv_price.setTextColor(getResources().getColor(R.color.txt_light_grey));
    }
}
