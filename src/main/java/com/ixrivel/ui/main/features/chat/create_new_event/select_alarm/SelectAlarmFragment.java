/*
 * Shows a single-choice list of alarm options taken from a string array resource and hands the
 * tapped option back to a target fragment. The factory methods store the title, the preselected
 * index and an optional RSVP flag as arguments, and onCreateView reads them before building the
 * rows. Each tap updates the shared AlarmContact list, refreshes the adapter, sends index and name
 * to the target fragment through onActivityResult, and leaves the screen. The presenter is created
 * before binding but only started in onActivityCreated.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_alarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.AlarmContact;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectAlarmFragment extends BaseFragment implements AlarmSelectContract.View {

    Unbinder binding;
    private AlarmSelectContract.Presenter presenter;
    private SelectAlarmRecyclerViewAdapter adapter;
    @BindView(R.id.view_topBar)
    BusinessTopBarView viewTopBar;
    @BindView(R.id.rv_alarm_select)
    RecyclerView rvAlarmSelect;
    /**
     * Index into alarmContacts of the current choice; it starts from the "position" argument and
     * is overwritten on every tap, including a tap that deselects.
     */
    private int selectedPosition;
    private boolean isRsvpAlarm=false;

    /**
     * The adapter receives this same list reference, so selection changes made here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<AlarmContact> alarmContacts = new ArrayList<>();

    public SelectAlarmFragment() {
    }

    /**
     * No RSVP flag is stored here, so onCreateView falls back to false and the full alarm list is
     * shown.
     */
    public static Fragment newInstance(String title, int Position) {
        SelectAlarmFragment fragment = new SelectAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", Position);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static Fragment newInstanceForRsvp(String title, int Position, boolean isRsvp) {
        SelectAlarmFragment fragment = new SelectAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", Position);
        bundle.putBoolean("isRSVPAlarm",isRsvp);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_select_alarm, container, false);

        presenter = new AlarmSelectPresenterImpl(this);
        binding = ButterKnife.bind(this, view);

        // Read before setupContent, because setupContent uses the flag to trim the list.
        isRsvpAlarm=getArguments().getBoolean("isRSVPAlarm",false);
        setupContent();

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
        binding.unbind();
    }

    private void setupContent() {
        String title = getArguments().getString("title", "");
        selectedPosition = getArguments().getInt("position", 0);
        viewTopBar.setTitle(title);



        String[] listValue = getResources().getStringArray(R.array.alarm_list);
        // RSVP alarms leave out the second entry of the list
        if (isRsvpAlarm) {
            List<String> list = new ArrayList<>(Arrays.asList(listValue));
            // Removal is by value, so the first string equal to the second entry is dropped; the
            // array must hold at least two entries.
            list.remove(listValue[1]);
            listValue=list.toArray(new String[list.size()]);
        }


        alarmContacts.clear();
        // The index is matched against the possibly trimmed list, so with RSVP and position 1 the
        // row marked is what was the third resource entry; an out-of-range position marks no row.
        for (int i = 0; i < listValue.length; i++) {
            if (i==selectedPosition) {
                alarmContacts.add(new AlarmContact("",listValue[i],true));
            } else {
                alarmContacts.add(new AlarmContact("",listValue[i],false));
            }
        }
        LogUtil.log(alarmContacts);
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());

        adapter = new SelectAlarmRecyclerViewAdapter(getHostActivity(), alarmContacts, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the already selected row turns it off; all rows are cleared first so at
                // most one stays selected, yet selectedPosition still records the tapped index and
                // that index is returned.
                boolean shouldSelect = !adapter.getContact(position).isSelected();
                for (int i = 0; i <alarmContacts.size() ; i++) {
                    alarmContacts.get(i).setSelected(false);
                }

                if (shouldSelect) {
                    alarmContacts.get(position).setSelected(true);
                }
                selectedPosition = position;
                adapter.notifyDataSetChanged();

                returnSelectedAlarm();
            }
        });
        rvAlarmSelect.setLayoutManager(layoutManager);
        rvAlarmSelect.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rvAlarmSelect, layoutManager);

    }



    /**
     * Packs the index and its display name into a "bundle" extra; request code 2004 gets result
     * 2014, 2005 gets 2015, 5002 gets 5200, and any other code sends nothing but still leaves the
     * screen.
     */
    private void returnSelectedAlarm() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("Selected_Position", selectedPosition);
        // Only called from a row click, so selectedPosition is a valid index into alarmContacts
        // here.
        b.putString("Selected_Position_String", alarmContacts.get(selectedPosition).getName());

            intent.putExtra("bundle", b);



        if (getTargetRequestCode() == 2004) {
            getTargetFragment().onActivityResult(2004, 2014, intent);
        }
        if (getTargetRequestCode() == 2005) {
            getTargetFragment().onActivityResult(2005, 2015, intent);
        }
        if (getTargetRequestCode() == 5002) {
            getTargetFragment().onActivityResult(5002, 5200, intent);
        }
        // Runs after the result is delivered, so the target fragment has the new value before it
        // is shown again.
        getHostActivity().onBackPressed();
    }

}
