/*
 * Bottom navigation bar with five BottomMenuItem entries. initAttributes inflates the layout,
 * binds the fields through ButterKnife and tags the items 1 to 5, and every lookup in this class
 * uses those tags. Clicks arrive through onViewClicked, which highlights the tapped item by its
 * tag and asks MainActivity to show the matching tab. The badge and circle setters update a single
 * item, also found by its tag.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRelativeView;
import com.ixrivel.ui.activity.MainActivity;

public class BottomMenuBarLayout extends BaseRelativeView {

    BottomMenuItem menu_event;
    BottomMenuItem menu_chat;
    BottomMenuItem menu_activity;
    BottomMenuItem menu_explore;
    BottomMenuItem menu_more;
    LinearLayout ll_menu_bar;

    /**
     * Tag of the item clicked last.
     */
    private int selectedTag;

    public BottomMenuBarLayout(Context context) {
        super(context);
    }

    public BottomMenuBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomMenuBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initAttributes(AttributeSet attrs,
                                  int defStyleAttr) {
        inflate(getContext(), R.layout.layout_bottom_menu, this);
        // Must follow inflate, because the binding looks up the ids among the inflated children.
        ButterKnife.bind(this);
        menu_event.setTag(1);
        menu_chat.setTag(2);
        menu_activity.setTag(3);
        menu_explore.setTag(4);
        // Tags are boxed Integers that selectMenu and the badge setters compare after unboxing.
        menu_more.setTag(5);
        menu_activity.resetIconMargin();
    }

    /**
     * Selects the child whose tag equals the given tag and deselects the rest; children that are
     * not BottomMenuItem are skipped. A tag with no match deselects all items.
     */
    public void selectMenu(int tag) {
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++){
            if (ll_menu_bar.getChildAt(i) instanceof BottomMenuItem){
                BottomMenuItem menuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);
                if ((int)menuItem.getTag() == tag){
                    menuItem.select();
                }else{
                    menuItem.deselect();
                }
            }
        }
    }

    /**
     * The context must be a MainActivity or the cast throws. Tab indices per item: event 4, chat
     * 1, activity 3, explore 0, more 3.
     */
    public void onViewClicked(View view) {
        selectMenu((int)(view).getTag());
        selectedTag = (int)(view).getTag();
        MainActivity mainActivity = (MainActivity) getContext();
        switch (view.getId()) {
            case R.id.menu_event:
                mainActivity.selectTab(4);
                break;
            case R.id.menu_chat:
                mainActivity.selectTab(1);
                break;
            case R.id.menu_activity:

                mainActivity.selectTab(3);
                break;
            case R.id.menu_explore:

                mainActivity.selectTab(0);
                break;
            case R.id.menu_more:
                mainActivity.selectTab(3);
                break;
        }
    }
    /**
     * Updates the item tagged 5, menu_more. Unlike selectMenu, it casts every child to
     * BottomMenuItem.
     */
    public void setActivityBadge(int position){
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++){
            BottomMenuItem menuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);
            if((int)menuItem.getTag() == 5){
                menuItem.setMenuPosition(position);
            }
        }
    }
    /**
     * Same lookup as setActivityBadge, but for the chat item tagged 2.
     */
    public void setChatBadge(int position){
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++){
            BottomMenuItem menuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);
            if((int)menuItem.getTag() == 2){
                menuItem.setMenuPosition(position);
            }
        }
    }

    /**
     * Sets the checked state on menu_more, the item tagged 5.
     */
    public void setMoreBadgeCircle(boolean isCheckedState){
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++){
            BottomMenuItem menuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);
            if((int)menuItem.getTag() == 5) {
                menuItem.setCheckedState(isCheckedState);
            }
        }
    }



}
