/*
 * Lets the user pick who a to-do item is assigned to from chat contacts. Typing in the search box
 * sends the full contact list and the query to the presenter, which answers through showContacts
 * or showEmptyView to swap between the contact view and the filtered recycler list. A chosen
 * contact arrives as an AddChatContactEvent on the main thread. A private contact is returned at
 * once to the target fragment, while a group contact opens the group member picker with this
 * fragment as its target. The picker's answer comes back through onActivityResult and is passed on
 * to this fragment's own target before the screen is left, so a target fragment must be set before
 * this one is shown.
 */
package com.evrarix.ui.main.features.event.assign_to;

import android.content.Intent;
import android.os.Bundle;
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
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.event.AddChatContactEvent;
import com.evrarix.model.ChatContact;
import com.evrarix.ui.main.features.event.assign_to.group.ToDoListAssignToGroupFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.evrarix.view.topbar.BusinessTopBarView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToDoListAssignToFragment extends BaseFragment2 implements ToDoListAssignToContract.View2 {

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)
    public CustomSearchView view_search;

    @BindView(R.id.view_chat_contact)
    ChatContactView view_chat_contact;
    @BindView(R.id.rv_chat_contact)
    RecyclerView rv_chat_contact;

    Unbinder binding;
    private ChatContactViewTabListRecyclerViewAdapter adapter;
    private ToDoListAssignToContract.Presenter presenter;

    public static Fragment newInstance() {
        return new ToDoListAssignToFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_to_do_list_assign_to, container, false);
        binding = ButterKnife.bind(this, view);

        // The presenter is given this view so it can call back showContacts or showEmptyView; a
        // new one is made each time the view is created.
        presenter = new ToDoListAssignToPresenter(this);

        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so none of them may be touched after the view is
        // destroyed; a second unbind call would throw.
        binding.unbind();
    }

    private void initViews() {
        view_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String s) {
                // Filtering always starts from the full list held by view_chat_contact, so each
                // query is applied afresh instead of narrowing the previous result.
                presenter.filterContacts(view_chat_contact.getAllChatContact(), s);
            }
        });

        adapter = new ChatContactViewTabListRecyclerViewAdapter(getContext(), false);
        adapter.setIndexMode(false);
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getContext());

        rv_chat_contact.setAdapter(adapter);
        rv_chat_contact.setLayoutManager(layoutManager);

        // The filtered list stays hidden until the presenter first reports results through
        // showContacts.
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        view_chat_contact.setVisibility(View.VISIBLE);
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactEvent event) {
        if (event.getContact().getConversationType() == Conversation.ConversationType.PRIVATE) {
            // Single person mode, immediately return
            Intent intent = new Intent();
            intent.putExtra("private_chat_contact", event.getContact());
            // The private contact goes back under request 4001 with result 4004, and
            // getTargetFragment must be non-null here; the result is delivered before this
            // fragment is popped.
            getTargetFragment().onActivityResult(4001, 4004, intent);
            getBaseActivity().onBackPressed();
        } else {
            // Group mode, let the user pick members of the group
            Fragment fragment = ToDoListAssignToGroupFragment.newInstanceWithContact(event.getContact());
            // Request code 4002 is the value onActivityResult below matches to recognise the group
            // picker's answer.
            fragment.setTargetFragment(this, 4002);
            FragmentNavigator.addFragment(getBaseActivity().getSupportFragmentManager(), fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the group picker's confirmation (4002 with 4005) is handled; its data, holding the
        // selected members and the group contact, is passed on unchanged under request 4001.
        if (requestCode == 4002 && resultCode == 4005) {
            getTargetFragment().onActivityResult(4001, 4005, data);
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void showContacts(ArrayList<ChatContact> filteredChatContactList) {
        view_chat_contact.setVisibility(View.GONE);
        rv_chat_contact.setVisibility(View.VISIBLE);

        adapter.updateContacts(adapter.getContacts(), filteredChatContactList);
    }
}
