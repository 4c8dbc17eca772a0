/*
 * Shows the state of one to-do item and lets the user accept, reject or complete it through the
 * API. bindModel stores the activity and the item id, then updateStatusViews picks which status
 * block to show and wires the click listeners. After any successful action, the code posts a
 * change event, refreshes the activity's chat and refetches the item. The refetched result then
 * redraws the views. mainActivity and accessToken are shared by every call, so bindModel must run
 * before any action is tapped.
 */
package com.evrarix.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.EventHelper;
import com.evrarix.model.data.ToDoItem;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class ToDoListStatusView extends BaseCustomView {
    /**
     * Owner of every ApiCallback here and the target of refreshChatFragment; set in bindModel.
     */
    private MainActivity mainActivity;
    private Context context;
    /**
     * Holds the bound item's id as a string and is sent as the item key in every API call.
     */
    private String accessToken;

    @BindView(R.id.ll_status_pending)
    LinearLayout ll_status_pending;

    @BindView(R.id.tv_task_completed)
    CustomTextView tv_task_completed;

    @BindView(R.id.tv_task_accepted_rejected)
    CustomTextView tv_task_accepted_rejected;

    @BindView(R.id.tv_action_complete)
    CustomTextView   tv_action_complete;

    @BindView(R.id.ll_status_accepted_rejected)
    LinearLayout ll_status_accepted_rejected;

    @BindView(R.id.tv_action_accept)
    CustomTextView   tv_action_accept;

    @BindView(R.id.ll_action_accept)
    LinearLayout    ll_action_accept;

    @BindView(R.id.tv_action_reject)
    CustomTextView   tv_action_reject;

    @BindView(R.id.ll_action_reject)
    LinearLayout    ll_action_reject;

    @BindView(R.id.ll_action)
    LinearLayout ll_action;

    public ToDoListStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyle) {
        // Inflate first, then bind, so the lookups find the new children.
        inflate(getBaseActivity(), R.layout.view_todolist_status, this);
        ButterKnife.bind(this);
    }

    public void setEnableOnClick(boolean enabled) {
    }

    /**
     * Shows one item. Accept, reject and complete then send its id and refresh the given
     * activity's chat.
     */
    public void bindModel(MainActivity activity, ToDoItem toDoItem) {
        this.mainActivity = activity;
        this.accessToken = String.valueOf(toDoItem.getId());
        updateStatusViews(activity, toDoItem);
    }

    private void updateStatusViews(final Context context, final ToDoItem toDoItem) {

        // All three blocks start hidden so a redraw drops the previous state. At most one is then
        // shown.
        tv_task_completed.setVisibility(GONE);
        ll_status_accepted_rejected.setVisibility(GONE);
        ll_status_pending.setVisibility(GONE);

        // Status 3 shows the completed text, with the completer's name filled into the format
        // string.
        if(toDoItem.getStatus() == 3){
            tv_task_completed.setVisibility(VISIBLE);
            tv_task_completed.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_to_do_list_completed), toDoItem.getCompletedBy().getName()));
        }
        else if(toDoItem.getStatus() == 1){
            // Only status 1 reaches this branch: response 1 shows pending, 2 accepted with
            // Complete, 3 rejected without it. Any other value leaves everything hidden.
            switch (toDoItem.getResponseStatus()){
                case 1:
                    // pending
                    ll_status_pending.setVisibility(VISIBLE);
                    break;
                case 2:
                    // accepted
                    ll_status_accepted_rejected.setVisibility(VISIBLE);

                    tv_task_accepted_rejected.setText(context.getString(R.string.chat_to_do_list_accept));
                    tv_action_complete.setVisibility(VISIBLE);

                    break;
                case 3:
                    // rejected
                    ll_status_accepted_rejected.setVisibility(VISIBLE);
                    tv_task_accepted_rejected.setText(context.getString(R.string.chat_to_do_list_reject));
                    tv_action_complete.setVisibility(GONE);
                    break;
            }
        }

        // The action area is shown only when one block is visible. For example, item status 2
        // shows nothing, so it is GONE.
        if(tv_task_completed.getVisibility() == VISIBLE || ll_status_accepted_rejected.getVisibility() == VISIBLE || ll_status_pending.getVisibility() == VISIBLE){
            ll_action.setVisibility(VISIBLE);
        }
        else{
            ll_action.setVisibility(GONE);
        }

        // Container and label both carry listeners so a tap on either sends the same response.
        // Listeners are replaced on every redraw.
        ll_action_accept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               // 2 is the same code the switch above treats as accepted.
               respondToTask(2);
            }
        });

        tv_action_accept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                respondToTask(2);
            }
        });

        ll_action_reject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 3 is the code the switch above treats as rejected.
                respondToTask(3);
            }
        });

        tv_action_reject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                respondToTask(3);
            }
        });

        tv_action_complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completing asks for confirmation first; accepting and rejecting do not.
                completeTask();
            }
        });

    }

    private void respondToTask(final int status){
        // Only success is handled here. The views change only after the follow-up fetch in
        // getToDoListDetail returns.
        ApiCallback<ToDoItem> retrofitCallback = new ApiCallback<ToDoItem>(mainActivity) {
            @Override
            public void onSuccess(final ToDoItem toDoItem) {
                // Uses the id from the response rather than accessToken when announcing the
                // change.
                EventHelper.notifyToDoItemChanged(String.valueOf(toDoItem.getId()));
                mainActivity.refreshChatFragment();
                getToDoListDetail();
            }
        };
        // The response code is sent as its decimal string, such as "2" for accept.
        ApiClient.getInstance().respondToToDoItem(retrofitCallback, accessToken, String.valueOf(status));
    }

    private void completeTask(){

        // The complete request is sent only from the listener passed to the confirmation dialog.
        getBaseActivity()
        .showConfirmDialog(getResources().getString(R.string.dialog_confirm_complete_task_content), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApiCallback<ToDoItem> retrofitCallback = new ApiCallback<ToDoItem>(mainActivity) {
                    @Override
                    public void onSuccess(final ToDoItem toDoItem) {
                        EventHelper.notifyToDoItemChanged(String.valueOf(toDoItem.getId()));
                        mainActivity.refreshChatFragment();
                        getToDoListDetail();
                    }
                };
                ApiClient.getInstance().completeToDoItem(retrofitCallback, accessToken);
            }
        });
    }

    /**
     * Besides bindModel, the only caller of updateStatusViews, so after a reply the views change
     * only after a successful fetch.
     */
    private void getToDoListDetail(){
        ApiCallback<ToDoItem> apiCallback = new ApiCallback<ToDoItem>(mainActivity) {
            @Override
            public void onSuccess(final ToDoItem toDoItem) {
                // Redraws from the freshly fetched item, which also rewires the click listeners.
                updateStatusViews(getContext(), toDoItem);
            }
        };
        ApiClient.getInstance().getToDoItemDetail(apiCallback, accessToken, false);
    }
}
