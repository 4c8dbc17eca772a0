/*
 * Lets the user pick one event from a searchable list and send it into a chat, or open the screen
 * for creating a new event. The chat's target id and conversation type arrive as arguments;
 * onCreateView reads them and builds the views, and onActivityCreated asks the presenter for
 * events, passing the target id only for private chats. The presenter answers through showEvents,
 * which resets the selection and hides the send button, and through close, which leaves the
 * screen. Selecting an item shows the top bar's right button, and a click on the top bar sends the
 * selected event.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.plug_in.Event;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.EventItem;
import com.evrarix.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class EventPlugInFragment extends BaseFragment implements EventPlugInContract.EventPlugInView {

    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.view_custom_search) CustomSearchView view_custom_search;
    @BindView(R.id.tv_create_new_event) CustomTextView tv_create_new_event;
    @BindView(R.id.rv_event) RecyclerView rv_event;
    Unbinder unbinder;

    private String targetId;
    private Conversation.ConversationType conversationType;
    private EventPlugInContract.EventPlugInPresenter presenter;
    private EventPlugInListRecyclerViewAdapter listAdapter;

    /**
     * These keys must match the ones onCreateView reads; the conversation type travels as a
     * Serializable enum.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new EventPlugInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_id", targetId);
        bundle.putSerializable("conversation_type", conversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_event_plugin, container, false);
        presenter = new EventPlugInPresenterImpl(this);
        unbinder = ButterKnife.bind(this, root);

        targetId = getArguments().getString("target_id");
        // If no type was stored, this is null, the PRIVATE check in onActivityCreated fails, and
        // events load with a null target.
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversation_type");

        setupViews();

        return root;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only private chats pass the peer's id; groups and every other type pass null.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            presenter.loadEvents(targetId);
        } else {
            presenter.loadEvents(null);
        }
    }

    @Override public void showEvents(ArrayList<EventItem> events) {
        Logger.log("updateEventList called  , size : " + events.size());
        // Clearing the selection and hiding the send button keeps the two in step, since the
        // button is shown only while an item is selected.
        listAdapter.clearSelection();
        view_topbar.hideRightButton();
        listAdapter.updateItems(listAdapter.getItems(), events);
    }

    @Override public void close() {
        getBaseActivity().onBackPressed();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {

        // Stays hidden until an item is selected.
        view_topbar.hideRightButton();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int type, View view) {
                // Every top bar click sends, whatever its type; the selected item can be null if a
                // click arrives while nothing is selected.
                presenter.sendEvent(targetId, conversationType, listAdapter.getSelectedItem());
            }
        });

        view_custom_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String s) {
                // Every text change starts a new search, and the presenter answers through
                // showEvents.
                presenter.searchEvents(s);
            }
        });

        listAdapter = new EventPlugInListRecyclerViewAdapter(getHostContext());
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        rv_event.setLayoutManager(manager);
        rv_event.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The top bar button is only available while an event is selected
                if (listAdapter.getSelectedItem() != null) {
                    view_topbar.showRightButton();
                } else {
                    view_topbar.hideRightButton();
                }
            }
        });

        RecyclerViewUtil.disableItemAnimations(rv_event);
        RecyclerViewUtil.addDivider(rv_event, manager);
    }

    @OnClick(R.id.tv_create_new_event) public void onViewClicked() {
        // Opens the create screen with the same target id and conversation type this screen
        // received.
        FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), CreateEditNewEventFragment.newCalendarCreateFragment(false, null, null, targetId, conversationType));
    }
}
