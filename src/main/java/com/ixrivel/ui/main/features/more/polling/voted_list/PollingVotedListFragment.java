/*
 * Shows polling dates in a ViewPager, opened at a chosen page. newInstance packs the dates, the
 * start position, a make-event flag and the poll into the arguments Bundle. onCreateView reads
 * them back under the same keys before building the pager adapter. A navigation listener handed to
 * the adapter moves the pager one page back or forward on request.
 */
package com.ixrivel.ui.main.features.more.polling.voted_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.api.response.PollingInfo;

import java.util.ArrayList;

public class PollingVotedListFragment extends BaseFragment implements PollingVotedListContract.View {

    @BindView(R.id.vp_polling_date) ViewPager vp_polling_date;
    PollingVotedListContract.Presenter presenter;
    Unbinder unbinder;

    /**
     * Replaced in onCreateView by the list taken from the arguments.
     */
    private ArrayList<PollingDate> pollingDates = new ArrayList<>();
    private int selectedPosition = 0;
    boolean showMakeEvent;
    PollingDatePagerAdapter pagerAdapter;

    PollingInfo pollingInfo;
    public static Fragment newInstance(ArrayList<PollingDate> pollingDates, int selectedPosition, boolean showMakeEvent, PollingInfo pollingInfo) {
        Fragment fragment = new PollingVotedListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pollingDate", pollingDates);
        bundle.putInt("selectedPosition", selectedPosition);
        bundle.putBoolean("showMakeEvent", showMakeEvent);
        bundle.putParcelable("pollingInfo",pollingInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_polling_voted_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new PollingVotedPresenter(this);

        // getArguments() is non-null only when the fragment was built by newInstance, and the keys
        // read here must match the ones written there.
        pollingDates = getArguments().getParcelableArrayList("pollingDate");
        selectedPosition = getArguments().getInt("selectedPosition");
        showMakeEvent = getArguments().getBoolean("showMakeEvent");
        pollingInfo = getArguments().getParcelable("pollingInfo");
        setupViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager() {
        pagerAdapter = new PollingDatePagerAdapter(getPagerFragmentManager(), pollingDates, showMakeEvent,pollingInfo );
        vp_polling_date.setAdapter(pagerAdapter);

        // Applied after the adapter is set, because the pager needs its pages before it can select
        // one.
        vp_polling_date.setCurrentItem(selectedPosition);

        pagerAdapter.setNavigationListener(new PollingDateNavigationListener() {
            @Override
            public void moveToPrevious(int pos) {
                // On the first page nothing happens; from pos 3 the pager moves to page 2.
                if(pos!=0){
                    vp_polling_date.setCurrentItem(pos - 1);
                }
            }

            @Override
            public void moveToNext(int pos) {
                // Compared with the adapter's current count: with 5 pages and pos 2, the pager
                // moves to page 3.
                if(pos!=pagerAdapter.getCount()){
                    vp_polling_date.setCurrentItem(pos + 1);
                }
            }
        });
    }
}
