/*
 * Shows the checkout confirmation for an order: the event header, a row for each ticket with a
 * positive quantity, an optional promotion row, the order total, a terms sentence with two phrases
 * coloured blue, and an editable row for each field the order asks for. The caller must set the
 * public fields tickets, order, promoCode and event before the view is created, because
 * onCreateView reads order and event straight away. Confirm stays unclickable until every field
 * row holds text. Pressing it gathers the field values and asks the presenter for a payment link.
 * A positive total opens PaymentWebViewActivity for a result, a zero total skips payment, and both
 * paths end by adding the payment-complete fragment with the matching status.
 */
package com.evrarix.ui.main.features.explore.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.bus.events.ReactionEvent;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.request.FieldValue;
import com.evrarix.model.api.request.TicketSelection;
import com.evrarix.model.api.response.EventInfo;
import com.evrarix.model.api.response.OrderSummary;
import com.evrarix.ui.main.PaymentWebViewActivity;
import com.evrarix.view.PublicEventInfoView;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailGetTicketConfirmFragment extends BaseFragment implements ConfirmTicketContract.ConfirmTicketView {

    Unbinder unbinder;

    /**
     * Selections made on the ticket screen, sent along unchanged by confirmPress; onOrderReady in
     * ExploreDetailGetTicketFragment assigns them.
     */
    public TicketSelection[] tickets;
    /**
     * Order summary whose tickets, promotion, total and fields build every row in
     * bindOrderDetails, and whose total decides in onPaymentLinkLoaded whether payment is needed;
     * it must be non-null before onCreateView runs.
     */
    public OrderSummary order;
    public String promoCode;

    public EventInfo event;

    private ConfirmTicketContract.ConfirmTicketPresenter presenter;
    /**
     * Field type codes compared with OrderField.getType() in addInfoFields to choose a session
     * prefill; being final and constant-initialised makes them valid switch case labels.
     */
    private final int phoneFieldType = 3;
    private final int emailFieldType = 4;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public static int paymentRequestCode = 100;

    @BindView(R.id.view_public_event_info)
    PublicEventInfoView view_public_event_info;
    @BindView(R.id.tv_order_total)
    CustomTextView tv_order_total;
    @BindView(R.id.ll_ticket_addview)
    LinearLayout ll_ticket_addview;
    @BindView(R.id.ll_ticket_info)
    LinearLayout ll_ticket_info;
    @BindView(R.id.tv_tnc)
    CustomTextView tv_tnc;
    @BindView(R.id.tv_confirm)
    CustomTextView tv_confirm;


    public static ExploreDetailGetTicketConfirmFragment newInstance() {

        ExploreDetailGetTicketConfirmFragment fragment = new ExploreDetailGetTicketConfirmFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.frag_explore_detail_get_ticket_confirm, container, false);

        presenter = new ConfirmTicketPresenterImpl(this);
        // Binding has to come before bindOrderDetails, which uses tv_confirm, the containers and
        // the event view.
        unbinder = ButterKnife.bind(this, view);


        // Plain text first; bindOrderDetails sets the same sentence again with coloured spans.
        tv_tnc.setText(String.format(Locale.getDefault(),getString(R.string.confirm_ticket_accept),
                getString(R.string.confirm_ticket_terms_of_service),
                getString(R.string.confirm_ticket_privacy_policy)));

        bindOrderDetails();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resize mode lets the window shrink for the keyboard, so lower field rows can still be
        // scrolled into view; onDestroyView puts pan mode back.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pan mode is restored for whatever screen shows next, before the bindings are released.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder.unbind();
    }


    private void bindOrderDetails() {
        // Confirm starts disabled; its state is computed once the info fields are added, and
        // ConfirmInputWatcher updates it on each edit.
        tv_confirm.setClickable(false);
        view_public_event_info.setEvent(event,false);

        // Ticket lines with zero quantity are left out of the summary.
        for (int i = 0; i < order.getTickets().size(); i++) {
            if (order.getTickets().get(i).getQuantity() > 0)
                addTicketItem(order.getTickets().get(i));
        }

        // The promotion reuses the ticket row layout with the unit price removed and the quantity
        // made invisible but still taking space. Math.abs means a stored amount of -50 and one of
        // 50 both appear as 50 in the promotion price format.
        if(order.getPromotion()!=null){
            View view;
            CustomTextView tv_ticket_name, tv_single_ticket_price, tv_quantity, tv_total;
            view = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);
            tv_ticket_name = (CustomTextView) view.findViewById(R.id.tv_ticket_name);
            tv_single_ticket_price = (CustomTextView) view.findViewById(R.id.tv_single_ticket_price);
            tv_quantity = (CustomTextView) view.findViewById(R.id.tv_quantity);
            tv_total = (CustomTextView) view.findViewById(R.id.tv_total);

            tv_ticket_name.setText(order.getPromotion().getName());
            tv_single_ticket_price.setVisibility(View.GONE);
            tv_quantity.setVisibility(View.INVISIBLE);
            tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_promotion_price),Math.abs(order.getPromotion().getAmount())));

            ll_ticket_addview.addView(view);
        }
        tv_order_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd),
                order.getTotal()));

        String tncText = String.format(Locale.getDefault(),getString(R.string.confirm_ticket_accept),
                getString(R.string.confirm_ticket_terms_of_service),
                getString(R.string.confirm_ticket_privacy_policy));
        SpannableStringBuilder builder = new SpannableStringBuilder(tncText);

        // indexOf finds each phrase inside the formatted sentence, and the end index adds the
        // phrase length: if the terms phrase starts at 20 and is 16 characters long, the span
        // covers 20 to 36.
        int tosStartIndex = tncText.indexOf(getString(R.string.confirm_ticket_terms_of_service));
        int tosEndIndex = getString(R.string.confirm_ticket_terms_of_service).length() + tosStartIndex;

        int policyStartIndex = tncText.indexOf(getString(R.string.confirm_ticket_privacy_policy));
        int policyEndIndex = getString(R.string.confirm_ticket_privacy_policy).length() + policyStartIndex;

        // Exclusive-exclusive spans do not grow over text inserted at their edges; only the colour
        // changes and no click handling is attached.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), tosStartIndex, tosEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_tnc.setText(builder);

        // The watcher is called once by hand with dummy arguments, which it ignores, because it
        // rechecks every field row itself.
        this.addInfoFields();
        new ConfirmInputWatcher().onTextChanged("", 0, 0, 0);
    }

    /**
     * Appends one summary row: a price above zero shows the formatted unit price and subtotal,
     * otherwise both columns show the free label; the quantity is always shown.
     */
    private void addTicketItem(OrderSummary.OrderTicketItem ticket) {
        View view;
        CustomTextView tv_ticket_name, tv_single_ticket_price, tv_quantity, tv_total;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);
        tv_ticket_name = (CustomTextView) view.findViewById(R.id.tv_ticket_name);
        tv_single_ticket_price = (CustomTextView) view.findViewById(R.id.tv_single_ticket_price);
        tv_quantity = (CustomTextView) view.findViewById(R.id.tv_quantity);
        tv_total = (CustomTextView) view.findViewById(R.id.tv_total);

        tv_ticket_name.setText(ticket.getName());
        if (ticket.getPrice() > 0) {
            tv_single_ticket_price.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd_string),
                    ticket.getPriceText()));
            tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price),
                    ticket.getSubtotal()));
        } else {
            tv_single_ticket_price.setText(getString(R.string.get_ticket_detail_free));
            tv_total.setText(getString(R.string.get_ticket_detail_free));
        }
        tv_quantity.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_quantity),
                ticket.getQuantity()));


        ll_ticket_addview.addView(view);
    }

    /**
     * Builds one label and input row for each order field, in the order's field order, inside
     * ll_ticket_info. confirmPress and allFieldsFilled walk these children by index and expect
     * each one to contain et_value.
     */
    private void addInfoFields() {
        View view;

        for (OrderSummary.OrderField field : order.getFields()) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_edit, null);
            CustomTextView tv_key = (CustomTextView) view.findViewById(R.id.tv_key);
            AppEditText et_value = (AppEditText) view.findViewById(R.id.et_value);

            tv_key.setText(field.getLabel());
            // The field type is kept as the input's tag so confirmPress can rebuild each
            // FieldValue from the row alone.
            et_value.setTag(field.getType());

            switch (field.getType()) {
                case phoneFieldType:
                    String countryCode = SessionManager.getInstance().getCountryCode();
                    String phoneString = SessionManager.getInstance().getPhoneNumber();
                    if(!TextUtils.isEmpty(countryCode)&& !TextUtils.isEmpty(phoneString)){
                        // With country code 852 and number 12345678 the field reads "+852
                        // 12345678"; a number without a country code is shown on its own, and no
                        // number leaves the field empty.
                        et_value.setText(String.format(Locale.getDefault(),"+%s %s",countryCode,phoneString));
                    } else if(!TextUtils.isEmpty(phoneString)){
                        et_value.setText(phoneString);
                    } else {
                        et_value.setText("");
                    }
                    break;

                case emailFieldType:
                    String emailString = SessionManager.getInstance().getEmail();
                    // With no saved email the text is not set here, so the field keeps what the
                    // layout gives it.
                    if(!TextUtils.isEmpty(emailString)){
                        et_value.setText(emailString);
                    }
                    break;

                default:
                    et_value.setText("");
                    break;
            }
            // The listener is added after the prefill; bindOrderDetails sets the button's initial
            // state once all rows exist.
            et_value.addTextChangedListener(new ConfirmInputWatcher());

            ll_ticket_info.addView(view);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent event) {
        Logger.log("ReactionSelectingEvent:" + event.getReaction());
    }


    @OnClick(R.id.tv_confirm)
    public void confirmPress() {
        getBaseActivity().hideKeyboard();

        // One FieldValue for each field row in display order, pairing the type parsed back from
        // the tag with the typed text.
        FieldValue[] fieldValues = new FieldValue[ll_ticket_info.getChildCount()];
        for(int i = 0; i<ll_ticket_info.getChildCount(); i++){
            View child = ll_ticket_info.getChildAt(i);
            AppEditText et_value = (AppEditText)child.findViewById(R.id.et_value);
            fieldValues[i] = new FieldValue(Integer.parseInt(et_value.getTag().toString()),et_value.getText().toString());
        }

        // Sends the original ticket selections and the promo code together with the field values.
        presenter.requestPaymentLink(tickets, fieldValues, promoCode);
    }

    @Override
    public void onPaymentLinkLoaded(String paymentLink) {
        if(paymentLink!=null)Logger.log("getPaymentGatewayLinkResponse:"+paymentLink.toString());

        // 0 total amount, no payment needed in payment gateway
        if(order.getTotal() > 0) {
            // A paid order with no link returns without navigating, so the user stays on this
            // screen.
            if(paymentLink == null) return;
            Intent i = new Intent(getActivity(), PaymentWebViewActivity.class);
            i.putExtra("url", paymentLink.toString());
            // The payment page's result comes back through onActivityResult with this request
            // code.
            startActivityForResult(i, paymentRequestCode);
        } else {
            // A free order is treated as a successful payment and goes straight to the completion
            // screen.
            int currentPaymentStatus = PaymentWebViewActivity.resultSuccess;
            ExploreDetailGetTicketPaymentCompleteFragment hideFrag =
                    ExploreDetailGetTicketPaymentCompleteFragment.newInstance();
            hideFrag.paymentStatus = currentPaymentStatus;

            getBaseActivity().hideKeyboard();
            FragmentNavigator.addFragment(getBaseActivity().getFragmentContainer(), hideFrag);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResultonActivityResultonActivityResult:"+requestCode+", resultCode:"+resultCode);

        // Each of the three known result codes opens the completion fragment with that same code
        // as its status; any other result code does nothing.
        if(requestCode == paymentRequestCode){
            if(resultCode == PaymentWebViewActivity.resultSuccess){
                int currentPaymentStatus = PaymentWebViewActivity.resultSuccess;
                ExploreDetailGetTicketPaymentCompleteFragment hideFrag =
                        ExploreDetailGetTicketPaymentCompleteFragment.newInstance();
                hideFrag.paymentStatus = currentPaymentStatus;

                getBaseActivity().hideKeyboard();
                FragmentNavigator.addFragment(getBaseActivity().getFragmentContainer(), hideFrag);
            }
            else if( resultCode == PaymentWebViewActivity.resultFailure){
                int currentPaymentStatus = PaymentWebViewActivity.resultFailure;
                ExploreDetailGetTicketPaymentCompleteFragment hideFrag =
                        ExploreDetailGetTicketPaymentCompleteFragment.newInstance();
                hideFrag.paymentStatus = currentPaymentStatus;

                getBaseActivity().hideKeyboard();
                FragmentNavigator.addFragment(getBaseActivity().getFragmentContainer(), hideFrag);
            }
            else if(resultCode == PaymentWebViewActivity.resultOther){
                int currentPaymentStatus = PaymentWebViewActivity.resultOther;
                ExploreDetailGetTicketPaymentCompleteFragment hideFrag =
                        ExploreDetailGetTicketPaymentCompleteFragment.newInstance();
                hideFrag.paymentStatus = currentPaymentStatus;

                getBaseActivity().hideKeyboard();
                FragmentNavigator.addFragment(getBaseActivity().getFragmentContainer(), hideFrag);
            }
        }
    }

    /**
     * Stops at the first empty input and returns false. With no field rows it returns true, so
     * Confirm becomes clickable at once.
     */
    boolean allFieldsFilled(){
        boolean isAnyFieldEmpty = false;
        for(int i = 0; i<ll_ticket_info.getChildCount(); i++){
            View child = ll_ticket_info.getChildAt(i);
            AppEditText et_value = (AppEditText)child.findViewById(R.id.et_value);
            if(TextUtils.isEmpty(et_value.getText().toString())){
                isAnyFieldEmpty = true;
                break;
            }
        }
        return !isAnyFieldEmpty;
    }

    /**
     * Each field has its own watcher instance, but every instance checks all rows, so the button
     * state is right whichever field changed.
     */
    class ConfirmInputWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (allFieldsFilled()) {
                // Clickable state and background change together, so the button looks enabled only
                // when a press will reach confirmPress.
                tv_confirm.setClickable(true);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
            } else {
                tv_confirm.setClickable(false);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
