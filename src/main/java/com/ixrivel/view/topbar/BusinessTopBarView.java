/*
 * Builds a top bar by inflating the business layout into itself and letting ButterKnife fill the
 * view fields. init then reads the XML attributes once to set the title, icons, right text, search
 * hint and background. When the search view opens, it widens to fill the bar and hides the title;
 * when it closes, it narrows and brings the title back. The right icons, the friend request area
 * and the right text report clicks through one TopBarClickListener with codes 0 to 3. The left
 * icon either runs a caller's listener or presses back. The remaining public methods let a screen
 * toggle these parts after init, and several are alternate names that forward to others.
 */
package com.ixrivel.view.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.font.SourceSansTextView;

/**
 * Custom top bar view for the business screens <br>
 *
 * This layout view can be configured from XML: <br>
 * When include this view hard code the top bar params like the title, flags for show icons etc..
 */
public class BusinessTopBarView extends BaseView {

    @BindView(R.id.rl_topbar_root)
    RelativeLayout rl_topbar_root;

    @BindView(R.id.iv_left_icon)
    ImageView iv_left_icon;
    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;
    @BindView(R.id.sv_topbar)
    SearchView sv_topbar;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.iv_second_right_icon)
    ImageView iv_second_right_icon;

    @BindView(R.id.fl_friend_request)
    FrameLayout fl_friend_request;
    @BindView(R.id.tv_friend_request_count)
    CircularTextView tv_friend_request_count;
    @BindView(R.id.tv_right_text)
    SourceSansTextView tv_right_text;
    @BindView(R.id.ll_right_action)
    LinearLayout ll_right_action;

    private View.OnClickListener leftIconClickListener;
    /**
     * Time in ms of the last right-text click that reached the listener. It starts at 0, so the
     * first click always passes the debounce check.
     */
    private long lastRightClickTime = 0;

    public BusinessTopBarView(Context context) {
        super(context);
    }

    public BusinessTopBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessTopBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(AttributeSet attrbiuteSet, int defStyle) {
        // Inflating into this view and then binding must come first, because every bound field is
        // null until ButterKnife.bind runs and all later steps use them.
        inflate(getContext(), R.layout.view_topbar_business_events, this);

        ButterKnife.bind(this);

        // With a null attribute set, all of the setup below is skipped and the layout's own
        // defaults stand; only the search listeners are still bound.
        if (attrbiuteSet != null) {
            // Values are read by index from the TopBarView styleable, so the indices must follow
            // that styleable's attribute order. Absent booleans read false and absent right icons
            // read 0, while the left icon falls back to back_blue.
            TypedArray arr = this.getContext().obtainStyledAttributes(attrbiuteSet, R.styleable.TopBarView);
            String title = arr.getString(9);
            boolean showSearchBar = arr.getBoolean(8, false);
            boolean showLeftIcon = arr.getBoolean(7, false);
            boolean showFriendReqCount = arr.getBoolean(6, false);

            int iconLeftResId = arr.getResourceId(1, R.drawable.back_blue);
            int iconRightResId = arr.getResourceId(2, 0);
            int secIconRightResId = arr.getResourceId(5, 0);
            String rightText = arr.getString(3);
            String searchBarHint = arr.getString(4);
            // The background falls back to the white color resource when the attribute is not set.
            int topBarBgColor = arr.getColor(0, this.getResources().getColor(R.color.white));

            this.setTitle(title);
            this.iv_left_icon.setImageResource(iconLeftResId);

            //We hide the container for the right icons if there is no image or action
            if (iconRightResId != 0
                    || secIconRightResId != 0 || !TextUtils.isEmpty(rightText)) {
                this.ll_right_action.setVisibility(View.VISIBLE);
            } else {
                this.ll_right_action.setVisibility(View.GONE);
            }

            // Child visibilities are set after the container's. With no right resources, both
            // right icons end up GONE inside a GONE container. The left icon keeps its image even
            // when it is hidden.
            this.setViewVisible(this.iv_left_icon, showLeftIcon);
            this.setViewVisible(this.sv_topbar, showSearchBar);
            this.setViewVisible(this.fl_friend_request, showFriendReqCount);
            // For example, a right icon resource with no second icon shows the first icon and
            // hides the second, because setImageOrHide treats 0 as no icon.
            this.setImageOrHide(this.iv_right_icon, iconRightResId);
            this.setImageOrHide(this.iv_second_right_icon, secIconRightResId);

            //Setup right text if exists
            if (!TextUtils.isEmpty(rightText)) {
                this.tv_right_text.setText(rightText);
                this.tv_right_text.setVisibility(VISIBLE);
            } else {
                this.tv_right_text.setVisibility(GONE);
            }

            // The query field is found inside the SearchView by its inner id so that its text and
            // hint colors can be set directly.
            EditText searchText = (EditText) this.sv_topbar.findViewById(R.id.search_src_text);
            ImageView searchButton = (ImageView) this.sv_topbar.findViewById(R.id.search_button);
            ImageView searchClose = (ImageView) this.sv_topbar.findViewById(R.id.search_close_btn);
            //set the text color of the search bar
            searchText.setTextColor(getResources().getColor(R.color.white));
            searchText.setHintTextColor(getResources().getColor(R.color.grey_white));
            // The hint is only replaced when one was given; otherwise the SearchView keeps the
            // hint it already has.
            if (!TextUtils.isEmpty(searchBarHint)) {
                this.sv_topbar.setQueryHint(searchBarHint);
            }
            this.rl_topbar_root.setBackgroundColor(topBarBgColor);
            // Every attribute value has been read by this point; the TypedArray must not be used
            // after recycle.
            arr.recycle();

            //If there is no left icon we give padding to the title
            if (this.iv_left_icon.getVisibility() == View.GONE) {
                // This is checked after setViewVisible, so it reflects showLeftIcon. When that
                // flag is false, the title gets a 10 dp start padding, converted to pixels by
                // DensityUtil.
                int startPadding = DensityUtil.dpToPx(10.0f,
                        this.getBaseActivity());
                this.tv_title.setPadding(startPadding, 0, 0, 0);
            }
        }
        // Runs whether or not attributes were given, so opening and closing search always resize
        // the search view and toggle the title.
        this.bindSearchListeners();
    }

    /**
     * Convenience function to control programmatically the visibility of a view
     *
     * @param view
     * @param isVisible is the view visible or not.
     */
    private void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the image for a nonzero resource id and hides the view for 0, which is the value the
     * attribute reads use for an absent icon.
     */
    private void setImageOrHide(ImageView img, int res) {
        if (res != 0) {
            img.setImageResource(res);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    private void bindSearchListeners() {
        // SearchView calls this when its search icon opens it and also from setIconified(false),
        // so expandSearch leads here too.
        this.sv_topbar.setOnSearchClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchOpened();
            }
        });

        // SearchView holds a single close listener. setTopBarSearchOnCloseListener replaces this
        // one, which is why that replacement calls onSearchClosed itself.
        this.sv_topbar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                onSearchClosed();
                // Returning false lets the SearchView carry out its default clear and collapse.
                return false;
            }
        });
    }

    /**
     * Opens the search view from code; through the search click listener, this also widens it and
     * hides the title.
     */
    public void expandSearch() {
        this.sv_topbar.setIconified(false);
        this.sv_topbar.setIconified(false);
    }

    private void onSearchOpened() {
        // The cast assumes the search view's parent in the layout is a RelativeLayout.
        // MATCH_PARENT lets search take the title's room, which is why the title is hidden.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.sv_topbar.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        this.sv_topbar.setLayoutParams(params);
        this.tv_title.setVisibility(View.GONE);
    }

    private void onSearchClosed() {
        // Reverses onSearchOpened: the width goes back to WRAP_CONTENT and the title becomes
        // visible again.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.sv_topbar.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        this.sv_topbar.setLayoutParams(params);
        this.tv_title.setVisibility(View.VISIBLE);
    }

    /**
     * The binding class attaches this to the left icon through a debouncing click listener.
     */
    @OnClick(R.id.iv_left_icon)
    public void onViewClicked() {
        //Hide the keyboard before going back
        this.hideKeyboard();

        //Check if a click listener has been setup for when the user clicks on the left icon
        if (this.leftIconClickListener != null) {
            // A caller's listener receives null instead of the clicked view, so it must not rely
            // on its argument.
            this.leftIconClickListener.onClick(null);
        } else {
            // Without a listener, the left icon acts as the back button of the host activity.
            getBaseActivity().onBackPressed();
        }

    }

    /**
     * Just hides the keyboard.
     */
    void hideKeyboard() {
        // Any window token in this bar works, and the left icon's is used. HIDE_NOT_ALWAYS leaves
        // up a keyboard that was forced open.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.iv_left_icon.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved through the resources
     * before it is applied.
     */
    public void setTopBarLayoutColor(int resColor) {
        int bgColor = getContext().getResources().getColor(resColor);
        this.rl_topbar_root.setBackgroundColor(bgColor);
    }

    /**
     * The listener is only stored here, and onViewClicked reads it on every left icon tap. Passing
     * null brings back the default back press.
     */
    public void setIvLeftIconOnClickListener(OnClickListener listener) {
        this.leftIconClickListener = listener;
    }

    /**
     * One shared listener is attached to four views and tells them apart by view id. Calling this
     * method again replaces the listener on all four.
     */
    public void setTopBarOnClickListener(final TopBarClickListener listener) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Codes sent to the listener are 0 for the right icon, 1 for the second right
                    // icon, 2 for the friend request area and 3 for the right text.
                    case R.id.iv_right_icon:
                        listener.onTopBarClick(0,
                                v);
                        break;
                    case R.id.iv_second_right_icon:
                        listener.onTopBarClick(1,
                                v);
                        break;
                    case R.id.fl_friend_request:
                        listener.onTopBarClick(2,
                                v);
                        break;
                    // A right-text click passes only when more than the double tap timeout T has
                    // passed since the last accepted click. With clicks at t, t+T/2 and t+T+1, the
                    // first and third are delivered. A dropped click does not move
                    // lastRightClickTime.
                    case R.id.tv_right_text:
                        //to prevent multiple clicks
                        if (lastRightClickTime == 0L ||
                                System.currentTimeMillis() - lastRightClickTime > ViewConfiguration.getDoubleTapTimeout()) {
                            if (listener != null) {
                                listener.onTopBarClick(3,
                                        v);
                            }
                            lastRightClickTime = System.currentTimeMillis();
                        }
                        break;
                }
            }
        };
        this.iv_right_icon.setOnClickListener(onClickListener);
        this.iv_second_right_icon.setOnClickListener(onClickListener);
        this.fl_friend_request.setOnClickListener(onClickListener);
        this.tv_right_text.setOnClickListener(onClickListener);
    }

    /**
     * Set listening on SearchView query text results.
     *
     * @param listener Listener for the search bar.
     */
    public void setTopBarOnQueryListener(final TopBarQueryListener listener) {
        // SearchView keeps one query listener, so this replaces any earlier one.
        this.sv_topbar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Clearing focus on submit also hides the soft keyboard for the search field.
                sv_topbar.clearFocus();
                listener.onQuerySubmit(s);
                // Returning true tells the SearchView the submit is handled, so it does not run
                // its own search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                listener.onQueryChange(s);
                // Returning false leaves the SearchView's default handling of text changes, such
                // as suggestions, in place.
                return false;
            }
        });
    }

    /**
     * Set a listener for the SearchBar so that control can be dealt outside
     * of the top bar class
     *
     * @param listener Listener on custom close event
     */
    public void setTopBarSearchOnCloseListener(final OnSearchCloseListener listener) {
        this.sv_topbar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Because this replaces the close listener from bindSearchListeners,
                // onSearchClosed is repeated here to keep the resize and the title restore.
                onSearchClosed();
                listener.onSearchClose();
                return false;
            }
        });
    }

    /**
     * Method to collapse the searchview
     */
    public void collapseSearch() {
        this.sv_topbar.setIconified(true);
        this.sv_topbar.onActionViewCollapsed();
        // Called directly so that the width and the title are restored without relying on the
        // SearchView's close callback.
        this.onSearchClosed();
    }

    public void setTitle(String title) {
        this.tv_title.setText(title);
    }

    public void setTitleCenter() {
        // setGravity replaces the whole gravity value, so any vertical gravity from the layout is
        // not kept.
        this.tv_title.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setTitleStart() {
        this.tv_title.setGravity(Gravity.START);
    }

    public String getTitle() {
        return this.tv_title.getText().toString();
    }

    /**
     * The title keeps tv_title's current pixel text size, and the subtitle takes the font_small
     * dimension. The two are joined by a newline into one spanned text, and both strings must be
     * non-null because their lengths are read.
     */
    public void setTitleWithSubtitle(String title, String subtitle) {
        int titleSize = (int) this.tv_title.getTextSize();
        int subtitleSize = getResources().getDimensionPixelSize(R.dimen.font_small);

        SpannableString titleSpan = new SpannableString(title);
        titleSpan.setSpan(new AbsoluteSizeSpan(titleSize), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString subTitleSpann = new SpannableString(subtitle);
        subTitleSpann.setSpan(new AbsoluteSizeSpan(subtitleSize), 0, subtitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.tv_title.setText(TextUtils.concat(titleSpan, "\n", subTitleSpann));
    }

    public void setRightText(String text) {
        this.tv_right_text.setVisibility(View.VISIBLE);
        // Opens the right action container as well, since init hides it when no right resources or
        // text were given.
        this.ll_right_action.setVisibility(View.VISIBLE);
        this.tv_right_text.setText(text);
        this.invalidate();
    }

    public void clearRightText() {
        // Unlike setRightText, this leaves the right action container as it is.
        this.tv_right_text.setText("");
        this.tv_right_text.setVisibility(GONE);
    }

    public void hideRightText() {
        this.tv_right_text.setVisibility(GONE);
    }

    public void showRightText(){
        this.tv_right_text.setVisibility(VISIBLE);
    }

    public String getRightText() {
        return this.tv_right_text.getText().toString();
    }

    public void enableRightText() {
        this.tv_right_text.setEnabled(true);
        this.tv_right_text.setAlpha(1F);
    }

    public void disableRightText() {
        // A disabled TextView delivers no clicks, so code 3 stops reaching the listener; the half
        // alpha only dims the text.
        this.tv_right_text.setEnabled(false);
        this.tv_right_text.setAlpha(0.5F);
    }

    public boolean isRightTextEnabled() {
        return this.tv_right_text.isEnabled();
    }

    /** Save (the right text) is on while the screen holds unsaved drafts; the profile asks this before it leaves. */
    @Override
    public boolean isSaveEnabled() {
        // Returns the right text's enabled state, so enableRightText and disableRightText decide
        // what any caller of isSaveEnabled sees.
        return isRightTextEnabled();
    }

    public void setLeftIcon(Drawable d) {
        this.iv_left_icon.setImageDrawable(d);
    }

    public void hideLeftIcon() {
        this.iv_left_icon.setVisibility(GONE);
    }

    public void showLeftIcon() {
        this.iv_left_icon.setVisibility(VISIBLE);
    }

    public void setFriendRequestCount(int count) {
        // The text always becomes the number, but a count of zero or less makes the badge
        // INVISIBLE, so it keeps its space. For example, 3 shows "3" and 0 hides the badge.
        tv_friend_request_count.setText(Integer.toString(count));
        tv_friend_request_count.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }

    public void showRightIcon() {
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void setRightIcon(Drawable drawable) {
        iv_right_icon.setImageDrawable(drawable);
        showRightIcon();
        // Also opens the right action container, since init may have hidden it for lack of right
        // resources.
        ll_right_action.setVisibility(VISIBLE);
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void hideRightIcon() {
        iv_right_icon.setVisibility(GONE);
    }

    public void removeSearchMargin() {
        // Reaches the SearchView's inner edit frame by id; the casts assume it is a LinearLayout
        // inside a LinearLayout.
        LinearLayout searchLayout = (LinearLayout) this.sv_topbar.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();
        params.leftMargin = 0;
        searchLayout.setLayoutParams(params);
    }

    public void setSearchViewText(String query) {
        // The true flag submits at once, so a listener from setTopBarOnQueryListener gets
        // onQuerySubmit with this query, and focus is cleared.
        this.sv_topbar.setQuery(query, true);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        this.tv_title.setOnClickListener(listener);
    }
    /** more: the profile screen's busy state while it saves: the activity's loading indicator. */
    public void showProgress() {
        // Delegates to the host activity returned by getBaseActivity; the bar itself draws no
        // indicator.
        getBaseActivity().showLoading();
    }

    public void hideProgress() {
        getBaseActivity().hideLoading();
    }

    /** more: the right-hand action (text or icon) is hidden while the profile saves. */
    public void showActionButton() {
        ll_right_action.setVisibility(VISIBLE);
    }

    public void hideActionButton() {
        ll_right_action.setVisibility(GONE);
    }

    // events-shell: the names the screens use for the right action, the menu icon, the subtitle and
    // the select mode
    public void enableRightButton() {
        // These aliases act on the right text, so enabling here enables the text and not the
        // container.
        enableRightText();
    }

    public void disableRightButton() {
        disableRightText();
    }

    public void showRightButton() {
        // This toggles the whole right action container, so anything inside it shows or hides
        // together.
        ll_right_action.setVisibility(VISIBLE);
    }

    public void hideRightButton() {
        ll_right_action.setVisibility(GONE);
    }

    public void showMenuIcon() {
        // The menu icon is the right icon view.
        showRightIcon();
    }

    public void hideMenuIcon() {
        hideRightIcon();
    }

    public void setTitleAndSubtitle(String title, String subtitle) {
        // Both two-argument title methods forward to setTitleWithSubtitle.
        setTitleWithSubtitle(title, subtitle);
    }

    public void setTitle(String title, String subtitle) {
        setTitleWithSubtitle(title, subtitle);
    }

    /** Select mode: back and menu icons give way to the right text (the screen sets it). */
    public void enterSelectMode() {
        hideLeftIcon();
        hideRightIcon();
        showRightButton();
        showRightText();
    }

    public void exitSelectMode() {
        // Shows both icons whether or not init gave them images or hid them, and leaves the right
        // action container visible.
        showLeftIcon();
        showRightIcon();
        hideRightText();
    }

    /** The title and the right text as init leaves them. */
    public void restoreDefaultStyle() {
        setTitleStart();
        enableRightText();
    }
}
