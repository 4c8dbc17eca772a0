package com.ixrivel.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class ToDoListStatusView extends BaseCustomView {
    @BindView(R.id.tv_task_completed)
    SourceSansTextView tv_task_completed;

    @BindView(R.id.tv_task_accepted_rejected)
    SourceSansTextView tv_task_accepted_rejected;

    @BindView(R.id.tv_action_complete)
    SourceSansTextView tv_action_complete;

    @BindView(R.id.ll_status_accepted_rejected)
    LinearLayout ll_status_accepted_rejected;

    @BindView(R.id.tv_action_accept)
    SourceSansTextView tv_action_accept;

    @BindView(R.id.ll_action_accept)
    LinearLayout ll_action_accept;

    @BindView(R.id.tv_action_reject)
    SourceSansTextView tv_action_reject;

    @BindView(R.id.ll_action_reject)
    LinearLayout ll_action_reject;

    @BindView(R.id.ll_status_pending)
    LinearLayout ll_status_pending;

    @BindView(R.id.ll_action)
    LinearLayout ll_action;

    private Context context;
    /**
     * The item's id in String form, sent with every request.
     */
    private String todoId;
    /**
     * Set by bindItem; used as the callback host and for refreshChatRoom after each request.
     */
    private MainActivity mainActivity;

    public ToDoListStatusView(Context context) {
        super(context);
    }

    public ToDoListStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoListStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_todolist_status, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows one item; accept, reject and complete then reply for its id and refresh the given
     * activity's chat room.
     */
    public void bindItem(MainActivity activity, ToDoItem toDoItem) {
        this.mainActivity = activity;
        // The numeric id is converted once here because every request takes it as a String.
        this.todoId = String.valueOf(toDoItem.getTodo_list_id());
        updateStatus(activity, toDoItem);
    }

    private void updateStatus(Context context, ToDoItem item) {
        //pre set
        tv_task_completed.setVisibility(GONE);
        ll_status_accepted_rejected.setVisibility(GONE);
        ll_status_pending.setVisibility(GONE);
        //pre set end

        if (item.getStatus() == 3) {
            // Item status 3 shows who completed the item, formatting the completer's nickname into
            // the string resource.
            tv_task_completed.setVisibility(VISIBLE);
            tv_task_completed.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_to_do_list_completed), item.getCompleted_by().getNickname()));
        } else if (item.getStatus() == 1) {
            // For item status 1, the user's own status picks the block: 1 is pending, 2 is
            // accepted with the complete action, 3 is rejected without it. Other values leave all
            // blocks hidden.
            switch (item.getTodo_list_user_status()) {
                case 1:
                    ll_status_pending.setVisibility(VISIBLE);
                    break;
                case 2:
                    ll_status_accepted_rejected.setVisibility(VISIBLE);
                    tv_task_accepted_rejected.setText(context.getString(R.string.chat_to_do_list_accept));
                    tv_action_complete.setVisibility(VISIBLE);
                    break;
                case 3:
                    ll_status_accepted_rejected.setVisibility(VISIBLE);
                    tv_task_accepted_rejected.setText(context.getString(R.string.chat_to_do_list_reject));
                    tv_action_complete.setVisibility(GONE);
                    break;
            }
        }

        // The action row is shown only when one of the three blocks ended up visible; item status
        // 2, for example, leaves all of them hidden, so the row is gone.
        if (tv_task_completed.getVisibility() == VISIBLE ||
                ll_status_accepted_rejected.getVisibility() == VISIBLE ||
                ll_status_pending.getVisibility() == VISIBLE) {
            ll_action.setVisibility(VISIBLE);
        } else {
            ll_action.setVisibility(GONE);
        }

        // Listeners are replaced on each call, so a refresh leaves one listener per view. Accept
        // sends 2 and reject sends 3, the same codes the user status switch reads.
        ll_action_accept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToDoList(2);
            }
        });
        tv_action_accept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToDoList(2);
            }
        });
        ll_action_reject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToDoList(3);
            }
        });
        tv_action_reject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToDoList(3);
            }
        });
        tv_action_complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmComplete();
            }
        });
    }

    private void replyToDoList(int status) {
        // onAPISuccess hands the updated item to a helper that refreshes the calendar entry and
        // the chat room, then fetches the details again to redraw this view.
        APIManager.getInstance().replyToDoList(new BaseCallback<ToDoItem>(mainActivity) {
            @Override
            public void onAPISuccess(ToDoItem toDoItem) {
                onResult(toDoItem);
            }

            public void onResult(ToDoItem updatedToDo) {
                CalendarUtil.refreshToDo(updatedToDo.getTodo_list_id() + "");
                ToDoListStatusView.this.mainActivity.refreshChatRoom();
                ToDoListStatusView.this.getToDoListDetail();
            }
        }, todoId, String.valueOf(status));
    }

    /**
     * Completion asks for confirmation first; the request starts only from the dialog's listener.
     */
    private void confirmComplete() {
        getBaseActivity().showConfirmDialog(getResources().getString(R.string
                .dialog_confirm_complete_task_content), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                APIManager.getInstance().completeToDoList(new BaseCallback<ToDoItem>(mainActivity) {
                            @Override
                            public void onAPISuccess(ToDoItem toDoItem) {
                                onResult(toDoItem);
                            }

                            public void onResult(ToDoItem updatedToDo) {
                                CalendarUtil.refreshToDo(updatedToDo.getTodo_list_id() + "");
                                mainActivity.refreshChatRoom();
                                getToDoListDetail();
                            }
                        },
                        todoId);
            }
        });
    }

    private void getToDoListDetail() {
        APIManager.getInstance().getToDoDetail(new BaseCallback<ToDoItem>(mainActivity) {
            @Override
            public void onAPISuccess(ToDoItem toDoItem) {
                onResult(toDoItem);
            }

            public void onResult(ToDoItem updatedToDo) {
                updateStatus(getContext(), updatedToDo);
            }
        }, todoId, false);
    }

    public void setEnableOnClick(boolean enable) {
    }
}
