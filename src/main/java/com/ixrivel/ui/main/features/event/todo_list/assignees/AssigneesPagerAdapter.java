package com.ixrivel.ui.main.features.event.todo_list.assignees;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.model.api.TodoListMember;

import java.util.ArrayList;

/**
 * The assignee tabs: accepted, pending and rejected, each a member list.
 */
public class AssigneesPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<ArrayList<TodoListMember>> pages = new ArrayList<>();

    public AssigneesPagerAdapter(FragmentManager fm, ArrayList<TodoListMember> accepted,
                                 ArrayList<TodoListMember> pending, ArrayList<TodoListMember> rejected) {
        super(fm);
        pages.add(accepted);
        pages.add(pending);
        pages.add(rejected);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the accepted list, 1 pending and 2 rejected.
        return ToDoMemberListFragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
