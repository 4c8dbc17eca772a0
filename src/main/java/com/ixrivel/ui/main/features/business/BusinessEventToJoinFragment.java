/*
 * Shows a ticketed event taken from the fragment arguments, lets the user pick how many tickets to
 * buy, checks any sign-up answers and asks the server to create the order. onCreateView reads the
 * event and fills the poster, name, time, address and price labels. onBindClick keeps ticketCount
 * between 1 and 5 and recomputes the totals; on the next button it builds orderItems and calls
 * submitOrder. The success callback copies the order details into WXPayEntryActivity.payResult,
 * starts WXPayEntryActivity or PayActivity, and backs out of this screen. A TicketEvent delivered
 * here is remembered and acted on in onStart.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.CreateOrderJsonString;
import com.ixrivel.model.api.TicketsOrderBean;
import com.ixrivel.ui.main.features.business.event.TicketEvent;
import com.ixrivel.ui.main.features.more.ticket.MoreMyOrderPagerFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家注册报名页
 */
public class BusinessEventToJoinFragment extends BaseFragment {

  public BusinessEventToJoinFragment() {
  }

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
  /**
   * These values are filled in onCreateView from the event argument and read again when the order
   * succeeds.
   */
  String eventId;
  String squareImageUrl;
  String eventName;
  String timeText;
  String addressText;
  String returnTicketNotice;
  Double ticketPrice;
  /**
   * The event read from the "response" argument. It supplies the currency for every price label
   * and is sent along with the order.
   */
  ListEventsDetailsResponse event;
  /**
   * Set from a TicketEvent and consumed in onStart, which resets it to an empty string.
   */
  String pendingOrderCode;
  /**
   * The last toast from the count-limit or empty-answer checks. It is kept so the next message can
   * cancel it instead of waiting behind it.
   */
  Toast toast;
  Unbinder unbinder;
  /**
   * Ticket count, kept as a Double so it multiplies directly with ticketPrice. The buttons hold it
   * between 1 and 5. It starts at 1, so the first totals equal one ticket's price.
   */
  Double ticketCount = 1.0;
  /**
   * Answers sent with the order. They are rebuilt from signUpTags on each next tap that has tags
   * to check.
   */
  ArrayList<CreateOrderJsonString> orderItems = new ArrayList<>();

