/*
 * Shows the people assigned to a to-do item as a titled screen with three tabs for accepted,
 * pending and rejected members. The member list arrives in the arguments and is split by status
 * code when the view is created. The three lists are handed to a pager adapter that is linked to
 * the tab layout. Each tab's label is then set with its count. The title shows the size of the
 * whole list.
 */
package com.evrarix.ui.main.features.event.todo_list.assignees;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseContentFragment;
import com.evrarix.model.entity.ToDoMember;
import com.evrarix.ui.main.features.event.EventContract;
import com.evrarix.view.widget.CustomTabLayout;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.Locale;

public class AssigneesListFragment extends BaseContentFragment implements EventContract.AssigneesView {
    Unbinder unbinder;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tl_assignees_list)
    CustomTabLayout tl_assignees_list;
    @BindView(R.id.vp_assignees)
    ViewPager vp_assignees;
    /**
     * Holds the full list from the arguments; the three lists below are the same members sorted by
     * status.
     */
    private ArrayList<ToDoMember> toDoMembers = new ArrayList<>();
    private ArrayList<ToDoMember> acceptedMembers = new ArrayList<>();
    private ArrayList<ToDoMember> pendingMembers = new ArrayList<>();
    private ArrayList<ToDoMember> rejectedMembers = new ArrayList<>();

    public static Fragment newInstance(ArrayList<ToDoMember> members) {
        Fragment frag = new AssigneesListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("toDoMemberList", members);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_assignees_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The three status lists are fields that outlive the view, so they are cleared before
        // refilling; without this, a recreated view would show each member twice.
        toDoMembers = getArguments().getParcelableArrayList("toDoMemberList");
        acceptedMembers.clear();
        pendingMembers.clear();
        rejectedMembers.clear();
        if (toDoMembers != null) {
            for (ToDoMember toDoMember : toDoMembers) {
                // Status 2 and 4 both count as accepted, 1 as pending and 3 as rejected; any other
                // code falls through and lands in no tab. For example, statuses [1, 2, 4, 5] give
                // accepted 2, pending 1, rejected 0.
                switch (toDoMember.getStatus()) {
                    case 2:
                    case 4: {// Accepted
                        acceptedMembers.add(toDoMember);
                        break;
                    }
                    case 1: {// Waiting
                        pendingMembers.add(toDoMember);
                        break;
                    }
                    case 3: {// Rejected
                        rejectedMembers.add(toDoMember);
                        break;
                    }
                }
            }
        }
        setupTitle();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupTitle() {
        // Counts every member, including those whose status put them in no tab, so the title can
        // exceed the sum of the three tab counts: statuses [1, 5] give a title of 2 but tab counts
        // 0, 1 and 0.
        view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.to_do_list_assignees_title), toDoMembers.size()));
        setupViewPager();
    }

    private void setupViewPager() {
        // Uses the child manager because the pages belong to this fragment's view.
        AssigneesPagerAdapter pagerAdapter = new AssigneesPagerAdapter(getChildFragmentManager(), acceptedMembers, pendingMembers, rejectedMembers);
        vp_assignees.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps all of them alive while swiping between tabs.
        vp_assignees.setOffscreenPageLimit(3);
        // The tabs come from the pager, so the count labels can only be set after this call
        // creates them.
        tl_assignees_list.setupWithViewPager(vp_assignees);
        setAcceptedCount(acceptedMembers.size());
        setPendingCount(pendingMembers.size());
        setRejectedCount(rejectedMembers.size());
    }

    public void setAcceptedCount(int num) {
        // Tab 0, 1 and 2 are taken to be the accepted, pending and rejected pages, in the order
        // the lists were passed to the adapter; getTabAt returns null if that tab does not exist.
        tl_assignees_list.getTabAt(0).setText(String.format(Locale.getDefault(), getString(R.string.to_do_list_assignees_accept), num));
    }

    public void setPendingCount(int num) {
        tl_assignees_list.getTabAt(1).setText(String.format(Locale.getDefault(), getString(R.string.to_do_list_assignees_pending), num));
    }

    public void setRejectedCount(int num) {
        tl_assignees_list.getTabAt(2).setText(String.format(Locale.getDefault(), getString(R.string.to_do_list_assignees_reject), num));
    }
}
