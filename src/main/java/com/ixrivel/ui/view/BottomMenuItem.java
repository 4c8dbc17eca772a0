/*
 * Builds one entry of a bottom tab bar: it inflates an icon, a title and two further text views
 * into itself, fills the icon and title from XML attributes, and switches between a selected and
 * an unselected look. initAttributes inflates before it calls ButterKnife.bind, so the bound
 * fields exist when the attributes are applied. select and deselect change the icon's selected
 * state and the title color together.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRelativeView;

/**
 * 底部tab menu item
 */
public class BottomMenuItem extends BaseRelativeView {
    TextView tv_menu_title;
    TextView tv_circle;
    ImageView iv_menu_icon;
    CircularTextView tv_badge;

    public BottomMenuItem(Context context) {
        super(context);
    }

    public BottomMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Inflating must come before binding, because bind looks up the child views by id and
        // throws if any is missing.
        inflate(getContext(), R.layout.view_bottom_menu_item, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.BottomMenuItem);
            String title = a.getString(1);
            // When the icon attribute is missing, the resource id is 0, and that value is passed
            // to setImageResource unchanged.
            int titleImageId = a.getResourceId(0, 0);
            tv_menu_title.setText(title);
            iv_menu_icon.setImageResource(titleImageId);
            // A null or empty title sets the text view to GONE, so it takes no layout space.
            if (TextUtils.isEmpty(title)) {
                tv_menu_title.setVisibility(GONE);
            }
            a.recycle();
        }
    }

    public void setCheckedState(boolean checked) {
    }

    public void select() {
        iv_menu_icon.setSelected(true);
        tv_menu_title.setTextColor(getResources().getColor(R.color.blue));
    }

    public void deselect() {
        iv_menu_icon.setSelected(false);
        tv_menu_title.setTextColor(getResources().getColor(R.color.black_5e));
    }

    /**
     * Sets all four icon margins to zero. The cast assumes the icon's parent is a RelativeLayout.
     */
    public void resetIconMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_menu_icon.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        iv_menu_icon.setLayoutParams(layoutParams);
    }

    public void setMenuPosition(int position) {
    }
}
