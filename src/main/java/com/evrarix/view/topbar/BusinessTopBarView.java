/*
 * Drives a top bar made of a left icon, a title, a search box, two right icons, a friend-request
 * badge and a right-hand text action. The binding class fills in all of these views before any
 * method here can use them. Callers attach behaviour through setters: one shared click handler
 * maps the right-side views to item indices 0 to 3 for a TopBarClickListener, and the search box
 * forwards query text and close events. The left icon runs a caller-set listener, or else the
 * activity's back press. Collapsing or closing the search gives the search box back its
 * wrap-content width and shows the title again.
 */
package com.evrarix.view.topbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseView;
import com.evrarix.view.BadgeTextView;
import com.evrarix.view.widget.CustomTextView;

public class BusinessTopBarView extends BaseView {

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
     * Optional replacement for the left icon's default action; while null, a left-icon tap calls
     * the activity's back press.
     */
    private android.view.View.OnClickListener clickListener;
    /**
     * Time in milliseconds of the last right-text tap that reached the listener; 0 means there has
     * been none yet, which lets the first tap through.
     */
    private long lastClickTime;

    /**
     * Opens the search box by taking it out of its iconified, icon-only state.
     */
    public void expandSearchView() {
        sv_topbar.setIconified(false);
        sv_topbar.setIconified(false);
    }

