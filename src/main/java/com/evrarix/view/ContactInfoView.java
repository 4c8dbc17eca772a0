/*
 * Shows the settings panel for a chat: gallery, notes, to-do counts, a mute switch, clear chat,
 * and an exit row for group or event chats. XML attributes set the group or event flags during
 * init, and refreshSettings lays out the rows from them. setConversation must be called to supply
 * the target and type; it fetches the notification status from RongIM, and the callback stores it
 * and updates the switch. Exit actions go through bottom-sheet dialogs to the API, and on success
 * optionally wipe local messages and navigate back via MainActivity.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.api.ApiException;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseCustomView;
import com.evrarix.db.ConversationDao;
import com.evrarix.db.GroupEntity;
import com.evrarix.helper.util.ConversationDialogUtil;
import com.evrarix.helper.util.ConversationUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.view.bottomSheet.BottomSheetListener;
import com.evrarix.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ContactInfoView extends BaseCustomView {

	/**
	 * The chat-type flags are read once from XML in init and decide which rows and exit dialog
	 * appear.
	 */
	private boolean                          isGroupChat;
	private boolean isEventChat;
	private String                           portraitUrl;
	private String                           nickname;
	private String conversationTitle;

	/**
	 * The target id and type stay null until setConversation, so clicks before that reach the
	 * helpers with nulls.
	 */
	private String                                        targetId;
	private Conversation.ConversationType                 conversationType;
	/**
	 * Null until the first successful status fetch or set.
	 */
	private Conversation.ConversationNotificationStatus   notificationStatus;

	@BindView(R.id.view_gallery)
	KeyValueTextView           view_gallery;
	@BindView(R.id.view_notes)
	KeyValueTextView           view_notes;
	@BindView(R.id.view_to_do_list)
	KeyValueTextView           view_to_do_list;
	@BindView(R.id.iv_mute_switch)
	ImageView                  iv_mute_switch;
	@BindView(R.id.view_clear_chat)
	KeyValueTextView           view_clear_chat;
	@BindView(R.id.view_exit_group)
	KeyValueTextView           view_exit_group;
	@BindView(R.id.view_top_margin)
	View                       view_top_margin;
	@BindView(R.id.view_bottom_margin)
	View                       view_bottom_margin;

	protected ContactInfoView() {
		super(null);
	}

	/*================================================================================
    **  Initialization
    ** ==============================================================================*/

	@Override
	protected void init(AttributeSet attrs, int defStyleAttr) {
		inflate(getBaseActivity(), R.layout.view_contact_info, this);
		ButterKnife.bind(this);

		// When no attributes are given, both flags stay false and the panel shows as a private
		// chat.
		if (attrs != null) {
			// ContactInfoView attribute indices: 0 = event chat, 1 = group chat
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ContactInfoView);
			isGroupChat = ta.getBoolean(1, false);
			isEventChat = ta.getBoolean(0, false);
			if (isGroupChat) {
				view_exit_group.setKey(getResources().getString(R.string.group_chat_profile_exit_group));
			}
			// If both flags are true, the event label wins, because it is written second.
			if (isEventChat) {
				view_exit_group.setKey(getResources().getString(R.string.event_chat_profile_exit_event));
			}
			ta.recycle();
		}

		// Runs after the flags are read so visibility decisions use them.
		refreshSettings();
	}

	@OnClick({R.id.view_gallery, R.id.view_notes, R.id.view_to_do_list, R.id.iv_mute_switch, R.id.view_clear_chat, R.id.view_exit_group})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The gallery, notes and to-do rows call the same helper and differ only in the number
			// argument.
			case R.id.view_gallery:// chat gallery
				ConversationUtil.openChatGallery(targetId, conversationType, getBaseActivity(), 1, conversationTitle);
				break;
			case R.id.view_notes:// chat notes
				ConversationUtil.openChatGallery(targetId, conversationType, getBaseActivity(), 3, conversationTitle);
				break;
			case R.id.view_to_do_list:// chat to do list
				ConversationUtil.openChatGallery(targetId, conversationType, getBaseActivity(), 2, conversationTitle);
				break;
			case R.id.iv_mute_switch:
				// Toggling is skipped until setConversation has supplied a target.
				if (targetId != null) {
					setConversationNotificationStatus(conversationType);
				}
				break;
			case R.id.view_clear_chat:
				ConversationDialogUtil.showClearChatDialog(getBaseActivity(), conversationTitle, targetId, conversationType);
				break;
			case R.id.view_exit_group:
				// Group is checked before event, so a view flagged as both opens the group dialog.
				if (isGroupChat) {
					showGroupExitDialog();
				} else if (isEventChat){
					showEventExitDialog();
				}
				break;
		}
	}

	private void showGroupExitDialog() {
		// If the local store already marks this conversation as exited, the dialog is skipped and
		// the screen just goes back.
		if (ConversationDao.isExited(AppContext.getInstance(), targetId)) {
			refreshMainList();
		} else {
			CommonBottomSheetDialog dialog = ConversationDialogUtil.createGroupDialog(getBaseActivity(), conversationTitle,
					conversationType, targetId, notificationStatus);
			dialog.setOnItemClickListener(new BottomSheetListener() {
				@Override
				public void onItemClick(CommonBottomSheetDialog dialog, int position) {
					// Items are told apart by the string resource id stored as the first element
					// of each entry.
					switch ((Integer) dialog.getItem(position).first) {
						case R.string.chat_list_common_mute:
							ConversationUtil.setNotificationStatus(conversationType, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, targetId);
							// The status is re-read after the change, so the switch reflects what
							// the IM client now reports.
							loadNotificationStatus(conversationType);
							break;
						case R.string.chat_list_common_un_mute:
							ConversationUtil.setNotificationStatus(conversationType, Conversation.ConversationNotificationStatus.NOTIFY, targetId);
							loadNotificationStatus(conversationType);
							break;
						case R.string.chat_list_group_exit:
							exitGroup(false);
							break;
						case R.string.chat_list_group_exit_and_delete:
							exitGroup(true);
							break;
					}
				}
			});
			dialog.show();
		}
	}

	private void showEventExitDialog() {
		if (ConversationDao.isExited(AppContext.getInstance(), targetId)) {
			refreshMainList();
		} else {
			CommonBottomSheetDialog dialog = ConversationDialogUtil.createEventDialog(getBaseActivity(), conversationTitle,
					conversationType, targetId, notificationStatus);
			dialog.setOnItemClickListener(new BottomSheetListener() {
				@Override
				public void onItemClick(CommonBottomSheetDialog dialog, int position) {
					switch ((Integer) dialog.getItem(position).first) {
						case R.string.chat_list_common_mute:
							ConversationUtil.setNotificationStatus(conversationType, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, targetId);
							loadNotificationStatus(conversationType);
							break;
						case R.string.chat_list_common_un_mute:
							ConversationUtil.setNotificationStatus(conversationType, Conversation.ConversationNotificationStatus.NOTIFY, targetId);
							loadNotificationStatus(conversationType);
							break;
						case R.string.chat_list_event_exit:
							exitEvent(false);
							break;
						case R.string.chat_list_event_exit_and_delete:
							exitEvent(true);
							break;
					}
				}
			});
			dialog.show();
		}
	}

	/**
	 * Counts are reset to "0" on every call.
	 */
	private void refreshSettings() {
		setGalleryValue("0");
		setNotesValue("0");
		setTodoValue("0");

		// The non-short-circuit OR on booleans gives the same result as ||, since both operands
		// are plain fields.
		view_clear_chat.setBottomDividerVisible(isGroupChat|isEventChat);
		// The top margin is hidden only for group chats, so event and private chats keep it.
		view_top_margin.setVisibility(isGroupChat ? GONE : VISIBLE);
		view_exit_group.setVisibility(isGroupChat|isEventChat ? VISIBLE : GONE);
		view_bottom_margin.setVisibility(isGroupChat|isEventChat ? VISIBLE : GONE);
		view_gallery.addRootPadding();
		view_notes.addRootPadding();
		view_to_do_list.addRootPadding();
		view_clear_chat.addRootPadding();
		view_exit_group.addRootPadding();
	}

	/**
	 * Entry point that makes the panel usable: it stores the target, then starts the asynchronous
	 * status fetch that fills notificationStatus.
	 */
	public void setConversation(String targetId, Conversation.ConversationType conversationType) {
		this.targetId = targetId;
		this.conversationType = conversationType;
		loadNotificationStatus(conversationType);
	}

	/**
	 * Toggle rule: a current NOTIFY becomes DO_NOT_DISTURB, and anything else, including a status
	 * not yet loaded, becomes NOTIFY.
	 */
	private void setConversationNotificationStatus(Conversation.ConversationType conversationType) {
		Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;
		if (notificationStatus != null && notificationStatus.getValue() == Conversation.ConversationNotificationStatus.NOTIFY.getValue())
			status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;

		RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, status, new RongIMClient.ResultCallback() {
			@Override
			public void onSuccess(Object status) {
				// The untyped callback result is cast to the status enum before use.
				a((Conversation.ConversationNotificationStatus) status);

			}

			public void a(Conversation.ConversationNotificationStatus status) {
				Logger.log(String.format(Locale.getDefault(),
						"setConversationNotificationStatus Success \n" +
								"conversationType : %s \n" +
								"SenderId : %s \n" +
								"Stateus : %s",
						"Conversation.ConversationType.PRIVATE", targetId, status));
				// The value returned by the client is stored, not the requested one, so the switch
				// shows the outcome.
				notificationStatus = status;
				updateMuteSwitch();
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Logger.log(String.format(Locale.getDefault(),
						"setConversationNotificationStatus Failure (%s) \n" +
								"conversationType : %s \n" +
								"SenderId : %s",
						errorCode.getMessage(), "Conversation.ConversationType.PRIVATE", targetId));

			}
		});
	}

	/**
	 * Asynchronous, so notificationStatus and the switch change only when the callback arrives.
	 */
	private void loadNotificationStatus(Conversation.ConversationType conversationType) {
		RongIM.getInstance().getConversationNotificationStatus(conversationType, targetId, new RongIMClient.ResultCallback() {
			@Override
			public void onSuccess(Object status) {
				a((Conversation.ConversationNotificationStatus) status);
			}

			public void a(Conversation.ConversationNotificationStatus status) {
				Logger.log(String.format(Locale.getDefault(),
						"getConversationNotificationStatus Success \n" +
								"conversationType : %s \n" +
								"SenderId : %s",
						"Conversation.ConversationType.PRIVATE", targetId));
				notificationStatus = status;
				updateMuteSwitch();
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Logger.log(String.format(Locale.getDefault(),
						"getConversationNotificationStatus Failure (%s) \n" +
								"conversationType : %s \n" +
								"SenderId : %s",
						errorCode.getMessage(), "Conversation.ConversationType.PRIVATE", targetId));
			}
		});
	}

	/**
	 * Asks the API to leave the group. On success it clears local data if asked and goes back.
	 * Error code 4804 clears data when asked but does not navigate. Other errors go to the default
	 * ApiCallback handling.
	 */
	private void exitGroup(final boolean clearData) {
		ApiClient.getInstance().exitGroup(new ApiCallback(getBaseActivity()) {
			@Override
			public void onSuccess(Object response) {
				if (clearData) clearConversationData();
				refreshMainList();
			}

			@Override
			public void onError(Throwable error) {
				if (error instanceof ApiException && ((ApiException) error).getCode() == 4804) {
					if (clearData) clearConversationData();
				} else {
					super.onError(error);
				}
			}
		}, targetId);
	}

	private void exitEvent(final boolean clearData) {
		// Nothing happens if the group is not in the local store.
		GroupEntity groupEntity = ConversationDao.getGroup(AppContext.getInstance(), targetId);
		if (groupEntity != null) {
			// Maps the stored group type to the request value: 2 becomes "1", 3 becomes "2", and
			// any other type is sent as an empty string.
			String type = "";
			if (groupEntity.getType() == 2) {
				type = "1";
			} else if (groupEntity.getType() == 3) {
				type = "2";
			}
			ApiClient.getInstance().exitEvent(new ApiCallback(getBaseActivity()) {
				@Override
				public void onSuccess(Object response) {
					if (clearData) clearConversationData();
					refreshMainList();
				}

				@Override
				public void onError(Throwable error) {
					// Error code 5142 is handled like success, minus the navigation; other errors
					// use the default handling.
					if (error instanceof ApiException && ((ApiException) error).getCode() == 5142) {
						if (clearData) clearConversationData();
					} else {
						super.onError(error);
					}
				}
			}, type, groupEntity.getGroupId());
		}
	}

	private void updateMuteSwitch() {
		// Only called right after a callback assigns notificationStatus. The switch is selected
		// when the status is DO_NOT_DISTURB.
		iv_mute_switch.setSelected(notificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue());
	}

	public void setPortraitAndNickname(String portraitUrl, String nickname) {
		this.portraitUrl = portraitUrl;
		this.nickname = nickname;
	}

	/**
	 * Null checks guard calls made before init has bound the views.
	 */
	public void setGalleryValue(String num) {
		if (view_gallery != null) {
			view_gallery.setValue(num);
		}
	}

	public void setNotesValue(String num) {
		if (view_notes != null) {
			view_notes.setValue(num);
		}
	}

	public void setTodoValue(String num) {
		if (view_to_do_list != null) {
			view_to_do_list.setValue(num);
		}
	}

	public void setConversationTitle(String conversationTitle) {
		this.conversationTitle = conversationTitle;
	}

	private void clearConversationData() {
		// Messages are cleared before the conversation entry itself is removed.
		ConversationUtil.clearMessages(conversationType, targetId);
		ConversationUtil.removeConversation(conversationType, targetId);
	}

	private void refreshMainList() {
		// Assumes the hosting activity is MainActivity; the cast throws in any other host.
		FragmentNavigator.goBack(((MainActivity)getBaseActivity()).getCurrentFragment());
	}
}
