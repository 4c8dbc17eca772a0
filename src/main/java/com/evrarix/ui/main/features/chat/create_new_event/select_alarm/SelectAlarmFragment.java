/*
 * Shows alarm choices from a string-array resource, marks the one at the position passed in the
 * arguments, and on a tap sends the chosen index and label back to the target fragment and closes
 * the screen. Arguments are read in onCreateView before setupViews builds the AlarmItem list. The
 * fragment and the adapter share that list by reference, so selection flags changed in the click
 * handler appear after notifyDataSetChanged. The RSVP variant drops one entry, so the positions it
 * sends back index that shortened list.
 */
package com.evrarix.ui.main.features.chat.create_new_event.select_alarm;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.AlarmItem;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectAlarmFragment extends BaseFragment implements AlarmContract.AlarmView {

    //General variable
    private AlarmContract.AlarmPresenter presenter;
    private SelectAlarmRecyclerViewAdapter adapter;
    /**
     * Index into alarmItems. It starts from the "position" argument and is overwritten on every
     * tap, so it is the value returnSelection reports.
     */
    private int selectedPosition;
    private boolean isRsvpAlarm = false;

    //Data
    private ArrayList<AlarmItem> alarmItems = new ArrayList<>();

    //View
    @BindView(R.id.view_topBar)
    BusinessTopBarView viewTopBar;
    @BindView(R.id.rv_alarm_select)
    RecyclerView rvAlarmSelect;
    Unbinder unbinder;

    public static Fragment newInstance(String title, int selectedPosition) {
        Fragment fragment = new SelectAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", selectedPosition);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Takes the same arguments as newInstance plus the isRSVPAlarm flag. newInstance leaves that
     * key out, which onCreateView reads as false.
     */
    public static Fragment newRsvpInstance(String title, int selectedPosition, boolean isRsvpAlarm) {
        Fragment fragment = new SelectAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", selectedPosition);
        bundle.putBoolean("isRSVPAlarm",isRsvpAlarm);
        fragment.setArguments(bundle);

        return fragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_select_alarm, container, false);
        presenter = new AlarmPresenterImpl(this);
        // Views are bound before setupViews runs because it uses viewTopBar and rvAlarmSelect; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        // The flag must be read before setupViews, which uses it to decide whether to trim the
        // alarm list.
        isRsvpAlarm =getArguments().getBoolean("isRSVPAlarm",false);

        //SetupViews
        setupViews();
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
        unbinder.unbind();
    }

    private void setupViews() {
        String title = getArguments().getString("title", "");
        selectedPosition = getArguments().getInt("position", 0);

        viewTopBar.setTitle(title);

        String[] alarmList =getResources().getStringArray(R.array.alarm_list);
        if(isRsvpAlarm){

            List<String> list = new ArrayList<String>(Arrays.asList(alarmList));
            // Removes the first entry equal to the string at index 1, and later entries shift down
            // by one: [A, B, C, D] becomes [A, C, D], and position 2 then marks D.
            list.remove(alarmList[1]);
            alarmList= list.toArray(new String[list.size()]);
        }

        alarmItems.clear();
        for(int i = 0;i<alarmList.length ;i++){
            // Exactly one item is marked when the position is in range; a position past the end
            // marks none.
            if(i == selectedPosition){
                alarmItems.add(new AlarmItem("",alarmList[i],true));
            }else {
                alarmItems.add(new AlarmItem("",alarmList[i],false));
            }
        }


        Logger.log(alarmItems);
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        adapter = new SelectAlarmRecyclerViewAdapter(getBaseActivity(), alarmItems, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's flag is read before every flag is cleared. Tapping the marked
                // row leaves no row marked, yet its position is still stored and returned.
                boolean isSelected = adapter.getItem(position).isSelected();
                for(int i=0;i<alarmItems.size();i++){
                    alarmItems.get(i).setSelected(false);
                }
                if(!isSelected){
                    alarmItems.get(position).setSelected(true);
                }
                selectedPosition = position;
                adapter.notifyDataSetChanged();
                returnSelection();

            }
        });

        rvAlarmSelect.setLayoutManager(layoutManager);
        rvAlarmSelect.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rvAlarmSelect, layoutManager);
    }

    /**
     * Sends the index and that item's label in a bundle under the "bundle" extra. Request codes
     * 2004, 2005 and 5002 each get their paired result code. For any other code nothing is
     * delivered, but the screen is still closed through onBackPressed.
     */
    private void returnSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("Selected_Position", selectedPosition);
        bundle.putString("Selected_Position_String",alarmItems.get(selectedPosition).getName());
        intent.putExtra("bundle", bundle);
        if (getTargetRequestCode() == 2004) {
            getTargetFragment().onActivityResult(2004, 2014, intent);
        }
        if (getTargetRequestCode() == 2005) {
            getTargetFragment().onActivityResult(2005, 2015, intent);
        }
        if (getTargetRequestCode() == 5002) {
            getTargetFragment().onActivityResult(5002, 5200, intent);
        }
        getBaseActivity().onBackPressed();
    }


}
