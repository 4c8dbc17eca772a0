/*
 * Hosts a ViewPager that shows one of three fixed tutorials: welcome, polling or business.
 * initView inflates the container and binds vp_tutorial, and setPages and all three show methods
 * depend on that field being set. Each show method builds an ordered list of TutorialPage from
 * drawable and string resources, installs a fresh adapter and returns to the first page. The
 * welcome tutorial uses its own adapter and item layout, while the other two go through setPages
 * and the shared item layout.
 */
package com.ixrivel.view.tutorial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.model.TutorialPage;

import java.util.ArrayList;

public class TutorialView extends BaseCustomView {
    @BindView(R.id.vp_tutorial)
    ViewPager vp_tutorial;

    public TutorialView(Context context) {
        super(context);
    }

    public TutorialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TutorialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must have run before any show method or setPages is called; otherwise vp_tutorial is null.
     */
    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        // Passing this as root attaches the inflated children directly to this view.
        inflate(getBaseActivity(), R.layout.view_tutorial_container, this);
        // Binding after inflation matters, because the pager only exists in the hierarchy once the
        // layout has been added.
        ButterKnife.bind(this);
    }

    /**
     * Replaces any current adapter, so each call discards the previous pages; an empty list leaves
     * the pager with no pages.
     */
    public void setPages(ArrayList<TutorialPage> pages) {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getBaseActivity(), pages);
        vp_tutorial.setAdapter(adapter);
        // Returns to the first page, for example when switching from the welcome tutorial to the
        // polling one.
        vp_tutorial.setCurrentItem(0);
    }

    public void showWelcomeTutorial() {
        // Five pages, shown in insertion order: intro, chat, event chat, pick a date and calendar.
        ArrayList<TutorialPage> pages = new ArrayList<>();
        pages.add(new TutorialPage(R.drawable.tutorials_welcome_p1,
                getBaseActivity().getString(R.string.welcome_intro_title),
                getBaseActivity().getString(R.string.welcome_intro_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_welcome_p2,
                getBaseActivity().getString(R.string.welcome_chat_title),
                getBaseActivity().getString(R.string.welcome_chat_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_welcome_p3,
                getBaseActivity().getString(R.string.welcome_event_chat_title),
                getBaseActivity().getString(R.string.welcome_event_chat_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_welcome_p4,
                getBaseActivity().getString(R.string.welcome_pick_a_date_title),
                getBaseActivity().getString(R.string.welcome_pick_a_date_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_welcome_p5,
                getBaseActivity().getString(R.string.welcome_calendar_title),
                getBaseActivity().getString(R.string.welcome_calendar_content)));

        // Built here instead of through setPages, because the welcome pages use
        // TutorialWelcomePagerAdapter and its separate item layout.
        TutorialWelcomePagerAdapter adapter = new TutorialWelcomePagerAdapter(getBaseActivity(), pages);
        vp_tutorial.setAdapter(adapter);
        vp_tutorial.setCurrentItem(0);
    }

    public void showPollingTutorial() {
        // Four pages, in order: feature, filter, select date and publishing.
        ArrayList<TutorialPage> pages = new ArrayList<>();
        pages.add(new TutorialPage(R.drawable.tutorials_polling_p1,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_feature_title),
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_feature_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_polling_p2,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_filter_title),
                getBaseActivity().getString(R.string.more_pick_a_Date_tutorial_filter_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_polling_p3,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_select_date_title),
                getBaseActivity().getString(R.string.more_pick_a_Date_tutorial_select_date_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_polling_p4,
                getBaseActivity().getString(R.string.more_pick_a_date_tutorial_publishing_title),
                getBaseActivity().getString(R.string.more_pick_a_Date_tutorial_publishing_content)));

        setPages(pages);
    }

    public void showBusinessTutorial() {
        // Four pages, in order: account, e-ticket, ticket tracking and website/app.
        ArrayList<TutorialPage> pages = new ArrayList<>();
        pages.add(new TutorialPage(R.drawable.tutorials_business_p1,
                getBaseActivity().getString(R.string.business_tutorial_account_title),
                getBaseActivity().getString(R.string.business_tutorial_account_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_business_p2,
                getBaseActivity().getString(R.string.business_tutorial_e_ticket_title),
                getBaseActivity().getString(R.string.business_tutorial_e_ticket_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_business_p3,
                getBaseActivity().getString(R.string.business_tutorial_track_ticket_title),
                getBaseActivity().getString(R.string.business_tutorial_track_ticket_content)));
        pages.add(new TutorialPage(R.drawable.tutorials_business_p4,
                getBaseActivity().getString(R.string.business_tutorial_website_app_title),
                getBaseActivity().getString(R.string.business_tutorial_website_app_content)));

        setPages(pages);
    }
}
