/*
 * Shows a two-page ViewPager: page 0 creates an event for the passed date and page 1 creates a
 * to-do list. Two tab labels and the top bar's right text follow the page that is showing. Results
 * with request code 3000 and result 3001, or 3002 and 3003, set a per-page "passed next" flag that
 * enables or disables that right text. Tapping the top bar posts an EventTabChangedEvent on the
 * default EventBus: true while page 0 shows and false while page 1 shows. The presenter is created
 * in onCreateView and started in onActivityCreated; onDestroyView removes the pages and then
 * releases the view bindings.
 */
package com.ixrivel.ui.main.features.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.ui.main.features.event.todo_list.create_edit.CreateEditToDoListFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the View side of CreateNewEventContract and is the target fragment of both pages. It
 * keeps one "passed next" flag per page, so switching pages never loses a page's last reported
 * state.
 */
public class CreateNewEventAndToDoFragment extends BaseMvpFragment implements CreateNewEventContract.View {

    @BindView(R.id.view_topBar)
    BusinessTopBarView viewTopBar;

    @BindView(R.id.tv_E)
    TextView tvE;
    @BindView(R.id.tv_TDL)
    TextView tvTDL;
    @BindView(R.id.vp_createNew_ET)
    ViewPager vpCreateNewET;

    private CreateNewEventContract.Presenter presenter;

    /**
     * Read from the arguments in onCreateView and handed to the event page only; the to-do page
     * does not receive it.
     */
    private Date selectedDate;

    /**
     * Holds the view binding, released in onDestroyView after the pages are removed.
     */
    Unbinder unbinder;

    /**
     * Built in initViewPager, which runs from onCreateView, so onDestroyView relies on
     * onCreateView having already run.
     */
    private EventPagerAdapter pagerAdapter;

    /**
     * The key "selectedDate" must match the one read in onCreateView. A null date is stored as
     * null and reaches the event page as null.
     */
    public static Fragment newInstance(Date selectedDate) {
        Fragment fragment = new CreateNewEventAndToDoFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectedDate", selectedDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_new_event_and_todo, container, false);
        // Assigned here rather than in onActivityCreated because onActivityCreated calls
        // presenter.start() and depends on this field being set.
        presenter = new CreateNewEventPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        // The fragment must be built through newInstance: without arguments, getArguments()
        // returns null and this line throws. The date has to be read before initViewPager, which
        // passes it to the event page.
        selectedDate = (Date) getArguments().getSerializable("selectedDate");

        initViewPager();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each page is removed in its own transaction on getFragmentManager(), the same manager
        // the adapter was given. An exception from one page is caught and printed, so the
        // remaining pages are still tried.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            try {
                FragmentTransaction childFragTrans = getFragmentManager().beginTransaction();
                if (pagerAdapter.getItem(i) != null) {
                    childFragTrans.remove(pagerAdapter.getItem(i));
                    childFragTrans.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the page loop, so the bound views (pager included) are only nulled once the
        // pages are gone.
        unbinder.unbind();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Request code 3000 links this page to the 3000/3001 branch of onActivityResult, which
        // updates eventPassedNext.
        Fragment eventFragment = CreateEditNewEventFragment.createCalendarFragment(true, selectedDate, null, null, null);
        eventFragment.setTargetFragment(this, 3000);
        fragments.add(eventFragment);

        Fragment toDoFragment = CreateEditToDoListFragment.newInstance(null,null, 3, null);
        toDoFragment.setTargetFragment(this, 3002);
        fragments.add(toDoFragment);

        // List order sets the page positions, 0 for the event and 1 for the to-do list, and every
        // position switch in this class depends on it.
        pagerAdapter = new EventPagerAdapter(getFragmentManager(), fragments);
        vpCreateNewET.setAdapter(pagerAdapter);
        vpCreateNewET.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The swipe path to the same restyling that the tab taps in onViewClicked reach
                // through setCurrentItem.
                switch (position) {
                    case 0:
                        showEventTab();
                        break;
                    case 1:
                        showToDoTab();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both flags start false, so the right text starts disabled, matching the state of
        // whichever page shows first.
        viewTopBar.disableRightText();
        viewTopBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int button, View view) {
                // Only positions 0 and 1 exist, so exactly one event is posted per tap, and its
                // boolean says which page was showing.
                if (vpCreateNewET.getCurrentItem() == 0) {//event fragment is selected
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventTabChangedEvent(true));
                } else if (vpCreateNewET.getCurrentItem() == 1) {//todolist fragment is selected
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventTabChangedEvent(false));
                }
            }
        });
    }

    private boolean eventPassedNext = false;
    private boolean toDoPassedNext = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The flag is read from the "bundle" extra under "IsPassNext", and
        // a missing key gives false. The top bar updates at once only when the reporting page is
        // showing, and showEventTab or showToDoTab reapplies the matching flag on a page change.
        if (requestCode == 3000 && resultCode == 3001) {
            Bundle bundle = data.getBundleExtra("bundle");
            eventPassedNext = bundle.getBoolean("IsPassNext");
            if (vpCreateNewET.getCurrentItem() == 0) {
                updateTopBar(eventPassedNext);
            }
        }

        if (requestCode == 3002 && resultCode == 3003) {
            Bundle bundle = data.getBundleExtra("bundle");
            toDoPassedNext = bundle.getBoolean("IsPassNext");
            if (vpCreateNewET.getCurrentItem() == 1) {
                updateTopBar(toDoPassedNext);
            }
        }
    }

    /**
     * Marks the event tab as selected (white text on its selected background) and the to-do tab as
     * unselected (blue text), then applies the event page's flag.
     */
    private void showEventTab() {
        tvE.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_event_selected));
        tvE.setTextColor(getResources().getColor(R.color.white));
        tvTDL.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_todolist_unselected));
        tvTDL.setTextColor(getResources().getColor(R.color.blue));
        updateTopBar(eventPassedNext);
    }

    private void showToDoTab() {
        tvE.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_event_unselected));
        tvE.setTextColor(getResources().getColor(R.color.blue));
        tvTDL.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_todolist_selected));
        tvTDL.setTextColor(getResources().getColor(R.color.white));
        updateTopBar(toDoPassedNext);
    }

    /**
     * The one place the right text is toggled; every caller passes the flag of the page that is
     * showing.
     */
    private void updateTopBar(boolean isPassedNext) {
        if (isPassedNext) {
            viewTopBar.enableRightText();
        } else {
            viewTopBar.disableRightText();
        }
    }

    /**
     * The host is refreshed before the page changes. The page switch then goes through
     * onPageSelected, which restyles the tabs and the top bar.
     */
    @OnClick({R.id.tv_E, R.id.tv_TDL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_E:
                notifyHostActivity();
                vpCreateNewET.setCurrentItem(0);
                break;
            case R.id.tv_TDL:
                notifyHostActivity();
                vpCreateNewET.setCurrentItem(1);
                break;
        }
    }

    /**
     * getEventHost() is called twice; when it returns null the tap only switches the page.
     */
    private void notifyHostActivity() {
        if (getEventHost() != null) {
            getEventHost().refresh();
        }
    }
}
