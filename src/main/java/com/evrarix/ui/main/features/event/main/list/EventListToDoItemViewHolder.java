/*
 * List item holder for a to-do: setItem stores the model, and the holder's buttons open its detail
 * screen or send accept, reject or complete requests for it. ButterKnife binds the views and click
 * handlers when the holder is built. Each request that succeeds sends a changed-to-do notice,
 * refreshes the chat fragment and fetches the item again. The fetched item then goes out through
 * EventBus.
 */
package com.evrarix.ui.main.features.event.main.list;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.helper.util.EventHelper;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.model.entity.ToDoModel;
import com.evrarix.model.event.ToDoResultEvent;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.evrarix.view.widget.CustomTextView;

public class EventListToDoItemViewHolder extends RecyclerView.ViewHolder {
    private MainActivity activity;
    @BindView(R.id.tv_completed_by)
    CustomTextView tv_completed_by;
    @BindView(R.id.rl_todo_info)
    RelativeLayout rl_todo_info;
    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_dateTime)
    CustomTextView tv_dateTime;

    @BindView(R.id.ll_accepted)
    LinearLayout ll_accepted;
    @BindView(R.id.tv_action_complete)
    CustomTextView tv_action_complete;

    @BindView(R.id.ll_pending)
    LinearLayout ll_pending;
    @BindView(R.id.ll_action_accept)
    LinearLayout ll_action_accept;
    @BindView(R.id.tv_action_accept)
    CustomTextView tv_action_accept;
    @BindView(R.id.ll_action_reject)
    LinearLayout ll_action_reject;
    @BindView(R.id.tv_action_reject)
    CustomTextView tv_action_reject;

    /**
     * Set only through setItem; onViewClicked reads it on every click, so a click before setItem
     * throws a NullPointerException.
     */
    private ToDoModel toDoModel;

    @OnClick({R.id.ll_action_accept, R.id.ll_action_reject, R.id.rl_todo_info, R.id.tv_action_accept, R.id.tv_action_complete, R.id.tv_action_reject})
    public void onViewClicked(View view) {
        // Worked out once per click, and final so the confirm-dialog callback below can capture
        // it.
        final String todoId = String.valueOf(toDoModel.getId());
        switch (view.getId()) {
            case R.id.rl_todo_info:
                // Builds the id string again and passes it, together with the constant 4, to the
                // detail fragment, which is added over the activity's current fragment.
                FragmentNavigator.addFragment(activity.getCurrentFragment(), ToDoDetailFragment.newInstance(
                        String.valueOf(toDoModel.getId()), 4));
                break;
            // The accept layout and the text inside it share one branch, so a click on either
            // sends response status 2; the reject pair below sends 3.
            case R.id.ll_action_accept:
            case R.id.tv_action_accept:
                respondToTask(todoId, 2);
                break;
            case R.id.ll_action_reject:
            case R.id.tv_action_reject:
                respondToTask(todoId, 3);
                break;
            case R.id.tv_action_complete:
                // Completing needs the user to confirm first: completeTask runs only when the
                // dialog invokes this listener, not on the click itself.
                activity.showConfirmDialog(view.getContext().getString(R.string.dialog_confirm_complete_task_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        completeTask(todoId);
                    }
                });
                break;
        }
    }

    public EventListToDoItemViewHolder(View itemView, MainActivity activity) {
        super(itemView);
        this.activity = activity;
        // Fills the @BindView fields and wires the @OnClick handler for the views in itemView;
        // until this runs, every view field is null.
        ButterKnife.bind(this, itemView);
    }

    public void setItem(ToDoModel item) {
        this.toDoModel = item;
    }

    public void completeTask(final String todoId) {
        ApiClient.getInstance().completeToDoItem(new ApiCallback<ToDoItem>(activity) {
            @Override
            public void onSuccess(ToDoItem item) {
                EventHelper.notifyTodoChanged(String.valueOf(item.getId()));

                activity.refreshChatFragment();

                fetchTask(todoId);
            }
        }, todoId);
    }

    /**
     * responseStatus is sent as a string; onViewClicked passes only 2 for accept or 3 for reject.
     */
    public void respondToTask(final String todoId, int responseStatus) {
        ApiClient.getInstance().respondToDoItem(new ApiCallback<ToDoItem>(activity) {
            @Override
            public void onSuccess(ToDoItem item) {
                EventHelper.notifyTodoChanged(todoId);

                activity.refreshChatFragment();

                fetchTask(todoId);
            }
        }, todoId, String.valueOf(responseStatus));
    }

    public void fetchTask(String todoId) {
        ApiClient.getInstance().fetchToDoItem(new ApiCallback<ToDoItem>(activity) {
            @Override
            public void onSuccess(ToDoItem model) {
                EventBus.a().d(new ToDoResultEvent(model, 1));
            }
        }, todoId, false);
    }
}
