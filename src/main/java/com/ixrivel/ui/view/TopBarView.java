/*
 * Title bar that inflates its own layout, binds its children through ButterKnife and sets them up
 * from layout attributes: the title, a left icon (ic_back by default), up to two right icons or
 * right text, a friend-request frame, an optional search view and a background color (blue by
 * default). A left-icon click runs the listener set with setIvLeftIconOnClickListener, or else the
 * activity's back press. Setters change these parts later and wrap caller listeners in adapter
 * classes that are given this view. expandSearch widens the search view to full width and hides
 * the title, and collapseSearch undoes both.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRelativeView;
import com.ixrivel.listener.OnItemClickListener;
import com.ixrivel.listener.OnQueryTextListener;
import com.ixrivel.listener.OnCloseListener;
import com.ixrivel.utils.DensityUtils;

/**
 * 标题栏
 */
public class TopBarView extends BaseRelativeView {

    /**
     * When set, this runs on a left-icon click in place of the default back press.
     */
    private View.OnClickListener backClickListener;
    RelativeLayout rl_topbar_root;
    ImageView iv_left_icon;
    SourceSansTextView tv_title; //标题
    SearchView sv_topbar;

    ImageView iv_right_icon;
    ImageView iv_second_right_icon;
    //好友邀请
    FrameLayout fl_friend_request;
    //邀请次数
    CircularTextView tv_friend_request_count;
    //右侧文字
    SourceSansTextView tv_right_text;
    LinearLayout ll_right_action;

