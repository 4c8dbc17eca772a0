/*
 * Lists the business's orders page by page in a RecyclerView inside a SmartRefreshLayout.
 * loadOrders requests the current page; on success it replaces the list for page 1 or appends to
 * it otherwise. The first successful response creates the adapter and layout manager, and later
 * ones pass the list to the adapter. The refresh layout callbacks reset page to 1 or advance it,
 * then call loadOrders. A MyTicketEvent on the main thread stores a ticket id and reloads from
 * page 1; the next onStart opens that ticket's pager and clears the id.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.data.order.OrderInfo;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.business.adapter.BusinessOrderAdapter;
import com.evrarix.ui.main.features.business.event.MyTicketEvent;
import com.evrarix.ui.main.features.business.model.OrderListResponse;
import com.evrarix.ui.main.features.more.ticket.MoreMyTicketsPagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessOrderFragment extends BaseFragment {


    Unbinder unbinder;

    /**
     * A page-1 response replaces this list instead of only clearing it, so anything holding the
     * old list has to be given the new one.
     */
    List<OrderListResponse.OrderItem> orders = new ArrayList<>();
    BusinessOrderAdapter adapter;
    /**
     * An empty string means nothing to open; onStart tests it with TextUtils.isEmpty.
     */
    String pendingTicketId = "";
    @BindView(R.id.rev_type)
    RecyclerView rev_type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The 1-based page sent with each request; set back to 1 for a reload and raised before each
     * load-more.
     */
    int page = 1;

    public static Fragment newInstance() {
        BusinessOrderFragment fragment = new BusinessOrderFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_order_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The first request goes out before the refresh callbacks are set; its response creates
        // the adapter.
        loadOrders();
        setupRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupRefresh(){
        // This callback sets page to 1 before loading, so onSuccess takes the page-1 branch and
        // replaces the list.
        refreshLayout.a(new d_2() {
            @Override
            public void a_(@NonNull i refreshlayout) {
                page =1;
                refreshlayout.f(true);
                loadOrders();
                refreshlayout.e(500);
            }
        });

        refreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull i refreshlayout) {
                // Raised before the request, which captures it, e.g. 2 after the first load-more.
                page++;
                loadOrders();
                refreshlayout.d(500);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Navigation waits for onStart, so an event received while the fragment is stopped opens
        // the ticket screen once it starts again; the id is cleared either way, so it opens only
        // once.
        if(!TextUtils.isEmpty(pendingTicketId)){
            FragmentNavigator.startFragment((Activity) getActivity(), (Fragment) MoreMyTicketsPagerFragment.newInstance(pendingTicketId));
        }
        pendingTicketId = "";

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMyTicketEvent(MyTicketEvent ev){
        // Besides storing the ticket id, the event sets page to 1 and reloads, so the list is
        // replaced by a fresh first page.
        pendingTicketId =  ev.ticketId;

        page = 1;
        refreshLayout.b(true);
        loadOrders();
        refreshLayout.b(500);
    }

    private void loadOrders(){
        // Captured so the response is handled for the page it asked for, even if a refresh changes
        // page before the response arrives.
        final int requestPage = page;
        ApiClient.getInstance().getBusinessOrders(new ApiCallback<OrderListResponse>(getHostActivity()) {
            @Override
            public void onSuccess(OrderListResponse result) {
                // A response after onDestroyView finds rev_type null, since unbind clears it, and
                // is dropped.
                if (rev_type == null) {
                    return;
                }
                // On page 1 the field is pointed at the new response list, or an empty one when
                // none came, which the adapter then receives through setData.
                if(requestPage == 1){
                    // The old list is emptied and the adapter notified before the field is
                    // reassigned, so an adapter still holding the old list shows it empty rather
                    // than stale.
                    orders.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    orders = result.getOrders() != null ? result.getOrders() : new ArrayList<OrderListResponse.OrderItem>();
                }else if (result.getOrders() != null){
                    orders.addAll(result.getOrders());
                }

                // The first successful response builds the adapter around the current list and
                // attaches it with a vertical layout manager; later responses take the else
                // branch.
                if (adapter == null) {
                    adapter = new BusinessOrderAdapter(getActivity(), orders, new BusinessOrderAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads the field at click time, so the row comes from the most recent
                            // list.
                            OrderListResponse.OrderItem item = orders.get(position);
                            // Status "0" copies the order into the static OrderInfo fields and
                            // opens PayActivity with its ids, price and currency as string extras.
                            // Status "2" opens the ticket pager for the order id, and any other
                            // status does nothing.
                            if ("0".equals(item.getStatus())) {
                                OrderInfo.itemId = item.getId() + "";
                                OrderInfo.orderId = "" + item.getOrderId();
                                OrderInfo.image = item.getImage();
                                OrderInfo.eventName = item.getEventName();
                                OrderInfo.host = item.getHost();
                                // Numbers become strings by concatenation, e.g. a longitude of
                                // 103.8 becomes "103.8".
                                OrderInfo.longitude = item.getLongitude()+"";
                                OrderInfo.latitude = item.getLatitude()+"";
                                OrderInfo.currency = item.getCurrency();
                                OrderInfo.price = item.getPrice()+"";
                                Intent intent = new Intent(getActivity(), PayActivity.class);
                                intent.putExtra("eventId", item.getEventId());
                                intent.putExtra("price", ""+item.getPrice());
                                intent.putExtra("order_id", item.getOrderId() + "");
                                intent.putExtra("flow_id", item.getFlowId() + "");
                                intent.putExtra("currency", item.getCurrency() + "");
                                getActivity().startActivity(intent);
                            } else if ("2".equals(item.getStatus())) {
                                FragmentNavigator.startFragment((Activity) getActivity(), (Fragment) MoreMyTicketsPagerFragment.newInstance(item.getOrderId()));
                            }
                        }
                    });
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(adapter);
                } else {
                    // An empty or missing page leaves the adapter unchanged and passes false to
                    // the refresh layout instead.
                    if(result.getOrders() !=null && result.getOrders().size() > 0){
                        adapter.setData(orders);
                        adapter.notifyDataSetChanged();
                    }else{
                        refreshLayout.b(false);
                    }

                }

            }
        }, requestPage);
    }

}
