/*
 * Shows one event passed in as a Parcelable, lets the user pick a ticket quantity and fill in the
 * event's join fields, then creates an order and moves on to payment or the result screen.
 * onCreateView reads the event from the arguments, caches its display values and gives its join
 * messages to JoinMessageAdapter, clearing each value first. onBindClick later reads the values
 * back from those same JoinMessage objects. The tv_next click checks every field and builds
 * joinDetails, and then submitOrder sends the quantity, the event and the details to ApiClient. An
 * order id delivered to onToMyTicketEvent makes the next onStart open the order list.
 */
package com.evrarix.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.payment.ResultActivity;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.model.remote.response.EventInfo;
import com.evrarix.model.remote.response.JoinMessage;
import com.evrarix.ui.main.features.business.adapter.JoinMessageAdapter;
import com.evrarix.ui.main.features.business.bean.JoinDetail;
import com.evrarix.ui.main.features.business.bean.OrderResult;
import com.evrarix.ui.main.features.business.event.MyTicketEvent;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessEventToJoinFragment extends BaseFragment {


    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    @BindView(R.id.iv_posters)
    ImageView iv_posters;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_back_tik)
    TextView tv_back_tik;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.tv_add_price)
    TextView tv_add_price;
    @BindView(R.id.tv_message_show)
    TextView tv_message_show;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.rev_message)
    RecyclerView rev_message;

    EventInfo event;
    String posterUrl;
    String eventName;
    String timeText;
    String address;
    String currency;
    /**
     * Parsed from the event's price string in onCreateView; Double.parseDouble throws
     * NumberFormatException if that string is not numeric.
     */
    Double unitPrice;

    /**
     * Kept as a Double so it multiplies directly with unitPrice; the click handler holds it
     * between 1 and 5.
     */
    Double quantity=1.0;
    Unbinder unbinder;
    String eventId;
    ArrayList<JoinMessage> messages;
    Toast toast;
    /**
     * Rebuilt from scratch on each tv_next click, in the same order as messages.
     */
    ArrayList<JoinDetail> joinDetails=new ArrayList<>();

    JoinMessageAdapter adapter;

    /**
     * Empty means no order is waiting; onStart checks it and then resets it.
     */
    String pendingOrderId = "";

    /**
     * The event is stored under "response", the key onCreateView reads, so the fragment has to be
     * created here or getArguments() will be null.
     */
    public static Fragment newInstance(EventInfo event) {
        Bundle bundle = new Bundle();
        Fragment fragment = new BusinessEventToJoinFragment();
        bundle.putParcelable("response", event);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_tojoin_business, container, false);
        event = getArguments().getParcelable("response");
        unbinder = ButterKnife.bind(this, view);

        eventId = event.getId() + "";
        posterUrl = event.getPosterUrl();
        eventName = event.getEventName();
        // For ticket type 1 the stepper is hidden, so quantity stays at 1 and only one ticket is
        // ordered.
        if (event.getTicketType() == 1) {
            tv_reduce.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
        }
        timeText = DateUtil.formatRange(getContext(), event.getStartTime(), event.getEndTime(), 3);
        // City and address are joined with no separator between them.
        address = event.getCity() + event.getAddress();
        currency = event.getCurrency();
        unitPrice = Double.parseDouble(event.getPrice());

        ImageLoader.load(iv_posters, posterUrl);
        tv_name.setText(eventName);
        tv_time.setText(timeText);
        tv_address.setText(address);
        tv_back_tik.setText(getString(R.string.business_ticket_fare) + ": ");
        tv_price.setText(PriceFormatter.format(getContext(),event.getCountry(),(unitPrice+"")));
        // Both totals start as the raw price string for quantity 1; only tv_price goes through
        // PriceFormatter.format.
        tv_price_all.setText(PriceFormatter.getSymbol(event.getCountry()) + event.getPrice());
        tv_add_price.setText(PriceFormatter.getSymbol(event.getCountry()) + event.getPrice());
        messages = event.getJoinMessages();
        // Every value is reset to "", so any field the user never fills in fails the empty check
        // on tv_next.
        if (messages.size() != 0) {
            tv_message_show.setVisibility(View.VISIBLE);
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).value = "";
            }
        }


        adapter = new JoinMessageAdapter(getActivity(), messages, new JoinMessageAdapter.MessageListener() {});

        rev_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rev_message.setAdapter(adapter);


        return view;
    }

    /**
     * One handler serves all three views, and it branches on the clicked view's id.
     */
    @OnClick({R.id.tv_reduce,R.id.tv_add,R.id.tv_next})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // The lower bound is 1; a tap at 1 changes nothing.
                if (quantity > 1) {
                    quantity--;
                    // The ".0" is stripped for display. For example, quantity 3.0 shows "3", and
                    // with unitPrice 12.5 both totals become the symbol followed by "37.5".
                    tv_num.setText((quantity + "").replace(".0", ""));
                    tv_price_all.setText(PriceFormatter.getSymbol(event.getCountry()) + quantity * unitPrice);
                    tv_add_price.setText(PriceFormatter.getSymbol(event.getCountry()) + quantity * unitPrice);
                }
                break;
            case R.id.tv_add:
                // The upper bound is 5; a further tap shows the per-transaction toast and leaves
                // the quantity unchanged.
                if (quantity < 5) {
                    quantity++;
                    tv_num.setText((quantity + "").replace(".0", ""));
                    tv_price_all.setText(PriceFormatter.getSymbol(event.getCountry()) + quantity * unitPrice);
                    tv_add_price.setText(PriceFormatter.getSymbol(event.getCountry()) + quantity * unitPrice);
                } else {
                    if (toast == null) {
                        // LENGTH_SHORT is a static constant, so reading it through the still-null
                        // toast reference is allowed.
                        toast = Toast.makeText(getContext(), getString(R.string.business_each_transaction), toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        // The previous toast is cancelled so that repeated taps replace the
                        // message rather than queue more toasts.
                        toast.cancel();
                        toast = Toast.makeText(getContext(), getString(R.string.business_each_transaction), toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                break;
            case R.id.tv_next:

                //遍历数据
                if (messages.size() != 0) {
                    if (joinDetails.size() != 0) {
                        // Cleared so that a second tap after a failed check does not add the
                        // fields twice.
                        joinDetails.clear();
                    }
                    for (int j = 0; j < messages.size(); j++) {
                        // The first empty field stops the whole submit and shows a toast; no order
                        // is created.
                        if (TextUtils.isEmpty(messages.get(j).value)) {
                            if (toast == null) {
                                toast = Toast.makeText(getContext(), getString(R.string.business_details_are_needed), toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                toast.cancel();
                                toast = Toast.makeText(getContext(), getString(R.string.business_details_are_needed), toast.LENGTH_SHORT);
                                toast.show();
                            }
                            return;
                        } else {
                            String type = messages.get(j).getType();
                            // A type "3" value must match this address pattern in full, for
                            // example "a.b@x-y.com" matches while "a@b" does not.
                            if ("3".equals(type)) {
                                String emailAddress = messages.get(j).value;
                                String regex = "^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$";
                                boolean rs = Pattern.matches(regex, emailAddress);
                                if (!rs) {
                                    Toast.makeText(getContext(), getString(R.string.business_email_miss), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if ("4".equals(type)) {
                                // A type "4" value passes only if its trimmed length is 8 or 11.
                                // The untrimmed value is what gets stored below.
                                if (messages.get(j).value.trim().length() == 8 || messages.get(j).value.trim().length() == 11) {

                                } else {
                                    Toast.makeText(getContext(), getString(R.string.business_phone_miss), Toast.LENGTH_SHORT).show();
                                    return;
                                }


                            }

                            // This is reached only by fields that passed their checks, so
                            // joinDetails is complete only when the loop finishes without
                            // returning.
                            JoinDetail joinDetail = new JoinDetail();
                            joinDetail.setType((messages.get(j).getType()));
                            joinDetail.setName((messages.get(j).getName()));
                            joinDetail.setValue(messages.get(j).value);
                            joinDetails.add(joinDetail);
                        }
                    }

                }


                submitOrder();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMyTicketEvent(MyTicketEvent event) {
        // The id is only stored here; navigation waits until onStart, when the fragment is visible
        // again.
        pendingOrderId = event.orderId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view, so callbacks that arrive later must not touch them.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start. Because pendingOrderId is reset below, one order id triggers
        // navigation only once.
        if (!TextUtils.isEmpty(pendingOrderId)) {
            FragmentNavigator.navigate(getActivity(), BusinessOrderFragment.newInstance());
        }

        pendingOrderId = "";
    }
    /**
     * The quantity is sent as the Double's string, for example "2.0", along with the event and the
     * validated joinDetails.
     */
    private void submitOrder(){
        ApiClient.getInstance().createOrder(new ApiCallback<OrderResult>(getBaseActivity()) {
            @Override
            public void onSuccess(OrderResult result) {
                // ResultActivity.orderInfo is a static object shared with ResultActivity, so it is
                // filled before either activity is started.
                ResultActivity.orderInfo.userId = event.getUserId();
                ResultActivity.orderInfo.orderId = result.getOrderId();
                ResultActivity.orderInfo.eventName = tv_name.getText().toString();
                ResultActivity.orderInfo.orderPrice = result.getOrderPrice() + "";
                ResultActivity.orderInfo.address = tv_address.getText().toString();
                ResultActivity.orderInfo.unitPrice = unitPrice+"";
                // The quantity is taken from tv_num's displayed text, not from the quantity field.
                ResultActivity.orderInfo.quantity = tv_num.getText().toString();
                ResultActivity.orderInfo.currency = result.getCurrency();
                ResultActivity.orderInfo.totalAmount = result.getTotalAmount() + "";

                // A free event skips payment and opens ResultActivity directly with payCode
                // "9000".
                if (unitPrice == 0) {
                    Intent intent = new Intent(getActivity(), ResultActivity.class);
                    intent.putExtra("payCode", "9000");
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("eventId", eventId);
                    // This total is the server's total amount, the same value stored in orderInfo.
                    intent.putExtra("price", (result.getTotalAmount() + ""));
                    intent.putExtra("order_id",result.getOrderId());
                    intent.putExtra("flow_id",result.getFlowId());
                    intent.putExtra("currency", result.getCurrency());
                    getActivity().startActivity(intent);
                }

                // This screen is popped after the next activity is launched, so going back from it
                // does not return here.
                getHostActivity().onBackPressed();
            }
        },(quantity+""),event,joinDetails);
    }
}
