/*
 * Drives a top bar made of a left icon, a title, a search box, right icons, a friend-request badge
 * and a right-hand text action. The binding class assigns these views before the methods are used.
 * One click handler maps the right-side views to item indices 0 to 3 for a TopBarClickListener,
 * and the search box forwards query text and close events to listeners set by the caller. The left
 * icon runs a caller-set listener, or else the activity's back press. Closing the search shows the
 * title again and gives the search box back its wrap-content width.
 */
package com.evrarix.view.topbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseView;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.view.BadgeTextView;
import com.evrarix.view.widget.CustomTextView;

public class TopBarView extends BaseView{

    @BindView(R.id.iv_left_icon)
    ImageView iv_left_icon;

    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    @BindView(R.id.sv_topbar)
    SearchView sv_topbar;

    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;

    @BindView(R.id.iv_second_right_icon)
    ImageView iv_second_right_icon;

    @BindView(R.id.fl_friend_request)
    FrameLayout fl_friend_request;

    @BindView(R.id.tv_friend_request_count)
    BadgeTextView tv_friend_request_count;

    @BindView(R.id.tv_right_text)
    CustomTextView tv_right_text;

    @BindView(R.id.rl_topbar_root)
    RelativeLayout rl_topbar_root;

    @BindView(R.id.ll_right_action)
    LinearLayout ll_right_action;

    /**
     * Optional replacement for the left icon's default action; while null, a tap calls the
     * activity's back press.
     */
    private android.view.View.OnClickListener clickListener;
    /**
     * Time in milliseconds of the last right-text tap that was delivered; 0 lets the first tap
     * through.
     */
    private long lastClickTime;

    public void expandSearchView() {
        sv_topbar.setIconified(false);
    }

    /**
     * Restores the search box to content width and shows the title; the cast assumes the box's
     * parent is a RelativeLayout.
     */
    private void resetSearchLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sv_topbar.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sv_topbar.setLayoutParams(params);
        tv_title.setVisibility(VISIBLE);
    }

    @OnClick(R.id.iv_left_icon)
    public void onViewClicked() {
        // A caller-set listener replaces back navigation and receives a null view.
        if (clickListener != null)
            clickListener.onClick(null);
        else
            getBaseActivity().onBackPressed();
    }

    /**
     * Expects a color resource id, which is resolved to a color before it is applied to the root
     * layout.
     */
    public void setTopBarLayoutColor(int layoutColor) {
        int color = getContext().getResources().getColor(layoutColor);
        rl_topbar_root.setBackgroundColor(color);
    }

    public void setIvLeftIconOnClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shares one handler across four views and picks the index from the view id: right icon 0,
     * second right icon 1, friend-request frame 2, right text 3. A later call replaces the handler
     * on all four.
     */
    public void setTopBarOnClickListener(TopBarClickListener listener) {
        OnClickListener clickHandler = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_right_icon:
                        listener.onItemClick(0, v);
                        break;
                    case R.id.iv_second_right_icon:
                        listener.onItemClick(1, v);
                        break;
                    case R.id.fl_friend_request:
                        listener.onItemClick(2, v);
                        break;
                    case R.id.tv_right_text:
                        // Right-text taps within 5000 ms of the last delivered one are dropped.
                        // Taps at 1000, 4000 and 6500 ms deliver the first and the third, because
                        // 3000 is not above 5000 but 5500 is.
                        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 5000L) {
                            if (listener != null) {
                                listener.onItemClick(3, v);
                            }
                            // Updated only on a delivered tap, so the 5-second window runs from
                            // the last tap that reached the listener.
                            lastClickTime = System.currentTimeMillis();
                        }
                        break;
                }

            }
        };
        iv_right_icon.setOnClickListener(clickHandler);
        iv_second_right_icon.setOnClickListener(clickHandler);
        fl_friend_request.setOnClickListener(clickHandler);
        tv_right_text.setOnClickListener(clickHandler);
    }

    public void setTopBarOnQueryListener(TopBarQueryListener listener) {
        sv_topbar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Focus is cleared before the listener runs; returning true marks the submit as
                // handled, while the change callback returns false to keep the SearchView's
                // default handling.
                sv_topbar.clearFocus();
                listener.onQuerySubmitted(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onQueryChanged(newText);
                return false;
            }
        });
    }

    public void setTopBarSearchOnCloseListener(DateTimeCalculator listener) {
        sv_topbar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // The layout is reset before the listener is notified; returning false keeps the
                // SearchView's default close behaviour.
                resetSearchLayout();
                listener.onSearchClosed();
                return false;
            }
        });
    }

    ///Getters and Setters
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Also makes ll_right_action visible, so the text shows even if ll_right_action had been
     * hidden.
     */
    public void setRightText(String text) {
        tv_right_text.setVisibility(VISIBLE);
        ll_right_action.setVisibility(VISIBLE);
        tv_right_text.setText(text);
        invalidate();
    }

    public String getRightText() {
        return tv_right_text.getText().toString();
    }

    public void setLeftIcon(Drawable drawable) {
        iv_left_icon.setImageDrawable(drawable);
    }

    public void showRightIcon() {
        iv_right_icon.setVisibility(VISIBLE);
    }

    /**
     * Sets the image and makes both the icon and ll_right_action visible.
     */
    public void setRightIcon(Drawable drawable) {
        iv_right_icon.setImageDrawable(drawable);
        showRightIcon();
        ll_right_action.setVisibility(VISIBLE);
        iv_right_icon.setVisibility(VISIBLE);
    }

    /**
     * Sets the left margin of the SearchView's edit frame to 0; the cast assumes that frame's
     * parent is a LinearLayout.
     */
    public void removeSearchMargin(){
        LinearLayout searchbox = sv_topbar.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchbox.getLayoutParams();
        params.leftMargin = 0;
        searchbox.setLayoutParams(params);
    }

    /**
     * Passing true submits the text as well as setting it.
     */
    public void setSearchViewText(String text){
        sv_topbar.setQuery(text, true);
    }

    /**
     * Puts the drawable resource at the end side of the title, with a 10 dp gap converted to
     * pixels through the given context. The title switches to wrap-content width, so the drawable
     * follows the text instead of sitting at the far edge of a wider title.
     */
    public void setTitleDrawable(Context context, int image){
        int dp10 = DensityUtil.dpToPx(10f, context);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        tv_title.setLayoutParams(params);
        tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, image, 0);
        tv_title.setCompoundDrawablePadding(dp10);
    }

    public void setTitleOnClickListener(OnClickListener clickListener) {
        tv_title.setOnClickListener(clickListener);
    }
}