  /**
   * Sign-up questions whose inputMessage holds the user's answer. While this list is empty, no
   * answers are checked or rebuilt.
   */
  ArrayList<SignUpTags> signUpTags = new ArrayList<>();


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_event_tojoin_business, container, false);
    // The arguments must hold a parcelable under "response"; otherwise the event reads below fail
    // on null.
    event = getArguments().getParcelable("response");
    unbinder = ButterKnife.bind(this, view);
    eventId = event.getEvent_id() + "";
    squareImageUrl = event.getSquare_image_url();
    eventName = event.getName();

    // An is_limit of 1 hides the minus and plus buttons, so the count stays at 1 for such events.
    if (event.getIs_limit() == 1) {
      tv_reduce.setVisibility(View.GONE);
      tv_add.setVisibility(View.GONE);

    }
    timeText = DateUtil.formatDateRange(getContext(), event.getStart_datetime(), event.getEnd_datetime(), 3);
    // The two address parts are joined with no separator between them.
    addressText = event.getLocation_address() + event.getDetail_address();
    returnTicketNotice = event.getReturn_ticket();
    // Double.parseDouble throws on a null or non-numeric string, so the event must carry a numeric
    // price.
    ticketPrice = Double.parseDouble(event.getPrice());


    ImageLoader.load(iv_posters, squareImageUrl);
    tv_name.setText(eventName);
    tv_time.setText(timeText);
    tv_address.setText(addressText);
    tv_back_tik.setText(getString(R.string.business_ticket_fare) + ": ");
    // The unit price label formats the parsed double with formatPrice. The two total labels use
    // formatAmount on the raw price string; with ticketCount at 1, both show the cost of one
    // ticket.
    tv_price.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatPrice(ticketPrice + ""));
    tv_price_all.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatAmount(event.getPrice()));
    tv_add_price.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatAmount(event.getPrice()));

    return view;


  }

  /**
   * Handles the minus, plus and next buttons, telling them apart by view id.
   */
  @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.tv_next})
  public void onBindClick(View v) {
    switch (v.getId()) {
      case R.id.tv_reduce:
        // Lower bound of 1: when the count is already 1, the tap does nothing.
        if (ticketCount > 1) {
          ticketCount--;
          String s = ticketCount + "";
          // A count of 2.0 prints as "2.0", and removing ".0" shows "2". The totals then pass
          // count times unit price to formatAmount, e.g. 2 × 12.5 gives "25.0".
          tv_num.setText(s.replace(".0", ""));
          tv_price_all.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatAmount(ticketCount * ticketPrice + ""));
          tv_add_price.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatAmount(ticketCount * ticketPrice + ""));
        }

        break;
      case R.id.tv_add:
        // Upper bound of 5. A tap at 5 shows the per-transaction message instead of raising the
        // count.
        if (ticketCount < 5) {
          ticketCount++;
          String s = ticketCount + "";
          tv_num.setText(s.replace(".0", ""));
          tv_price_all.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatAmount(ticketCount * ticketPrice + ""));
          tv_add_price.setText(CurrencyUtil.getSymbol(event.getCurrency()) + CurrencyUtil.formatAmount(ticketCount * ticketPrice + ""));
        } else {
          // Cancelling the previous toast first means repeated taps replace the message rather
          // than queue it.
          if (toast == null) {
            toast = Toast.makeText(getContext(), getString(R.string.business_each_transaction), Toast.LENGTH_SHORT);
            toast.show();
          } else {
            toast.cancel();
            toast = Toast.makeText(getContext(), getString(R.string.business_each_transaction), Toast.LENGTH_SHORT);
            toast.show();
          }
        }
        break;
      case R.id.tv_next:


        // With no sign-up tags, validation is skipped and orderItems is sent as it already stands.
        if (signUpTags.size() != 0) {
          // Cleared first so that answers from an earlier attempt are not sent twice.
          if (orderItems.size() != 0)
            orderItems.clear();
          for (int i = 0; i < signUpTags.size(); i++) {
            // The first empty answer stops the whole submission. Items already added in this pass
            // stay in orderItems until the next attempt clears them.
            if (TextUtils.isEmpty(signUpTags.get(i).inputMessage)) {
              if (toast == null) {
                toast = Toast.makeText(getContext(), getString(R.string.business_details_are_needed), Toast.LENGTH_SHORT);
                toast.show();
              } else {
                toast.cancel();
                toast = Toast.makeText(getContext(), getString(R.string.business_details_are_needed), Toast.LENGTH_SHORT);
                toast.show();
              }
              return;
            }
            String id = signUpTags.get(i).getId();
            // A tag with id "3" must look like an email address: letters or digits in parts joined
            // by -, _ or ., then an @, then dotted domain parts ending in 2 to 4 letters or
            // digits.
            if ("3".equals(id)) {
              if (!Pattern.matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$", signUpTags.get(i).inputMessage)) {
                Toast.makeText(getContext(), getString(R.string.business_email_miss), Toast.LENGTH_SHORT).show();
                return;
              }
            } else if ("4".equals(id)) {
              if (signUpTags.get(i).inputMessage.trim().length() != 8 && signUpTags.get(i).inputMessage.trim().length() != 11) {
                Toast.makeText(getContext(), getString(R.string.business_phone_miss), Toast.LENGTH_SHORT).show();
                return;
              }
            }
            // Each tag that passes is copied into an id, name and value item, in tag order.
            CreateOrderJsonString item = new CreateOrderJsonString();
            item.setId(signUpTags.get(i).getId());
            item.setName(signUpTags.get(i).getName());
            item.setValue(signUpTags.get(i).inputMessage);
            orderItems.add(item);
          }

        }
        // Reached once every tag has passed, or when there are no tags at all.
        submitOrder();
        break;

    }
  }

  /**
   * Navigation is not done here; the tab is stored so that onStart can act on it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onToMyTicketEvent(TicketEvent event) {

    pendingOrderCode = event.orderTab;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this call, the fields bound by ButterKnife are null.
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Opens the order pager if a TicketEvent arrived while this screen was away. It then clears
    // the code so a later return does not navigate again.
    if (!TextUtils.isEmpty(pendingOrderCode))
      FragmentNavigator.navigate(getActivity(), MoreMyOrderPagerFragment.newInstance(""));
    pendingOrderCode = "";
  }


  /**
   * Sends the count as text, e.g. "2.0" for two tickets, together with the event and orderItems.
   * The anonymous callback handles the server's reply.
   */
  private void submitOrder() {
    APIManager.getInstance().createTicketsOrder(new BaseCallback(getBaseView()) {
      @Override
      public void onAPISuccess(Object data) {
        onTicketsOrderCreated((TicketsOrderBean) data);
      }

      public void onTicketsOrderCreated(TicketsOrderBean bean) {
        // payResult is a static field on WXPayEntryActivity, so these values stay there for any
        // later reader. ticket_amount holds the unit price, order_amount the server's total, and
        // ticket_nums the count text shown in tv_num.
        WXPayEntryActivity.payResult.ticket_model = event.getTicket_mode();
        WXPayEntryActivity.payResult.order_id = bean.getHandle_id();
        WXPayEntryActivity.payResult.title = tv_name.getText().toString();
        WXPayEntryActivity.payResult.create_time = bean.getCreate_time() + "";
        WXPayEntryActivity.payResult.address = tv_address.getText().toString();
        WXPayEntryActivity.payResult.ticket_amount = ticketPrice + "";
        WXPayEntryActivity.payResult.ticket_nums = tv_num.getText().toString();
        WXPayEntryActivity.payResult.currency = bean.getCurrency();
        WXPayEntryActivity.payResult.order_amount = bean.getOrder_amount() + "";
        // A unit price of zero skips the payment screen and starts WXPayEntryActivity directly
        // with payCode "9000". Any other price goes to PayActivity with the order's ids and
        // currency.
        if (ticketPrice == 0) {
          Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
          intent.putExtra("payCode", "9000");
          getActivity().startActivity(intent);
        } else {
          Intent intent = new Intent(getActivity(), PayActivity.class);
          intent.putExtra("eventId", eventId);
          // The price extra is the server's order total.
          intent.putExtra("price", bean.getOrder_amount() + "");
          intent.putExtra("order_id", bean.getHandle_id());
          intent.putExtra("flow_id", bean.getFlow_id());
          intent.putExtra("currency", bean.getCurrency());
          getActivity().startActivity(intent);
        }
        // Backs out of this screen once the next activity has been started.
        getBaseActivity().onBackPressed();

      }
    }, "" + ticketCount, event, orderItems);
  }

}
