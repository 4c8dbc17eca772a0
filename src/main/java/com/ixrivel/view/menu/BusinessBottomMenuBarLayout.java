/*
 * Drives the bottom bar of the business screen, tagging its five items 1 to 5 so that selectTab
 * can highlight one by its tag. onViewClicked sends each tap to the hosting BusinessMainActivity,
 * which the cast requires to be the view's context. Scan and overview switch tabs, reports opens a
 * coming-soon dialog and more switches to tab 4.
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
import com.ixrivel.ui.main.features.business.BusinessMainActivity;

public class BusinessBottomMenuBarLayout extends BaseView {

    @BindView(R.id.menu_qr_scan)
    BottomMenuItem menu_qr_scan;

    @BindView(R.id.menu_event_overview)
    BottomMenuItem menu_event_overview;

    @BindView(R.id.menu_boost_event)
    BottomMenuItem menu_boost_event;

    @BindView(R.id.menu_reports)
    BottomMenuItem menu_reports;

    @BindView(R.id.menu_more)
    BottomMenuItem menu_more;

    @BindView(R.id.ll_menu_bar)
    LinearLayout ll_menu_bar;

    private int selectedTag;

    /**
     * This is the only constructor and it takes attrs, so the bar can be created through XML
     * inflation but not from code with only a context.
     */
    public BusinessBottomMenuBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.layout_bottom_menu_business, this);
        ButterKnife.bind(this);
        menu_qr_scan.setTag(1);
        menu_event_overview.setTag(2);
        menu_boost_event.setTag(3);
        menu_reports.setTag(4);
        menu_more.setTag(5);
        menu_more.clearIconMargins();
    }

    @OnClick({R.id.menu_qr_scan, R.id.menu_event_overview, R.id.menu_boost_event, R.id.menu_reports, R.id.menu_more})
    public void onViewClicked(View view) {
        // Only overview and more change the highlight; a scan tap switches the activity's tab but
        // leaves the bar's highlight as it was.
        if (view.getId() == R.id.menu_event_overview || view.getId() == R.id.menu_more) {
            selectTab((Integer) view.getTag());
        }

        selectedTag = (int) view.getTag();
        BusinessMainActivity businessMainActivity = (BusinessMainActivity) getContext();
        switch (view.getId()) {
            case R.id.menu_qr_scan:

                businessMainActivity.selectTab(0);
                break;
            case R.id.menu_event_overview:
                businessMainActivity.selectTab(1);
                break;
            // Boost takes no action here, and the binding also attaches no listener to this item.
            case R.id.menu_boost_event:
                break;
            case R.id.menu_reports:
                businessMainActivity.showComingSoonDialog();
                break;
            case R.id.menu_more:
                businessMainActivity.selectTab(4);
                break;
        }
    }

    public void selectTab(int position) {

        // For example, after a tap on more (tag 5), item 5 turns black and items 1 to 4 turn grey;
        // children that are not items are skipped.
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


}
