package com.ixrivel.ui.main.features.event.main.list;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.CalendarToDoItem;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.event.UpdateCalendarToDoListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;

import org.greenrobot.eventbus.EventBus;

public class EventListToDoItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_completed_by)
    SourceSansTextView tv_completed_by;
    @BindView(R.id.rl_todo_info)
    RelativeLayout rl_todo_info;
    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;
    @BindView(R.id.tv_dateTime)
    SourceSansTextView tv_dateTime;

    @BindView(R.id.ll_accepted)
    LinearLayout ll_accepted;
    @BindView(R.id.tv_action_complete)
    SourceSansTextView tv_action_complete;

    @BindView(R.id.ll_pending)
    LinearLayout ll_pending;
    @BindView(R.id.ll_action_accept)
    LinearLayout ll_action_accept;
    @BindView(R.id.tv_action_accept)
    SourceSansTextView tv_action_accept;
    @BindView(R.id.ll_action_reject)
    LinearLayout ll_action_reject;
    @BindView(R.id.tv_action_reject)
    SourceSansTextView tv_action_reject;

    private MainActivity activity;

    public EventListToDoItemViewHolder(View itemView, MainActivity activity) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    private CalendarToDoItem todoItem;

    public void setTodoItem(CalendarToDoItem todoItem) {
        this.todoItem = todoItem;
    }

    @OnClick({R.id.rl_todo_info, R.id.tv_action_complete, R.id.ll_action_accept, R.id.tv_action_accept, R.id.ll_action_reject, R.id.tv_action_reject})
    public void onViewClicked(View view) {
        // Computed once and made final so the dialog listener can capture it; for example, an id
        // of 42 becomes "42".
        final String todo_id = todoItem.getTodo_list_id() + "";

        // For accept and for reject, a layout id and a text id share a case, so a tap on either
        // one sends the same reply.
        switch (view.getId()) {
            case R.id.rl_todo_info: {
                ToDoDetailFragment fragment = ToDoDetailFragment.newInstance(todoItem.getTodo_list_id() + "",
                        4);
                FragmentNavigator.navigate(activity.getCurrentFragment(), fragment);

                break;
            }
            case R.id.tv_action_complete: {
                // completeToDo is called only inside the listener handed to showConfirmDialog, so
                // nothing is sent until that listener fires.
                activity.showConfirmDialog(view.getContext().getString(R.string.dialog_confirm_complete_task_content),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                completeToDo(todo_id);
                            }
                        });

                break;
            }
            case R.id.ll_action_accept:
            case R.id.tv_action_accept: {
                replyToDo(todo_id, 2);
                break;
            }
            case R.id.ll_action_reject:
            case R.id.tv_action_reject: {
                replyToDo(todo_id, 3);
                break;
            }
        }
    }

    /**
     * Marks the to-do complete on the server. On success, the reminder is cancelled using the id
     * from the returned item, not the argument, and then the detail is reloaded with the argument.
     */
    public void completeToDo(final String todo_id) {
        APIManager.getInstance().completeToDoList(new BaseCallback(activity) {
            @Override
            public void onAPISuccess(Object data) {
                onCompleted((ToDoItem) data);
            }

            private void onCompleted(ToDoItem data) {
                CalendarUtil.cancelToDoReminder(data.getTodo_list_id() + "");

                activity.refreshChatRoom();
                loadToDoDetail(todo_id);
            }
        }, todo_id);
    }

    /**
     * Sends reply_status to the server as a string. Unlike completion, this path cancels the
     * reminder with the passed-in id.
     */
    public void replyToDo(final String todo_id, final int reply_status) {
        APIManager.getInstance().replyToDoList(new BaseCallback(activity) {
            @Override
            public void onAPISuccess(Object data) {
                onReplied((ToDoItem) data);
            }

            private void onReplied(ToDoItem data) {
                CalendarUtil.cancelToDoReminder(todo_id);

                activity.refreshChatRoom();
                loadToDoDetail(todo_id);
            }
        }, todo_id, String.valueOf(reply_status));
    }

    /**
     * Fetches the to-do again after a change and posts it on the default EventBus with the value
     * 1. This holder's own views are not updated here.
     */
    public void loadToDoDetail(final String todo_id) {
        APIManager.getInstance().getToDoDetail(new BaseCallback(activity) {
            @Override
            public void onAPISuccess(Object data) {
                onDetailLoaded((ToDoItem) data);
            }

            private void onDetailLoaded(ToDoItem data) {
                EventBus.getDefault().post(new UpdateCalendarToDoListEvent(data, 1));
            }
        }, todo_id, false);
    }
}
