/*
 * Shows one chat conversation's profile actions (gallery, notes, to-do, mute, clear chat, exit)
 * and carries out each tap. Layout attributes choose group or event mode, which sets the exit
 * row's label and whether it is shown. setConversation is expected before any action, since each
 * tap handler reads the stored target id and type. The mute state lives in notificationStatus: it
 * is read from and written to the RongIM client asynchronously and shown as the switch's selected
 * state. Exit goes through a bottom sheet, then an API call, then optional local clearing of the
 * conversation and a return home.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.GroupEntity;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.network.APIException;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ContactInfoView extends BaseCustomView
{
	@BindView(R.id.view_top_margin)
	View			view_top_margin;

	@BindView(R.id.view_gallery)
	KeyValueTextView	view_gallery;
	@BindView(R.id.view_notes)
	KeyValueTextView	view_notes;
	@BindView(R.id.view_to_do_list)
	KeyValueTextView	view_to_do_list;
	@BindView(R.id.iv_mute_switch)
	ImageView			iv_mute_switch;
	@BindView(R.id.view_clear_chat)
	KeyValueTextView	view_clear_chat;
	@BindView(R.id.view_exit_group)
	KeyValueTextView	view_exit_group;
	@BindView(R.id.view_bottom_margin)
	View			view_bottom_margin;

	/**
	 * Conversation id from setConversation. It is used as the RongIM target, as the key for the
	 * local group lookup and as the argument to the quit calls.
	 */
	private String targetId;
	private String extraId;
	private String extraName;

	private Conversation.ConversationType conversationType;
	/**
	 * Last status reported by RongIM. It is null until a fetch or toggle succeeds, and the toggle
	 * treats null like a muted state.
	 */
	private Conversation.ConversationNotificationStatus notificationStatus;
	/**
	 * Both mode flags are read once from layout attributes. They drive refreshLayout and decide
	 * which exit menu opens.
	 */
	private boolean isGroupChat;
	private boolean isEventChat;
	private String conversationTitle;

	public ContactInfoView(Context context)
	{
		super(context);
	}

	public ContactInfoView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ContactInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initAttributes(AttributeSet attrs, int defStyleAttr)
	{
		// Inflation must come before binding, because ButterKnife.bind looks up child views that
		// exist only once the layout is inflated.
		inflate(getBaseActivity(), R.layout.view_contact_info, this);
		ButterKnife.bind(this);
		if (attrs != null)
		{
			TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.ContactInfoView);

			isGroupChat = style.getBoolean(R.styleable.ContactInfoView_is_group_chat, false);
			isEventChat = style.getBoolean(R.styleable.ContactInfoView_is_event_chat, false);

			if (isGroupChat)
			{
				view_exit_group.setKey(getResources().getString(R.string.group_chat_profile_exit_group));
			}
			// If both flags are set, the event label replaces the group label because it is
			// applied second.
			if (isEventChat)
			{
				view_exit_group.setKey(getResources().getString(R.string.event_chat_profile_exit_event));
			}

			// The TypedArray is recycled only after every attribute has been read from it.
			style.recycle();
		}

		// This also runs when attrs is null, so both flags stay false: the exit row and bottom
		// margin are hidden and the top margin is shown.
		refreshLayout();
	}

	@OnClick({R.id.view_gallery, R.id.view_notes, R.id.view_to_do_list, R.id.iv_mute_switch, R.id.view_clear_chat,
			R.id.view_exit_group})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
		case R.id.view_gallery:
			// The gallery, notes and to-do rows all open the conversation page through the same
			// launcher and differ only in the page number passed (1, 3 and 2).
			ConversationLauncher.openConversationPage(targetId, conversationType, getBaseActivity(),
					1, conversationTitle);
			break;

		case R.id.view_notes:
			ConversationLauncher.openConversationPage(targetId, conversationType, getBaseActivity(),
					3, conversationTitle);
			break;

		case R.id.view_to_do_list:
			ConversationLauncher.openConversationPage(targetId, conversationType, getBaseActivity(),
					2, conversationTitle);
			break;

		case R.id.iv_mute_switch:
			// Before setConversation there is no target to mute, so such taps are ignored.
			if (targetId != null)
			{
				setConversationNotificationStatus(conversationType);
			}
			break;

		case R.id.view_clear_chat:
			UserNavigator.showClearChatDialog(getBaseActivity(), conversationTitle, targetId, conversationType);
			break;

		case R.id.view_exit_group:
		{
			// Group mode takes precedence over event mode. With neither flag set the tap does
			// nothing, and in that case refreshLayout has hidden the row anyway.
			if (isGroupChat)
			{
				showGroupExitMenu();
			}
			else if (isEventChat)
			{
				showEventExitMenu();
			}
		}
		break;

		default:
			break;
		}
	}

	private void showGroupExitMenu()
	{
		// If the local database already marks the group as removed, the menu is skipped and the
		// user is sent home.
		if (CalendarDbHelper.isGroupRemoved(BaseApplication.getInstance(), targetId))
		{
			navigateToHome();
		}
		else
		{
			CommonBottomSheetDialog commonBottomSheetDialog = UserNavigator.createGroupOptionsDialog(
					getBaseActivity(), conversationTitle, conversationType, targetId, notificationStatus);
			commonBottomSheetDialog.setListener(new BottomSheetItemListener()
			{
				@Override
				public void onItemClick(CommonBottomSheetDialog dialog, int position)
				{
					// Options are matched by the string resource id of their label (the pair's
					// first element), not by position, so reordering the sheet does not change the
					// mapping.
					int actionStringId = dialog.getOption(position).first;

					switch (actionStringId)
					{
					case R.string.chat_list_common_un_mute:
						ConversationLauncher.setNotificationStatus(conversationType,
								Conversation.ConversationNotificationStatus.NOTIFY, targetId);
						// Re-reads the status so that notificationStatus and the switch follow the
						// change.
						loadNotificationStatus(conversationType);
						break;

					case R.string.chat_list_common_mute:
						ConversationLauncher.setNotificationStatus(conversationType,
								Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, targetId);
						loadNotificationStatus(conversationType);
						break;

					case R.string.chat_list_group_exit:
						// false only leaves the group; true also clears the local messages and
						// conversation once the server accepts the request.
						quitGroup(false);
						break;

					case R.string.chat_list_group_exit_and_delete:
						quitGroup(true);
						break;

					default:
						break;
					}
				}
			});
			commonBottomSheetDialog.show();
		}
	}

	/**
	 * Same flow as showGroupExitMenu, but with the event options and quitEvent.
	 */
	private void showEventExitMenu()
	{
		if (CalendarDbHelper.isGroupRemoved(BaseApplication.getInstance(), targetId))
		{
			navigateToHome();
		}
		else
		{
			CommonBottomSheetDialog commonBottomSheetDialog = UserNavigator.createEventOptionsDialog(
					getBaseActivity(), conversationTitle, conversationType, targetId, notificationStatus);
			commonBottomSheetDialog.setListener(new BottomSheetItemListener()
			{
				@Override
				public void onItemClick(CommonBottomSheetDialog dialog, int position)
				{
					int actionStringId = dialog.getOption(position).first;

					switch (actionStringId)
					{
					case R.string.chat_list_common_un_mute:
						ConversationLauncher.setNotificationStatus(conversationType,
								Conversation.ConversationNotificationStatus.NOTIFY, targetId);
						loadNotificationStatus(conversationType);
						break;

					case R.string.chat_list_common_mute:
						ConversationLauncher.setNotificationStatus(conversationType,
								Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, targetId);
						loadNotificationStatus(conversationType);
						break;

					case R.string.chat_list_event_exit:
						quitEvent(false);
						break;

					case R.string.chat_list_event_exit_and_delete:
						quitEvent(true);
						break;

					default:
						break;
					}
				}
			});
			commonBottomSheetDialog.show();
		}
	}

	/**
	 * Resets the three counters to "0" and applies the mode flags. For example, in event mode the
	 * top margin stays visible while the exit row and bottom margin are shown; in group mode the
	 * top margin is hidden.
	 */
	private void refreshLayout()
	{
		setGalleryValue("0");
		setNotesValue("0");
		setToDoValue("0");

		// This uses a non-short-circuit | on booleans, which gives the same result as || here.
		view_clear_chat.setBottomDividerVisible(isGroupChat | isEventChat);

		view_top_margin.setVisibility(isGroupChat ? GONE : VISIBLE);

		view_exit_group.setVisibility(isGroupChat | isEventChat ? VISIBLE : GONE);
		view_bottom_margin.setVisibility(!(isGroupChat | isEventChat) ? GONE : VISIBLE);

		view_gallery.addRootPadding();
		view_notes.addRootPadding();
		view_to_do_list.addRootPadding();
		view_clear_chat.addRootPadding();
		view_exit_group.addRootPadding();
	}

	/**
	 * Stores the target first, because loadNotificationStatus reads targetId when it builds its
	 * request.
	 */
	public void setConversation(String targetId, Conversation.ConversationType conversationType)
	{
		this.targetId = targetId;
		this.conversationType = conversationType;
		loadNotificationStatus(conversationType);
	}

	/**
	 * Toggles between the two states. If the current status is NOTIFY it asks for DO_NOT_DISTURB;
	 * if it is DO_NOT_DISTURB or still null, it asks for NOTIFY.
	 */
	private void setConversationNotificationStatus(Conversation.ConversationType conversationType)
	{
		Conversation.ConversationNotificationStatus updatedStatus = Conversation.ConversationNotificationStatus.NOTIFY;
		if (notificationStatus != null && notificationStatus.getValue() == Conversation.ConversationNotificationStatus.NOTIFY
				.getValue())
		{
			updatedStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
		}
		// The new status is stored and shown only after RongIM confirms it in onSuccess. On error
		// the field and the switch keep their old values.
		RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, updatedStatus,
				new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>()
				{
					@Override
					public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus)
					{
						LogUtil.log(String.format(Locale.getDefault(),
								"setConversationNotificationStatus Success \n"
										+ "conversationType : %s \n"
										+ "SenderId : %s \n"
										+ "Stateus : %s",
								"Conversation.ConversationType.PRIVATE",
								targetId,
								conversationNotificationStatus));

						notificationStatus = conversationNotificationStatus;
						updateMuteSwitch();
					}

					@Override
					public void onError(RongIMClient.ErrorCode e)
					{
						LogUtil.log(String.format(Locale.getDefault(),
								"setConversationNotificationStatus Failure (%s) \n"
										+ "conversationType : %s \n"
										+ "SenderId : %s",
								e.getMessage(),
								"Conversation.ConversationType.PRIVATE",
								targetId));
					}
				});
	}

	/**
	 * Fetches the stored status for targetId and mirrors it onto the switch when it arrives. On
	 * error it only logs.
	 */
	private void loadNotificationStatus(Conversation.ConversationType conversationType)
	{
		RongIM.getInstance().getConversationNotificationStatus(conversationType, targetId,
				new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>()
				{
					@Override
					public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus)
					{
						LogUtil.log(String.format(Locale.getDefault(),
								"getConversationNotificationStatus Success \n"
										+ "conversationType : %s \n"
										+ "SenderId : %s",
								"Conversation.ConversationType.PRIVATE",
								targetId));

						notificationStatus = conversationNotificationStatus;
						updateMuteSwitch();
					}

					@Override
					public void onError(RongIMClient.ErrorCode e)
					{
						LogUtil.log(String.format(Locale.getDefault(),
								"getConversationNotificationStatus Failure (%s) \n"
										+ "conversationType : %s \n"
										+ "SenderId : %s",
								e.getMessage(),
								"Conversation.ConversationType.PRIVATE",
								targetId));
					}
				});
	}

	/**
	 * On success it clears local data if requested and returns home. Error code 4804 only clears
	 * local data if requested and stays on this page; any other error falls back to BaseCallback's
	 * default handling.
	 */
	private void quitGroup(final boolean clearChat)
	{
		APIManager.getInstance().quitGroup(new BaseCallback(getBaseActivity())
		{
			@Override
			public void onAPISuccess(Object data)
			{
				if (clearChat)
				{
					clearConversation();
				}
				navigateToHome();
			}

			@Override
			public void onAPIFailure(Throwable throwable)
			{
				if (throwable instanceof APIException && ((APIException) throwable).getErrorCode() == 4804)
				{
					if (clearChat)
					{
						clearConversation();
					}
				}
				else
				{
					super.onAPIFailure(throwable);
				}
			}
		}, targetId);
	}

	private void quitEvent(final boolean clearChat)
	{
		// The type code stays empty unless the stored group type is 2 (giving "1") or 3 (giving
		// "2").
		String typeNo = "";
		GroupEntity groupEntity = CalendarDbHelper.getGroup(BaseApplication.getInstance(), targetId);

		// When no group is stored for targetId, no request is sent and nothing visible happens.
		if (groupEntity != null)
		{
			if (groupEntity.getGroupType() == 2)
			{
				typeNo = "1";
			}
			else if (groupEntity.getGroupType() == 3)
			{
				typeNo = "2";
			}

			APIManager.getInstance().quitEvent(new BaseCallback(getBaseActivity())
			{
				@Override
				public void onAPISuccess(Object data)
				{
					// Mirrors quitGroup's success path: clear local data if requested, then go
					// home.
					if (clearChat)
					{
						clearConversation();
					}
					navigateToHome();
				}

				@Override
				public void onAPIFailure(Throwable throwable)
				{
					// Error code 5142 is handled here the same way 4804 is in quitGroup.
					if (throwable instanceof APIException && ((APIException) throwable).getErrorCode() == 5142)
					{
						if (clearChat)
						{
							clearConversation();
						}
					}
					else
					{
						super.onAPIFailure(throwable);
					}
				}
			}, typeNo, groupEntity.getEventId());
		}
	}

	/**
	 * Selected means muted, that is, the status equals DO_NOT_DISTURB.
	 */
	private void updateMuteSwitch()
	{
		iv_mute_switch.setSelected(notificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
				.getValue());
	}

	public void setSenderInfo(String senderId, String senderName)
	{
		extraId = senderId;
		extraName = senderName;
	}

	/**
	 * The null check covers calls made after unbind has cleared the field; the same holds for the
	 * notes and to-do setters.
	 */
	public void setGalleryValue(String value)
	{
		if (view_gallery != null)
		{
			view_gallery.setValue(value);
		}
	}

	public void setNotesValue(String value)
	{
		if (view_notes != null)
		{
			view_notes.setValue(value);
		}
	}

	public void setToDoValue(String value)
	{
		if (view_to_do_list != null)
		{
			view_to_do_list.setValue(value);
		}
	}

	/** The group profile's name, alias and status, in the rows that EventProfileFragment uses for them. */
	public void setContactName(String name)
	{
		setGalleryValue(name);
	}

	public void setContactAlias(String alias)
	{
		setNotesValue(alias);
	}

	public void setContactStatus(String status)
	{
		setToDoValue(status);
	}

	public void setConversationTitle(String conversationTitle)
	{
		this.conversationTitle = conversationTitle;
	}

	/**
	 * Deletes the stored messages first, then removes the conversation itself.
	 */
	private void clearConversation()
	{
		ConversationLauncher.clearMessages(conversationType, targetId);
		ConversationLauncher.removeConversation(conversationType, targetId);
	}

	private void navigateToHome()
	{
		// The view must be hosted in MainActivity; the cast fails otherwise.
		FragmentNavigator.backToHome(((MainActivity) getBaseActivity()).getCurrentFragment());
	}
}