    /**
     * Shrinks the search box back to its content width and shows the title again; the cast assumes
     * the box's parent is a RelativeLayout and throws ClassCastException otherwise.
     */
    private void resetSearchLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sv_topbar.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sv_topbar.setLayoutParams(params);
        tv_title.setVisibility(VISIBLE);
    }

    @OnClick(R.id.iv_left_icon)
    public void onViewClicked() {
        // The keyboard is hidden before either branch runs, so it closes whether the caller's
        // listener or the back press handles the tap.
        hideKeyboard();
        // A caller-set listener replaces back navigation and is called with a null view, so it
        // must not dereference its argument.
        if (clickListener != null)
            clickListener.onClick(null);
        else
            getBaseActivity().onBackPressed();
    }

    /**
     * Takes the window token from the left icon; HIDE_NOT_ALWAYS leaves a keyboard that was shown
     * with SHOW_FORCED open.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iv_left_icon.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Expects a color resource id, not a color value; the id is resolved through the resources
     * before it is applied to the root layout.
     */
    public void setTopBarLayoutColor(int layoutColor) {
        int color = getContext().getResources().getColor(layoutColor);
        rl_topbar_root.setBackgroundColor(color);
    }

    public void setIvLeftIconOnClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Installs one handler on four views and tells them apart by id: the right icon gives index 0,
     * the second right icon 1, the friend-request frame 2 and the right text 3. Calling this again
     * replaces the handler on all four.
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
                        // Right-text taps are throttled by the double-tap timeout. With a 300 ms
                        // timeout, taps at 1000 and 1200 ms deliver only the first, and a tap at
                        // 1400 ms is delivered because 400 is greater than 300.
                        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > ViewConfiguration.getDoubleTapTimeout()) {
                            if (listener != null) {
                                listener.onItemClick(3, v);
                            }
                            // The timestamp moves only when a tap is accepted, so the window is
                            // measured from the last delivered tap, not the last tap.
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
                // Clearing focus before notifying the listener takes the cursor out of the box;
                // returning true marks the submit as handled.
                sv_topbar.clearFocus();
                listener.onQuerySubmitted(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onQueryChanged(newText);
                // Returning false keeps the SearchView's own handling of text changes.
                return false;
            }
        });
    }

    /**
     * On close, the layout is reset before the listener is told; returning false keeps the
     * SearchView's default of clearing and collapsing itself.
     */
    public void setTopBarSearchOnCloseListener(DateTimeCalculator listener) {
        sv_topbar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                resetSearchLayout();
                listener.onSearchClosed();
                return false;
            }
        });
    }

    /**
     * Performs the same layout reset that the close listener does, because collapsing through this
     * method does not rely on that listener.
     */
    public void collapseSearchView() {
        sv_topbar.setIconified(true);
        sv_topbar.onActionViewCollapsed();
        resetSearchLayout();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleCentered() {
        tv_title.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setTitleStartAligned(){
        tv_title.setGravity(Gravity.START);
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Builds a two-line title: the title keeps the text view's current pixel size and the subtitle
     * uses the font_small dimension, each applied by an AbsoluteSizeSpan over its whole string.
     * Neither argument may be null.
     */
    public void setTitleWithSubtitle(String title, String subtitle) {
        int titleSize = (int) tv_title.getTextSize();
        int subtitleSize = getResources().getDimensionPixelSize(R.dimen.font_small);
        SpannableString sTitle = new SpannableString(title);
        sTitle.setSpan(new AbsoluteSizeSpan(titleSize), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString sSubTitle = new SpannableString(subtitle);
        sSubTitle.setSpan(new AbsoluteSizeSpan(subtitleSize), 0, subtitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_title.setText(TextUtils.concat(sTitle, "\n", sSubTitle));
    }

    /**
     * Makes both the text and ll_right_action visible, so the text appears even if ll_right_action
     * had been hidden; the hide and clear methods leave ll_right_action as it is.
     */
    public void setRightText(String text) {
        tv_right_text.setVisibility(VISIBLE);
        ll_right_action.setVisibility(VISIBLE);
        tv_right_text.setText(text);
        invalidate();
    }

    /**
     * Unlike hideRightText, this also empties the text, so getRightText returns an empty string
     * afterwards.
     */
    public void clearRightText() {
        tv_right_text.setText("");
        tv_right_text.setVisibility(GONE);
    }

    public void hideRightText() {
        tv_right_text.setVisibility(GONE);
    }

    public void showRightText() {
        tv_right_text.setVisibility(VISIBLE);
    }

    public String getRightText() {
        return tv_right_text.getText().toString();
    }

    public void enableRightText() {
        tv_right_text.setEnabled(true);
        tv_right_text.setAlpha(1.0f);
    }

    /**
     * Disabled text is drawn at half opacity, and setEnabled(false) stops the click handler from
     * being reached.
     */
    public void disableRightText() {
        tv_right_text.setEnabled(false);
        tv_right_text.setAlpha(0.5f);
    }

    public boolean isRightTextEnabled() {
        return tv_right_text.isEnabled();
    }

    public void setLeftIcon(Drawable drawable) {
        iv_left_icon.setImageDrawable(drawable);
    }

    public void hideLeftIcon() {
        iv_left_icon.setVisibility(GONE);
    }

    public void showLeftIcon() {
        iv_left_icon.setVisibility(VISIBLE);
    }

    /**
     * The badge text is always updated, but the badge is shown only for counts above zero; 0 or a
     * negative count makes it INVISIBLE, so it still takes up its space in the layout.
     */
    public void setFriendRequestCount(int count) {
        tv_friend_request_count.setText(Integer.toString(count));
        tv_friend_request_count.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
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

    public void hideRightIcon() {
        iv_right_icon.setVisibility(GONE);
    }

    /**
     * Looks up the SearchView's edit frame by its id and sets its left margin to 0; the cast
     * assumes that frame's parent is a LinearLayout.
     */
    public void removeSearchMargin() {
        LinearLayout searchbox = sv_topbar.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchbox.getLayoutParams();
        params.leftMargin = 0;
        searchbox.setLayoutParams(params);
    }

    /**
     * Passing true submits the text as well as setting it, which goes through the query listener's
     * submit path.
     */
    public void setSearchViewText(String text) {
        sv_topbar.setQuery(text, true);
    }

    public void setTitleOnClickListener(OnClickListener clickListener) {
        tv_title.setOnClickListener(clickListener);
    }
}
