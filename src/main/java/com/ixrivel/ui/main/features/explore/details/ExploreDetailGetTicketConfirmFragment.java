/*
 * Shows an order summary for the tickets chosen on the previous screen, collects the event's form
 * fields and submits the order. The caller sets the four public fields before the fragment is
 * shown. onCreateView reads them at once through bindTicketSummary, which adds a row for each
 * ticket with a nonzero quantity, an optional promotion row, the total, and one editable row per
 * form field. Every form row has a TicketTextWatcher that makes the confirm button clickable only
 * while all rows hold text. confirmPress hands the form values to the presenter.
 * showPaymentGateway then opens the payment web view, or for a zero total goes straight to the
 * completion screen, and onActivityResult forwards the web view's result code there.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.ixrivel.R;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.request.TicketRequest;
import com.ixrivel.model.api.response.CheckAndSumResponse;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.ui.main.PaymentWebViewActivity;
import com.ixrivel.view.PublicEventInfoView;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ConfirmContract.View, so the presenter it creates can call showPaymentGateway after
 * an order is submitted.
 */
public class ExploreDetailGetTicketConfirmFragment extends BaseFragment implements ConfirmContract.View {

    @BindView(R.id.view_public_event_info)
    PublicEventInfoView view_public_event_info;

    @BindView(R.id.tv_order_total)
    SourceSansTextView tv_order_total;

    @BindView(R.id.ll_ticket_addview)
    LinearLayout ll_ticket_addview;


    @BindView(R.id.ll_ticket_info)
    LinearLayout ll_ticket_info;

    @BindView(R.id.tv_tnc)
    SourceSansTextView tv_tnc;

    @BindView(R.id.tv_confirm)
    SourceSansTextView tv_confirm;

    /**
     * Set by the previous screen before this fragment is attached. bindTicketSummary dereferences
     * checkAndSumResponse during onCreateView, so it must be set by then. ticketRequests and
     * promoCode are passed unchanged to submitOrder.
     */
    public ListEventsDetailsResponse eventDetails;
    public CheckAndSumResponse checkAndSumResponse;
    public TicketRequest[] ticketRequests;
    public String promoCode;



    /**
     * Form field ids that addFormFields prefills from the user session. Being final with constant
     * initialisers makes them compile-time constants, which lets them serve as switch case labels.
     */
    private final int phoneFieldId = 3;
    private final int emailFieldId = 4;

    private ConfirmContract.Presenter presenter;
    Unbinder unbinder;

    /** Each form row's text when the view went; the rows share one id, so the view state that is restored holds the last row's only. */
    private String[] formTexts;