    long lastEventTime = 0;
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
    public void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Inflation must come before binding, because the binding looks up each required child by
        // id and fails if one is absent.
        inflate(getContext(), R.layout.view_topbar, this);
        ButterKnife.bind(this);
        // Without attributes, the inflated layout's defaults stay as they are and only the search
        // listeners are attached.
        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TopBarView);

            String title = a.getString(9);

            //  搜索放大镜
            boolean isShowSearchView = a.getBoolean(8, false);

            // The left icon and the friend-request frame stay hidden unless their boolean
            // attributes are true, even though the left icon already gets ic_back by default.
            boolean isShowLeftIcon = a.getBoolean(7, false);
            boolean isShowIconRight = a.getBoolean(6, false);
            int rightImageResId = a.getResourceId(2, 0);
            int leftImageResId = a.getResourceId(1, R.drawable.ic_back);

            int secondRightIconResId = a.getResourceId(5, 0);
            String rightText = a.getString(3);
            String searchHintText = a.getString(4);
            int backgroundColor = a.getColor(0, getResources().getColor(R.color.blue));

            //标题
            setTitle(title);

            iv_left_icon.setImageResource(leftImageResId);

            //没有设置图片或者文字,则右边隐藏操作按钮
            if (rightImageResId == 0 && secondRightIconResId == 0 && TextUtils.isEmpty(rightText)) {
                // The right action container stays visible when any right icon or right text is
                // given. The friend-request frame is governed only by its own flag.
                ll_right_action.setVisibility(GONE);
            } else {
                ll_right_action.setVisibility(VISIBLE);
            }

            setVisibleOrGone(iv_left_icon, isShowLeftIcon);
            setVisibleOrGone(sv_topbar, isShowSearchView);
            setVisibleOrGone(fl_friend_request, isShowIconRight);

            setIconOrHide(iv_right_icon, rightImageResId);
            setIconOrHide(iv_second_right_icon, secondRightIconResId);

            if (!TextUtils.isEmpty(rightText)) {
                tv_right_text.setText(rightText);
                tv_right_text.setVisibility(VISIBLE);
            } else {
                tv_right_text.setVisibility(GONE);
            }

            // Reaches into the support SearchView's own query field, search button and close
            // button by their ids, to recolor the text and hint and to swap both icons.
            EditText searchModeSearchEt = (EditText) sv_topbar.findViewById(R.id.search_src_text);
            ImageView searchModeSearchIcon = (ImageView) sv_topbar.findViewById(R.id.search_button);
            ImageView searchModeCloseIcon = (ImageView) sv_topbar.findViewById(R.id.search_close_btn);
            searchModeSearchEt.setTextColor(getResources().getColor(R.color.white));
            searchModeSearchEt.setHintTextColor(getResources().getColor(R.color.grey_white));
            searchModeSearchIcon.setImageResource(R.drawable.ic_search);
            searchModeCloseIcon.setImageResource(R.drawable.ic_close);

            if (!TextUtils.isEmpty(searchHintText)) {
                sv_topbar.setQueryHint(searchHintText);
            }

            rl_topbar_root.setBackgroundColor(backgroundColor);
            a.recycle();

            //左侧图标隐藏的时候, 给标题加左边距
            if (iv_left_icon.getVisibility() == GONE) {
                // This check runs after setVisibleOrGone, so the padding follows the left-icon
                // flag.
                int padding = DensityUtils.dpToPx(10.0F, getBaseActivity());
                tv_title.setPadding(padding, 0, 0, 0);
            }

        }

        initSearchListeners();
    }

    private void setVisibleOrGone(View view, boolean invisibleFlag) {
        view.setVisibility(invisibleFlag ? VISIBLE : GONE);
    }

    private void setIconOrHide(ImageView imageView, int iconResId) {
        if (iconResId != 0) {
            imageView.setImageResource(iconResId);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public String getRightText() {
        return tv_right_text.getText().toString();
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    public void onViewClicked() {
        if (backClickListener != null) {
            // The custom listener receives a null view, so it must not use its argument.
            backClickListener.onClick(null);
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    public void setIvLeftIconOnClickListener(View.OnClickListener clickListener) {
        backClickListener = clickListener;
    }

    public void setLeftIcon(Drawable drawable) {
        iv_left_icon.setImageDrawable(drawable);
    }

    /**
     * Also shows the right action container, which the attribute path may have hidden when no
     * right icon or text was set.
     */
    public void setRightIcon(Drawable drawable) {
        iv_right_icon.setImageDrawable(drawable);
        showRightIcon();
        ll_right_action.setVisibility(VISIBLE);
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void showRightIcon() {
        iv_right_icon.setVisibility(VISIBLE);
    }

    public void setSearchViewText(String text) {
        // Passing true also submits the query, so a listener set through setTopBarOnQueryListener
        // gets a submit callback.
        sv_topbar.setQuery(text, true);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleOnClickListener(OnClickListener onClickListener) {
        tv_title.setOnClickListener(onClickListener);
    }

    /**
     * Unlike the attribute path, an empty string still shows both the text view and its container.
     */
    public void setRightText(String title) {
        tv_right_text.setVisibility(VISIBLE);
        ll_right_action.setVisibility(VISIBLE);
        tv_right_text.setText(title);
        invalidate();
    }

    /**
     * One adapter instance serves all four right-side views and replaces any listener they had.
     * The left icon and the title are not covered.
     */
    public void setTopBarOnClickListener(OnItemClickListener listener) {
        TopBarActionListener topBarActionListener = new TopBarActionListener(this, listener);
        iv_right_icon.setOnClickListener(topBarActionListener);
        iv_second_right_icon.setOnClickListener(topBarActionListener);
        fl_friend_request.setOnClickListener(topBarActionListener);
        tv_right_text.setOnClickListener(topBarActionListener);
    }

    public void setTopBarOnQueryListener(OnQueryTextListener queryTextListener) {
        sv_topbar.setOnQueryTextListener(new TopBarQueryListener(this, queryTextListener));
    }

    /**
     * SearchView holds only one close listener, so this replaces the one that initSearchListeners
     * installed during initAttributes.
     */
    public void setTopBarSearchOnCloseListener(OnCloseListener onCloseListener) {
        sv_topbar.setOnCloseListener(new TopBarSearchCloseListener(this, onCloseListener));
    }

    /**
     * Takes a color resource id and resolves it, whereas the layout attribute supplies a color
     * value directly.
     */
    public void setTopBarLayoutColor(int backgroundColor) {
        int colorRes = getContext().getResources().getColor(backgroundColor);
        rl_topbar_root.setBackgroundColor(colorRes);
    }

    final void expandSearch() {
        // The cast assumes the search view's parent in the layout is a RelativeLayout; otherwise
        // it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sv_topbar.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        sv_topbar.setLayoutParams(params);
        tv_title.setVisibility(GONE);
    }

    /**
     * Restores the wrap-content width and shows the title again, reversing expandSearch.
     */
    final void collapseSearch() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sv_topbar.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        sv_topbar.setLayoutParams(params);
        tv_title.setVisibility(VISIBLE);
    }

    private void initSearchListeners() {
        sv_topbar.setOnSearchClickListener(new TopBarClickListener(this));
        sv_topbar.setOnCloseListener(new TopBarCloseListener(this));
    }
}
