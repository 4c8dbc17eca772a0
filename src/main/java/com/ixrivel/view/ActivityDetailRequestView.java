/*
 * A two-state action bar for an activity detail screen. It shows either a single request button,
 * or a pair of left and right buttons labelled requesting/cancel or going/not going. Callers pick
 * the state with the show methods, and the going variants also restyle the pair's backgrounds,
 * text colours and icons. Taps arrive in onViewClicked, which reads the requesting flag left by
 * the last show call to choose the listener callback, so the flag and the visible labels must stay
 * in step. Every show and style method needs the views bound in initView.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class ActivityDetailRequestView extends BaseCustomView {

    @BindView(R.id.ll_request_for_going)
    LinearLayout ll_request_for_going;
    @BindView(R.id.ll_pending_approved)
    LinearLayout ll_pending_approved;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_left)
    SourceSansTextView tv_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_right)
    SourceSansTextView tv_right;
    @BindView(R.id.tv_request_for_going)
    SourceSansTextView tvRequestForGoing;

    private ActionListener listener;

    /**
     * True only after showRequesting and cleared by showGoing. While true, the right button
     * cancels the request and the left button does nothing. It starts false, so before any show
     * call a right tap reports not going.
     */
    private boolean requesting = false;

    public ActivityDetailRequestView(Context context) {
        super(context);
    }

    public ActivityDetailRequestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityDetailRequestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated into this view before bind, because the bound ids are looked up
        // in the inflated children and the lookup fails without them.
        inflate(getBaseActivity(), R.layout.view_activity_detail_request, this);
        ButterKnife.bind(ActivityDetailRequestView.this);
    }

    /**
     * Shows only the single request button. The requesting flag is not touched, so it keeps
     * whatever the last show method set.
     */
    public void showRequestButton() {
        ll_request_for_going.setVisibility(View.VISIBLE);
        ll_pending_approved.setVisibility(View.GONE);
    }


    /**
     * Shows the pair with requesting labels and sets the flag, so a right tap cancels the request
     * and a left tap is ignored.
     */
    public void showRequesting() {
        ll_request_for_going.setVisibility(View.GONE);
        tv_left.setText(getBaseActivity().getString(R.string.activity_detail_requesting));
        tv_right.setText(getBaseActivity().getString(R.string.activity_detail_cancel_request));
        ll_pending_approved.setVisibility(View.VISIBLE);
        requesting = true;
    }


    /**
     * Shows the same pair with going labels and clears the flag, so a left tap reports going and a
     * right tap reports not going.
     */
    public void showGoing() {
        ll_request_for_going.setVisibility(View.GONE);
        tv_left.setText(getBaseActivity().getString(R.string.activity_detail_going));
        tv_right.setText(getBaseActivity().getString(R.string.activity_detail_not_going));
        ll_pending_approved.setVisibility(View.VISIBLE);
        requesting = false;
    }

    /**
     * Each of the next three methods sets the going state and then applies one style method.
     * Calling a style method on its own leaves the labels and the flag unchanged.
     */
    public void showGoingWithSolidButtons() {
        showGoing();
        styleBothSolid(getBaseActivity());
    }

    public void showGoingWithLeftHighlight() {
        showGoing();
        styleLeftHighlight(getBaseActivity());
    }

    public void showGoingWithRightHighlight() {
        showGoing();
        styleRightHighlight(getBaseActivity());
    }

    /**
     * A null listener is allowed; every click branch checks for it and then does nothing.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both the row and its text view are wired, so a tap on either part of a button gives the same
     * result.
     */
    @OnClick({R.id.ll_request_for_going, R.id.ll_left, R.id.tv_left, R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_request_for_going:
                if (listener != null) {
                    listener.onRequestForGoingClick();
                }
                break;
            case R.id.ll_left:
            case R.id.tv_left:
                // While requesting, the left button only shows a status, so its tap is dropped.
                if (listener != null && !requesting) {
                    listener.onGoingClick();
                }
                break;
            case R.id.ll_right:
            case R.id.tv_right:
                // For example, after showRequesting a tap on tv_right calls onCancelRequestClick;
                // after showGoing the same tap calls onNotGoingClick.
                if (listener != null) {
                    if (requesting) {
                        listener.onCancelRequestClick();
                    } else {
                        listener.onNotGoingClick();
                    }
                }
                break;
        }
    }

    /**
     * Both buttons get the blue background and white text, and any icon is stripped, which undoes
     * what the highlight styles set. The right text keeps a 10dp icon padding even though it has
     * no icon.
     */
    public void styleBothSolid(Context context) {
        ll_left.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_left.setCompoundDrawablePadding(DensityUtil.dpToPx(0.0F, context));
        tv_left.setTextColor(context.getResources().getColor(R.color.white));
        ll_right.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_right.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
        tv_right.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * The left button becomes filled blue with the accept icon 10dp from its text. The right
     * button gets a white background and blue text with no icon, and its drawable padding is left
     * as it was.
     */
    public void styleLeftHighlight(Context context) {
        ll_left.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_left.setTextColor(context.getResources().getColor(R.color.white));
        tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
        tv_left.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
        ll_right.setBackground(context.getResources().getDrawable(R.drawable.invitation_white_bg));
        tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_right.setTextColor(context.getResources().getColor(R.color.blue));
    }

    /**
     * Mirror of styleLeftHighlight: the right button gets the filled style with the icon, and the
     * left gets the white background with blue text.
     */
    public void styleRightHighlight(Context context) {
        ll_right.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_right.setTextColor(context.getResources().getColor(R.color.white));
        tv_right.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
        tv_right.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
        ll_left.setBackground(context.getResources().getDrawable(R.drawable.invitation_white_bg));
        tv_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_left.setTextColor(context.getResources().getColor(R.color.blue));
    }

    /**
     * Callbacks for the four actions. onViewClicked delivers them only when a listener is set.
     */
    public interface ActionListener {
        void onRequestForGoingClick();

        void onGoingClick();

        void onCancelRequestClick();

        void onNotGoingClick();
    }

}
