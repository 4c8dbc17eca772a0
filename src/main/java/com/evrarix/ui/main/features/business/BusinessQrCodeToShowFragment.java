/*
 * Shows a ticket as a QR code together with its event, holder and business details, for the ticket
 * id in the "ticket_id" argument. loadDetail fetches the detail. The first successful answer
 * stores it in ticketDetail, builds an AccountItem for the organizer tap, fills the fixed fields
 * and draws the code. Every answer updates the status text and the refund button, and BackEvent4
 * triggers a reload. The click listeners read ticketDetail and eventInfo when tapped, and both
 * stay null until the first answer.
 */
package com.evrarix.ui.main.features.business;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.WriterException;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.QrCodeParser;
import com.evrarix.model.data.account.AccountItem;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.business.event.BackEvent4;
import com.evrarix.ui.main.features.business.model.BusinessTicketDetail;
import com.evrarix.ui.main.features.explore.details.organizer.ExploreDetailOrganizerDetailsFragment;
import com.evrarix.view.widget.CustomTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessQrCodeToShowFragment extends BaseFragment {

    /**
     * Organizer data is built from the loaded detail and handed to the organizer screen when
     * ll_business_account is tapped.
     */
    private AccountItem eventInfo;
    private String ticketId;
    /**
     * Null until the first successful load. Being set also marks that the one-time setup below has
     * already run.
     */
    BusinessTicketDetail ticketDetail;

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.ll_business_account)
    LinearLayout ll_business_account;

    @BindView(R.id.tv_event_title)
    CustomTextView tv_event_title;

    @BindView(R.id.tv_time)
    CustomTextView tv_time;

    @BindView(R.id.tv_address)
    CustomTextView tv_address;

    @BindView(R.id.tv_value_time)
    CustomTextView tv_value_time;

    @BindView(R.id.tv_name)
    CustomTextView tv_name;

    @BindView(R.id.tv_phone)
    CustomTextView tv_phone;

    @BindView(R.id.tv_business_name)
    CustomTextView tv_business_name;

    @BindView(R.id.tv_option)
    CustomTextView tv_option;

    @BindView(R.id.tv_copy)
    CustomTextView tv_copy;

    @BindView(R.id.tv_detail)
    CustomTextView tv_detail;

    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;

    @BindView(R.id.tv_back_tickets)
    CustomTextView tv_back_tickets;

    @BindView(R.id.tv_tickets_id)
    CustomTextView tv_tickets_id;

    Unbinder unbinder;

    public static Fragment newInstance(String ticketId) {
        Fragment fragment = new BusinessQrCodeToShowFragment();
        Bundle args = new Bundle();
        args.putString("ticket_id", ticketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_qrcode_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        ticketId = getArguments().getString("ticket_id");
        // The listener reads eventInfo at tap time, so it can be attached before the load
        // finishes.
        setupOrganizerClick();
        loadDetail();

        tv_back_tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the ticket id from the loaded detail, not the one from the arguments.
                FragmentNavigator.startFragment(getActivity(), ApplyTicketsFragment.newInstance(ticketDetail.getTicketId()));
            }
        });
        return view;
    }

    private void setupOrganizerClick() {
        ll_business_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExploreDetailOrganizerDetailsFragment detailsFragment = ExploreDetailOrganizerDetailsFragment.newInstance();
                detailsFragment.organizer = eventInfo;
                // The details screen is pushed onto the current fragment of whichever of the two
                // host activity types is in use. Any other host does nothing.
                if (getActivity() instanceof MainActivity) {
                    FragmentNavigator.pushFragment(getMainActivity().getCurrentFragment(), detailsFragment);
                } else if (getActivity() instanceof BusinessMainActivity) {
                    FragmentNavigator.pushFragment(getBusinessMainActivity().currentFragment(), detailsFragment);
                }
            }
        });
    }

    private void showQrCode(String data) {
        try {
            // The width comes from a dimension resource, cast to int so any fraction is dropped.
            // The content is built by QrCodeParser from the ticket id. On WriterException the
            // trace is printed and the image view keeps its previous content.
            Bitmap bitmap = ImageLoader.createQrCode((int)(getResources().getDimension(R.dimen.my_qr_code_width)), QrCodeParser.buildContent(getContext(), data));
            iv_qrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void loadDetail() {
        ApiClient.getInstance().getTicketDetail(new ApiCallback<BusinessTicketDetail>(getBaseView()) {
            @Override
            public void onSuccess(final BusinessTicketDetail detail) {
                // Only the first answer fills these fields. Later reloads keep the first detail,
                // and the listeners keep reading it.
                if (ticketDetail == null) {
                    ticketDetail = detail;
                    eventInfo = new AccountItem();
                    eventInfo.setId(detail.getBusinessId());
                    eventInfo.setName(detail.getBusinessName());
                    eventInfo.setCode(detail.getBusinessCode());
                    tv_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentNavigator.startFragmentWithType(getActivity(),
                                    BusinessEventDetailFragment.newInstance("" + ticketDetail.getEventId(), ticketDetail.getBusinessCode()), 3);
                        }
                    });
                    tv_tickets_id.setText(getString(R.string.business_ticket_no) + detail.getTicketId());
                    showQrCode(detail.getTicketId());
                    tv_event_title.setText(detail.getEventTitle());
                    // Shows the formatted start and end dates joined by " - ".
                    tv_time.setText(DateUtil.formatDate(detail.getStartTime()) + " - " + DateUtil.formatDate(detail.getEndTime()));
                    tv_address.setText(detail.getAddress());
                    // The labels below join their text with a full-width colon "：".
                    tv_value_time.setText(getString(R.string.business_period_calidity) + "：" + DateUtil.formatDate(detail.getEndTime()));
                    tv_name.setText(getString(R.string.business_bearer) + "：" + detail.getUserName());
                    tv_phone.setText(getString(R.string.business_mobile) + "：" + detail.getPhone());

                    tv_business_name.setText(detail.getBusinessName());
                }
                // This uses the same code-to-string mapping as the order detail screen, but
                // without the status prefix. Unknown or null codes show
                // business_has_been_presented.
                String status = detail.getStatus();
                if ("1".equals(detail.getValidity())) {
                    tv_desc.setText("0".equals(status) ? getString(R.string.business_not_user)
                            : ("1".equals(status) ? getString(R.string.business_has_presented)
                            : ("2".equals(status) ? getString(R.string.business_has_refund)
                            : ("3".equals(status) ? getString(R.string.business_apply_refund)
                            : ("4".equals(status) ? getString(R.string.business_refund_loding)
                            : ("5".equals(status) ? getString(R.string.business_refund_complete)
                            : ("6".equals(status) ? getString(R.string.business_refund_fail) : getString(R.string.business_has_been_presented)))))))
                    );
                    // The refund button is visible only for status "0", "2" or "6".
                    if ("0".equals(detail.getStatus()) || "2".equals(detail.getStatus()) || "6".equals(detail.getStatus())) {
                        tv_back_tickets.setVisibility(View.VISIBLE);
                    } else {
                        tv_back_tickets.setVisibility(View.GONE);
                    }
                } else {
                    // When validity is not "1", only this text is set, and the refund button keeps
                    // its current visibility.
                    tv_desc.setText(getString(R.string.business_scan_coupon_btn_redeem_used));
                }

            }
        }, ticketId);
    }

    /**
     * Each BackEvent4 reloads the detail on the main thread, which refreshes only the status text
     * and the refund button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent4 event) {
        loadDetail();
    }
}
