/*
 * Builds the main top bar by inflating the events layout into itself and letting ButterKnife fill
 * the view fields. init then reads the XML attributes once to set the title, icons, right text,
 * search hint, search icons and background. Opening the search view widens it across the bar and
 * hides the title, and closing it narrows the view and shows the title again. The right icons, the
 * friend request area and the right text share one click listener that reports codes 0 to 3, and
 * right-text clicks are limited to one per five seconds. The left icon runs a caller's listener or
 * falls back to the activity's back press.
 */
package com.ixrivel.view.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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
 * Custom top bar view for the main top bar in the app <br>
 * <p>
 * This layout view can be configured from XML: <br>
 * When include this view hard code the top bar params like the title, flags for show icons etc..
 */
public class TopBarView extends BaseView {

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

    @BindView(R.id.ll_right_action)
    LinearLayout ll_right_action;

    @BindView(R.id.fl_friend_request)
    FrameLayout fl_friend_request;
    @BindView(R.id.tv_friend_request_count)
    CircularTextView tv_friend_request_count;
    @BindView(R.id.tv_right_text)
    SourceSansTextView tv_right_text;

    private View.OnClickListener leftIconClickListener;
    /**
     * Millis of the last right-text click that was passed on; the starting value 0 lets the first
     * click through.
     */
    private long lastRightClickTime = 0;

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(AttributeSet attrbiuteSet, int defStyle) {
        // Inflating and binding come before anything else, since every bound field is null until
        // bind runs.
        inflate(getContext(), R.layout.view_topbar_events, this);

        ButterKnife.bind(this);

        // With a null attribute set, only the search listeners below are bound, and the title,
        // icons and colors keep the layout's defaults.
        if (attrbiuteSet != null) {
            // Attributes are read by index from the TopBarView styleable, so the indices track its
            // attribute order. Missing booleans read false and missing right icons read 0, while
            // the left icon falls back to ic_back and the background to the blue color.
            TypedArray arr = this.getContext().obtainStyledAttributes(attrbiuteSet, R.styleable.TopBarView);
            String title = arr.getString(9);
            boolean showSearchBar = arr.getBoolean(8, false);
            boolean showLeftIcon = arr.getBoolean(7, false);
            boolean showFriendReqCount = arr.getBoolean(6, false);

            int iconLeftResId = arr.getResourceId(1, R.drawable.ic_back);
            int iconRightResId = arr.getResourceId(2, 0);
            int secIconRightResId = arr.getResourceId(5, 0);
            String rightText = arr.getString(3);
            String searchBarHint = arr.getString(4);
            int topBarBgColor = arr.getColor(0, this.getResources().getColor(R.color.blue));

            this.setTitle(title);
            this.iv_left_icon.setImageResource(iconLeftResId);

            //We hide the container for the right icons if there is no image or action
            if (iconRightResId != 0
                    || secIconRightResId != 0 || !TextUtils.isEmpty(rightText)) {
                this.ll_right_action.setVisibility(View.VISIBLE);
            } else {
                this.ll_right_action.setVisibility(View.GONE);
            }

            // Container visibility is decided first, then each child; a 0 resource hides its icon
            // through setImageOrHide.
            this.setViewVisible(this.iv_left_icon, showLeftIcon);
            this.setViewVisible(this.sv_topbar, showSearchBar);
            this.setViewVisible(this.fl_friend_request, showFriendReqCount);
            this.setImageOrHide(this.iv_right_icon, iconRightResId);
            this.setImageOrHide(this.iv_second_right_icon, secIconRightResId);

            //Setup right text if exists
            if (!TextUtils.isEmpty(rightText)) {
                this.tv_right_text.setText(rightText);
                this.tv_right_text.setVisibility(VISIBLE);
            } else {
                this.tv_right_text.setVisibility(GONE);
            }

            // Inner SearchView views are reached by their ids so that the text colors and the open
            // and close icons can be replaced.
            EditText searchText = (EditText) this.sv_topbar.findViewById(R.id.search_src_text);
            ImageView searchButton = (ImageView) this.sv_topbar.findViewById(R.id.search_button);
            ImageView searchClose = (ImageView) this.sv_topbar.findViewById(R.id.search_close_btn);
            //set the text color of the search bar
            searchText.setTextColor(getResources().getColor(R.color.white));
            searchText.setHintTextColor(getResources().getColor(R.color.grey_white));
            searchButton.setImageResource(R.drawable.ic_search);
            searchClose.setImageResource(R.drawable.ic_close);
            if (!TextUtils.isEmpty(searchBarHint)) {
                this.sv_topbar.setQueryHint(searchBarHint);
            }
            this.rl_topbar_root.setBackgroundColor(topBarBgColor);
            // All values are read above; the TypedArray must not be touched after recycle.
            arr.recycle();

            //If there is no left icon we give padding to the title
            if (this.iv_left_icon.getVisibility() == View.GONE) {
                // Tested after setViewVisible, so the 10 dp start padding applies exactly when
                // showLeftIcon was false.
                int startPadding = DensityUtil.dpToPx(10.0f,
                        this.getBaseActivity());
                this.tv_title.setPadding(startPadding, 0, 0, 0);
            }
        }
        // Bound even without attributes, so opening and closing search always resize the search
        // view and toggle the title.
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

    private void setImageOrHide(ImageView img, int res) {
        if (res != 0) {
            img.setImageResource(res);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    private void bindSearchListeners() {
        // Runs when the search icon opens the view and also on setIconified(false), so
        // expandSearch and openSearch both reach onSearchOpened.
        this.sv_topbar.setOnSearchClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchOpened();
            }
        });

        this.sv_topbar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                onSearchClosed();
                // Returning false keeps the SearchView's default clear and collapse. A later
                // setTopBarSearchOnCloseListener replaces this listener.
                return false;
            }
        });
    }

    public void expandSearch() {
        this.sv_topbar.setIconified(false);
    }

    private void onSearchOpened() {
        // The cast assumes a RelativeLayout parent. MATCH_PARENT lets search take the whole bar,
        // so the title is hidden.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.sv_topbar.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        this.sv_topbar.setLayoutParams(params);
        this.tv_title.setVisibility(View.GONE);
    }

    private void onSearchClosed() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.sv_topbar.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        this.sv_topbar.setLayoutParams(params);
        this.tv_title.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_left_icon)
    public void onViewClicked() {
        //Check if a click listener has been setup for when the user clicks on the left icon
        if (this.leftIconClickListener != null) {
            // The listener gets null rather than the icon view.
            this.leftIconClickListener.onClick(null);
        } else {
            getBaseActivity().onBackPressed();
        }

    }

    /**
     * Expects a color resource id, which is resolved before use.
     */
    public void setTopBarLayoutColor(int resColor) {
        int bgColor = getContext().getResources().getColor(resColor);
        this.rl_topbar_root.setBackgroundColor(bgColor);
    }

    public void setIvLeftIconOnClickListener(OnClickListener listener) {
        this.leftIconClickListener = listener;
    }

    /**
     * One listener serves four views and tells them apart by id. The codes are 0 for the right
     * icon, 1 for the second right icon, 2 for the friend request area and 3 for the right text.
     */
    public void setTopBarOnClickListener(final TopBarClickListener listener) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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
                    // Right-text clicks pass only if more than 5000 ms have gone by since the last
                    // accepted one. Clicks at t, t+3000 and t+6000 deliver the first and third,
                    // and a dropped click does not move lastRightClickTime.
                    case R.id.tv_right_text:
                        //to prevent multiple clicks
                        if (lastRightClickTime == 0L ||
                                System.currentTimeMillis() - lastRightClickTime > 5000L) {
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
        this.sv_topbar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Clearing focus on submit hides the keyboard, and returning true keeps the
                // SearchView from running its own search action.
                sv_topbar.clearFocus();
                listener.onQuerySubmit(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                listener.onQueryChange(s);
                // Returning false keeps the SearchView's default handling of text changes.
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
                // This replaces the close listener from bindSearchListeners, so onSearchClosed is
                // called here too.
                onSearchClosed();
                listener.onSearchClose();
                return false;
            }
        });
    }

    public void setTitle(String title) {
        this.tv_title.setText(title);
    }

    public String getTitle() {
        return this.tv_title.getText().toString();
    }

    public void setRightText(String text) {
        this.tv_right_text.setVisibility(View.VISIBLE);
        // Also shows the right action container, which init hides when it had no right icon or
        // text.
        this.ll_right_action.setVisibility(View.VISIBLE);
        this.tv_right_text.setText(text);
        this.invalidate();
    }

    public String getRightText() {
        return this.tv_right_text.getText().toString();
    }

    public void setLeftIcon(Drawable d){
        this.iv_left_icon.setImageDrawable(d);
    }

    public void showRightIcon() {
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void setRightIcon(Drawable drawable) {
        iv_right_icon.setImageDrawable(drawable);
        showRightIcon();
        // Opens the container too, since init may have hidden it when there were no right
        // resources.
        ll_right_action.setVisibility(VISIBLE);
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void removeSearchMargin(){
        // The casts assume the SearchView's inner edit frame is a LinearLayout inside a
        // LinearLayout.
        LinearLayout searchLayout = (LinearLayout) this.sv_topbar.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)searchLayout.getLayoutParams();
        params.leftMargin = 0;
        searchLayout.setLayoutParams(params);
    }

    public void setSearchViewText(String query){
        // The true flag submits the query, so a query listener gets onQuerySubmit and focus is
        // cleared.
        this.sv_topbar.setQuery(query,true);
    }

    public void setTitleCompoundDrawable(Context context, int drawable){
        // drawable is a resource id placed in the end slot, and 0 leaves the other slots empty.
        // The width becomes WRAP_CONTENT so the drawable sits right after the text, with 10 dp of
        // padding.
        int drawablePadding = DensityUtil.dpToPx(10, context);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        tv_title.setLayoutParams(params);

        tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0);
        tv_title.setCompoundDrawablePadding(drawablePadding);
    }

    public void setTitleOnClickListener(OnClickListener listener){
        this.tv_title.setOnClickListener(listener);
    }

    // events-shell: the calendar's search bar
    public void clearSearchText() {
        // Replaces the query without submitting; a query listener may still get onQueryChange when
        // the text changes.
        this.sv_topbar.setQuery("", false);
    }

    public void openSearch() {
        // Another name for expandSearch, so it also widens the search view and hides the title.
        expandSearch();
    }
}
