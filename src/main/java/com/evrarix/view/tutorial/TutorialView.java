/*
 * Hosts a ViewPager that shows one of three fixed tutorial sequences. Each show method builds an
 * ordered list of TutorialItem pages from drawables and from strings read through the base
 * activity. It then wraps the list in a pager adapter and resets the pager to the first page.
 * Welcome pages use TutorialWelcomePagerAdapter with its own item layout, while polling and
 * business pages go through setTutorialItems and TutorialPagerAdapter. init must have run first,
 * because every path writes to vp_tutorial.
 */
package com.evrarix.view.tutorial;

import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.model.TutorialItem;

import java.util.ArrayList;

public class TutorialView extends BaseCustomView {

    @BindView(R.id.vp_tutorial)
    ViewPager vp_tutorial;

    protected TutorialView() {
        super(null);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        // The container layout is inflated into this view first, because binding looks up
        // vp_tutorial inside it.
        inflate(getBaseActivity(), R.layout.view_tutorial_container, this);
        ButterKnife.bind(this);

    }

    /**
     * A new adapter replaces any earlier one, so calling this again swaps the whole sequence.
     * setCurrentItem(0) returns to the first page even if the pager had been scrolled. An empty
     * list gives a pager with no pages.
     */
    public void setTutorialItems(ArrayList<TutorialItem> items) {

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getBaseActivity(), items);
        vp_tutorial.setAdapter(adapter);
        vp_tutorial.setCurrentItem(0);

    }

    public void showWelcomeTutorials() {

        ArrayList<TutorialItem> items = new ArrayList<>();
        // Items are added in page order, and this is page 1 of the five welcome pages.
        items.add(new TutorialItem(R.drawable.tutorials_welcome_p1,
                getBaseActivity().getString(R.string.welcome_intro_title),
                getBaseActivity().getString(R.string.welcome_intro_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_welcome_p2,
                getBaseActivity().getString(R.string.welcome_chat_title),
                getBaseActivity().getString(R.string.welcome_chat_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_welcome_p3,
                getBaseActivity().getString(R.string.welcome_event_chat_title),
                getBaseActivity().getString(R.string.welcome_event_chat_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_welcome_p4,
                getBaseActivity().getString(R.string.welcome_pick_a_date_title),
                getBaseActivity().getString(R.string.welcome_pick_a_date_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_welcome_p5,
                getBaseActivity().getString(R.string.welcome_calendar_title),
                getBaseActivity().getString(R.string.welcome_calendar_content))
        );

        // These pages don't go through setTutorialItems, so they use the welcome item layout. The
        // adapter is still set and the pager reset to page 0 in the same way.
        TutorialWelcomePagerAdapter adapter = new TutorialWelcomePagerAdapter(getBaseActivity(), items);
        vp_tutorial.setAdapter(adapter);
        vp_tutorial.setCurrentItem(0);

    }

    public void showPollingTutorials() {
        ArrayList<TutorialItem> items = new ArrayList<>();
        // Four pages in the order shown, displayed through setTutorialItems with the standard
        // tutorial layout.
        items.add(new TutorialItem(R.drawable.tutorials_polling_p1,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_feature_title),
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_feature_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_polling_p2,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_filter_title),
                getBaseActivity().getString(R.string.more_pick_a_Date_tutorial_filter_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_polling_p3,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_select_date_title),
                getBaseActivity().getString(R.string.more_pick_a_Date_tutorial_select_date_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_polling_p4,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_publishing_title),
                getBaseActivity().getString(R.string.more_pick_a_Date_tutorial_publishing_content))
        );

        setTutorialItems(items);
    }

    public void showBusinessTutorials() {
        ArrayList<TutorialItem> items = new ArrayList<>();
        // Four business pages in this order, also displayed through the standard layout.
        items.add(new TutorialItem(R.drawable.tutorials_business_p1,
                getBaseActivity().getString(R.string.business_tutorial_account_title),
                getBaseActivity().getString(R.string.business_tutorial_account_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_business_p2,
                getBaseActivity().getString(R.string.business_tutorial_e_ticket_title),
                getBaseActivity().getString(R.string.business_tutorial_e_ticket_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_business_p3,
                getBaseActivity().getString(R.string.business_tutorial_track_ticket_title),
                getBaseActivity().getString(R.string.business_tutorial_track_ticket_content))
        );
        items.add(new TutorialItem(R.drawable.tutorials_business_p4,
                getBaseActivity().getString(R.string.business_tutorial_website_app_title),
                getBaseActivity().getString(R.string.business_tutorial_website_app_content))
        );

        setTutorialItems(items);
    }
}
