package com.evrarix.view.to_do_list_item;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.db.ToDoListEntity;
import com.evrarix.helper.util.AlbumInfoFormatter;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.MemberFormatter;
import com.evrarix.model.api.ToDoItem;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class ToDoListItemView extends BaseCustomView {

  protected ToDoListItemView() {
    super(null);
  }

  @BindView(R.id.tv_title)
  CustomTextView tv_title;
  @BindView(R.id.tv_create_info)
  CustomTextView tv_create_info;
  @BindView(R.id.tv_expiry_date_time)
  CustomTextView tv_expiry_date_time;
  @BindView(R.id.tv_target_list)
  CustomTextView tv_target_list;
  @BindView(R.id.tv_content)
  CustomTextView tv_content;

  @BindView(R.id.tv_task_completed)
  CustomTextView tv_task_completed;

  @BindView(R.id.ll_status_accepted_rejected)
  LinearLayout ll_status_accepted_rejected;
  @BindView(R.id.tv_task_accepted_rejected)
  CustomTextView tv_task_accepted_rejected;
  @BindView(R.id.tv_action_complete)
  CustomTextView tv_action_complete;

  @BindView(R.id.ll_status_pending)
  LinearLayout ll_status_pending;
  @BindView(R.id.ll_action_accept)
  LinearLayout ll_action_accept;
  @BindView(R.id.tv_action_accept)
  CustomTextView tv_action_accept;
  @BindView(R.id.ll_action_reject)
  LinearLayout ll_action_reject;
  @BindView(R.id.tv_action_reject)
  CustomTextView tv_action_reject;

  @BindView(R.id.view_divider)
  View view_divider;

  @BindView(R.id.ll_action)
  LinearLayout ll_action;

  /**
   * May be null; clicks are then ignored.
   */
  private ToDoListItemListener listener;
  /**
   * The id handed to every listener callback; it is the last value set by bindModel or bindEntity.
   */
  private String itemId;
  private boolean highlighted;

  @Override
  protected void initView(AttributeSet attrs, int defStyleAttr) {
    // Inflating into this view attaches the layout's children to it, which ButterKnife.bind needs
    // in order to find the bound ids.
    inflate(getBaseActivity(), R.layout.view_chat_to_do_list_item_view, this);
    ButterKnife.bind(this);
  }

  public void bindModel(ToDoItem model, boolean is_highlight) {
    // The numeric API id is turned into text, e.g. 42 becomes "42", to match the string id that
    // bindEntity uses.
    itemId = String.valueOf(model.getId());
    highlighted = is_highlight;

    tv_title.setText(model.getTitle());
    tv_create_info.setText(AlbumInfoFormatter.format(getBaseActivity(), model.getCreatorName(), model.getCreatedAt()));

    setExpiry(model.getExpiryAt(), model.getAlarm(), is_highlight);
    setTargetList(MemberFormatter.formatMemberNames(getBaseActivity(), model), is_highlight);
    // Defaults to "" so setStatus never formats a null name when there is no completing user or
    // the user has no name.
    String completedBy = "";
    if (model.getCompletedUser() != null && model.getCompletedUser().getName() != null) {
      completedBy = model.getCompletedUser().getName();
    }
    setStatus(model.getStatus(), model.getUserStatus(), completedBy);
  }

  private void setExpiry(String expiryAt, String alarm, boolean is_highlight) {
    // The left calendar icon is always set; the right reminder icon is added only when alarm is
    // non-empty (TextUtils.isEmpty treats null and "" alike).
    tv_expiry_date_time.setText(DateUtil.formatDateTime(expiryAt));

    if (TextUtils.isEmpty(alarm)) {
      tv_expiry_date_time.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.chat_dialog_event_icon_calendar, 0, 0, 0);
    } else {
      tv_expiry_date_time.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.chat_dialog_event_icon_calendar, 0, R.drawable.general_icon_reminder, 0);
    }
  }

  private void setTargetList(String target_list, boolean is_highlight) {
    tv_target_list.setText(target_list);

    tv_target_list.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_dialog_to_do_list_icon_assign_to,
        0, 0, 0);
  }

  /**
   * All three status rows are hidden first so a reused view keeps no rows from its previous item;
   * the code below then shows at most one.
   */
  private void setStatus(int status, int viewerStatus, String completedBy) {
    tv_task_completed.setVisibility(View.GONE);
    ll_status_accepted_rejected.setVisibility(View.GONE);
    ll_status_pending.setVisibility(View.GONE);

    // COMPLETED(3)
    if (status == 3) {
      tv_task_completed.setVisibility(View.VISIBLE);
      // The completer's name fills the format argument of the "completed by" string using the
      // device locale.
      tv_task_completed.setText(String.format(Locale.getDefault(),
          getBaseActivity().getString(R.string.calendar_list_completed_by), completedBy));
    } else if (status == 1) {
      // Pending(1)
      // ACCEPTED(2)
      // REJECTED(3)
      switch (viewerStatus) {
        // Viewer status 1 shows the pending row, which holds the accept and reject actions.
        case 1:
          ll_status_pending.setVisibility(View.VISIBLE);
          break;
        // Viewer status 2 shows the accepted label and the complete action.
        case 2:
          ll_status_accepted_rejected.setVisibility(View.VISIBLE);
          tv_task_accepted_rejected.setText(getBaseActivity().getString(R.string.chat_to_do_list_accept));

          tv_action_complete.setVisibility(View.VISIBLE);
          break;

        // Viewer status 3 shows the rejected label and hides the complete action. Any other viewer
        // status leaves every row hidden.
        case 3:
          ll_status_accepted_rejected.setVisibility(View.VISIBLE);
          tv_task_accepted_rejected.setText(getBaseActivity().getString(R.string.chat_to_do_list_reject));

          tv_action_complete.setVisibility(View.GONE);
          break;
      }
    }

    // The action strip and divider follow the rows: for example, item status 2 shows no row, so
    // both are hidden.
    if (tv_task_completed.getVisibility() == View.VISIBLE ||
        ll_status_accepted_rejected.getVisibility() == View.VISIBLE ||
        ll_status_pending.getVisibility() == View.VISIBLE) {
      ll_action.setVisibility(View.VISIBLE);
      view_divider.setVisibility(View.VISIBLE);
    } else {
      ll_action.setVisibility(View.GONE);
      view_divider.setVisibility(View.GONE);
    }
  }

  public void setListener(ToDoListItemListener item_listener) {
    listener = item_listener;
  }

  @OnClick({R.id.tv_action_complete, R.id.ll_action_accept, R.id.tv_action_accept, R.id.ll_action_reject,
      R.id.tv_action_reject, R.id.ll_detail})
  void onViewClicked(View view) {
    if (listener != null) {
      switch (view.getId()) {
        case R.id.ll_action_accept:
        case R.id.tv_action_accept:
          listener.onAcceptClicked(itemId);
          break;

        case R.id.ll_action_reject:
        case R.id.tv_action_reject:
          listener.onRejectClicked(itemId);
          break;

        case R.id.ll_detail:
          listener.onDetailClicked(itemId);
          break;

        case R.id.tv_action_complete:
          listener.onCompleteClicked(itemId);
          break;
      }
    }
  }

  /**
   * Unlike bindModel, this also colors the status labels, tightens the action margins and shows or
   * hides the content text.
   */
  public void bindEntity(ToDoListEntity model, boolean is_highlight) {
    itemId = model.getTodoListId();
    highlighted = is_highlight;
    if (is_highlight) {
      // Black when highlighted, blue otherwise; only the two status labels are recolored.
      setTextColor(getResources().getColor(R.color.black));
    } else {
      setTextColor(getBaseActivity().getResources().getColor(R.color.blue));
    }

    tv_title.setText(model.getName());

    setExpiry(model.getExpiryAt(), model.getAlarm(), is_highlight);
    setTargetList(model.getMemberNameList(), is_highlight);
    setStatus(model.getStatus(), model.getTodoListUserStatus(), model.getCompletedBy());

    ll_action.setPadding(0, 0, 0, 0);
    // 5 dp converted to pixels for the current screen density.
    int padding = DensityUtil.dpToPx(5f, getBaseActivity());
    // The cast assumes the accept and reject views sit directly in a LinearLayout; any other
    // parent would throw ClassCastException.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_action_accept.getLayoutParams();
    // Accept gets margins on all four sides, while reject below gets only top and bottom margins.
    params.setMargins(padding, padding, padding, padding);
    ll_action_accept.setLayoutParams(params);
    params = (LinearLayout.LayoutParams) ll_action_reject.getLayoutParams();
    params.setMargins(0, padding, 0, padding);
    ll_action_reject.setLayoutParams(params);

    // The content line is shown only when there is text, so an empty or null content leaves no
    // blank gap.
    if (!TextUtils.isEmpty(model.getContent())) {
      tv_content.setText(model.getContent());
      tv_content.setVisibility(View.VISIBLE);
    } else {
      tv_content.setVisibility(View.GONE);
    }
    // These run after setStatus, so the divider stays hidden here even when setStatus made it
    // visible.
    tv_create_info.setVisibility(View.GONE);
    view_divider.setVisibility(View.GONE);
  }

  /**
   * Colors only the completed label and the accepted/rejected label; the other text views keep
   * their own colors.
   */
  public void setTextColor(int text_color) {
    tv_task_completed.setTextColor(text_color);
    tv_task_accepted_rejected.setTextColor(text_color);
  }
}
