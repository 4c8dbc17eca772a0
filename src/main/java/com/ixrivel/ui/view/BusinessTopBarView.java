/*
 * Implements a configurable top bar with a left back icon, a title, a SearchView that can widen
 * over the bar, and a right action area holding up to two icons, a friend-request badge and a text
 * button. initAttributes inflates the layout, binds the child views and applies XML attributes to
 * decide which parts show, then installs search open and close listeners. Public setters change
 * the title, icons, colors and listeners later. A left icon click ends in onViewClicked, which
 * hides the keyboard and then calls either a caller-supplied listener or the activity's back
 * action.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRelativeView;
import com.ixrivel.listener.OnCloseListener;
import com.ixrivel.listener.OnItemClickListener;
import com.ixrivel.listener.OnQueryTextListener;
import com.ixrivel.utils.DensityUtils;

public class BusinessTopBarView extends BaseRelativeView {

    RelativeLayout rl_topbar_root;
    ImageView iv_left_icon;
    SourceSansTextView tv_title;
    SearchView sv_topbar;


    ImageView iv_right_icon;
    ImageView iv_second_right_icon;

    FrameLayout fl_friend_request;

    CircularTextView tv_friend_request_count;

    SourceSansTextView tv_right_text;

    LinearLayout ll_right_action;

    /**
     * Optional handler for left icon clicks. When it is null, onViewClicked calls the activity's
     * onBackPressed instead.
     */
    private OnClickListener leftIconListener;
    long lastClickTime = 0;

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
    public void initAttributes(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.view_topbar_business, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.TopBarView);
            // Attributes are read by position in the TopBarView styleable. If unset, the left icon
            // defaults to the blue back drawable and the background defaults to white.
            String title = a.getString(9);
            boolean isSearch = a.getBoolean(8, false);
            boolean isBack = a.getBoolean(7, false);
            boolean friendRequest = a.getBoolean(6, false);
            int leftIcon = a.getResourceId(1, R.drawable.back_blue);
            int rightIcon = a.getResourceId(2, 0);
            int secondRight = a.getResourceId(5, 0);
            String rightText = a.getString(3);
            String hint = a.getString(4);
            int topBarColor = a.getColor(0, getResources().getColor(R.color.white));

            setTitle(title);
            iv_left_icon.setImageResource(leftIcon);

            // The right action container is hidden only when there is no right icon, no second
            // icon and no right text. For example, rightText "Save" with both icons 0 keeps the
            // container visible, while both icons are hidden below.
            if (rightIcon == 0 && secondRight == 0 && TextUtils.isEmpty(rightText)) {
                ll_right_action.setVisibility(GONE);
            } else {
                ll_right_action.setVisibility(VISIBLE);
            }

            // The back icon, search view and friend-request frame all default to false, so each
            // stays hidden unless its attribute is set to true.
            setViewVisible(iv_left_icon, isBack);
            setViewVisible(sv_topbar, isSearch);
            setViewVisible(fl_friend_request, friendRequest);

            setImageOrHide(iv_right_icon, rightIcon);
            setImageOrHide(iv_second_right_icon, secondRight);

            if (!TextUtils.isEmpty(rightText)) {
                tv_right_text.setText(rightText);
                tv_right_text.setVisibility(VISIBLE);
            } else {
                tv_right_text.setVisibility(GONE);
            }

            // Finds SearchView's internal children by their support-library ids so the query text
            // and hint colors can be changed.
            EditText searchET = (EditText) sv_topbar.findViewById(R.id.search_src_text);
            ImageView searchIcon = (ImageView) sv_topbar.findViewById(R.id.search_button);
            ImageView closeIcon = (ImageView) sv_topbar.findViewById(R.id.search_close_btn);

            searchET.setTextColor(getResources().getColor(R.color.white));
            searchET.setHintTextColor(getResources().getColor(R.color.grey_white));

            if (!TextUtils.isEmpty(hint)) {
                sv_topbar.setQueryHint(hint);
            }

            rl_topbar_root.setBackgroundColor(topBarColor);

            // After recycle, no attribute may be read from the TypedArray.
            a.recycle();

            // When the back icon is hidden, the title gets 10dp of left padding, converted to
            // pixels for the display density.
            if (iv_left_icon.getVisibility() == GONE) {
                int dis = DensityUtils.dpToPx(10, getBaseActivity());
                tv_title.setPadding(dis, 0, 0, 0);
            }
        }

        // Runs whether or not attrs is null.
        setupListeners();
    }

    /**
     * Shrinks the search view to its content and shows the title again.
     */
    final void expandSearchView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sv_topbar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sv_topbar.setLayoutParams(layoutParams);
        tv_title.setVisibility(VISIBLE);
    }

    /**
     * Stretches the search view over the whole bar and hides the title.
     */
    final void collapseSearchView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sv_topbar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        sv_topbar.setLayoutParams(layoutParams);
        tv_title.setVisibility(GONE);

    }

    private void setupListeners() {
        // A SearchView holds only one close listener, so a later call to
        // setTopBarSearchOnCloseListener replaces the one set here.
        sv_topbar.setOnSearchClickListener(new BusinessTopBarSearchClickListener(this));
        sv_topbar.setOnCloseListener(new BusinessTopBarSearchCloseListener(this));
    }

    /**
     * The keyboard is dismissed before navigation or the custom callback runs. The custom listener
     * receives a null view argument.
     */
    public void onViewClicked() {
        hideKeyboard();
        if (leftIconListener != null) {
            leftIconListener.onClick(null);
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly. The left icon's
        // window token identifies the window.
        inputManager.hideSoftInputFromWindow(iv_left_icon.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A resource id of 0 means no image was configured, so the view is hidden.
     */
    private void setImageOrHide(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    public void setIvLeftIconOnClickListener(OnClickListener iconListener) {
        this.leftIconListener = iconListener;
    }

    public void setLeftIcon(Drawable icon) {
        iv_left_icon.setImageDrawable(icon);
    }

    /**
     * Forces both the icon and its container visible, because initAttributes may have hidden the
     * container when no right action was configured.
     */
    public void setRightIcon(Drawable icon) {
        iv_right_icon.setImageDrawable(icon);
        showRightIcon();
        ll_right_action.setVisibility(VISIBLE);
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void showRightIcon() {
        iv_right_icon.setVisibility(View.VISIBLE);
    }

    public void showRightText() {
        tv_right_text.setVisibility(View.VISIBLE);
    }

    public String getRightText() {
        return tv_right_text.getText().toString();
    }

    /**
     * Makes both the text and its container visible, so text set at runtime shows even when the
     * XML declared no right action.
     */
    public void setRightText(String rightText) {
        tv_right_text.setVisibility(View.VISIBLE);
        ll_right_action.setVisibility(VISIBLE);
        tv_right_text.setText(rightText);
        invalidate();
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleOnClickListener(OnClickListener itemClickListener) {
        tv_title.setOnClickListener(itemClickListener);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through resources before
     * applying it.
     */
    public void setTopBarLayoutColor(int color) {
        int backgroundColor = getContext().getResources().getColor(color);
        rl_topbar_root.setBackgroundColor(backgroundColor);
    }

    public void setTopBarOnClickListener(OnItemClickListener itemClickListener) {
        // One listener instance is shared by both icons, the friend-request frame and the right
        // text.
        TopBarIconClickListener clickListener = new TopBarIconClickListener(this, itemClickListener);

        iv_right_icon.setOnClickListener(clickListener);
        iv_second_right_icon.setOnClickListener(clickListener);
        fl_friend_request.setOnClickListener(clickListener);
        tv_right_text.setOnClickListener(clickListener);
    }

    /**
     * Wraps the caller's listener together with this view before handing it to the SearchView.
     */
    public void setTopBarOnQueryListener(OnQueryTextListener listener) {
        sv_topbar.setOnQueryTextListener(new SearchTextChangeListener(this, listener));
    }

    /**
     * Replaces the close listener installed by setupListeners with a delegate built from this view
     * and the caller's listener.
     */
    public void setTopBarSearchOnCloseListener(OnCloseListener listener) {
        SearchCloseDelegate closeDelegate = new SearchCloseDelegate(this, listener);
        sv_topbar.setOnCloseListener(closeDelegate);
    }

    /**
     * Passing true submits the query as if the user pressed search, instead of only filling the
     * field.
     */
    public void setSearchViewText(String content) {
        sv_topbar.setQuery(content, true);
    }

    /**
     * Disabled text is drawn at half opacity. enableRightText restores both the enabled state and
     * full opacity.
     */
    public void disableRightText() {
        tv_right_text.setEnabled(false);
        tv_right_text.setAlpha(0.5f);
    }

    public void enableRightText() {
        tv_right_text.setEnabled(true);
        tv_right_text.setAlpha(1f);
    }

    public void hideRightText() {
        tv_right_text.setVisibility(View.GONE);
    }

}
