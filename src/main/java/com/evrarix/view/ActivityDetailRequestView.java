/*
 * Shows the request or attendance buttons for an activity detail screen and reports taps to a
 * listener. The show methods switch between a single request button and a left/right pair, setting
 * texts and the requested flag. onViewClicked reads that flag to decide which listener callback a
 * tap on the pair fires. The apply methods only restyle the pair, so the showGoingWith methods
 * call showGoing first and then a style.
 */
package com.evrarix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.view.widget.CustomTextView;

public class ActivityDetailRequestView extends BaseCustomView {

	/**
	 * Set to true only by showRequesting and back to false by showGoing. While it is true, the
	 * left button is inert and the right button cancels the request rather than declining.
	 */
	private boolean requested   = false;

	@BindView(R.id.ll_request_for_going)
	LinearLayout     ll_request_for_going;
	@BindView(R.id.ll_pending_approved)
	LinearLayout     ll_pending_approved;
	@BindView(R.id.ll_left)
	LinearLayout     ll_left;
	@BindView(R.id.tv_left)
	CustomTextView   tv_left;
	@BindView(R.id.ll_right)
	LinearLayout     ll_right;
	@BindView(R.id.tv_right)
	CustomTextView   tv_right;
	@BindView(R.id.tv_request_for_going)
	CustomTextView   tvRequestForGoing;

	/**
	 * May stay null, in which case every tap is ignored.
	 */
	private RequestActionListener  listener;

	/**
	 * Passes a null context, so this constructor only makes sense where the base class tolerates
	 * that.
	 */
	protected ActivityDetailRequestView() {
		super(null);
	}

	public ActivityDetailRequestView(Context context) {
		super(context);
	}

	public ActivityDetailRequestView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*================================================================================
	**  Initialization
	** ==============================================================================*/

	@Override
	protected void init(AttributeSet attrs, int defStyleAttr) {
		// Inflation must come before bind so the annotated views exist to be found.
		inflate(getBaseActivity(), R.layout.view_activity_detail_request, this);
		ButterKnife.bind(this);
	}

	/**
	 * The pending pair is hidden here, but requested is left unchanged, so it keeps whatever the
	 * last showRequesting or showGoing set.
	 */
	public void showRequestButton() {
		ll_request_for_going.setVisibility(VISIBLE);
		ll_pending_approved.setVisibility(GONE);
	}

	/**
	 * Shows the pair as requesting and cancel, and sets requested so that a right tap cancels and
	 * a left tap does nothing.
	 */
	public void showRequesting() {
		ll_request_for_going.setVisibility(GONE);
		tv_left.setText(getBaseActivity().getString(R.string.activity_detail_requesting));
		tv_right.setText(getBaseActivity().getString(R.string.activity_detail_cancel_request));
		ll_pending_approved.setVisibility(VISIBLE);
		requested = true;
	}

	/**
	 * Resets only the texts and visibility; any colours or icons from an earlier apply call stay
	 * until another style is applied.
	 */
	public void showGoing() {
		ll_request_for_going.setVisibility(GONE);
		tv_left.setText(getBaseActivity().getString(R.string.activity_detail_going));
		tv_right.setText(getBaseActivity().getString(R.string.activity_detail_not_going));

		ll_pending_approved.setVisibility(VISIBLE);
		requested = false;
	}

	/**
	 * Texts and flag are set first, then the style. Calling only the style would leave a stale
	 * requesting label.
	 */
	public void showGoingWithLeftHighlight() {
		showGoing();
		applyLeftHighlight(getBaseActivity());
	}

	public void showGoingWithLeftAccepted() {
		showGoing();
		applyLeftAcceptedStyle(getBaseActivity());
	}

	public void showGoingWithRightAccepted() {
		showGoing();
		applyRightAcceptedStyle(getBaseActivity());
	}

	/*================================================================================
	**  Setter & Getter
	** ==============================================================================*/

	public void setListener(RequestActionListener listener) {
		this.listener = listener;
	}

	/*================================================================================
	**  Listener
	** ==============================================================================*/

	@OnClick({R.id.ll_request_for_going, R.id.ll_left, R.id.tv_left, R.id.ll_right, R.id.tv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_request_for_going:
				if (listener != null) {
					listener.onRequestClick();
				}
				break;
			case R.id.ll_left:
			// The layout and its label share a branch, so a tap on either part of the button
			// behaves the same.
			case R.id.tv_left:
				if (listener != null && !requested) {
					listener.onGoingClick();
				}
				break;
			case R.id.ll_right:
			case R.id.tv_right:
				if (listener != null) {
					if (requested) {
						listener.onCancelRequestClick();
					} else {
						listener.onNotGoingClick();
					}
				}
				break;
		}
	}

	/**
	 * Both sides get the blue background and white text with icons removed. Left padding is set to
	 * 0dp and right padding to 10dp.
	 */
	public void applyLeftHighlight(Context context) {
		ll_left.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
		tv_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		tv_left.setCompoundDrawablePadding(DensityUtil.dpToPx(0f, context));
		tv_left.setTextColor(context.getResources().getColor(R.color.white));

		ll_right.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
		tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		tv_right.setCompoundDrawablePadding(DensityUtil.dpToPx(10f, context));
		tv_right.setTextColor(context.getResources().getColor(R.color.white));

	}

	/**
	 * Marks the left side as accepted with an icon and white text on blue. The right side is reset
	 * to a white background with blue text and no icon.
	 */
	public void applyLeftAcceptedStyle(Context context) {
		ll_left.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
		tv_left.setTextColor(context.getResources().getColor(R.color.white));
		tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
		tv_left.setCompoundDrawablePadding(DensityUtil.dpToPx(10f, context));


		ll_right.setBackground(context.getResources().getDrawable(R.drawable.invitation_white_bg));
		tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		tv_right.setTextColor(context.getResources().getColor(R.color.blue));
	}

	/**
	 * Mirror of applyLeftAcceptedStyle, with the accepted look on the right and the reset look on
	 * the left.
	 */
	public void applyRightAcceptedStyle(Context context) {
		ll_right.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
		tv_right.setTextColor(context.getResources().getColor(R.color.white));
		tv_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
		tv_right.setCompoundDrawablePadding(DensityUtil.dpToPx(10f, context));

		ll_left.setBackground(context.getResources().getDrawable(R.drawable.invitation_white_bg));
		tv_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		tv_left.setTextColor(context.getResources().getColor(R.color.blue));
	}

	/*================================================================================
	 **  Inner Class
	 ** ==============================================================================*/

	public interface RequestActionListener {

		void onRequestClick();
		void onCancelRequestClick();
		void onGoingClick();
		void onNotGoingClick();
	}
}
