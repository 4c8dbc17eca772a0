/*
 * Shows the members of a to-do item in three tabs by status, with the total in the title and each
 * tab's own count in its label. onCreateView reads the member list from the arguments and sorts
 * each member into acceptedMembers, pendingMembers or rejectedMembers. updateTitle then sets the
 * title and calls setupViewPager, which builds the pager, links the tabs and writes the counts.
 * The three lists are cleared before sorting, so a re-created view does not add the members twice.
 * The count setters address tabs by position 0, 1 and 2, so they depend on the pager adapter
 * giving tabs in the order accepted, pending, rejected.
 */
package com.ixrivel.ui.main.features.event.todo_list.assignees;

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
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.ui.main.features.event.AssigneesContract;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.Locale;

public class AssigneesListFragment extends BaseFragment implements AssigneesContract.AssigneesView {
    Unbinder unbinder;
    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.tl_assignees_list) SourceSansTabLayout tl_assignees_list;
    @BindView(R.id.vp_assignees) ViewPager vp_assignees;

    private ArrayList<TodoListMember> memberList = new ArrayList<>();
    private ArrayList<TodoListMember> acceptedMembers = new ArrayList<>();
    private ArrayList<TodoListMember> pendingMembers = new ArrayList<>();
    private ArrayList<TodoListMember> rejectedMembers = new ArrayList<>();

    /**
     * The list travels as a Serializable extra, which is why onCreateView reads it back with an
     * unchecked cast.
     */
    public static Fragment newInstance(ArrayList<TodoListMember> memberList) {
        Fragment fragment = new AssigneesListFragment();
        Bundle bund = new Bundle();
        bund.putSerializable("toDoMemberList", memberList);
        fragment.setArguments(bund);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_assignees_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        memberList = (ArrayList<TodoListMember>) getArguments().getSerializable("toDoMemberList");

        acceptedMembers.clear();
        pendingMembers.clear();
        rejectedMembers.clear();
        if (memberList != null) {
            for (TodoListMember member : memberList) {
                // Statuses 2 and 4 both count as accepted, 1 as pending and 3 as rejected. Any
                // other status lands in no tab but still counts in the title total. For example,
                // statuses [1, 2, 4, 5] give accepted 2, pending 1, rejected 0 and a title count
                // of 4.
                switch (member.getStatus()) {
                    case 2:
                    case 4:
                        acceptedMembers.add(member);
                        break;
                    case 1:
                        pendingMembers.add(member);
                        break;
                    case 3:
                        rejectedMembers.add(member);
                        break;
                }
            }
        }

        updateTitle();

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateTitle() {
        // The title shows memberList.size(), the whole list, and not the sum of the three tabs.
        view_topbar.setTitle(String.format(Locale.getDefault(),
                getString(R.string.to_do_list_assignees_title), memberList.size()));

        setupViewPager();
    }

    private void setupViewPager() {
        AssigneesPagerAdapter adapter = new AssigneesPagerAdapter(getChildFragmentManager(),
                acceptedMembers, pendingMembers, rejectedMembers);
        vp_assignees.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page alive when the user swipes, so no page is
        // rebuilt.
        vp_assignees.setOffscreenPageLimit(3);
        // setupWithViewPager creates the tabs from the adapter. The count setters must run after
        // it, or getTabAt would find no tab at those positions.
        tl_assignees_list.setupWithViewPager(vp_assignees);

        setAcceptedCount(acceptedMembers.size());
        setPendingCount(pendingMembers.size());
        setRejectedCount(rejectedMembers.size());
    }

    public void setAcceptedCount(int count) {
        tl_assignees_list.getTabAt(0).setText(String.format(Locale.getDefault(),
                getString(R.string.to_do_list_assignees_accept), count));
    }

    public void setPendingCount(int count) {
        tl_assignees_list.getTabAt(1).setText(String.format(Locale.getDefault(),
                getString(R.string.to_do_list_assignees_pending), count));
    }

    public void setRejectedCount(int count) {
        tl_assignees_list.getTabAt(2).setText(String.format(Locale.getDefault(),
                getString(R.string.to_do_list_assignees_reject), count));
    }
}
