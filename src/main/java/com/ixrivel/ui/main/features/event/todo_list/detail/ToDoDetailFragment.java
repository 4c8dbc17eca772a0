/*
 * Shows one to-do item and lets the user accept, reject, complete, edit or delete it, acting as
 * the View side of a contract whose presenter loads the item and calls back the setters and status
 * methods here. onCreateView reads the to-do id and an origin code from the arguments and creates
 * the presenter, and onActivityCreated asks it to load the item. Clicks go through onViewClicked
 * to presenter calls. The top-bar menu opens the edit screen as a target fragment whose saved
 * result returns through onActivityResult. notifyListUpdated posts an EventBus event chosen by the
 * origin code.
 */
package com.ixrivel.ui.main.features.event.todo_list.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.event.UpdateCalendarToDoListEvent;
import com.ixrivel.model.event.UpdatePastToDoListEvent;
import com.ixrivel.model.event.UpdateToDoListEvent;
import com.ixrivel.ui.main.features.event.todo_list.EditToDoListFragment;
import com.ixrivel.ui.main.features.event.todo_list.assignees.AssigneesListFragment;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ToDoDetailFragment extends BaseFragment implements ToDoDetailContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_todo_title)
    SourceSansTextView tv_todo_title;
    @BindView(R.id.tv_create_info)
    SourceSansTextView tv_create_info;
    @BindView(R.id.ll_status_pending)
    LinearLayout ll_status_pending;
    @BindView(R.id.tv_action_accept)
    SourceSansTextView tv_action_accept;
    @BindView(R.id.ll_action_accept)
    LinearLayout ll_action_accept;
    @BindView(R.id.tv_action_reject)
    SourceSansTextView tv_action_reject;
    @BindView(R.id.ll_action_reject)
    LinearLayout ll_action_reject;
    @BindView(R.id.tv_accepted_assignees)
    SourceSansTextView tv_accepted_assignees;
    @BindView(R.id.view_assignees_list)
    GuestIconListView view_assignees_list;
    @BindView(R.id.tv_date_time)
    RightArrowTextView tv_date_time;
    @BindView(R.id.tv_alarm)
    RightArrowTextView tv_alarm;
    @BindView(R.id.tv_content)
    SourceSansTextView tv_content;
    @BindView(R.id.view_complete_divider)
    View view_complete_divider;
    @BindView(R.id.rl_complete)
    RelativeLayout rl_complete;
    @BindView(R.id.tv_action_complete)
    SourceSansTextView tv_action_complete;
    @BindView(R.id.tv_completed)
    SourceSansTextView tv_completed;

    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it, which sets
     * every bound view field back to null.
     */
    Unbinder unbinder;
    /**
     * Created anew in each onCreateView; every click, menu action and load goes through this
     * presenter.
     */
    private ToDoDetailContract.Presenter presenter;

    private String todoListId;
    /**
     * Origin code passed to newInstance and read back in onCreateView; it only decides which
     * refresh event notifyListUpdated posts.
     */
    private int from = 0;

    public static ToDoDetailFragment newInstance(String todoListId, int from) {
        ToDoDetailFragment fragment = new ToDoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("todo_list_id", todoListId);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_todo_detail, container,false);
        // Binding has to come before view_topbar is touched below, since the bound fields are null
        // until bind runs.
        unbinder = ButterKnife.bind(this, view);
        presenter = new ToDoDetailPresenter(this);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        todoListId = getArguments().getString("todo_list_id");
        from = getArguments().getInt("from");
        view_topbar.hideRightButton();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the host activity exists because callbacks such as
        // setAcceptedAssignees and the button styling call getBaseActivity.
        presenter.loadToDo(todoListId, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4006 is the edit request code, 4007 the result of a saved edit
        if (requestCode == 4006 && resultCode == 4007) {
            // The edited item is posted as an UpdateCalendarToDoListEvent with the value 2, then
            // handed to the presenter to refresh this screen; data must be non-null here or
            // getParcelableExtra throws.
            ToDoItem toDoItem = data.getParcelableExtra("toDoItem");
            EventBus.getDefault().post(new UpdateCalendarToDoListEvent(toDoItem, 2));
            presenter.updateToDo(getBaseActivity(), toDoItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so the view setters below must not be called
        // once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void setTodoTitle(String todoTitle) {
        tv_todo_title.setText(todoTitle);
    }

    @Override
    public void setCreateInfo(String createInfo) {
        tv_create_info.setText(createInfo);
    }

    @Override
    public void setContent(String content) {
        tv_content.setText(content);
    }

    @Override
    public void setAcceptedAssignees(String acceptAssignee, ArrayList<TodoListMember> assignees) {

        //  An empty assignee list means the to-do list was deleted
        if(assignees.size() == 0) {
            // The dialog is not cancelable, so back or an outside touch cannot dismiss it and OK
            // is the only way out, which leaves the screen; the text and icon list below are still
            // filled in with the empty list meanwhile.
            AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
            builder.setMessage(getString(R.string.chat_msg_to_do_list_deleted));

            builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    //  Go Back ...
                    getHostActivity().onBackPressed();
                }
            });
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            DialogUtil.applyStyle(alertDialog);
        }

        tv_accepted_assignees.setText(acceptAssignee);
        ArrayList<Object> items = new ArrayList<>();
        items.addAll(assignees);
        view_assignees_list.setItems(items);
    }

    @Override
    public void setDateTime(String dateTime) {
        tv_date_time.setValue(dateTime);
    }

    @Override
    public void setAlarm(String alarm) {
        tv_alarm.setValue(alarm);
    }

    @Override
    public void showPendingStatus(ToDoItem toDoItem) {
        ll_status_pending.setVisibility(View.VISIBLE);
        tv_action_accept.setText(getString(R.string.to_do_list_detail_accept));
        tv_action_reject.setText(getString(R.string.to_do_list_detail_reject));
        styleAcceptButton(ll_action_accept,tv_action_accept);
        styleAcceptButton(ll_action_reject,tv_action_reject);
        rl_complete.setVisibility(View.GONE);
        tv_completed.setVisibility(View.GONE);
    }

    @Override
    public void showAcceptedStatus(ToDoItem toDoItem) {
        // Accept gets the highlighted style with the icon and reject the white style;
        // styleAcceptRejectButtons also makes the accept/reject row visible again if
        // showCompletedStatus had hidden it.
        tv_action_accept.setText(getString(R.string.to_do_list_detail_accept));
        tv_action_reject.setText(getString(R.string.to_do_list_detail_reject));

        styleAcceptRejectButtons(ll_action_accept,tv_action_accept,ll_action_reject,tv_action_reject);
        // show complete action
        rl_complete.setVisibility(View.VISIBLE);
        tv_completed.setVisibility(View.GONE);
        view_complete_divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRejectedStatus(ToDoItem toDoItem) {
        // The arguments are swapped compared with showAcceptedStatus, so reject is highlighted and
        // accept turns white; the complete row and divider are hidden.
        tv_action_accept.setText(getString(R.string.to_do_list_detail_accept));
        tv_action_reject.setText(getString(R.string.to_do_list_detail_reject));

        styleAcceptRejectButtons(ll_action_reject,tv_action_reject,ll_action_accept,tv_action_accept);
        rl_complete.setVisibility(View.GONE);
        tv_completed.setVisibility(View.GONE);
        view_complete_divider.setVisibility(View.GONE);
    }

    /**
     * Gives one button the blue background and white text and removes any icon and icon padding
     * left by styleAcceptRejectButtons; pending status applies it to both buttons.
     */
    private void styleAcceptButton(LinearLayout llFrom, TextView tvTextView){

        llFrom.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
        tvTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTextView.setCompoundDrawablePadding(DensityUtil.dpToPx(0, getBaseActivity()));
        tvTextView.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
    }

    /**
     * Highlights the llFrom/tvFrom pair and turns the llTo/tvTo pair white with blue text; the
     * white button's icon padding is not reset, only its icon is removed.
     */
    private void styleAcceptRejectButtons(LinearLayout llFrom,TextView tvFrom,LinearLayout llTo, TextView tvTo){

        // highlights the chosen button in blue with the accept icon
        llFrom.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
        tvFrom.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
        tvFrom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
        tvFrom.setCompoundDrawablePadding(DensityUtil.dpToPx(10, getBaseActivity()));

        // shows the other button on a white background
        llTo.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.invitation_white_bg));
        tvTo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTo.setTextColor(getBaseActivity().getResources().getColor(R.color.blue));

        ll_status_pending.setVisibility(View.VISIBLE);
    }
    @Override
    public void showCompletedStatus(ToDoItem toDoItem) {
        ll_status_pending.setVisibility(View.GONE);
        view_complete_divider.setVisibility(View.GONE);
        rl_complete.setVisibility(View.GONE);
        tv_completed.setVisibility(View.VISIBLE);
        // The completer's display name is inserted into the completed-by format string from
        // resources.
        tv_completed.setText(String.format(Locale.getDefault(), getString(R.string.to_do_list_detail_completed_by)
                , toDoItem.getCompleted_by().getDisplayNameOrNickName()));
    }

    @Override
    public void setEditable(boolean isEditable) {
        if (isEditable) {
            view_topbar.showRightButton();
            view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onTopBarClick(int flag, View button) {
                    if (presenter.getToDoItem() != null) {
                        showPopupMenu(button);
                    }
                }
            });

        } else {
            view_topbar.hideRightButton();
            view_topbar.setTopBarOnClickListener(null);
        }
    }

    @Override
    public void goBack() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Accept and reject are wired on both the layout and its text view, so either one receiving
     * the tap leads to the same call: status 2 for accept, 3 for reject. Completing asks for
     * confirmation first.
     */
    @OnClick({R.id.ll_action_accept, R.id.ll_action_reject, R.id.ll_accepted_assignees
            , R.id.tv_action_accept, R.id.tv_action_reject, R.id.tv_action_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_action_accept:
            case R.id.tv_action_accept:
                presenter.updateStatus(todoListId, 2);
                break;
            case R.id.ll_action_reject:
            case R.id.tv_action_reject:
                presenter.updateStatus(todoListId, 3);
                break;
            case R.id.ll_accepted_assignees:
                // Opens the assignee list on top of this screen with the presenter's current
                // assignees.
                FragmentNavigator.addFragment(getFragmentManager(),
                        AssigneesListFragment.newInstance(presenter.getAssignees()));
                break;
            case R.id.tv_action_complete:
                getHostActivity().showConfirmDialog(getString(R.string.dialog_confirm_complete_task_content),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.completeToDo(todoListId);
                            }
                        });
        }
    }

    /**
     * Builds and shows the top-bar menu; the edit entry opens EditToDoListFragment and the delete
     * entry asks for confirmation before calling the presenter.
     */
    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(getBaseActivity(), v);
        popup.setGravity(Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.todo_list_detail_menu, popup.getMenu());
        popup.show();

        // getToDoItem() is non-null here because setEditable's listener checks it before calling
        // this method; the edit entry stays visible only when the status is 1.
        if(presenter.getToDoItem().getStatus() != 1) {
            popup.getMenu().findItem(R.id.item_edit).setVisible(false);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit:
                        String conversationId = presenter.getConversationId();
                        Conversation.ConversationType type = presenter.getConversationType();
                        // Without both a conversation id and type the edit screen is not opened
                        // and the tap does nothing.
                        if (conversationId != null && type != null) {
                            Fragment fragment = EditToDoListFragment.newInstance(conversationId, type, presenter.getToDoItem());
                            // Setting this fragment as target with request code 4006 is what
                            // routes the edit screen's result back to onActivityResult above.
                            fragment.setTargetFragment(ToDoDetailFragment.this, 4006);
                            FragmentNavigator.addFragment(getFragmentManager(), fragment);
                        }
                        break;
                    case R.id.item_delete:
                        String message = getString(R.string.dialog_confirm_delete_task);
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Skips the delete if the fragment is no longer attached by the
                                // time the user confirms.
                                if (getBaseActivity() != null) {
                                    presenter.deleteToDo(todoListId);
                                }
                            }
                        };
                        getBaseActivity().showConfirmDialog(message, onClickListener);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void notifyListUpdated() {
            // Called by the presenter after a change; origin 2 posts UpdateToDoListEvent, 3 posts
            // UpdatePastToDoListEvent, and any other value, including the default 0, posts
            // nothing.
            LogUtil.log("ToDoListDetailFragment updateRootToDoListLayout called");
            // Update ToDoList
            if(from == 2){
                EventBus.getDefault().post(new UpdateToDoListEvent());
            }else if(from == 3){
                EventBus.getDefault().post(new UpdatePastToDoListEvent());
            }
    }
}
