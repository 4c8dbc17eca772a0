/*
 * Lets the user pick participants, and optionally admins, for an event, using one of three
 * argument sets: loose fields for a new event, an existing EventInfo, or a public event detail.
 * Each factory packs its data into the argument Bundle. onCreateView creates the presenter and
 * binds the views, and onActivityCreated then unpacks every key and wires the views in initViews,
 * so that order must hold. The top bar's right tap hands the selected and admin lists to the
 * presenter, which reports back through the View2 methods. EventBus handlers keep the full contact
 * view and the horizontal selection strip in step.
 */
package com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ChatContact;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.entity.User;
import com.evrarix.model.entity.detail.PublicEventDetail;
import com.evrarix.model.event.AddChatContactEvent;
import com.evrarix.model.event.AdminChangeEvent;
import com.evrarix.model.event.ContactRemovedEvent;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.ui.main.features.event.calendarview_event.CalendarRefreshEvent;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.evrarix.view.chat_contact.HorizontalChatContactListView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantListListener;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventAddParticipantsFragment extends BaseFragment2 implements EventAddParticipantsContract.View2 {

  @BindView(R.id.view_topbar)
  public BusinessTopBarView view_topbar;

  @BindView(R.id.view_search)
  public CustomSearchView view_search;

  @BindView(R.id.view_horizontal_chat_contact_list)
  public HorizontalChatContactListView view_horizontal_chat_contact_list;

  @BindView(R.id.view_chat_contact)
  public ChatContactView view_chat_contact;

  @BindView(R.id.rv_chat_contact)
  public RecyclerView rv_chat_contact;

  /**
   * Built in initViews, so showContacts needs onActivityCreated to have run first.
   */
  public ChatContactViewTabListRecyclerViewAdapter contactAdapter;
  /**
   * Set when views are bound in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  /**
   * Only createWithEventParams supplies this field and the loose event fields below it; the other
   * factories leave them null.
   */
  private String eventType;
  private String eventName;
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
  private ArrayList<String> multimedia;
  /**
   * Only createWithEventInfo sets this; when it is non-null, onEventCreated opens no detail page.
   */
  private EventInfo eventInfo;
  private PublicEventDetail publicEventDetail;
  private ArrayList<User> goingUserList;
  /**
   * Chooses the submit path and how the right top bar text behaves. createWithEventParams never
   * stores it, so the Bundle read yields false.
   */
  private boolean createEventInvitation;

  private String targetId;
  private Conversation.ConversationType conversationType;
  /**
   * True for the params factory, true for the event-info factory only when adminFlag is 1, and
   * false for public events, whose Bundle has no such key.
   */
  private boolean showAdminButton = false;
  public EventAddParticipantsContract.ParticipantsCallback presenter;

  /**
   * Each value is stored under its own key, and the admin button is always shown. The conversation
   * pair is used only when both targetId and conversationType are non-null.
   */
  public static Fragment createWithEventParams(String eventType, String name, String startDatetime, String endDatetime, String bannerImageUrl,
      ArrayList<String> multimedia, String details, String rsvpDatetime, String startAlarmDatetime,
      String rsvpAlarmDatetime, String locationTitle, String locationAddress, String locationLat, String locationLog, String targetId, Conversation.ConversationType conversationType) {
    Fragment fragment = new EventAddParticipantsFragment();
    Bundle args = new Bundle();
    args.putString("event_type", eventType);
    args.putString("name", name);
    args.putString("start_datetime", startDatetime);
    args.putString("end_datetime", endDatetime);
    args.putString("banner_image_url", bannerImageUrl);
    args.putStringArrayList("multimedia", multimedia);
    args.putString("details", details);
    args.putString("rsvp_datetime", rsvpDatetime);
    args.putString("start_alarm_datetime", startAlarmDatetime);
    args.putString("rsvp_alarm_datetime", rsvpAlarmDatetime);
    args.putString("location_title", locationTitle);
    args.putString("location_address", locationAddress);
    args.putString("location_lat", locationLat);
    args.putString("location_log", locationLog);
    args.putString("targetId", targetId);
    args.putSerializable("conversationType", conversationType);
    args.putBoolean("contactViewShowAdminBtn", true);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * eventInfo must be non-null because getAdminFlag is read here. For example, a flag of 0 hides
   * the admin button.
   */
  public static Fragment createWithEventInfo(EventInfo eventInfo, boolean createEventInvitation, ArrayList<User> goingUserList) {
    Fragment fragment = new EventAddParticipantsFragment();
    Bundle args = new Bundle();
    args.putParcelable("eventInfo", eventInfo);
    args.putBoolean("createEventInvitation", createEventInvitation);
    args.putBoolean("contactViewShowAdminBtn", eventInfo.getAdminFlag() == 1);
    args.putSerializable("goingUserList", goingUserList);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores no admin flag and no going-user list, so the admin button is hidden and
   * setGoingUserList receives null.
   */
  public static Fragment createWithPublicEvent(PublicEventDetail publicEventDetail, boolean createEventInvitation) {
    Fragment fragment = new EventAddParticipantsFragment();
    Bundle args = new Bundle();
    args.putParcelable("publicEventDetail", publicEventDetail);
    args.putBoolean("createEventInvitation", createEventInvitation);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_event_add_participants, container, false);
    // The presenter is created before binding and keeps a reference to this view for its
    // callbacks.
    presenter = new ParticipantsHelper(this);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Every key is read whatever factory built the fragment; keys that are absent come back as
    // null or false.
    eventType = getArguments().getString("event_type");
    eventName = getArguments().getString("name");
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
    eventInfo = getArguments().getParcelable("eventInfo");
    publicEventDetail = getArguments().getParcelable("publicEventDetail");
    createEventInvitation = getArguments().getBoolean("createEventInvitation");
    targetId = getArguments().getString("targetId");
    conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
    showAdminButton = getArguments().getBoolean("contactViewShowAdminBtn", false);
    // Unchecked cast of the Serializable list stored by createWithEventInfo.
    goingUserList = (ArrayList<User>)  getArguments().getSerializable("goingUserList");
    // Runs before initViews so the contact view already has the going users when its listeners are
    // set up.
    view_chat_contact.setGoingUserList(goingUserList);
    initViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onEventCreated(String eventId, String eventType) {
    // With no MainActivity nothing runs, not even the calendar refresh.
    MainActivity mainActivity = getMainActivity();
    if(mainActivity!=null) {
      mainActivity.hideKeyboard();
      EventBus.getDefault().post(new CalendarRefreshEvent(null, false, 2));
      FragmentNavigator.hideFragment(mainActivity.getCurrentFragment());
      // open the detail page that matches the created item's type
      if (eventInfo == null && !TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(eventId)) {
        // This eventType is the callback parameter, which shadows the field. For example, id "15"
        // with type "2" opens ActivityDetailFragment.newPopupInstance2("15", "2"), while a type
        // outside "1", "2" and "3" opens nothing.
        if (eventType.equals("1")) {
          FragmentNavigator.replaceFragment(mainActivity.getCurrentFragment(), EventDetailFragment.newPopupInstance(eventId, eventType));
        } else if (eventType.equals("2")) {
          FragmentNavigator.replaceFragment(mainActivity.getCurrentFragment(), ActivityDetailFragment.newPopupInstance2(eventId, eventType));
        } else if (eventType.equals("3")) {
          FragmentNavigator.replaceFragment(mainActivity.getCurrentFragment(), ExploreDetailFragment.newPopupInstance(eventId, eventType));
        }
      }
    }
  }

  @Override
  public void closeFragment() {
    // Posts the same calendar refresh as onEventCreated before leaving through the activity's back
    // handling.
    EventBus.getDefault().post(new CalendarRefreshEvent(null, false, 2));
    getBaseActivity().onBackPressed();
  }

  @Override
  public void showEmptyState() {
    view_chat_contact.setVisibility(View.VISIBLE);
    rv_chat_contact.setVisibility(View.GONE);
  }

  @Override
  public void showContacts(ArrayList<ChatContact> chatContactList) {
    view_chat_contact.setVisibility(View.GONE);
    rv_chat_contact.setVisibility(View.VISIBLE);
    contactAdapter.setAdmins(view_horizontal_chat_contact_list.getAdminList());
    contactAdapter.setSelectedContacts(view_horizontal_chat_contact_list.getSelectedList());
    contactAdapter.updateContacts(contactAdapter.getContacts(), chatContactList);
  }

  public void initViews() {
    // In invitation mode the button starts disabled with the invite label; refreshTopBarRightText
    // enables it once something is selected.
    if (createEventInvitation) {
      view_topbar.disableRightText();
      view_topbar.setRightText(getString(R.string.add_group_participant_invite));
    }

    view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onRightClick(int position, View v) {
        // Disabling it at once stops repeat taps from submitting twice; nothing in this handler
        // turns it back on.
        view_topbar.disableRightText();
        if (multimedia != null) {
          Logger.log(multimedia);
        }
        if (createEventInvitation) {
          presenter.submitParticipants(view_horizontal_chat_contact_list.getSelectedList(), view_horizontal_chat_contact_list.getAdminList(), eventInfo, publicEventDetail);
        } else {
          // The two trailing nulls fill the presenter's last two parameters.
          presenter.submitParticipantsWithParams(view_horizontal_chat_contact_list.getSelectedList(), view_horizontal_chat_contact_list.getAdminList(),
              eventType, eventName, startDatetime, endDatetime, bannerImageUrl, multimedia,
              details, rsvpDatetime, startAlarmDatetime, rsvpAlarmDatetime, locationTitle,
              locationAddress, locationLat, locationLog, null, null);
        }
      }
    });

    view_search.setListener(new CustomSearchView.SearchTextListener() {
      @Override
      public void onSearchTextChanged(String text) {
        Logger.log("mPresenter : " + presenter);
        Logger.log("view_chat_contact : " + view_chat_contact);
        // The presenter gets the full list held by view_chat_contact and the query text.
        presenter.searchContacts(view_chat_contact.getAllChatContact(), text);
      }
    });

    contactAdapter = new ChatContactViewTabListRecyclerViewAdapter(getBaseActivity());
    contactAdapter.setIndexMode(false);
    contactAdapter.setShowAdmin(showAdminButton);
    LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
    rv_chat_contact.setAdapter(contactAdapter);
    rv_chat_contact.setLayoutManager(layoutManager);
    // The list starts hidden, and the contact view stays visible until showContacts swaps them.
    rv_chat_contact.setVisibility(View.GONE);
    view_horizontal_chat_contact_list.setListener(new HorizontalParticipantListListener() {
      @Override
      public void onParticipantChanged(int count) {
        // The selection is refreshed before the top bar, so hasSelectedContacts sees the new
        // state.
        view_horizontal_chat_contact_list.refreshSelection();
        refreshTopBarRightText();
      }
    });


    // Both values are needed, and only createWithEventParams supplies them.
    if (targetId != null && conversationType != null) {
      view_horizontal_chat_contact_list.setTargetId(targetId);
      view_horizontal_chat_contact_list.setConversationType(conversationType);
      view_chat_contact.setTargetId(targetId);
      view_chat_contact.setConversationType(conversationType);
      contactAdapter.setTargetId(targetId);
      contactAdapter.setConversationType(conversationType);
    }

    view_chat_contact.setShowAdminButton(showAdminButton);
  }

  /**
   * In invitation mode only the enabled state changes. Otherwise the label changes: with one or
   * more contacts selected it reads event_invitation_invite, and with none it reads
   * add_group_participant_skip.
   */
  private void refreshTopBarRightText() {
    if (createEventInvitation) {
      if (view_horizontal_chat_contact_list.hasSelectedContacts()) {
        view_topbar.enableRightText();
      } else {
        view_topbar.disableRightText();
      }
    } else {
      view_topbar.setRightText(getString(view_horizontal_chat_contact_list.hasSelectedContacts() ?
          R.string.event_invitation_invite : R.string.add_group_participant_skip));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddChatContactReceiverEvent(AddChatContactEvent event) {
    // Marks the contact as selected in the full list first, then adds it to the strip.
    view_chat_contact.setContactSelected(event.getContact(), true);
    view_horizontal_chat_contact_list.addContact(event.getContact());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemoveChatContactReceiverEvent(ContactRemovedEvent event) {
    view_chat_contact.setContactSelected(event.getContact(), false);
    view_chat_contact.removeContact(event.getContact());
    view_horizontal_chat_contact_list.removeContact(event.getContact());
    // When keepSelection is set, the contact leaves the strip's contact list but stays in its
    // selected list.
    if (!event.isKeepSelection()) {
      view_horizontal_chat_contact_list.removeSelectedContact(event.getContact());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatContactChangeAdminEvent(AdminChangeEvent event) {
    if (event.isAdmin()) {
      view_horizontal_chat_contact_list.addAdmin(event.getContact());
    } else {
      // Losing admin status calls removeContact on the strip, not an admin-only removal.
      view_horizontal_chat_contact_list.removeContact(event.getContact());
    }
  }
}
