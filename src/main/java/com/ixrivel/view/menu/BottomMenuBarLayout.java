/*
 * Drives the main bottom navigation bar, which has five BottomMenuItems. initView gives each item
 * a number tag from 1 to 5, and selectTab uses those tags to pick the highlighted item while the
 * badge setters use them to find their item. onViewClicked, reached through the ButterKnife click
 * bindings, stops a logged-out user, highlights the tapped item and asks the hosting MainActivity
 * to show a page.
 */
package com.ixrivel.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.ui.main.MainActivity;

public class BottomMenuBarLayout extends BaseView {


    @BindView(R.id.menu_event)
    BottomMenuItem menu_event;

    @BindView(R.id.menu_chat)
    BottomMenuItem menu_chat;

    @BindView(R.id.menu_activity)
    BottomMenuItem menu_activity;

    @BindView(R.id.menu_explore)
    BottomMenuItem menu_explore;

    @BindView(R.id.menu_more)
    BottomMenuItem menu_more;

    @BindView(R.id.ll_menu_bar)
    LinearLayout ll_menu_bar;

    /**
     * Holds the tag of the item last handled by onViewClicked after the login check.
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
    public void initView(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.layout_bottom_menu_events, this);
        ButterKnife.bind(this);

        // Tags are compared by value in selectTab and in the badge setters, so each item needs a
        // distinct number; chat is 2 and more is 5.
        menu_event.setTag(1);
        menu_chat.setTag(2);
        menu_activity.setTag(3);
        menu_explore.setTag(4);
        menu_more.setTag(5);

        menu_activity.clearIconMargins();

        // Set after ButterKnife.bind. The binding gives menu_activity no click handler, so a tap
        // on it shows the coming-soon dialog and does not reach onViewClicked.
        menu_activity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showComingSoonDialog(getBaseActivity());
            }
        });
    }

    @OnClick({R.id.menu_event, R.id.menu_chat, R.id.menu_activity, R.id.menu_explore, R.id.menu_more})
    public void onViewClicked(View view) {

        // Without a logged-in user only the explore tab is reachable
        if(UserSession.getCurrentUser() == null) {
            // Taps on any tab other than explore show the login prompt, and every tap returns here
            // before a tab is selected or a page is switched.
            if (view.getId() != R.id.menu_explore) {
                getBaseActivity().showMessage(getBaseActivity().getResources().getString(R.string.new_login_remark), true, true);
            }
            return;
        }


        // For example, tapping chat (tag 2) selects chat and deselects the other four items, then
        // the switch sends page index 1. Tab tags and page indexes differ, so the switch maps ids
        // to pages explicitly.
        selectTab((Integer) view.getTag());
        selectedTag = (int) view.getTag();
        MainActivity activity = (MainActivity) getContext();
        switch (view.getId()) {

            case R.id.menu_explore:

                activity.switchToPage(0);
                break;
            case R.id.menu_chat:
                activity.switchToPage(1);
                break;


            case R.id.menu_activity:
                activity.switchToPage(3);
                break;
            case R.id.menu_event:
                activity.switchToPage(4);
                break;
            case R.id.menu_more:
                activity.switchToPage(3);
                break;
        }
    }

    public void selectTab(int position) {

        // Children that are not a BottomMenuItem are skipped, so other views in ll_menu_bar are
        // left alone.
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++) {
            if (ll_menu_bar.getChildAt(i) instanceof BottomMenuItem) {
                BottomMenuItem bottomMenuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);

                if ((int) bottomMenuItem.getTag() == position) {
                    bottomMenuItem.select();
                } else {
                    bottomMenuItem.deselect();
                }
            }
        }
    }

    public void setChatBadge(int count){
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++) {

            // Unlike selectTab, this casts each child without an instanceof check, so every child
            // of ll_menu_bar must be a BottomMenuItem here.
            BottomMenuItem bottomMenuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);

            if ((int) bottomMenuItem.getTag() == 2) {
                bottomMenuItem.setBadgeCount(count);
            }
        }
    }

    public void setActivityBadge(int count){
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++) {

            BottomMenuItem bottomMenuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);

            // Tag 5 is menu_more, so this count appears on the more item.
            if ((int) bottomMenuItem.getTag() == 5) {
                bottomMenuItem.setBadgeCount(count);
            }
        }
    }

    public void setMoreBadgeCircle(boolean state){
        for (int i = 0; i < ll_menu_bar.getChildCount(); i++) {

            BottomMenuItem bottomMenuItem = (BottomMenuItem) ll_menu_bar.getChildAt(i);

            if ((int) bottomMenuItem.getTag() == 5) {
                // Passes the state to setBadgeCircle on the item tagged 5, which is menu_more.
                bottomMenuItem.setBadgeCircle(state);
            }
        }
    }


}
