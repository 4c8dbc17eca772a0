/*
 * Draws one date's page from its arguments: the date, how many users picked it, their names in a
 * list, and arrows to the neighbouring dates. The arrows do not move the pager themselves. They
 * pass this page's index to the listener held by the pager adapter, which the adapter injects
 * after creating or restoring the page. The make-event button is shown only when the arguments ask
 * for it, and it opens the make-event screen with the same list and index.
 */
package com.ixrivel.ui.main.features.more.polling.voted_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.ui.main.features.more.polling.make_event.PollingMakeEventFragment;

import java.util.ArrayList;
import java.util.Locale;

/** One page of the voted list: a date, the users who picked it, and (for the creator) make-event. */
public class PollingVotedDateFragment extends BaseFragment {
    /**
     * Not kept in the arguments, so after recreation it is null until the adapter's
     * instantiateItem sets it again; the click handlers check for null.
     */
    private PollingDatePagerAdapter adapter;

    /**
     * The whole list goes into the Bundle along with the index, so the page can be rebuilt from
     * its arguments alone.
     */
    static PollingVotedDateFragment newInstance(ArrayList<PollingDate> dates, int position, boolean showMakeEvent, PollingInfo pollingInfo) {
        PollingVotedDateFragment fragment = new PollingVotedDateFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("pollingDate", dates);
        args.putInt("position", position);
        args.putBoolean("showMakeEvent", showMakeEvent);
        args.putParcelable("pollingInfo", pollingInfo);
        fragment.setArguments(args);
        return fragment;
    }

    void setAdapter(PollingDatePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_polling_voted_date, container, false);
        final ArrayList<PollingDate> dates = getArguments().getParcelableArrayList("pollingDate");
        final int position = getArguments().getInt("position");
        final PollingInfo pollingInfo = getArguments().getParcelable("pollingInfo");
        // position must lie inside dates. A date with no calendar date shows empty text, and the
        // picked count is formatted in the default locale.
        PollingDate date = dates.get(position);
        ((TextView) view.findViewById(R.id.tv_date)).setText(date.getCalendar_date() == null ? ""
                : DateUtil.formatDisplayDate(date.getCalendar_date().getTime()));
        ((TextView) view.findViewById(R.id.tv_voted_count)).setText(String.format(Locale.getDefault(),
                getString(R.string.pick_a_date_detail_picked), date.getVotedUser().size()));
        // Each name comes from getDisplayNameOrNickNameOrUserName, in the order of getVotedUser.
        ArrayList<String> names = new ArrayList<>();
        for (User user : date.getVotedUser()) {
            names.add(user.getDisplayNameOrNickNameOrUserName());
        }
        ((ListView) view.findViewById(R.id.lv_voted)).setAdapter(new ArrayAdapter<>(getHostContext(), android.R.layout.simple_list_item_1, names));
        // The end pages hide their outward arrow: with three dates, page 0 hides previous and page
        // 2 hides next, and with one date both are hidden. INVISIBLE keeps the arrow's space in
        // the layout.
        view.findViewById(R.id.iv_previous).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        view.findViewById(R.id.iv_next).setVisibility(position == dates.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The adapter and its listener are read at click time, not when the view is built.
        view.findViewById(R.id.iv_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getNavigationListener() != null) {
                    adapter.getNavigationListener().moveToPrevious(position);
                }
            }
        });
        view.findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getNavigationListener() != null) {
                    adapter.getNavigationListener().moveToNext(position);
                }
            }
        });
        View makeEvent = view.findViewById(R.id.tv_make_event);
        // GONE, unlike the arrows, frees the button's space when it is hidden.
        makeEvent.setVisibility(getArguments().getBoolean("showMakeEvent") ? View.VISIBLE : View.GONE);
        makeEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateTo(getActivity(), PollingMakeEventFragment.newInstance(dates, position, pollingInfo), 2);
            }
        });
        return view;
    }
}
