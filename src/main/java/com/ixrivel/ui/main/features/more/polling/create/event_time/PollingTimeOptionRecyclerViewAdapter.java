/*
 * Lists poll event-time options: each named preset is shown with its time range, and one "custom"
 * option lets the user pick a start and an end with time pickers. selectedPosition holds the
 * chosen preset; -1, or the custom row's index, means custom, and isCustomOption treats both
 * alike. Picking a preset clears the custom times, and touching a custom time resets the selection
 * to -1. Selecting a preset and each picked time end in a call to OnTimeOptionsChangedListener, so
 * the owner can recheck whether a complete choice exists.
 */
package com.ixrivel.ui.main.features.more.polling.create.event_time;

import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.response.PollingTimeOptions;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PollingTimeOptionRecyclerViewAdapter extends BaseRecyclerAdapter<PollingTimeOptions> {

  /**
   * Owned by the adapter; setDates copies into it, and redrawing is left to whoever calls it.
   */
  private ArrayList<PollingTimeOptions> items = new ArrayList<>();
  private BaseActivity context;
  private OnTimeOptionsChangedListener listener;
  /**
   * Stays -1 until a preset is chosen; the owning fragment may set it to the custom row's index
   * when restoring an earlier choice.
   */
  private int selectedPosition = -1;

  public PollingTimeOptionRecyclerViewAdapter(BaseActivity baseActivity,
      OnTimeOptionsChangedListener listener) {
    this.context = baseActivity;
    this.listener = listener;
  }

  public ArrayList<PollingTimeOptions> getItems() {
    return items;
  }

  @Override
  public void setDates(ArrayList<PollingTimeOptions> items) {
    this.items.clear();
    this.items.addAll(items);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_polling_select_event_time_options, parent, false);
    return new PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder viewHolder =
        (PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder) holder;
    PollingTimeOptions pollingTimeOptions = items.get(position);
    // The check mark appears only on a selected preset; the custom row never shows it, even when
    // it is the selected index.
    if (isCustomOption(position)) {
      viewHolder.iv_check.setVisibility(View.GONE);
    } else {
      viewHolder.iv_check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    SpannableStringBuilder ssb = new SpannableStringBuilder(items.get(position).getName());
    if (!isCustomOption(position)) {
      PollingTimeOptions pIT = pollingTimeOptions;
      // The normalized times are written back into the item, so the list holds normalized values
      // once the row has been bound.
      pIT.setStart_time(DateUtil.normalizeTime(pIT.getStart_time()));
      pIT.setEnd_time(DateUtil.normalizeTime(pIT.getEnd_time()));
      ssb.append(" ").append(DateRangeFormatter.formatRange(context, pIT.getStart_time(), pIT.getEnd_time()));
      ssb.removeSpan(items.get(position).getName());
      viewHolder.ll_start_end_time.setVisibility(View.GONE);
    } else {
      viewHolder.ll_start_end_time.setVisibility(View.VISIBLE);
      // The custom row shows its start and end pickers instead of a range, with only its name in
      // bold.
      ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, pollingTimeOptions.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    viewHolder.tv_time_options.setText(ssb);

    if (isCustomOption(position)) {
      // An empty stored time shows a prompt string; otherwise the stored date-time is parsed,
      // formatted as a time and localized.
      if (TextUtils.isEmpty(getCustomOption().getStart_time())) {
        viewHolder.tv_start_time.setText(context.getString(R.string.create_pick_a_date_select_event_time_start));
      } else {
        viewHolder.tv_start_time.setText(DateUtil.localizeTime(DateUtil.formatTime(getStartDate())));
      }
      if (TextUtils.isEmpty(getCustomOption().getEnd_time())) {
        viewHolder.tv_end_time.setText(context.getString(R.string.create_pick_a_date_select_event_time_end));
      } else {
        viewHolder.tv_end_time.setText(DateUtil.localizeTime(DateUtil.formatTime(getEndDate())));
      }
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  // A position of -1 (nothing selected) counts as the custom option.
  public boolean isCustomOption(int position) {
    // For a real position, the row is custom only when its key is exactly "custom", compared
    // case-sensitively.
    return position == -1 || items.get(position).getTime_name_key().equals("custom");
  }

  public PollingTimeOptions getCustomOption() {
    // Returns the first custom item, or null when the list has none; the methods below dereference
    // the result directly, so the list is expected to hold one.
    for (int i = 0; i < items.size(); i++) {
      if (isCustomOption(i)) {
        return items.get(i);
      }
    }
    return null;
  }

  class PollingTimeOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_time_options)
    TextView tv_time_options;

    @BindView(R.id.iv_check)
    ImageView iv_check;

    @BindView(R.id.ll_start_end_time)
    LinearLayout ll_start_end_time;

    @BindView(R.id.tv_start_time)
    SourceSansTextView tv_start_time;

    @BindView(R.id.tv_end_time)
    SourceSansTextView tv_end_time;

    public PollingTimeOptionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.ll_root, R.id.tv_start_time, R.id.tv_end_time})
    void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.ll_root:
          // A tap on the custom row's body does nothing; its times change only through the time
          // texts.
          if (!isCustomOption(getAdapterPosition())) {
            selectedPosition = getAdapterPosition();
            // Choosing a preset wipes the custom start and end, so switching back to custom starts
            // from empty fields.
            getCustomOption().setStart_time("");
            getCustomOption().setEnd_time("");
            notifyDataSetChanged();
            if (listener != null) {
              listener.onTimeOptionsChanged();
            }
          }
          break;
        case R.id.tv_start_time:
          // Touching either custom time switches the selection to custom, and the refresh hides
          // the preset's check mark.
          if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
          }
          Calendar calendar = Calendar.getInstance();
          // The picker opens at the stored start when there is one, otherwise at the current time.
          if (!TextUtils.isEmpty(getCustomOption().getStart_time())) {
            calendar.setTime(getStartDate());
          }
          showTimePicker(true, tv_start_time, calendar);
          break;
        case R.id.tv_end_time:
          if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
          }
          calendar = Calendar.getInstance();
          if (!TextUtils.isEmpty(getCustomOption().getEnd_time())) {
            calendar.setTime(getEndDate());
          }
          showTimePicker(false, tv_end_time, calendar);
          break;
      }
    }
  }

  private void showTimePicker(boolean setStartDate, TextView tvTime, Calendar calendar) {
    TimePickerDialog timePickerDialog = new TimePickerDialog(
        context,
        R.style.DateTimePicker,
        new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            // Only the hour and minute come from the picker; the date and the smaller fields stay
            // those of the current moment.
            Calendar selectedCal = Calendar.getInstance();
            selectedCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            selectedCal.set(Calendar.MINUTE, minute);
            boolean isSelectedTimeValid = true;
            if (setStartDate) {
              // A start at or after the stored end clears the end, so it must be picked again.
              if (!TextUtils.isEmpty(getCustomOption().getEnd_time())
                  && selectedCal.getTimeInMillis() >= getEndDate().getTime()) {
                // With an end of 11:00 stored, picking a start of 11:00 or 11:30 empties the end
                // and redraws so its prompt shows again, while a start of 10:30 keeps it.
                getCustomOption().setEnd_time("");
                notifyDataSetChanged();
              }
              getCustomOption().setStart_time(DateUtil.formatDateTime(selectedCal.getTime()));
              tvTime.setText(DateUtil.localizeTime(DateUtil.formatTime(selectedCal.getTime())));
            } else {
              // The end time must be later than the start time.
              if (!TextUtils.isEmpty(getCustomOption().getStart_time())) {
                Date startDate = DateUtil.parseDateTime(getCustomOption().getStart_time());
                // Equal times are rejected too: with a start of 10:00, picking an end of 10:00
                // shows the message and leaves the previous end untouched.
                if (selectedCal.getTimeInMillis() <= startDate.getTime()) {
                  isSelectedTimeValid = false;
                  context.showMessage(context.getString(R.string.create_pick_a_date_invalid_end_time_msg));
                }
              }

              if (isSelectedTimeValid) {
                getCustomOption().setEnd_time(DateUtil.formatDateTime(selectedCal.getTime()));
                tvTime.setText(DateUtil.localizeTime(DateUtil.formatTime(selectedCal.getTime())));
              }
            }
            // Runs even after a rejected end, so the listener reads the stored times itself rather
            // than assuming the pick took effect.
            if (listener != null) {
              listener.onTimeOptionsChanged();
            }
          }
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true);
    // The dialog opens in 24-hour mode at the hour and minute of the calendar passed in.
    timePickerDialog.show();
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Does not redraw; the fragment sets it before handing over items when it restores a choice.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  /**
   * Parses the custom option's start, which has meaning only when that string is non-empty; that
   * is why callers check it first.
   */
  public Date getStartDate() {
    return DateUtil.parseDateTime(getCustomOption().getStart_time());
  }

  public Date getEndDate() {
    return DateUtil.parseDateTime(getCustomOption().getEnd_time());
  }
}
