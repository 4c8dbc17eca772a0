/*
 * Lets the user pick contacts, and optionally admins, for an event, then hands them to the
 * EventAddParticipants presenter. The presenter either submits them for an existing event or
 * creates a new event with them. Event fields, chat target and options come from fragment
 * arguments read in onActivityCreated. setupViews then wires the top bar, search box, result list
 * and selected-contact strip. EventBus events keep the full contact view and the strip in step.
 * Search text goes to the presenter, which answers through showSearchResults or
 * showChatContactView. Leaving the screen posts a CalendarEventMessage first.
 */
package com.ixrivel.ui.main.features;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.event.AddChatContactReceiverEvent;
import com.ixrivel.model.event.ChatContactChangeAdminEvent;
import com.ixrivel.model.event.RemoveChatContactReceiverEvent;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsContract;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsPresenterImpl;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventMessage;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.ixrivel.view.chat_contact.HorizontalChatContactList;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessEventInvitationFragment extends BaseMvpFragment implements EventAddParticipantsContract.ParticipantsView {

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;

    @BindView(R.id.view_search)
    public CustomSearchView view_search;

    @BindView(R.id.view_horizontal_chat_contact_list)
    public HorizontalChatContactList view_horizontal_chat_contact_list;

    @BindView(R.id.view_chat_contact)
    public ChatContactView view_chat_contact;

    @BindView(R.id.rv_chat_contact)
    public RecyclerView rv_chat_contact;

    /**
     * Assigned only in setupViews. showSearchResults relies on it existing, so search results must
     * not arrive before onActivityCreated.
     */
    public ChatContactViewTabListRecyclerViewAdapter adapter;

    /**
     * Created in onCreateView with this fragment as its view. Every top-bar and search action goes
     * through it.
     */
    public EventAddParticipantsContract.ParticipantsPresenter presenter;

    Unbinder unbinder;
    /**
     * These event fields are read from argument keys that newInstance does not write. For a
     * fragment built by newInstance they stay null, and only publicEventDetail and
     * createEventInvitation are set.
     */
    private String eventType;
    private String name;
    private String startDatetime;
    private String endDatetime;
    private String bannerImageUrl;
    private String details;
    private String rsvpDatetime;
    private String startAlarmDatetime;
    private String rsvpAlarmDatetime;
    private String locationTitle;
    private String locationAddress;
    private String locationLat;
    private String locationLog;
    private EventInfo eventInfo;
    private ListEventsDetailsResponse publicEventDetail;

    private ArrayList<String> multimedia;
    private ArrayList<User> goingUserList;
    private Conversation.ConversationType conversationType;
    private String targetId;

    /**
     * Read from "contactViewShowAdminBtn", defaulting to false. It is handed to both the adapter
     * and view_chat_contact in setupViews.
     */
    private boolean showAdminButton = false;
    /**
     * True means inviting contacts to an existing event; false means creating a new event. This
     * flag chooses the top-bar text, the submit call and the enable rules in
     * updateTopBarRightText.
     */
    private boolean createEventInvitation;


    public static Fragment newInstance(ListEventsDetailsResponse publicEventDetail, boolean createEventInvitation) {
        Fragment frag = new BusinessEventInvitationFragment();

        Bundle bundle = new Bundle();
        // The detail is stored as a Gson JSON string and parsed back with the same class in
        // onActivityCreated. A null detail becomes "null", which parses back to null.
        bundle.putString("publicEventDetail", new Gson().toJson(publicEventDetail));
        bundle.putBoolean("createEventInvitation", createEventInvitation);

        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_invitation, container, false);
        presenter = new EventAddParticipantsPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        // Arguments are read later, in onActivityCreated, not here.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        eventType = getArguments().getString("event_type");
        name = getArguments().getString("name");
        startDatetime = getArguments().getString("start_datetime");
        endDatetime = getArguments().getString("end_datetime");
        bannerImageUrl = getArguments().getString("banner_image_url");
        multimedia = getArguments().getStringArrayList("multimedia");
        details = getArguments().getString("details");
        rsvpDatetime = getArguments().getString("rsvp_datetime");
        startAlarmDatetime = getArguments().getString("start_alarm_datetime");
        rsvpAlarmDatetime = getArguments().getString("rsvp_alarm_datetime");
        locationTitle = getArguments().getString("location_title");
        locationAddress = getArguments().getString("location_address");
        locationLat = getArguments().getString("location_lat");
        locationLog = getArguments().getString("location_log");
        // eventInfo is passed to submitParticipants. Its absence is also what lets
        // navigateToDetail open a detail screen.
        eventInfo = getArguments().getParcelable("eventInfo");
        publicEventDetail = new Gson().fromJson(getArguments().getString("publicEventDetail"), ListEventsDetailsResponse.class);
        createEventInvitation = getArguments().getBoolean("createEventInvitation");

        targetId = getArguments().getString("targetId");
        // getSerializable returns null for a missing key, and casting null succeeds.
        // conversationType may therefore be null, which setupViews checks.
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        showAdminButton = getArguments().getBoolean("contactViewShowAdminBtn", false);

        // Unchecked cast. goingUserList is null when the key is absent and is passed on unchanged.
        goingUserList = (ArrayList<User>) getArguments().getSerializable("goingUserList");

        view_chat_contact.setGoingUserList(goingUserList);

        // Must run after every field above is read, because setupViews branches on
        // createEventInvitation, showAdminButton, targetId and conversationType.
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never reached the bind, so the check avoids a
        // NullPointerException.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void navigateToDetail(String eventId, String eventType) {
        MainActivity activity;
        if ((activity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null) == null) {
            return;
        }

        activity.hideKeyboard();
        EventBus.getDefault().post(new CalendarEventMessage(null, false, 2));
        // Pops first, so getCurrentFragment below returns the screen underneath. The detail screen
        // is pushed on top of that screen, not on this picker.
        FragmentNavigator.navigateBack(activity.getCurrentFragment());

        if (eventInfo == null && !TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(eventId)) {
            if (eventType.equals("1")) {
                Fragment event_detail_frag = EventDetailFragment.newInstance(eventId, eventType);
                FragmentNavigator.navigateTo(activity.getCurrentFragment(), event_detail_frag);
            } else if (eventType.equals("2")) {
                Fragment event_detail_frag = ActivityDetailFragment.newInstance(eventId, eventType);
                FragmentNavigator.navigateTo(activity.getCurrentFragment(), event_detail_frag);
            } else if (eventType.equals("3")) {
                Fragment event_detail_frag = ExploreDetailFragment.newInstance(eventId, eventType);
                FragmentNavigator.navigateTo(activity.getCurrentFragment(), event_detail_frag);
            }
        }

    }

    @Override
    public void goBack() {
        EventBus.getDefault().post(new CalendarEventMessage(null, false, 2));
        getHostActivity().onBackPressed();
    }

    @Override
    public void closePage() {
        goBack();
    }

    @Override
    public void showChatContactView() {
        view_chat_contact.setVisibility(View.VISIBLE);
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResults(ArrayList<ChatContact> searchResults) {
        view_chat_contact.setVisibility(View.GONE);
        rv_chat_contact.setVisibility(View.VISIBLE);

        // The adapter receives the strip's current admin and selection lists before its data, so
        // each result row can show the current state.
        adapter.setAdmins(view_horizontal_chat_contact_list.getAdminList());
        adapter.setSelectedContacts(view_horizontal_chat_contact_list.getSelectedList());
        adapter.setContactsWithDescriptions(adapter.getContacts(), searchResults);
    }

    public void setupViews() {
        // In invite mode the right text starts disabled. updateTopBarRightText enables it once a
        // contact is selected.
        if (createEventInvitation) {
            view_topbar.disableRightText();
            view_topbar.setRightText(getString(R.string.add_group_participant_invite));
        }

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int menuCode, View view) {
                // Disabled on every tap. Only updateTopBarRightText turns it back on, and that
                // runs only when the strip's item count changes.
                view_topbar.disableRightText();
                if (multimedia != null) {
                    LogUtil.logList(multimedia);
                }

                if (createEventInvitation) {
                    // Invite mode sends the selection, the admins, eventInfo and
                    // publicEventDetail. Create mode sends every event field read from the
                    // arguments, with the two trailing arguments as null.
                    presenter.submitParticipants(view_horizontal_chat_contact_list.getSelectedList(), view_horizontal_chat_contact_list.getAdminList(), eventInfo, publicEventDetail);
                } else {
                    presenter.createEvent(view_horizontal_chat_contact_list.getSelectedList(),
                            view_horizontal_chat_contact_list.getAdminList(),
                            eventType, name,
                            startDatetime, endDatetime, bannerImageUrl,
                            multimedia, details,
                            rsvpDatetime, startAlarmDatetime,
                            rsvpAlarmDatetime,
                            locationTitle, locationAddress,
                            locationLat, locationLog, null, null);
                }
            }
        });

        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String query) {
                LogUtil.debug("mPresenter : " + presenter);
                LogUtil.debug("view_chat_contact : " + view_chat_contact);
                // Searches across every contact held by view_chat_contact. The presenter replies
                // through showSearchResults or showChatContactView.
                presenter.searchContacts(view_chat_contact.getAllChatContact(), query);
            }
        });

        adapter = new ChatContactViewTabListRecyclerViewAdapter(getHostActivity());
        adapter.setPlainList(false);
        adapter.setShowAdmin(showAdminButton);

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_chat_contact.setAdapter(adapter);
        rv_chat_contact.setLayoutManager(manager);
        // The result list starts hidden. Only showSearchResults makes it visible.
        rv_chat_contact.setVisibility(View.GONE);

        view_horizontal_chat_contact_list.setListener(new ParticipantListListener() {
            @Override
            public void onItemCountChanged(int count) {
                // Each add or remove in the strip refreshes the strip's description and recomputes
                // the top-bar text.
                view_horizontal_chat_contact_list.refreshDesc();
                updateTopBarRightText();
            }
        });

        // The chat target goes to all three components only when both values are present. If
        // either is missing, none of them receives it.
        if (targetId != null && conversationType != null) {
            view_horizontal_chat_contact_list.setTargetId(targetId);
            view_horizontal_chat_contact_list.setConversationType(conversationType);
            view_chat_contact.setTargetId(targetId);
            view_chat_contact.setConversationType(conversationType);

            adapter.setTargetId(targetId);
            adapter.setConversationType(conversationType);
        }

        view_chat_contact.setShowAdminButton(showAdminButton);
    }

    /**
     * In invite mode the text stays fixed and is enabled exactly when something is selected. In
     * create mode it is always enabled and switches label: "invite" with at least one selection,
     * "skip" with none. A new event can therefore be created with zero participants.
     */
    private void updateTopBarRightText() {
        if (createEventInvitation) {
            if (view_horizontal_chat_contact_list.hasSelectedContacts()) {
                view_topbar.enableRightText();
            } else {
                view_topbar.disableRightText();
            }
        } else {
            view_topbar.enableRightText();
            view_topbar.setRightText(getString(view_horizontal_chat_contact_list.hasSelectedContacts() ? R.string.event_invitation_invite : R.string.add_group_participant_skip));
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so these handlers may update the views
     * directly. An added receiver is flagged in the full view and appended to the strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactReceiverEvent event) {
        view_chat_contact.updateContactWithFlag(event.getReceiver(), true);
        view_horizontal_chat_contact_list.addContact(event.getReceiver());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveChatContactReceiverEvent(RemoveChatContactReceiverEvent event) {
        // Clears the flag, refreshes the contact and drops any admin role. When the removal came
        // from the strip itself, the strip is not asked to remove it here.
        view_chat_contact.updateContactWithFlag(event.getReceiver(), false);
        view_chat_contact.updateContact(event.getReceiver());
        view_horizontal_chat_contact_list.removeAdmin(event.getReceiver());
        if (!event.isFromHorizontalList()) {
            view_horizontal_chat_contact_list.removeContact(event.getReceiver());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatContactChangeAdminEvent(ChatContactChangeAdminEvent event) {
        // Adds or removes the contact from the strip's admin list. This is the list later passed
        // to the presenter.
        if (event.isAdmin()) {
            view_horizontal_chat_contact_list.addAdmin(event.getChatContact());
        } else {
            view_horizontal_chat_contact_list.removeAdmin(event.getChatContact());
        }
    }
}
