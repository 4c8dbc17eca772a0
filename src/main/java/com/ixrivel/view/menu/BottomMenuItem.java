/*
 * Draws one bottom-bar item from an icon, a title and a badge, reading the icon and title from XML
 * attributes when inflated from a layout. The bars call select and deselect to switch the icon's
 * selected state and the title color, and set a numeric badge through setBadgeCount.
 */
package com.ixrivel.view.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.view.CircularTextView;

public class BottomMenuItem extends BaseView {

    @BindView(R.id.tv_menu_title)
    TextView tv_menu_title;

    @BindView(R.id.tv_circle)
    TextView tv_circle;

    @BindView(R.id.iv_menu_icon)
    ImageView iv_menu_icon;

    @BindView(R.id.tv_badge)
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
    public void initView(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.view_bottom_menu_item_events, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            // Only read when attrs exist; an item built in code keeps the defaults from its
            // layout.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BottomMenuItem);

            // Index 1 of the BottomMenuItem styleable is read as the title and index 0 as the icon
            // resource, which falls back to 0 when unset.
            String title = a.getString(1);
            int icon_resource = a.getResourceId(0, 0);
            tv_menu_title.setText(title);
            iv_menu_icon.setImageResource(icon_resource);

            // A null or empty title hides the text completely, which leaves an item with only an
            // icon.
            if(TextUtils.isEmpty(title)){
                tv_menu_title.setVisibility(GONE);
            }

            // A TypedArray must be recycled after use, and its values have already been copied
            // into the views above.
            a.recycle();
        }
    }



    public void select() {
        iv_menu_icon.setSelected(true);
        tv_menu_title.setTextColor(getResources().getColor(R.color.black));
    }

    public void deselect() {
        iv_menu_icon.setSelected(false);
        tv_menu_title.setTextColor(getResources().getColor(R.color.txt_light_grey));
    }

    public void setBadgeCount(int count){
        // Only exactly zero hides the badge; any other value, including a negative one, is shown
        // as its number, so 12 shows "12".
        if(count == 0){
            tv_badge.setVisibility(GONE);
        }
        else{
            tv_badge.setVisibility(VISIBLE);
            tv_badge.setText(String.valueOf(count));
        }
    }

    public void clearIconMargins(){
        // The cast requires iv_menu_icon to sit in a RelativeLayout, and setLayoutParams is called
        // again so the margin change takes effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_menu_icon.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        iv_menu_icon.setLayoutParams(layoutParams);
    }

    public void setBadgeCircle(boolean state) {
        // Intentionally does nothing
    }
}
