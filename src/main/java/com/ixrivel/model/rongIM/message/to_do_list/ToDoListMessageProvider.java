package com.ixrivel.model.rongIM.message.to_do_list;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.ToDoListEntity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.MessageSummaryUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarActivityFragment;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventMessage;
import com.ixrivel.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.ixrivel.view.to_do_list_item.ToDoListItemListener;
import com.ixrivel.view.to_do_list_item.ToDoListItemView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

@ProviderTag(messageContent = ToDoListMessage.class, showReadState = true)
public class ToDoListMessageProvider extends IContainerItemProvider.MessageProvider<ToDoListMessage> {
    /**
     * Child views are looked up once in newView and reused on every bind, so bindView never calls
     * findViewById.
     */
    private static class ViewHolder {
        ToDoListItemView view_to_do_list;
        LinearLayout ll_root;
        LinearLayout ll_detail;
        TextView tv_created;
        TextView tv_my_calendar;
        View view_calendar_divider;
        LinearLayout ll_content;
        LinearLayout ll_delete_msg;
        TextView tv_delete_msg_title;
        View view_delete_msg_divider;
        TextView tv_delete_msg_content;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_to_do_list_message, group, false);
        ViewHolder holder = new ViewHolder();
        holder.view_to_do_list = (ToDoListItemView)view.findViewById(R.id.view_to_do_list);
        holder.ll_root = (LinearLayout)view.findViewById(R.id.ll_root);
        holder.ll_detail = (LinearLayout)view.findViewById(R.id.ll_detail);
        holder.tv_created = (TextView)view.findViewById(R.id.tv_created);
        holder.tv_my_calendar = (TextView)view.findViewById(R.id.tv_my_calendar);
        holder.view_calendar_divider = view.findViewById(R.id.view_calendar_divider);
        holder.ll_content = (LinearLayout)view.findViewById(R.id.ll_content);
        holder.ll_delete_msg = (LinearLayout)view.findViewById(R.id.ll_delete_msg);
        holder.tv_delete_msg_title = (TextView)view.findViewById(R.id.tv_delete_msg_title);
        holder.view_delete_msg_divider = view.findViewById(R.id.view_delete_msg_divider);
        holder.tv_delete_msg_content = (TextView)view.findViewById(R.id.tv_delete_msg_content);
        // bindView reads this holder back from the tag, so the views passed to it must come from
        // this method.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, ToDoListMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder)view.getTag();
        boolean isRight = false;
        // Messages this user sent go on the right and hide tv_created; received ones go on the
        // left and show it. The same isRight flag is passed through every later render and
        // callback.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            isRight = true;
            holder.tv_created.setVisibility(View.GONE);
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        } else {
            holder.tv_created.setVisibility(View.VISIBLE);
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
        }
        holder.tv_my_calendar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_dialog_event_icon_calendar, 0, 0, 0);
        // The same 5 dp value pads the bubble on all sides and the detail area on all sides but
        // the bottom.
        int padding = DensityUtil.dpToPx(5.0F, view.getContext());
        holder.ll_root.setPadding(padding, padding, padding, padding);
        holder.ll_detail.setPadding(padding, padding, padding, 0);
        // This tag must be set before updateView starts any server call, because updateViewImpl
        // compares it with the entity id and drops the result when the row now shows another list.
        holder.view_to_do_list.setTag(content.getTodo_list_id());
        // The context is cast to MainActivity, so this provider works only inside that activity,
        // which supplies dialogs, navigation and the chat-room check.
        updateView((MainActivity)view.getContext(), holder, content.getTodo_list_id(), isRight);
    }

    @Override
    public Spannable getContentSummary(ToDoListMessage data) {
        return MessageSummaryUtil.getSummary(data, data.getTodo_list_name());
    }

    /**
     * Left empty, so taps on the bubble itself do nothing; actions go through the item listener
     * and the calendar link set in updateViewImpl.
     */
    @Override
    public void onItemClick(View view, int position, ToDoListMessage content, UIMessage message) {
    }

    private void updateView(final MainActivity activity, final ViewHolder holder, final String to_do_list_id, final boolean isRight) {
        final ToDoListEntity toDoListEntity = CalendarDbHelper.getToDoList(BaseApplication.getInstance(), to_do_list_id);
        // Cleared first so a recycled row cannot keep the calendar click handler of the message it
        // showed before; updateViewImpl sets it again only when the calendar link is shown.
        holder.tv_my_calendar.setOnClickListener(null);
        if (toDoListEntity != null) {
            updateViewImpl(activity, holder, toDoListEntity, isRight);
        }
        // fetch from the server when the to-do list is not cached or not yet fetched
        if (toDoListEntity == null || !CalendarUtil.isToDoListFetched(to_do_list_id)) {
            // While hasActiveChatRoom is true only an uncached list is fetched; a cached one is not
            // fetched again.
            if (toDoListEntity == null || !activity.hasActiveChatRoom()) {
                // The cases are as follows. A list that is not cached is always fetched. A cached
                // list not yet fetched is fetched only with no active chat room, and then renders
                // twice, once from the cache and again from the server. A cached list already
                // fetched sends no request.
                getToDoListDetail(activity, holder, to_do_list_id, isRight);
            }
        }
    }

    private void getToDoListDetail(final MainActivity activity, final ViewHolder holder, final String to_do_list_id, final boolean isRight) {
        // Only success is handled here: the detail is saved, marked fetched under the id the
        // server returned, and rendered. On failure nothing in this method touches the view, which
        // keeps any rendering from the cache.
        APIManager.getInstance().getToDoDetail(new BaseCallback<ToDoItem>(activity) {
            @Override
            public void onAPISuccess(ToDoItem toDoItem) {
                CalendarDbHelper.saveToDoList(BaseApplication.getInstance(), toDoItem);
                CalendarUtil.markToDoListFetched(String.valueOf(toDoItem.getTodo_list_id()));
                updateViewImpl(activity, holder, new ToDoListEntity(activity, toDoItem), isRight);
            }
        }, to_do_list_id, false);
    }

    private void updateViewImpl(final MainActivity activity, final ViewHolder holder, final ToDoListEntity toDoListEntity, final boolean isRight) {
        // the view may have been recycled for another message meanwhile
        if (holder.view_to_do_list.getTag() == null || !holder.view_to_do_list.getTag().equals(toDoListEntity.getTodoListId()))
            return;
        // Status 2 swaps the content area for a notice with the list name and the deleted text;
        // any other status shows the full item with its action buttons.
        if (toDoListEntity.getStatus() == 2) {
            holder.ll_content.setVisibility(View.GONE);
            holder.ll_delete_msg.setVisibility(View.VISIBLE);
            holder.tv_delete_msg_title.setText(toDoListEntity.getName());
            holder.tv_delete_msg_content.setText(activity.getString(R.string.chat_msg_to_do_list_deleted));
        } else {
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.ll_delete_msg.setVisibility(View.GONE);
            holder.view_to_do_list.bindEntity(toDoListEntity, isRight);
            holder.view_to_do_list.setListener(new ToDoListItemListener() {
                @Override
                public void onAcceptClicked(String to_do_list_id) {
                    replyToDoList(activity, holder, to_do_list_id, 2, isRight);
                }

                @Override
                public void onRejectClicked(String to_do_list_id) {
                    replyToDoList(activity, holder, to_do_list_id, 3, isRight);
                }

                @Override
                public void onCompleteClicked(final String to_do_list_id) {
                    activity.showConfirmDialog(activity.getBaseContext().getString(R.string.dialog_confirm_complete_task_content),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    completeToDoList(activity, holder, to_do_list_id, isRight);
                                }
                            });
                }

                @Override
                public void onDetailClicked(String to_do_list_id) {
                    FragmentNavigator.addFragment(activity.getCurrentFragment(),
                            ToDoDetailFragment.newInstance(to_do_list_id, 1));
                }
            });
            // With an active chat room the listener just set is removed again, so the item's
            // buttons raise no callbacks there.
            if (activity.hasActiveChatRoom())
                holder.view_to_do_list.setListener(null);
        }
        // The calendar link appears only when the stored member-id text contains the current
        // user's id, tested with String.contains; otherwise both the link and its divider are
        // hidden.
        if (!TextUtils.isEmpty(toDoListEntity.getMemberIdList()) && toDoListEntity.getMemberIdList().contains(UserSession.getCurrentUser().getUser_id())) {
            holder.view_calendar_divider.setVisibility(View.VISIBLE);
            holder.tv_my_calendar.setVisibility(View.VISIBLE);
            holder.tv_my_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the calendar fragment on the list's date and posts a
                    // CalendarEventMessage with the same date on the default EventBus, so any
                    // subscriber for that type receives it.
                    FragmentNavigator.addFragment(activity, CalendarActivityFragment.newInstance(toDoListEntity.getCalendarDate()));
                    CalendarEventMessage eventMessage = new CalendarEventMessage(null, false, 3);
                    eventMessage.setDate(toDoListEntity.getCalendarDate());
                    EventBus.getDefault().post(eventMessage);
                }
            });
        } else {
            holder.view_calendar_divider.setVisibility(View.GONE);
            holder.tv_my_calendar.setVisibility(View.GONE);
        }
    }

    /**
     * The numeric status is sent as its decimal string, for example 2 as "2". On success the
     * detail is fetched again, which also refreshes the stored copy in CalendarDbHelper and
     * redraws the row.
     */
    private void replyToDoList(final MainActivity activity, final ViewHolder holder, final String to_do_list_id, int status, final boolean isRight) {
        APIManager.getInstance().replyToDoList(new BaseCallback<ToDoItem>(activity) {
            @Override
            public void onAPISuccess(ToDoItem toDoItem) {
                getToDoListDetail(activity, holder, to_do_list_id, isRight);
            }
        }, to_do_list_id, String.valueOf(status));
    }

    /**
     * Reached only after the user confirms the dialog; on success it runs the same re-fetch as a
     * reply does.
     */
    private void completeToDoList(final MainActivity activity, final ViewHolder holder, final String to_do_list_id, final boolean isRight) {
        APIManager.getInstance().completeToDoList(new BaseCallback<ToDoItem>(activity) {
            @Override
            public void onAPISuccess(ToDoItem toDoItem) {
                getToDoListDetail(activity, holder, to_do_list_id, isRight);
            }
        }, to_do_list_id);
    }
}
