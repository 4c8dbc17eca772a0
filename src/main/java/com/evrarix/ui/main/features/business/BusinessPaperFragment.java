/*
 * Shows the order details of one ticket, whose id comes from the "ticket_id" argument. loadDetail
 * asks ApiClient for the ticket detail. The first successful answer fills the fixed text views,
 * the ticket list and the event-detail link. Every answer refreshes the status line and the refund
 * button. A BackEvent4 starts another load. The adapter field marks that the one-time setup is
 * done, and a null unbinder means the views are gone, so late callbacks stop early.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.ui.main.features.business.adapter.ProductTicketAdapter;
import com.evrarix.ui.main.features.business.event.BackEvent4;
import com.evrarix.ui.main.features.business.model.BusinessTicketDetail;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessPaperFragment extends BaseFragment {

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_time)
    TextView tv_product_time;
    @BindView(R.id.tv_product_ticket)
    TextView tv_product_ticket;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_business_name)
    TextView tv_business_name;

    @BindView(R.id.tv_business_phone)
    TextView tv_business_phone;

    @BindView(R.id.tv_business_email)
    TextView tv_business_email;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.tv_product_status)
    TextView tv_product_status;

    @BindView(R.id.tv_back_tickets)
    TextView tv_back_tickets;

    @BindView(R.id.ll_to_detail)
    LinearLayout ll_to_detail;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    ProductTicketAdapter adapter;
    Unbinder unbinder;

    String ticketId;

    /**
     * Puts the id under "ticket_id", the key onCreateView reads back. A fragment built without
     * these arguments would hit a null getArguments() there.
     */
    public static Fragment newInstance(String ticketId) {
        Fragment fragment = new BusinessPaperFragment();
        Bundle args = new Bundle();
        args.putString("ticket_id", ticketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_pager_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        ticketId = getArguments().getString("ticket_id");
        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
        // This runs after ButterKnife.bind because the callback writes into the bound views.
        loadDetail();
        tv_back_tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the refund screen for the same ticket id this fragment was created with.
                FragmentNavigator.startFragment(getActivity(), ApplyTicketsFragment.newInstance(ticketId));
            }
        });

        return view;
    }

    private void loadDetail() {
        ApiClient.getInstance().getTicketDetail(new ApiCallback<BusinessTicketDetail>(getBaseView()) {
            @Override
            public void onSuccess(final BusinessTicketDetail detail) {
                // onDestroyView sets unbinder to null after clearing the views, so an answer that
                // arrives later returns here instead of writing to null fields.
                if (unbinder == null) {
                    return;
                }
                // Only the first answer sets these fields, the list and the click target. A
                // reload, for example from BackEvent4, keeps them as they are and only updates the
                // status below.
                if (adapter == null) {
                    tv_product_name.setText(detail.getEventTitle());
                    tv_product_time.setText(DateUtil.formatDate(detail.getEndTime()));
                    // Joins the formatted price, the currency, "×" and the quantity with no
                    // spaces, for example price text "10", currency "EUR" and quantity 2 give
                    // "10EUR×2".
                    tv_product_ticket.setText(PriceFormatter.format(detail.getPrice()) + detail.getCurrency() + "×" + detail.getQuantity());
                    tv_user_name.setText(detail.getUserName());
                    tv_business_name.setText(detail.getBusinessName());
                    tv_business_phone.setText(detail.getPhone());
                    tv_business_email.setText(detail.getEmail());
                    tv_order_time.setText(DateUtil.formatDate(detail.getOrderTime()));
                    tv_order_number.setText(detail.getOrderNumber());
                    final List<BusinessTicketDetail.TicketItem> dataSource = detail.getTickets();
                    // items do nothing when clicked
                    adapter = new ProductTicketAdapter(getActivity(), dataSource, new ProductTicketAdapter.OnItemClickListener() {});
                    recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycler_view.setAdapter(adapter);
                    // The listener captures the detail from the first load, because it is set only
                    // once.
                    ll_to_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentNavigator.startFragmentWithType(getActivity(),
                                    BusinessEventDetailFragment.newInstance("" + detail.getEventId(), detail.getBusinessCode()), 3);
                        }
                    });
                }

                // The status is shown only when validity is "1". Codes "0" to "6" each pick their
                // own string, and any other value, including null, falls through to
                // business_has_been_presented. For example, "4" shows the business_user_status
                // prefix followed by business_refund_loding.
                String status = detail.getStatus();
                if ("1".equals(detail.getValidity())) {
                    tv_product_status.setText(getString(R.string.business_user_status) + ("0".equals(status) ? getString(R.string.business_not_user)
                            : ("1".equals(status) ? getString(R.string.business_has_presented)
                            : ("2".equals(status) ? getString(R.string.business_has_refund)
                            : ("3".equals(status) ? getString(R.string.business_apply_refund)
                            : ("4".equals(status) ? getString(R.string.business_refund_loding)
                            : ("5".equals(status) ? getString(R.string.business_refund_complete)
                            : ("6".equals(status) ? getString(R.string.business_refund_fail) : getString(R.string.business_has_been_presented)))))))));
                    // The refund button is visible only for status "0", "2" or "6". When validity
                    // is not "1", this branch is skipped and the button keeps whatever visibility
                    // it had before.
                    if ("0".equals(detail.getStatus()) || "2".equals(detail.getStatus()) || "6".equals(detail.getStatus())) {
                        tv_back_tickets.setVisibility(View.VISIBLE);
                    } else {
                        tv_back_tickets.setVisibility(View.GONE);
                    }
                } else {
                    tv_product_status.setText(getString(R.string.business_scan_coupon_btn_redeem_used));
                }
            }
        }, ticketId);
    }

    /**
     * Reloads on each BackEvent4. ThreadMode.MAIN delivers the event on the UI thread, so the
     * request starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent4 event) {
        loadDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps unbind from running twice, because a second call throws
        // IllegalStateException. Nulling the field is the signal that onSuccess checks.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
