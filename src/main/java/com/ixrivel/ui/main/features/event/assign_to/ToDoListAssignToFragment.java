package com.ixrivel.ui.main.features.event.assign_to;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.event.AddChatContactReceiverEvent;
import com.ixrivel.ui.main.features.event.assign_to.group.ToDoListAssignToGroupFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToDoListAssignToFragment extends BaseMvpFragment implements ToDoListAssignToContract.View {
    @BindView(R.id.view_topbar) public BusinessTopBarView view_topbar;
    @BindView(R.id.view_search) public CustomSearchView view_search;
    @BindView(R.id.view_chat_contact) ChatContactView view_chat_contact;
    @BindView(R.id.rv_chat_contact) RecyclerView rv_chat_contact;

    Unbinder unbinder;

    private ChatContactViewTabListRecyclerViewAdapter chatContactAdapter;
    private ToDoListAssignToContract.Presenter presenter;

    public static Fragment newInstance() {
        return new ToDoListAssignToFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_to_do_list_assign_to, container, false);
        // Binding has to happen before setupViews, because setupViews reads the bound views. The
        // Unbinder is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        presenter = new ToDoListAssignToPresenter(this);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() nulls the bound view fields and throws IllegalStateException if it is called a
        // second time.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because both branches touch the fragment manager and the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactReceiverEvent event) {
        // 1 to 1 private chat receiver
        if (event.getReceiver().getConversationType() == Conversation.ConversationType.PRIVATE) {
            Intent fragmentResult = new Intent();
            fragmentResult.putExtra("private_chat_contact", event.getReceiver());
            // The target's onActivityResult is called directly, so the contact is delivered
            // synchronously before the back press below removes this screen.
            this.getTargetFragment().onActivityResult(4001, 4004, fragmentResult);
            getBaseActivity().onBackPressed();
        // group participant receiver
        } else {
            Fragment fragment = ToDoListAssignToGroupFragment.newInstance(event.getReceiver());
            // Request code 4002 is the value that onActivityResult below checks, so the group
            // picker's reply comes back here.
            fragment.setTargetFragment(this, 4002);
            FragmentNavigator.addFragment(getBaseActivity().getFragmentContainer(), fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Select group
        if (requestCode == 4002) {
            // Any other result code is ignored, and this screen stays open.
            if (resultCode == 4005) {
                this.getTargetFragment().onActivityResult(4001, 4005, data);
                // The group picker calls onBackPressed again after this method returns, so one
                // reply produces two back presses in total.
                getBaseActivity().onBackPressed();
            }
        }
    }

    // ----- Setup Views -----

    private void setupViews() {
        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String s) {
                // The full contact list from the contact view is filtered each time, not the
                // previous result, so deleting characters widens the matches again.
                presenter.filterChatContacts(view_chat_contact.getAllChatContact(), s);
            }
        });

        chatContactAdapter = new ChatContactViewTabListRecyclerViewAdapter(getFragmentContext(), false);
        chatContactAdapter.setPlainList(false);

        LinearLayoutManager layout = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_chat_contact.setAdapter(chatContactAdapter);
        rv_chat_contact.setLayoutManager(layout);
        // The list stays hidden, with the contact view showing, until the presenter delivers a
        // result through showChatContacts.
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        view_chat_contact.setVisibility(View.VISIBLE);
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showChatContacts(ArrayList<ChatContact> list) {
        view_chat_contact.setVisibility(View.GONE);
        rv_chat_contact.setVisibility(View.VISIBLE);
        chatContactAdapter.setContactsWithDescriptions(chatContactAdapter.getContacts(), list);
    }
}
