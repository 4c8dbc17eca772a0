/*
 * Shows the package ticket options of an event passed in through the launching intent. onCreate
 * binds the views, reads the EventDetailBean extra and calls setupTickets. setupTickets walks the
 * ticket types and, for each recognised package id, reveals a section and fills its RecyclerView
 * with an adapter and a click listener from this package. The listener classes open a bottom
 * notice dialog through the static openNotice, which builds the dialog on first use and reuses it
 * afterwards.
 */
package com.ixrivel.ui.activity.event;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventDetailBean;
import com.ixrivel.model.api.PackageList;
import com.ixrivel.model.api.TicketTypes;
import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.BusinessEventAdapter;
import com.ixrivel.ui.adapter.ClickableAdapter;
import com.ixrivel.ui.adapter.OrderTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventMoreActivity extends BaseActivity {

  OrderTypeAdapter topTypesAdapter;
  ClickableAdapter tabAdapter;
  BusinessEventAdapter newAdapter;
  BusinessEventAdapter orderItemAdapter;
  int selectedIndex;

  RecyclerView rev_order_tab;
  RecyclerView rev_order;
  RecyclerView rev_order_new;
  RecyclerView rv_order_item;
  LinearLayout ll_order_item;
  LinearLayout ll_event_hotel;
  LinearLayout ll_ticket1;
  View v_d_2;
  View view_list_divider3;

  TextView tv_event_hotel_car;
  TextView tv_event_hotel;

  /**
   * Filled in onCreate from the "response" extra, and must be set before setupTickets runs.
   */
  EventDetailBean eventDetail;
  private List<TicketTypes> ticketTypes;

  /**
   * Sets the two package labels, then handles each ticket type by package_ticket_id. "1" reveals
   * the tab strip and rev_order, "2" reveals ll_event_hotel and fills rev_order_new, and "3"
   * reveals ll_order_item and fills rv_order_item. Other ids are ignored, and a repeated id
   * replaces the adapter built for the earlier one.
   */
  private void setupTickets() {
    tv_event_hotel.setText(getString(R.string.travel_scenic_spot) + "+" + getString(R.string.travel_hotel));
    tv_event_hotel_car.setText(
        getString(R.string.travel_scenic_spot) + "+" + getString(R.string.travel_hotel) + "+" + getString(R.string.travel_car_service));
    ticketTypes = eventDetail.getTicket_types();
    // A null or empty list leaves every section as the layout set it.
    if (ticketTypes != null && ticketTypes.size() > 0) {
      for (int i = 0; i < ticketTypes.size(); i++) {
        String type = ticketTypes.get(i).getPackage_ticket_id();
        // Comparing from the literal side means a null package id simply matches no branch.
        if ("1".equals(type)) {
          ll_ticket1.setVisibility(View.VISIBLE);
          v_d_2.setVisibility(View.VISIBLE);
          rev_order_tab.setVisibility(View.VISIBLE);
          ArrayList<PackageList> tabList = ticketTypes.get(i).getTypes();
          // Expects at least one PackageList. Only the first one's top types fill rev_order, while
          // the full tab list, not just topList, is handed to both listeners.
          ArrayList<Types> topList = tabList.get(0).getTop_types_list();
          tabAdapter = new ClickableAdapter(this, tabList, new EventTypeClickListener(this, tabList));
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
          // Horizontal orientation lays the tabs out in a row.
          linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
          rev_order_tab.setLayoutManager(linearLayoutManager);
          rev_order_tab.setAdapter(tabAdapter);

          topTypesAdapter = new OrderTypeAdapter(this, topList, new EventTypeActionListener(this, tabList));
          rev_order.setLayoutManager(new LinearLayoutManager(this));
          rev_order.setAdapter(topTypesAdapter);
          rev_order.setHasFixedSize(true);
          // With nested scrolling off, this RecyclerView takes no part in nested scroll handling
          // with a scrolling parent.
          rev_order.setNestedScrollingEnabled(false);
        } else if ("2".equals(type)) {
          ll_event_hotel.setVisibility(View.VISIBLE);
          ArrayList<PackageList> orderItemList = ticketTypes.get(i).getTypes();
          ArrayList<Types> topList = orderItemList.get(0).getTop_types_list();
          // Here the listener gets topList itself rather than the PackageList list; branch "3"
          // does the same.
          newAdapter = new BusinessEventAdapter(this, topList, new EventTypeItemListener(this, topList));
          rev_order_new.setLayoutManager(new LinearLayoutManager(this));
          rev_order_new.setAdapter(newAdapter);
        } else if ("3".equals(type)) {
          view_list_divider3.setVisibility(View.VISIBLE);
          ll_order_item.setVisibility(View.VISIBLE);
          ArrayList<PackageList> hotelItemList = ticketTypes.get(i).getTypes();
          ArrayList<Types> topList = hotelItemList.get(0).getTop_types_list();
          orderItemAdapter = new BusinessEventAdapter(this, topList, new HotelTypeListener(this, topList));
          rv_order_item.setLayoutManager(new LinearLayoutManager(this));
          rv_order_item.setAdapter(orderItemAdapter);
        }
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set and bound before setupTickets, which touches the bound views.
    setContentView(R.layout.act_event_more);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // Expects an EventDetailBean parcel under the "response" key.
    eventDetail = intent.getParcelableExtra("response");
    setupTickets();
  }

  /**
   * Static entry point so the listener classes can reach the private showNotice.
   */
  static void openNotice(EventMoreActivity activity, String title, String strInfo) {
    activity.showNotice(title, strInfo);
  }

  /**
   * The dialog and its views are created on the first notice and reused for later ones.
   */
  Dialog noticeDialog;
  TextView noticeTitle;
  ScrollView noticeScrollView;
  WebView noticeWebView;

  private void showNotice(String title, String strInfo) {
    // Null only before the first call; later calls skip straight to updating the content.
    if (noticeDialog == null) {
      noticeDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
      View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_business_detail, null);

      noticeTitle = contentView.findViewById(R.id.tv_notice_title);
      noticeScrollView = contentView.findViewById(R.id.sc_content);
      noticeWebView = contentView.findViewById(R.id.wv_open_date);

      noticeDialog.setContentView(contentView);
      Window dialogWindow = noticeDialog.getWindow();
      // Places the dialog window at the bottom of the screen.
      dialogWindow.setGravity(Gravity.BOTTOM);

      // Three views close the dialog, each through its own listener class.
      contentView.findViewById(R.id.iv_close).setOnClickListener(new EventMoreDismissClickListener(this));
      contentView.findViewById(R.id.diss).setOnClickListener(new EventMoreCloseClickListener(this));
      contentView.findViewById(R.id.fl_root).setOnClickListener(new EventMoreCancelClickListener(this));
    }
    noticeDialog.show();
    noticeTitle.setText(title);
    // Scrolls back to the top because a reused dialog would otherwise keep the last offset.
    noticeScrollView.scrollTo(0, 0);
    // CSS that keeps images within the content width.
    String body = "<style>img{max-width: 100%; width:auto; height: auto;}</style>";
    // Empty or null info loads an empty page. Otherwise the text is wrapped in a body with a fixed
    // font size, and every "line-height" is blanked out so those declarations lose effect; for
    // example, "<p style='line-height:2'>Hi</p>" becomes "<p style=' :2'>Hi</p>".
    String str = TextUtils.isEmpty(strInfo) ? "" : body + " <body style='font-size:14.5px'>" + strInfo.replace("line-height", " ") + "</body>";
    // A null base URL loads the markup as plain data, declared as UTF-8 HTML.
    noticeWebView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
  }
}
