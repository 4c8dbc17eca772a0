/*
 * Lets the user pick one event from a searchable list and send it into a conversation, or open the
 * screen for creating a new event. newInstance stores the target id and conversation type;
 * onCreateView reads them, creates the presenter and wires the views. onActivityCreated asks the
 * presenter to load events: scoped to the target for private chats and with null otherwise.
 * Results come back through showEvents, which resets the selection and disables the top bar's
 * right action. Tapping a row enables that action only while an event is selected, and a top bar
 * click sends the selection through the presenter.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.EventPlugInItem;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class EventPlugInFragment extends BaseFragment implements EventPlugInContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_custom_search)
    CustomSearchView view_custom_search;
    @BindView(R.id.tv_create_new_event)
    SourceSansTextView tv_create_new_event;
    @BindView(R.id.rv_event)
    RecyclerView rv_event;


    Unbinder unbinder;

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String TARGET_ID = "target_id";
    private static final String CONVERSATION_TYPE = "conversation_type";

    private String targetId;
    private Conversation.ConversationType conversationType;

    private EventPlugInListRecyclerViewAdapter adapter;

    private EventPlugInContract.Presenter presenter;


    /**
     * The conversation type enum is stored as a Serializable and cast back when read in
     * onCreateView.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new EventPlugInFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TARGET_ID, targetId);
        bundle.putSerializable(CONVERSATION_TYPE, conversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_plugin, container, false);
        presenter = new EventPlugInPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        targetId = getArguments().getString(TARGET_ID);
        conversationType = (Conversation.ConversationType) getArguments().getSerializable(CONVERSATION_TYPE);
        // setupViews runs right after binding, because it configures the bound views and creates
        // the adapter that showEvents later uses.
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // For example, a PRIVATE chat with target "u1" loads events for "u1", while group and all
        // other types pass null.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            presenter.loadEvents(targetId);
        } else {
            presenter.loadEvents(null);
        }
    }

    @Override
    public void showEvents(ArrayList<EventPlugInItem> events) {
        LogUtil.log("updateEventList called  , size : " + events.size());
        // Every new result set drops the selection and disables sending, so the user must pick
        // again after each search or reload.
        adapter.clearSelection();
        view_topbar.disableRightText();
        adapter.setItems(adapter.getItems(), events);
    }

    @Override
    public void goBack() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_create_new_event)
    public void onViewClicked() {
        // Opens event creation with this screen's target id and conversation type, passing false
        // and two nulls for the other arguments.
        FragmentNavigator.show(getBaseActivity().getFragmentHost(), CreateEditNewEventFragment.createCalendarFragment(false, null, null, targetId, conversationType));
    }

    private void setupViews() {
        // Sending starts disabled until a row is selected.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int item, View v) {
                // Ignores which top bar item was clicked and passes the adapter's current
                // selection, which may be null.
                presenter.sendEvent(targetId, conversationType, adapter.getSelectedEvent());
            }
        });

        view_custom_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String query) {
                // Every text change starts a new search, and its results arrive through
                // showEvents.
                presenter.searchEvents(query);
            }
        });

        adapter = new EventPlugInListRecyclerViewAdapter(getHostContext());
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        rv_event.setLayoutManager(layoutManager);
        rv_event.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Ignores the index and enables sending exactly when the adapter reports a
                // selected event.
                if (adapter.getSelectedEvent() != null)
                    view_topbar.enableRightText();
                else
                    view_topbar.disableRightText();
            }
        });
        RecyclerViewUtil.disableItemAnimations(rv_event);
        RecyclerViewUtil.addDivider(rv_event, layoutManager);
    }
}
