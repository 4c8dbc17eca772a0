package com.evrarix.ui.main.features.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.evrarix.ui.main.features.event.todo_list.create_edit.CreateEditToDoListFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;

/**
 * Fragment to create an Event or a ToDoList
 */
public class CreateNewEventAndToDoFragment extends BaseFragment2 implements CreateNewEventAndToDoContract.View2 {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so no code may touch them after the view is destroyed.
     */
    @BindView(R.id.view_topBar) BusinessTopBarView viewTopBar;
    @BindView(R.id.tv_E) TextView tvE;
    @BindView(R.id.tv_TDL) TextView tvTDL;
    @BindView(R.id.vp_createNew_ET) ViewPager vpCreateNewET;

    /**
     * Built in onCreateView and started only in onActivityCreated, after the views and pager
     * exist.
     */
    private CreateNewEventAndToDoContract.Presenter presenter;
    /**
     * Returned by ButterKnife.bind; unbind is the last step of onDestroyView.
     */
    Unbinder unbinder;

    // Flag variables
    private boolean eventPassNext = false; // Flag to check if to enable event pass next
    /**
     * Both flags start false, which matches the disabled next button set in setupViewPager; only
     * onActivityResult changes them.
     */
    private boolean toDoPassNext  = false; // Flag to check if to enable to do list pass next
    /**
     * Read from the "selectedDate" argument and handed to the event page when the pager is built.
     */
    private Date selectedDate;             // date passed in the arguments
    /**
     * Holds the pages in a fixed order, index 0 event and index 1 to-do; onPageSelected, the top
     * bar click and onActivityResult all rely on that order.
     */
    private CreateNewEventPagerAdapter pagerAdapter;

    /**
     * Use this factory, not the constructor: onCreateView calls getArguments() and casts the
     * "selectedDate" entry, so the bundle must be present.
     */
    public static Fragment newInstance(Date selectedDate) {
        Fragment frag = new CreateNewEventAndToDoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDate", selectedDate);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.frag_create_new_event_and_todo, container, false);
        presenter = new CreateNewEventAndToDoPresenter(this);
        // Binding must come before setupViewPager, which uses vpCreateNewET and viewTopBar.
        unbinder = ButterKnife.bind(this, view);

        // Must be read before setupViewPager, because the event page is created with this date.
        selectedDate = (Date)getArguments().getSerializable("selectedDate");
        setupViewPager();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    /**
     * Each page is removed in its own transaction and committed on its own. An exception for one
     * page is printed and the loop goes on, so later pages are still removed and unbind still
     * runs.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        // Remove the pager's fragments so they are not restored without their container
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            try {
                FragmentManager manager = getFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                if (pagerAdapter.getItem(i) != null) {
                    trans.remove(pagerAdapter.getItem(i));
                    trans.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    /**
     * Builds both pages, wires the tab restyling on page change, starts the next button disabled
     * and installs the top bar click.
     */
    private void setupViewPager() {
        // Setup viewpager
        ArrayList<Fragment> pagerFragulets = new ArrayList<>();
        // The event page reports back to this fragment with request code 3000, which
        // onActivityResult pairs with result code 3001.
        Fragment createNewEventFragment = CreateEditNewEventFragment.newCalendarCreateFragment(true, selectedDate, null, null, null);
        createNewEventFragment.setTargetFragment(this, 3000);
        pagerFragulets.add(createNewEventFragment);

        // The to-do page reports back with request code 3002, paired with result code 3003.
        Fragment createNewToDoFragment = CreateEditToDoListFragment.newInstance(null, null, 3, null);
        createNewToDoFragment.setTargetFragment(this, 3002);
        pagerFragulets.add(createNewToDoFragment);
        // Uses the same getFragmentManager() that onDestroyView later removes the pages from.
        pagerAdapter = new CreateNewEventPagerAdapter(getFragmentManager(), pagerFragulets);
        vpCreateNewET.setAdapter(pagerAdapter);

        vpCreateNewET.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        showEventTab();
                        break;

                    case 1:
                        showToDoTab();
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int state) { }
        });

        // Disable pass next button
        viewTopBar.disableNextButton();

        // Post a save event for the current page
        viewTopBar.setTopBarOnClickListener(new TopBarClickListener() {
            // The position and view arguments are ignored; the choice depends only on the visible
            // page.
            @Override
            public void onTopBarClick(int position, View view) {
                // Page 0 builds the event with true and page 1 builds it with false; any other
                // index builds nothing.
                if (vpCreateNewET.getCurrentItem() == 0) {
                    EventBus.getDefault().d(new ToDoListSaveEvent(true));
                }
                else if (vpCreateNewET.getCurrentItem() == 1) {
                    EventBus.getDefault().d(new ToDoListSaveEvent(false));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass next state from the event page
        if (requestCode == 3000 && resultCode == 3001) {
            // Expects a "bundle" extra. A missing "IsPassNext" key reads as false, which disables
            // the button. For example, if the event page reports true while page 1 is showing,
            // only eventPassNext changes until tab 0 is selected.
            Bundle bundle = data.getBundleExtra("bundle");
            eventPassNext = bundle.getBoolean("IsPassNext");
            // The top bar follows the reporting page only while it is showing. A tab switch
            // reapplies that tab's stored flag.
            if (vpCreateNewET.getCurrentItem() == 0) {
                updateTopBar(eventPassNext);
            }
        }

        // Pass next state from the to do list page
        if (requestCode == 3002 && resultCode == 3003) {
            // Same handling for the to-do page: the flag is always stored, but the top bar changes
            // only while page 1 is visible.
            Bundle bundle = data.getBundleExtra("bundle");
            toDoPassNext = bundle.getBoolean("IsPassNext");
            if (vpCreateNewET.getCurrentItem() == 1) {
                updateTopBar(toDoPassNext);
            }
        }
    }

    /**
     * The host is told first, then the pager moves. The move fires onPageSelected, and that
     * handler does the restyling, so this method never touches the labels directly.
     */
    @OnClick({R.id.tv_E, R.id.tv_TDL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_E:
                notifyHost();
                vpCreateNewET.setCurrentItem(0);
                break;

            case R.id.tv_TDL:
                notifyHost();
                vpCreateNewET.setCurrentItem(1);
                break;
        }
    }

    // Notify the host before switching tabs
    private void notifyHost() {
        // The host callback is optional; with none, the tab switch still happens.
        if (getHostCallback() != null) {
            getHostCallback().onTabSwitched();
        }
    }

    /**
     * Marks the event label as selected (selected drawable, white text) and the to-do label as
     * unselected (blue text), then applies the event page's stored flag.
     */
    private void showEventTab() {
        tvE.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_event_selected));
        tvE.setTextColor(getResources().getColor(R.color.white));
        tvTDL.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_todolist_unselected));
        tvTDL.setTextColor(getResources().getColor(R.color.blue));
        updateTopBar(eventPassNext);
    }

    private void showToDoTab() {
        tvE.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_event_unselected));
        tvE.setTextColor(getResources().getColor(R.color.blue));
        tvTDL.setBackground(getResources().getDrawable(R.drawable.create_e_tdl_todolist_selected));
        tvTDL.setTextColor(getResources().getColor(R.color.white));
        updateTopBar(toDoPassNext);
    }

    // Update top bar pass next button to be enabled/disabled
    private void updateTopBar(boolean eventPassNext) {
        // Despite its name, the parameter receives either page's flag: true enables the next
        // button and false disables it.
        if (eventPassNext)
            viewTopBar.enableNextButton();
        else
            viewTopBar.disableNextButton();
    }
}
