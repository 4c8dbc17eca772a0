package com.ixrivel.view.to_do_list_item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.db.ToDoListEntity;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.TargetListNameUtil;
import com.ixrivel.helper.util.CreateInfoUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class ToDoListItemView extends BaseCustomView {
    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;
    @BindView(R.id.tv_create_info)
    SourceSansTextView tv_create_info;
    @BindView(R.id.tv_expiry_date_time)
    SourceSansTextView tv_expiry_date_time;
    @BindView(R.id.tv_target_list)
    SourceSansTextView tv_target_list;
    @BindView(R.id.tv_content)
    SourceSansTextView tv_content;

    @BindView(R.id.tv_task_completed)
    SourceSansTextView tv_task_completed;

    @BindView(R.id.ll_status_accepted_rejected)
    LinearLayout ll_status_accepted_rejected;
    @BindView(R.id.tv_task_accepted_rejected)
    SourceSansTextView tv_task_accepted_rejected;
    @BindView(R.id.tv_action_complete)
    SourceSansTextView tv_action_complete;

    @BindView(R.id.ll_status_pending)
    LinearLayout ll_status_pending;
    @BindView(R.id.ll_action_accept)
    LinearLayout ll_action_accept;
    @BindView(R.id.tv_action_accept)
    SourceSansTextView tv_action_accept;
    @BindView(R.id.ll_action_reject)
    LinearLayout ll_action_reject;
    @BindView(R.id.tv_action_reject)
    SourceSansTextView tv_action_reject;

    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;

    /**
     * Id of the item last bound; every listener callback receives this value, so a click before
     * any bind call passes null.
     */
    private String todoListId;
    private ToDoListItemListener listener;
    private boolean isOwn = false;
    public ToDoListItemView(Context context) {
        super(context);
    }

    public ToDoListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated into this view before `ButterKnife.bind`, because binding
        // looks up each required id in this hierarchy and throws if one is missing.
        inflate(getBaseActivity(), R.layout.view_chat_to_do_list_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Fills the card from an API item. Unlike `bindEntity`, it sets the creation info but never
     * touches the content text, padding or margins, so those keep whatever they already had.
     */
    public void bindItem(ToDoItem toDoItem, boolean isOwn){
        this.todoListId=String.valueOf(toDoItem.getTodo_list_id());
        this.isOwn = isOwn;
        //set item
        tv_title.setText(toDoItem.getName());
        tv_create_info.setText(CreateInfoUtil.getCreateInfo(getBaseActivity(), toDoItem.getCreated_at(), toDoItem.getCreated_by()));

        bindExpiry(toDoItem.getExpiry_at(), toDoItem.getAlarm(), isOwn);
        bindTargetList(TargetListNameUtil.getTargetListName(getBaseActivity(), toDoItem), isOwn);
        // Defaults to "" so the "completed by" format never receives null when the completer or
        // their nickname is absent.
        String completedBy = "";
        if (toDoItem.getCompleted_by() != null
                && toDoItem.getCompleted_by().getNickname() != null) {
            completedBy = toDoItem.getCompleted_by().getNickname();
        }
        bindStatus(toDoItem.getStatus(),toDoItem.getTodo_list_user_status(), completedBy);
    }

    /**
     * `TextUtils.isEmpty` treats a null alarm the same as "", so the calendar icon alone is shown.
     * Any non-empty alarm also adds the reminder icon on the right.
     */
    private void bindExpiry(String expiry, String alarm ,boolean isOwn){
        tv_expiry_date_time.setText(DateUtil.formatDateTime(expiry));
        if(TextUtils.isEmpty(alarm)) {
            tv_expiry_date_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_dialog_event_icon_calendar,0,0,0);
        }else{
            tv_expiry_date_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_dialog_event_icon_calendar,0,R.drawable.general_icon_reminder,0);
        }
    }


    private void bindTargetList(String targetListName, boolean isOwn){
        tv_target_list.setText(targetListName);
        tv_target_list.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_dialog_to_do_list_icon_assign_to,0,0,0);
    }

    /**
     * All three status groups are hidden first because a reused view may still show the previous
     * item's status; after that, at most one group is made visible.
     */
    private void bindStatus(int status, int userStatus, String completedBy){
        tv_task_completed.setVisibility(View.GONE);
        ll_status_accepted_rejected.setVisibility(View.GONE);
        ll_status_pending.setVisibility(View.GONE);
        if(status == 3){
            // completed
            tv_task_completed.setVisibility(View.VISIBLE);
            tv_task_completed.setText(String.format(Locale.getDefault(),
                    getBaseActivity().getString(R.string.calendar_list_completed_by),
                    completedBy));
        }else if(status == 1){
            // A `userStatus` other than 1, 2 or 3 leaves every group hidden. `tv_action_complete`
            // is only changed in cases 2 and 3, so in other cases it keeps its previous
            // visibility.
            switch (userStatus){
                case 1:
                    // pending
                    ll_status_pending.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    // accepted
                    ll_status_accepted_rejected.setVisibility(View.VISIBLE);
                    tv_task_accepted_rejected.setText(getBaseActivity().getString(R.string.chat_to_do_list_accept));
                    tv_action_complete.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    // rejected
                    ll_status_accepted_rejected.setVisibility(View.VISIBLE);
                    tv_task_accepted_rejected.setText(getBaseActivity().getString(R.string.chat_to_do_list_reject));
                    tv_action_complete.setVisibility(View.GONE);
                    break;
            }
        }
        // The action row and divider follow the status groups. For example, status 1 with
        // userStatus 2 shows the accepted group, so both appear; status 2 shows no group, so both
        // are hidden.
        if(tv_task_completed.getVisibility()==View.VISIBLE
                || ll_status_accepted_rejected.getVisibility() == View.VISIBLE
                || ll_status_pending.getVisibility() == View.VISIBLE){
            ll_action.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
        }else{
            ll_action.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
        }
    }

    public void setListener(ToDoListItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks are ignored while no listener is set. The container and text ids of accept and reject
     * map to the same callback, so tapping either reports one accept or reject.
     */
    @OnClick({R.id.tv_action_complete, R.id.ll_action_accept, R.id.tv_action_accept, R.id.ll_action_reject, R.id.tv_action_reject, R.id.ll_detail})
    void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.ll_detail:
                    listener.onDetailClicked(todoListId);
                    break;
                case R.id.tv_action_complete:
                    listener.onCompleteClicked(todoListId);
                    break;
                case R.id.ll_action_accept:
                case R.id.tv_action_accept:
                    listener.onAcceptClicked(todoListId);
                    break;

                case R.id.ll_action_reject:
                case R.id.tv_action_reject:
                    listener.onRejectClicked(todoListId);
                    break;

            }
        }
    }

    /**
     * Fills the card from a stored entity. Status text is black for the user's own items and blue
     * otherwise.
     */
    public void bindEntity(ToDoListEntity toDoListEntity, boolean isOwn){
        this.todoListId=toDoListEntity.getTodoListId();
        this.isOwn = isOwn;
        if(isOwn){
            setStatusTextColor(getResources().getColor(R.color.black));
        }else{
            setStatusTextColor(getBaseActivity().getResources().getColor(R.color.blue));
        }
        tv_title.setText(toDoListEntity.getName());
        bindExpiry(toDoListEntity.getExpiryAt(), toDoListEntity.getAlarm(), isOwn);
        bindTargetList(toDoListEntity.getMemberNameList(), isOwn);
        bindStatus(toDoListEntity.getStatus(), toDoListEntity.getTodoListUserStatus(), toDoListEntity.getCompletedBy());

        // The action row loses its padding. Accept gets a 5dp margin on all sides, while reject
        // gets only top and bottom margins, so the gap between the two buttons comes from accept's
        // right margin. At a density of 2 that margin is 10px.
        ll_action.setPadding(0,0,0,0);

        int margin = DensityUtil.dpToPx(5.0F, getBaseActivity());
        // The cast holds only while these buttons sit inside a `LinearLayout`; a different parent
        // in the layout would throw `ClassCastException`.
        LinearLayout.LayoutParams param_accept = (LinearLayout.LayoutParams)ll_action_accept.getLayoutParams();
        param_accept.setMargins(margin,margin,margin,margin);
        ll_action_accept.setLayoutParams(param_accept);

        LinearLayout.LayoutParams param_reject = (LinearLayout.LayoutParams)ll_action_reject.getLayoutParams();
        param_reject.setMargins(0,margin,0,margin);
        ll_action_reject.setLayoutParams(param_reject);

        if(!TextUtils.isEmpty(toDoListEntity.getContent())){
            tv_content.setText(toDoListEntity.getContent());
            tv_content.setVisibility(VISIBLE);
        }else{
            tv_content.setVisibility(GONE);
        }

        // These run after `bindStatus`, so the divider stays hidden here even when a visible
        // status group had just shown it.
        tv_create_info.setVisibility(View.GONE);
        view_divider.setVisibility(View.GONE);
    }

    /**
     * Only the two status text views change colour; the action buttons keep theirs.
     */
    public void setStatusTextColor(int color) {
        tv_task_completed.setTextColor(color);
        tv_task_accepted_rejected.setTextColor(color);
    }
}
