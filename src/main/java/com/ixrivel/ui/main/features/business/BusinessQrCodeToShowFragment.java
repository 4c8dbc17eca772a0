/*
 * Shows one ticket as a QR code, together with its event, holder and status, fetched from the
 * server by ticket id. onCreateView reads the id from the arguments, wires the business-account
 * click, starts loadTicketDetail and wires the refund button. The first successful response fills
 * the fixed views and caches qrCodeDetail and businessInfo, which the click handlers read later.
 * Later responses, triggered by an ApplyTicketSuccessEvent, only refresh the status text and the
 * refund button. The id must be supplied through newInstance.
 */
package com.ixrivel.ui.main.features.business;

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
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.QRCodeHelper;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.business.bean.QrCodeDetailBean;
import com.ixrivel.ui.main.features.business.event.ApplyTicketSuccessEvent;
import com.ixrivel.ui.main.features.explore.details.organizer.ExploreDetailOrganizerDetailsFragment;
import com.ixrivel.view.font.SourceSansTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessQrCodeToShowFragment extends BaseFragment {

	Unbinder unbinder;
	@BindView(R.id.iv_qrcode)
	ImageView iv_qrcode;
	@BindView(R.id.tv_tickets_id)
	SourceSansTextView tv_tickets_id;
	@BindView(R.id.tv_copy)
	SourceSansTextView tv_copy;
	@BindView(R.id.tv_desc)
	SourceSansTextView tv_desc;
	@BindView(R.id.tv_event_title)
	SourceSansTextView tv_event_title;
	@BindView(R.id.tv_time)
	SourceSansTextView tv_time;
	@BindView(R.id.tv_address)
	SourceSansTextView tv_address;
	@BindView(R.id.tv_value_time)
	SourceSansTextView tv_value_time;
	@BindView(R.id.tv_back_tickets)
	SourceSansTextView tv_back_tickets;
	@BindView(R.id.tv_name)
	SourceSansTextView tv_name;
	@BindView(R.id.tv_phone)
	SourceSansTextView tv_phone;
	@BindView(R.id.tv_business_name)
	SourceSansTextView tv_business_name;
	@BindView(R.id.tv_option)
	SourceSansTextView tv_option;
	@BindView(R.id.tv_detail)
	SourceSansTextView tv_detail;
	@BindView(R.id.ll_business_account)
	LinearLayout ll_business_account;
	/**
	 * Set from the arguments in onCreateView and sent with every detail request.
	 */
	private String ticketId;
	/**
	 * Cached from the first successful response. While it is non-null, the fixed views count as
	 * filled. The click handlers read the ticket id, activity id and logo from it.
	 */
	QrCodeDetailBean qrCodeDetail;
	/**
	 * Built from the first response and handed to the organizer details page. It is null until
	 * that response arrives.
	 */
	private BusinessInfo businessInfo;

	/**
	 * Stores the ticket id under "ticket_id", the key that onCreateView reads back.
	 */
	public static Fragment newInstance(String ticketId) {
		BusinessQrCodeToShowFragment fragment = new BusinessQrCodeToShowFragment();
		Bundle args = new Bundle();
		args.putString("ticket_id", ticketId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_qrcode_business, container,
				false);
		unbinder = ButterKnife.bind(this, view);
		// Arguments must exist. A missing key leaves ticketId null, and that null is sent with the
		// request.
		ticketId = getArguments().getString("ticket_id");
		initAccountClick();
		// Fetching starts here, and its result arrives later through the callback. Views are
		// filled only when the response comes back, not before onCreateView returns.
		loadTicketDetail();
		tv_back_tickets.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the refund request page using the ticket id from the cached response, not
				// the id from the arguments.
				FragmentNavigator.navigateTo(getActivity(), ApplyTicketsFragment.newInstance(qrCodeDetail.getTicket_id()));
			}
		});
		return view;
	}

	private void initAccountClick() {
		ll_business_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// businessInfo is read at click time. It carries whatever the first response set,
				// or null if no response has arrived yet.
				ExploreDetailOrganizerDetailsFragment info = ExploreDetailOrganizerDetailsFragment.newInstance();
				info.businessInfo=businessInfo;
				// Navigation is relative to the host activity's current fragment. In any other
				// host activity type, the click does nothing.
				if(getActivity()instanceof MainActivity){
					FragmentNavigator.navigateTo(getMainActivity().getCurrentFragment(), info);
				}else if(getActivity()instanceof BusinessMainActivity){
					FragmentNavigator.navigateTo(getBusinessActivity().getCurrentFragment(), info);
				}
			}
		});
	}

	/**
	 * Encodes ticketId through QRCodeHelper and renders the result with ImageLoader at the size of
	 * the my_qr_code_width dimension. The resulting bitmap goes into iv_qrcode.
	 */
	private void showQrCode(String ticketId) {
		try {
			String content = QRCodeHelper.encode(getContext(), ticketId);
			// getDimension returns pixels as a float, and the cast drops the fraction; for
			// example, 180.75 becomes 180.
			int qrCodeSize = (int) getResources().getDimension(
					R.dimen.my_qr_code_width);
			Bitmap bitmap = ImageLoader.createBitmap(qrCodeSize, content);
			iv_qrcode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the detail for ticketId. BaseCallback is built with the host activity and passes
	 * the parsed response to onAPISuccess, which casts it to QrCodeDetailBean. This method runs at
	 * creation and again on each ApplyTicketSuccessEvent.
	 */
	private void loadTicketDetail() {
		APIManager.getInstance().getTicketsDetail(new BaseCallback(getBaseActivity()) {
			@Override
			public void onAPISuccess(Object response) {
				bindTicketDetail((QrCodeDetailBean) response);
			}

			public void bindTicketDetail(QrCodeDetailBean qrCodeDetail) {
				// Only the first response fills the title, time, address, holder, business name,
				// QR code and detail listener. A refresh after a refund request leaves those views
				// as they are and only updates the status below.
				if (BusinessQrCodeToShowFragment.this.qrCodeDetail == null) {
					BusinessQrCodeToShowFragment.this.qrCodeDetail = qrCodeDetail;
					businessInfo = new BusinessInfo();
					businessInfo.setBusiness_id(qrCodeDetail.getBusiness_id());
					businessInfo.setName(qrCodeDetail.getBusiness_name());
					businessInfo.setLogo_image_url(qrCodeDetail.getLogo_image_url());
					tv_detail.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The activity id is turned into a string by appending an empty string
							// before it is passed to the detail page.
							FragmentNavigator.navigateTo(BusinessQrCodeToShowFragment.this.getActivity(), BusinessEventDetailFragment.newInstance(BusinessQrCodeToShowFragment.this.qrCodeDetail.getActivities_id() + "", BusinessQrCodeToShowFragment.this.qrCodeDetail.getLogo_image_url()), 3);
						}
					});
					tv_tickets_id.setText(getString(R.string.business_ticket_no) + qrCodeDetail.getTicket_id());
					showQrCode(qrCodeDetail.getTicket_id());
					tv_event_title.setText(qrCodeDetail.getTitle());
					// Both ends are formatted by DateUtil.formatTime and joined with " - ".
					tv_time.setText(DateUtil.formatTime(qrCodeDetail.getStart_time()) + " - " +
							DateUtil.formatTime(qrCodeDetail.getEnd_time()));
					tv_address.setText(qrCodeDetail.getAddress());
					// The validity line shows only the formatted end time after the label.
					tv_value_time.setText(getString(R.string.business_period_calidity) + "：" +
							"" +
							"" + DateUtil.formatTime(qrCodeDetail.getEnd_time()));
					tv_name.setText(getString(R.string.business_bearer) + "：" + qrCodeDetail.getUsername());
					tv_phone.setText(getString(R.string.business_mobile) + "：" + qrCodeDetail.getPhone_number());
					tv_business_name.setText(qrCodeDetail.getBusiness_name());
				}
				// The status shown depends on use_status and belong. With use_status "1", belong
				// picks a message: "0" through "6" each map to their own string, and any other
				// value, null included, falls back to business_has_been_presented.
				String belong = qrCodeDetail.getBelong();
				if ("1".equals(qrCodeDetail.getUse_status())) {
					tv_desc.setText("0".equals(belong) ? getString(R
									.string.business_not_user) :
							"1".equals(belong) ? getString(R
									.string.business_has_presented) : "2".equals(belong) ? getString(R.string.business_has_refund) : "3".equals(belong) ? getString(R.string.business_apply_refund) : "4".equals(belong) ? getString(R.string.business_refund_loding) : "5".equals(belong) ? getString(R.string.business_refund_complete) : "6".equals(belong) ? getString(R.string.business_refund_fail) : getString(R.string.business_has_been_presented));
					// The refund button is shown only for belong "0", "2" or "6", and then only
					// when return_ticket is "0". For example, use_status "1", belong "2" and
					// return_ticket "0" show the refund text and the button, while belong "3"
					// hides the button.
					if ("0".equals(qrCodeDetail.getBelong()) || "2".equals(qrCodeDetail.getBelong()) ||
							"6".equals(qrCodeDetail.getBelong())) {
						if ("0".equals(qrCodeDetail.getReturn_ticket())) {
							tv_back_tickets.setVisibility(View.VISIBLE);
						} else {
							tv_back_tickets.setVisibility(View.GONE);
						}
					} else {
						tv_back_tickets.setVisibility(View.GONE);
					}
				} else {
					// Any use_status other than "1" shows the used message and leaves the refund
					// button's visibility as it was.
					tv_desc.setText(getString(R.string
							.business_scan_coupon_btn_redeem_used));
				}
			}
		}, ticketId);
	}

	/**
	 * EventBus delivers ApplyTicketSuccessEvent on the main thread to registered instances. The
	 * reload lets the status text and the refund button reflect the new ticket state.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBackEvent(ApplyTicketSuccessEvent applyTicketSuccessEvent) {
		loadTicketDetail();
	}
}
