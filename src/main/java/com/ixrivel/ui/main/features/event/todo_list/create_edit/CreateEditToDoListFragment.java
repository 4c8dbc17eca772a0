/*
 * Runs a form for creating or editing a to-do list, covering its name, content, due time, alarm
 * and assignees. onCreateView reads the arguments packed by newInstance and then calls
 * setupListeners, which seeds a default due time, loads the friend's title in layout mode 1, and
 * fills the form from an existing item. Pickers are added with setTargetFragment and report back
 * through onActivityResult under request 5001 (date), 5002 (alarm) or 4001 (assignees). Each edit
 * calls updateConfirmState, which reports to the callback and the 3002 host whether name, due time
 * and assignees are all filled. createToDoList and updateToDoList hand the form state to the
 * presenter, and onToDoListSaved finishes the flow.
 */
package com.ixrivel.ui.main.features.event.todo_list.create_edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.UserEntity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.RemoveUserEvent;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create.CreateToDoCallback;
import com.ixrivel.ui.main.features.chat.create_new_event.select_alarm.SelectAlarmFragment;
import com.ixrivel.ui.main.features.event.EventTabChangedEvent;
import com.ixrivel.ui.main.features.event.assign_to.ToDoListAssignToFragment;
import com.ixrivel.ui.main.features.event.assign_to.group.ToDoListAssignToGroupFragment;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventMessage;
import com.ixrivel.ui.main.features.event.calendarview_event.SelectDateTimesFragment;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateEditToDoListFragment extends BaseMvpFragment implements CreateEditToDoListContract.View {
    @BindView(R.id.view_todo_list_name)
    InputNameView view_todo_list_name;
    @BindView(R.id.ll_assign_to_friend)
    LinearLayout ll_assign_to_friend;
    @BindView(R.id.tv_assign_to_friend)
    SourceSansTextView tv_assign_to_friend;
    @BindView(R.id.iv_assign_to_friend_selector)
    ImageView iv_assign_to_friend_selector;
    @BindView(R.id.tv_assign_to)
    RightArrowTextView tv_assign_to;
    @BindView(R.id.view_receiver_list)
    HorizontalParticipantList view_receiver_list;
    @BindView(R.id.ll_assign_to_myself)
    LinearLayout ll_assign_to_myself;
    @BindView(R.id.iv_assign_to_myself_selector)
    ImageView iv_assign_to_myself_selector;
    @BindView(R.id.tv_date_time)
    RightArrowTextView tv_date_time;
    @BindView(R.id.tv_set_alarm)
    RightArrowTextView tv_set_alarm;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Conversation target, also used as the friend's user id in layout mode 1; applyContact
     * replaces it when a contact is picked.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Picks the assignee UI: 1 loads the friend row, 2 opens the group picker for targetId, 3
     * opens the general contact picker; other values get neither.
     */
    private int layoutMode;

    /**
     * User ids passed to the presenter; while it is empty, updateConfirmState reports the form as
     * incomplete.
     */
    private ArrayList<String> assignedUserIds = new ArrayList<>();

    /**
     * Due time in server format: the 17:00 default, the saved expiry, or picker text run through
     * formatDateTime.
     */
    private String dateTime;
    /**
     * Stays null until an alarm is picked or loaded; it is recomputed from dateTime whenever
     * either changes.
     */
    private String alarmTime;

    /**
     * Index into R.array.alarm_list; 0 means no alarm, so a new due time only recomputes alarmTime
     * when this is above 0.
     */
    private int alarmPosition;
    private boolean isAllDay;
    private CreateEditToDoListContract.Presenter presenter;

    /**
     * Item being edited; null when creating, and updateToDoList needs it non-null.
     */
    private ToDoItem toDoItem;
    /**
     * When set, it gets the pass-next state and the save result, and the fragment no longer pops
     * itself.
     */
    private CreateToDoCallback callback;

    public static CreateEditToDoListFragment newInstance(String targetId,
                                                         Conversation.ConversationType conversationType, int layoutMode,
                                                         ToDoItem toDoItem
    ) {
        Bundle args = new Bundle();
        CreateEditToDoListFragment fragment = new CreateEditToDoListFragment();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        args.putInt("layoutMode", layoutMode);
        args.putParcelable("toDoItem", toDoItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_create_edit_to_do_list, container, false);
        presenter = new CreateEditToDoListPresenter(this);
        // Views must be bound before setupListeners, which writes to them.
        unbinder = ButterKnife.bind(this, v);

        // getArguments is only non-null when the fragment is built through newInstance.
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        layoutMode = getArguments().getInt("layoutMode", 0);
        toDoItem = getArguments().getParcelable("toDoItem");

        setupListeners();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Date picker result: the picked text is shown as is and stored in server form.
        if (requestCode == 5001 && resultCode == 5100) {
            String pickedDateTime = data.getBundleExtra("bundle").getString("dateTime");
            isAllDay = data.getBundleExtra("bundle").getBoolean("IsAllDay");

            tv_date_time.setValue(pickedDateTime);
            dateTime = formatDateTime(pickedDateTime);
            // Moves an alarm that is set so it keeps the same offset from the new due time.
            if (alarmPosition > 0) {
                alarmTime = DateUtil.getAlarmTime(dateTime, this.alarmPosition, true);
            }
            updateConfirmState();
        }

        if (requestCode == 5002 && resultCode == 5200) {
            Bundle bundle = data.getBundleExtra("bundle");
            alarmPosition = bundle.getInt("Selected_Position");
            tv_set_alarm.setValue(bundle.getString("Selected_Position_String"));
            // The alarm is computed against the current dateTime, which initDefaultDateTime always
            // fills.
            alarmTime = DateUtil.getAlarmTime(dateTime, this.alarmPosition, true);
            updateConfirmState();
        }

        // Assignee picker: 4003 replaces the assignees with members of the current group, 4004
        // switches to a private contact, and 4005 switches to a group contact with its members.
        if (requestCode == 4001) {
            if (resultCode == 4003) {
                ArrayList<GroupMember> memberList = data.getParcelableArrayListExtra("group_chat_member_list");
                setReceivers(presenter.getUsersFromGroupMembers(memberList));

            } else if (resultCode == 4004) {
                ChatContact contact = (ChatContact) data.getSerializableExtra("private_chat_contact");
                setPrivateContact(contact);

            } else if (resultCode == 4005) {
                ChatContact contact = (ChatContact) data.getSerializableExtra("group_chat_contact");
                ArrayList<GroupMember> memberList = data.getParcelableArrayListExtra("group_chat_member_list");

                setGroupContact(contact, memberList);
            }
            // Runs for any result code under request 4001, including unknown ones.
            updateConfirmState();
        }
    }

    @Override
    public void onToDoListSaved(ToDoItem toDoItem) {
        // With a callback, a non-null item goes to onToDoSaved and a null one to onFinish, and the
        // fragment stays on screen.
        if (callback != null) {
            if (toDoItem != null) {
                callback.onToDoSaved(toDoItem);
            } else {
                callback.onFinish();
            }
            return;
        }
        // Without a callback it hides the keyboard, posts a CalendarEventMessage, and pops itself;
        // this is skipped when detached.
        if (getBaseActivity() != null) {
            getBaseActivity().hideKeyboard();
            EventBus.getDefault().post(new CalendarEventMessage(null, false, 2));
            FragmentNavigator.popFragment(getBaseActivity().getNavigationManager());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_assign_to_friend_selector, R.id.tv_assign_to, R.id.iv_assign_to_myself_selector, R.id.tv_date_time, R.id.tv_set_alarm})
    public void onViewClicked(View view) {
        // Current user's id, used by both toggles below.
        String userId = UserSession.getCurrentUser().getUser_id();
        switch (view.getId()) {
            case R.id.iv_assign_to_friend_selector:
                // Selecting the friend adds targetId and shows the "myself" row; deselecting hides
                // that row and also drops the current user if selected.
                iv_assign_to_friend_selector.setSelected(!iv_assign_to_friend_selector.isSelected());
                if (iv_assign_to_friend_selector.isSelected()) {
                    assignedUserIds.add(targetId);
                    ll_assign_to_myself.setVisibility(View.VISIBLE);
                } else {
                    assignedUserIds.remove(targetId);
                    ll_assign_to_myself.setVisibility(View.GONE);
                    if (iv_assign_to_myself_selector.isSelected()) {
                        iv_assign_to_myself_selector.setSelected(false);
                        assignedUserIds.remove(userId);
                    }
                }
                updateConfirmState();
                break;
            // Hides the keyboard, then opens the picker for the layout mode with its result sent
            // under request 4001; mode 1 hides this row and other modes do nothing.
            case R.id.tv_assign_to:
                if (getBaseActivity() != null) getBaseActivity().hideKeyboard();
                if (layoutMode == 3) {
                    Fragment f = ToDoListAssignToFragment.newInstance();
                    f.setTargetFragment(CreateEditToDoListFragment.this, 4001);
                    FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), f);
                } else if (layoutMode == 2) {
                    Fragment f = ToDoListAssignToGroupFragment.newInstanceWithGroupId(targetId, assignedUserIds);
                    f.setTargetFragment(CreateEditToDoListFragment.this, 4001);
                    FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), f);
                }
                break;
            case R.id.iv_assign_to_myself_selector:
                iv_assign_to_myself_selector.setSelected(!iv_assign_to_myself_selector.isSelected());
                if (iv_assign_to_myself_selector.isSelected()) {
                    // The check stops a second copy of the id, for instance after setReceivers or
                    // populateFromItem already added the current user.
                    if (!assignedUserIds.contains(userId)) {
                        assignedUserIds.add(userId);
                    }
                } else {
                    assignedUserIds.remove(userId);
                }
                updateConfirmState();
                break;
            case R.id.tv_date_time:
                if (getBaseActivity() != null) getBaseActivity().hideKeyboard();
                // Seeds the picker with the current due time and all-day flag; the result comes
                // back under request 5001.
                Fragment f = SelectDateTimesFragment.newInstance(getResources().getString(R.string.create_edit_to_do_list_date_time), dateTime, isAllDay, false);
                f.setTargetFragment(CreateEditToDoListFragment.this, 5001);
                FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), f);
                break;

            case R.id.tv_set_alarm:
                if (getBaseActivity() != null) getBaseActivity().hideKeyboard();
                Fragment alarmFragment;
                // Seeds the picker with the current alarm index; the result comes back under
                // request 5002.
                alarmFragment = SelectAlarmFragment.newInstanceForRsvp(getResources().getString(R.string.create_edit_to_do_list_alarm), alarmPosition, true);
                alarmFragment.setTargetFragment(CreateEditToDoListFragment.this, 5002);
                FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), alarmFragment);
                break;
        }
    }

    /**
     * Runs on the poster's thread. Edit-mode tab events are ignored here; only a non-edit event
     * triggers a create, and only in the create page's to-do tab (request 3002), not in a form
     * that a chat or edit screen hosts.
     */
    @Subscribe
    public void onMessageEvent(EventTabChangedEvent event) {
        LogUtil.log("Got EventBus");
        if (!event.isEdit && getTargetRequestCode() == 3002) {
            createToDoList();
        }
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent event) {
        // Drops the removed user's id; the title count is then read from the receiver list, which
        // holds only other users.
        assignedUserIds.remove(event.getUser().getUser_id());
        tv_assign_to.setTitle(String.format(Locale.getDefault(),
                getAppContext().getString(R.string.create_edit_to_do_list_assign_to_group),
                String.valueOf(view_receiver_list.getItemCount())));
        // When no other assignee is left, the list and the "myself" row are hidden; with [me, A]
        // and A removed, a selected "myself" is dropped too, leaving [] and an incomplete form.
        if (assignedUserIds.size() <= 0 ||
                (assignedUserIds.size() == 1 && assignedUserIds.get(0).equals(UserSession.getCurrentUser().getUser_id()))) {
            view_receiver_list.setVisibility(View.GONE);
            if (iv_assign_to_myself_selector.isSelected()) {
                assignedUserIds.remove(UserSession.getCurrentUser().getUser_id());
            }
            ll_assign_to_myself.setVisibility(View.GONE);
        }
        updateConfirmState();
    }

    private void setupListeners() {
        // The default due time is set before populateFromItem so that a saved item's values
        // overwrite it.
        setupNameListener();
        initDefaultDateTime();
        if (layoutMode == 1) {
            loadPrivateChatTitle();
        }

        // Content is not one of the required fields, but each edit still re-checks the confirm
        // state.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        populateFromItem();
    }

    private void setupNameListener() {
        view_todo_list_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke clears any shown error, refreshes the word counter and re-checks
                // the confirm state.
                view_todo_list_name.clearError();
                view_todo_list_name.updateWordCount();
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // Defaults to 17:00, moved to the next day once the hour reaches 17.
    private void initDefaultDateTime() {
        Calendar calendar = Calendar.getInstance();
        // At 17:45 the default is 17:00 tomorrow, as it is at 18:05.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 17) {
            calendar.add(Calendar.DATE, 1);
        }

        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Server form goes to the presenter and display form to the row, both from the same
        // calendar.
        dateTime = DateUtil.formatServerDate(calendar.getTime());

        tv_date_time.setValue(DateUtil.formatDisplayDate(calendar.getTime()));
    }

    private void loadPrivateChatTitle() {
        // Mode 1 hides the group picker row; the friend row is shown only once the Rong
        // conversation lookup completes.
        tv_assign_to.setVisibility(View.GONE);

        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                showPrivateChatTitle((Conversation) o);
            }

            // On failure the friend row is left as it was.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            // Uses the conversation title when the conversation exists; otherwise the local user's
            // display name, or an empty name when no local record exists.
            void showPrivateChatTitle(Conversation conversation) {
                UserEntity userEntity = CalendarDbHelper.getUser(BaseApplication.getInstance(), targetId);

                if (userEntity != null) {
                    tv_assign_to_friend.setText(String.format(Locale.getDefault(),
                            getString(R.string.create_edit_to_do_list_assign_to_private), conversation != null ? conversation.getConversationTitle() + "" : userEntity.getDisplayName() + ""));
                    ll_assign_to_friend.setVisibility(View.VISIBLE);
                } else {
                    // set name
                    tv_assign_to_friend.setText(String.format(Locale.getDefault(), getString(R.string.create_edit_to_do_list_assign_to_private), conversation != null ? conversation.getConversationTitle() : ""));
                    ll_assign_to_friend.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Replaces the assignees with every listed id, the current user included, but only shows and
     * counts other users: for [me, A, B], ids are [me, A, B] and the title shows 2.
     */
    private void setReceivers(ArrayList<User> list) {
        tv_assign_to.setValue(getString(R.string.create_edit_to_do_list_add_more));
        tv_assign_to.refreshValueStyle();

        assignedUserIds.clear();
        view_receiver_list.setupRecyclerView();

        int count = 0;
        for (User user : list) {
            assignedUserIds.add(user.getUser_id());
            if (!user.getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                view_receiver_list.addUser(user);
                count++;
            }
        }
        tv_assign_to.setTitle(String.format(Locale.getDefault(), getAppContext().getString(R.string.create_edit_to_do_list_assign_to_group), String.valueOf(count)));
        view_receiver_list.setVisibility(View.VISIBLE);
        ll_assign_to_myself.setVisibility(View.VISIBLE);
    }

    /**
     * applyContact clears the ids first, so the new target ends up as the only assignee.
     */
    private void setPrivateContact(ChatContact contact) {
        applyContact(contact);

        view_receiver_list.setVisibility(View.GONE);
        assignedUserIds.add(targetId);
    }

    /**
     * Every member's id is added and every member is shown in the list.
     */
    private void setGroupContact(ChatContact contact, ArrayList<GroupMember> memberList) {
        applyContact(contact);

        view_receiver_list.setupRecyclerView();
        for (GroupMember member : memberList) {
            assignedUserIds.add(member.getUser_info().getUser_id());
            view_receiver_list.addUser(member.getUser_info());
        }

        view_receiver_list.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the conversation to the picked contact and resets the assignees and the "myself"
     * toggle, so earlier picks never carry over.
     */
    private void applyContact(ChatContact contact) {
        conversationType = contact.getConversationType();
        targetId = contact.getTarget_id();
        assignedUserIds.clear();
        iv_assign_to_myself_selector.setSelected(false);
        tv_assign_to.refreshValueStyle();
        tv_assign_to.setValue(contact.getTitle());
        ll_assign_to_myself.setVisibility(View.VISIBLE);
    }


    /**
     * Complete means a non-empty name, a due time and at least one assignee; content and alarm are
     * optional.
     */
    private void updateConfirmState() {
        boolean titleEmpty = TextUtils.isEmpty(view_todo_list_name.getName());
        boolean dateTimeEmpty = TextUtils.isEmpty(dateTime);
        boolean assignToEmpty = (assignedUserIds.size() == 0);

        LogUtil.log("titleEmpty : " + titleEmpty);
        LogUtil.log("dateTimeEmpty : " + dateTimeEmpty);
        LogUtil.log("assignToEmpty : " + assignToEmpty);

        boolean passNext = !(titleEmpty || dateTimeEmpty || assignToEmpty);

        // Reports to the callback when one is set, and in any case to the 3002 host through
        // sendResult.
        if (callback != null) {
            callback.onPassNextChanged(passNext);
        }

        sendResult(passNext);
    }

    // Inserts a colon before the last two characters of the formatted time.
    private String formatDateTime(String dateTime) {
        // Picker text is parsed as display format and re-emitted in server format before the colon
        // is inserted.
        String utcTimeString = DateUtil.formatServerDate(DateUtil.parseDisplayDate(dateTime));
        return new StringBuilder(utcTimeString)
                .insert(utcTimeString.length() - 2, ":")
                .toString();
    }

    /**
     * Only when hosted under request 3002, this calls the target's onActivityResult directly with
     * result code 3003 and the IsPassNext flag.
     */
    private void sendResult(boolean passNext) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putBoolean("IsPassNext", passNext);
        intent.putExtra("bundle", b);
        if (getTargetRequestCode() == 3002) {
            getTargetFragment().onActivityResult(3002, 3003, intent);
        }
    }

    private void populateFromItem() {
        // Does nothing when creating.
        if (toDoItem != null) {
            view_todo_list_name.setName(toDoItem.getName());
            // The saved expiry is kept in server form as is; only the row text is reformatted.
            dateTime = toDoItem.getExpiry_at();
            tv_date_time.setValue(DateUtil.formatDisplayDate(DateUtil.parseServerDate(dateTime)));

            String[] list = getResources().getStringArray(R.array.alarm_list);
            // With no saved alarm, index 0 is used and alarmTime stays null; otherwise the index
            // is derived from the gap between expiry and alarm.
            if (TextUtils.isEmpty(toDoItem.getAlarm())) {
                alarmPosition = 0;
            } else {
                alarmPosition = DateUtil.getAlarmPosition(dateTime, toDoItem.getAlarm());
                alarmTime = DateUtil.getAlarmTime(dateTime, this.alarmPosition, false);
            }
            // The derived index must fall within R.array.alarm_list.
            tv_set_alarm.setValue(list[alarmPosition]);

            if (!TextUtils.isEmpty(toDoItem.getContent())) {
                et_content.setText(toDoItem.getContent());
            }

            // The reset each pass plus the break leave the toggle selected only if the current
            // user is among the members, adding that id once.
            for (TodoListMember member : toDoItem.getMembers()) {
                iv_assign_to_myself_selector.setSelected(false);
                if (member.getUser_info().getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                    iv_assign_to_myself_selector.setSelected(true);
                    assignedUserIds.add(member.getUser_info().getUser_id());
                    break;
                }
            }

            switch (layoutMode) {
                case 1:
                    iv_assign_to_friend_selector.setSelected(false);
                    // Mode 1 selects the friend toggle and adds targetId only when the friend is a
                    // member.
                    for (TodoListMember member : toDoItem.getMembers()) {
                        if (member.getUser_info().getUser_id().equals(targetId)) {
                            iv_assign_to_friend_selector.setSelected(true);
                            assignedUserIds.add(member.getUser_info().getUser_id());
                            break;
                        }
                    }
                    ll_assign_to_myself.setVisibility(View.VISIBLE);
                    break;

                case 2:
                case 3:
                    // setReceivers clears the ids first, so the full member list replaces the id
                    // added above while the "myself" toggle keeps its state.
                    ArrayList<User> memberUsers = presenter.getUsersFromTodoMembers(toDoItem.getMembers());
                    setReceivers(memberUsers);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Sends the current conversation, which applyContact may have switched from the one in the
     * arguments.
     */
    public void createToDoList() {
        presenter.createToDoList(view_todo_list_name.getName(), et_content.getText().toString(),
                conversationType, targetId, assignedUserIds, dateTime, alarmTime);
    }

    public void updateToDoList() {
        presenter.updateToDoList(String.valueOf(toDoItem.getTodo_list_id()),
                view_todo_list_name.getName(), et_content.getText().toString(),
                assignedUserIds, dateTime, alarmTime);
    }

    /**
     * Until this is set, updateConfirmState and onToDoListSaved fall back to the 3002 host and to
     * popping the fragment.
     */
    public void setCallback(CreateToDoCallback creteToDoCallback) {
        this.callback = creteToDoCallback;
    }
}