    public static ExploreDetailGetTicketConfirmFragment newInstance() {
        return new ExploreDetailGetTicketConfirmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_explore_detail_get_ticket_confirm, container, false);
        // A new presenter is built on each onCreateView, so a view that is recreated gets a
        // presenter bound to this same fragment.
        presenter = new ConfirmPresenter(this);
        unbinder = ButterKnife.bind(this, v);
        // Plain text for now; bindTicketSummary replaces it with the same string with both link
        // phrases coloured.
        tv_tnc.setText(String.format(Locale.getDefault(),getString(R.string.confirm_ticket_accept),getString(R.string.confirm_ticket_terms_of_service),getString(R.string.confirm_ticket_privacy_policy)));
        bindTicketSummary();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // While this page is shown the window resizes for the soft keyboard instead of panning, so
        // the form rows stay reachable. onDestroyView switches it to ADJUST_PAN.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The row texts must be read before unbinder.unbind() nulls ll_ticket_info. The array
        // length equals the number of form rows at that moment.
        formTexts = new String[ll_ticket_info.getChildCount()];
        for (int i = 0; i < formTexts.length; i++) {
            formTexts[i] = ((SourceSansEditText) ll_ticket_info.getChildAt(i).findViewById(R.id.et_value)).getText().toString();
        }
        unbinder.unbind();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The loop below has to run after super, so that it overwrites what the framework has just
        // restored. onCreateView rebuilds and prefills the rows, and only the first min(saved,
        // current) rows get their text back.
        super.onViewStateRestored(savedInstanceState);
        // back on this page: each row gets its own text again (the watcher sees the whole form)
        for (int i = 0; formTexts != null && i < formTexts.length && i < ll_ticket_info.getChildCount(); i++) {
            ((SourceSansEditText) ll_ticket_info.getChildAt(i).findViewById(R.id.et_value)).setText(formTexts[i]);
        }
    }

    /**
     * Builds every row from checkAndSumResponse into the freshly bound containers, then sets the
     * confirm button's first state. It must run after bind(), because it uses the bound fields.
     */
    private void bindTicketSummary(){
        // Binding set a click listener, and that made the view clickable, so this has to come
        // after bind(). Its state is computed once the form fields are added, and
        // TicketTextWatcher updates it on each edit.
        tv_confirm.setClickable(false);
        view_public_event_info.bindEvent(eventDetails, false);

        // Tickets with quantity 0 are skipped. For example, quantities 2, 0 and 1 produce two
        // summary rows, in response order.
        for(int i = 0; i < checkAndSumResponse.getTickets().size(); i++) {
            if(checkAndSumResponse.getTickets().get(i).getQuantity() > 0){
                addTicketRow(checkAndSumResponse.getTickets().get(i));
            }
        }
        if(checkAndSumResponse.getEvent_promotion()!=null){
            // The ticket row layout is reused for the promotion. The unit price is GONE and takes
            // no space; the quantity is INVISIBLE and keeps its space. Only the name and the
            // discount are filled in.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);
            SourceSansTextView tv_ticket_name = (SourceSansTextView) itemView.findViewById(R.id.tv_ticket_name);
            SourceSansTextView tv_single_ticket_price = (SourceSansTextView) itemView.findViewById(R.id.tv_single_ticket_price);
            SourceSansTextView tv_quantity = (SourceSansTextView) itemView.findViewById(R.id.tv_quantity);
            SourceSansTextView tv_total = (SourceSansTextView) itemView.findViewById(R.id.tv_total);
            tv_ticket_name.setText(checkAndSumResponse.getEvent_promotion().getName());
            tv_single_ticket_price.setVisibility(View.GONE);
            tv_quantity.setVisibility(View.INVISIBLE);
            // The discount is shown as a magnitude whatever its sign, so -50 and 50 both display
            // as 50 in the promotion format.
            tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_promotion_price),Math.abs(checkAndSumResponse.getEvent_promotion().getPromotion_discount())));

            ll_ticket_addview.addView(itemView);
        }

        tv_order_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd),checkAndSumResponse.getTotal_price()));

        // Rebuilds the same text set earlier so that the link phrases can be located within it.
        String style = String.format(Locale.getDefault(),getString(R.string.confirm_ticket_accept),getString(R.string.confirm_ticket_terms_of_service),getString(R.string.confirm_ticket_privacy_policy));
        SpannableStringBuilder clickStringBuilder = new SpannableStringBuilder(style);


        // indexOf finds the first occurrence of each phrase. The format string must contain both
        // phrases, because a missing one gives -1 and setSpan rejects a negative start.
        int tos_start = style.indexOf(getString(R.string.confirm_ticket_terms_of_service));
        int tos_end = tos_start+getString(R.string.confirm_ticket_terms_of_service).length();
        int pp_start = style.indexOf(getString(R.string.confirm_ticket_privacy_policy));
        int pp_end = pp_start+getString(R.string.confirm_ticket_privacy_policy).length();
        // The spans only colour the phrases blue; they add no click handling.
        clickStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), tos_start, tos_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), pp_start, pp_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tnc.setText(clickStringBuilder);

        // The rows must exist before the watcher is invoked by hand. Its arguments are ignored,
        // because it inspects every row. With no form fields, allFieldsFilled returns true and the
        // button starts enabled.
        addFormFields();
        new TicketTextWatcher().onTextChanged("", 0, 0, 0);
    }

    /**
     * A price above 0 shows the display price and the subtotal. A price of 0 or less shows the
     * free label in both columns. The quantity is always shown.
     */
    private void addTicketRow(CheckAndSumResponse.Ticket ticket){
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);
        SourceSansTextView tv_ticket_name = (SourceSansTextView) itemView.findViewById(R.id.tv_ticket_name);
        SourceSansTextView tv_single_ticket_price = (SourceSansTextView) itemView.findViewById(R.id.tv_single_ticket_price);
        SourceSansTextView tv_quantity = (SourceSansTextView) itemView.findViewById(R.id.tv_quantity);
        SourceSansTextView tv_total = (SourceSansTextView) itemView.findViewById(R.id.tv_total);

        tv_ticket_name.setText(ticket.getName());
        if(ticket.getPrice()>0){
            tv_single_ticket_price.setText(String.format(Locale.getDefault(),getString(R.string.get_ticket_price_hkd_string),ticket.getDisplay_price()));
            tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price),ticket.getSubtotal()));
        }else{
            tv_single_ticket_price.setText(getString(R.string.get_ticket_detail_free));
            tv_total.setText(getString(R.string.get_ticket_detail_free));
        }
        tv_quantity.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_quantity),ticket.getQuantity()));
        ll_ticket_addview.addView(itemView);
    }

    private void addFormFields(){
        // Rows are added in the order of event_form_fields. confirmPress and formTexts both rely
        // on that order by index.
        for(CheckAndSumResponse.EventFromField eventFromField : checkAndSumResponse.getEvent_form_fields()){
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_edit, null);
            SourceSansTextView tv_key = (SourceSansTextView) itemView.findViewById(R.id.tv_key);
            SourceSansEditText et_value = (SourceSansEditText) itemView.findViewById(R.id.et_value);
            tv_key.setText(eventFromField.getFieldNameByLocale());
            // The field id is stored as the row's tag, and confirmPress reads it back with
            // Integer.parseInt on the tag's string form.
            et_value.setTag(eventFromField.getId());
            switch (eventFromField.getId()){
                case emailFieldId://email
                    if(!TextUtils.isEmpty(UserSession.getInstance().getEmail())){
                        et_value.setText(UserSession.getInstance().getEmail());
                    }
                    break;
                case phoneFieldId://phone
                    // With region "44" and number "5550100" the field reads "+44 5550100". With
                    // only a number it shows the number alone. With neither, it is empty.
                    String regionCode = UserSession.getInstance().getRegion_code();
                    String phoneNumber = UserSession.getInstance().getPhone_number();
                    if(!TextUtils.isEmpty(regionCode) && !TextUtils.isEmpty(phoneNumber)){
                        et_value.setText(String.format(Locale.getDefault(),"+%s %s",regionCode,phoneNumber));
                    }else if(!TextUtils.isEmpty(phoneNumber)) {
                        et_value.setText(phoneNumber);
                    }else{
                        et_value.setText("");
                    }
                    break;
                default:
                    et_value.setText("");
                    break;
            }

            // The watcher is attached after prefilling, so the prefilled text fires no callback;
            // bindTicketSummary sets the button's first state once all rows exist.
            et_value.addTextChangedListener(new TicketTextWatcher());
            // Each row holds its own watcher, but every watcher re-checks all rows, so an edit in
            // any row updates the button.
            ll_ticket_info.addView(itemView);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        // Only logs the message; nothing on this page reacts to it.
        LogUtil.log("ReactionSelectingEvent:"+event.getMessage());
    }

    @OnClick(R.id.tv_confirm)
    public void confirmPress(){
        getBaseActivity().hideProgress();
        // One EventFormField per form row, in display order, pairing the id from the tag with the
        // row's current text.
        EventFormField[] fields = new EventFormField[ll_ticket_info.getChildCount()];
        for (int i = 0; i < ll_ticket_info.getChildCount(); i++) {
            SourceSansEditText editText = (SourceSansEditText)  ll_ticket_info.getChildAt(i).findViewById(R.id.et_value);
            fields[i] = new EventFormField(Integer.parseInt(editText.getTag().toString()),editText.getText().toString());
        }
        // The tickets and promo code are the ones chosen on the previous screen and are passed
        // through unchanged.
        presenter.submitOrder(ticketRequests,fields,promoCode);
    }

    /**
     * Matched in onActivityResult to recognise the payment web view's result.
     */
    public static int paymentRequestCode = 100;
    @Override
    public void showPaymentGateway(String paymentGatewayLink) {
        // The link is logged only when it is present.
        if(paymentGatewayLink!=null)
        LogUtil.log("getPaymentGatewayLinkResponse:"+paymentGatewayLink.toString());
        // A positive total needs the gateway link; with a null link it returns and stays on this
        // page. A total of 0 or less skips the web view and reports success directly.
        if((checkAndSumResponse.getTotal_price())>0){
            if(paymentGatewayLink==null) return;
            Intent intent = new Intent(getActivity(),PaymentWebViewActivity.class);
            intent.putExtra("url",paymentGatewayLink.toString());
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(intent,paymentRequestCode);
        }else{
            int paymentResultCode = PaymentWebViewActivity.RESULT_SUCCESS;
            ExploreDetailGetTicketPaymentCompleteFragment exploreDetailGetTicketPaymentCompleteFragment = ExploreDetailGetTicketPaymentCompleteFragment.newInstance();
            exploreDetailGetTicketPaymentCompleteFragment.paymentStatus = paymentResultCode;
            getBaseActivity().hideProgress();
            FragmentNavigator.replaceFragment(getBaseActivity().getContainerId(), exploreDetailGetTicketPaymentCompleteFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("onActivityResultonActivityResultonActivityResult:"+requestCode+", resultCode:"+resultCode );
        // Only the success, failure and pending codes lead to the completion screen. Any other
        // result code, or any other request code, leaves the user on this page.
        if(requestCode == paymentRequestCode && ( resultCode== PaymentWebViewActivity.RESULT_SUCCESS || resultCode== PaymentWebViewActivity.RESULT_FAILURE || resultCode== PaymentWebViewActivity.RESULT_PENDING)){
            int paymentResultCode = resultCode;
            ExploreDetailGetTicketPaymentCompleteFragment exploreDetailGetTicketPaymentCompleteFragment = ExploreDetailGetTicketPaymentCompleteFragment.newInstance();
            exploreDetailGetTicketPaymentCompleteFragment.paymentStatus = paymentResultCode;
            getBaseActivity().hideProgress();
            FragmentNavigator.replaceFragment(getBaseActivity().getContainerId(), exploreDetailGetTicketPaymentCompleteFragment);
        }
    }

    /**
     * Returns true when no row has empty text, and also when there are no rows at all.
     * TextUtils.isEmpty checks length only, so text made only of spaces counts as filled.
     */
    boolean allFieldsFilled(){
        boolean isEmpty = false;
        for (int i = 0; i < ll_ticket_info.getChildCount(); i++) {
            SourceSansEditText editText = (SourceSansEditText) ll_ticket_info.getChildAt(i).findViewById(R.id.et_value);
            if (TextUtils.isEmpty(editText.getText().toString())) {
                isEmpty = true;
                break;
            }
        }

        return !isEmpty;
    }

    /**
     * Only onTextChanged acts. It recomputes the confirm button's clickability and background from
     * the whole form.
     */
    class TicketTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(allFieldsFilled()){
                tv_confirm.setClickable(true);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
            }else{
                tv_confirm.setClickable(false);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
