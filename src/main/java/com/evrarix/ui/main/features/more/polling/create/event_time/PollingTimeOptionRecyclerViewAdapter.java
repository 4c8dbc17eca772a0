/*
 * Lists the poll event-time options. Each preset row shows its title followed by its time range,
 * plus a check mark when selected. The row whose type is "custom" shows start and end fields that
 * open 24-hour time pickers. selectedPosition holds the selection: tapping a preset sets it and
 * wipes the custom option's times, while tapping either custom field sets it to NO_POSITION, which
 * isCustomOption counts as the custom choice. Picked times are stored as strings in the custom
 * option itself, and each change is reported through TimeOptionChangeListener so the owner can
 * read getSelectedPosition, getOptions and findCustomOption again.
 */
package com.evrarix.ui.main.features.more.polling.create.event_time;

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

import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.ActivityUtil;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.model.api.response.PollingTimeOption;
import com.evrarix.view.custom.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PollingTimeOptionRecyclerViewAdapter extends BaseRecyclerViewAdapter<PollingTimeOption> {
    private ArrayList<PollingTimeOption> options = new ArrayList<>();
    private BaseActivity context;
    /**
     * -1 equals RecyclerView.NO_POSITION, so before anything is chosen
     * isCustomOption(selectedPosition) is true and no preset shows a check mark.
     */
    private int selectedPosition = -1;
    private TimeOptionChangeListener listener;

    public PollingTimeOptionRecyclerViewAdapter(BaseActivity context, TimeOptionChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<PollingTimeOption> getOptions() {
        return options;
    }

    @Override
    public void setItems(ArrayList<PollingTimeOption> options) {
        // Replaces the contents of the owned list without notifying RecyclerView, so the rows
        // change only on the next refresh.
        this.options.clear();
        this.options.addAll(options);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_polling_select_event_time_options, parent, false);
        return new PollingTimeOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PollingTimeOptionViewHolder pollingTimeOptionViewHolder = (PollingTimeOptionViewHolder) holder;
        PollingTimeOption option = options.get(position);
        // The custom row never shows a check mark, even when selectedPosition holds its index.
        if (isCustomOption(position)) {
            pollingTimeOptionViewHolder.iv_check.setVisibility(View.GONE);
        } else {
            pollingTimeOptionViewHolder.iv_check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }
        Spannable spannable = new SpannableStringBuilder(options.get(position).getTitle());
        if (!isCustomOption(position)) {
            // Preset times are normalized in place on the model object, so getOptions later
            // returns the normalized strings.
            option.setStartTime(DateUtil.normalizeTime(option.getStartTime()));
            option.setEndTime(DateUtil.normalizeTime(option.getEndTime()));
            spannable = new SpannableStringBuilder(option.getTitle() + " " + ActivityUtil.formatTimeRange(context, option.getStartTime(), option.getEndTime()));
            spannable.removeSpan(options.get(position).getTitle());
            pollingTimeOptionViewHolder.ll_start_end_time.setVisibility(View.GONE);
        } else {
            // Only the custom row shows the start and end fields, and only its title, from index 0
            // to the title's length, is bold.
            pollingTimeOptionViewHolder.ll_start_end_time.setVisibility(View.VISIBLE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, option.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pollingTimeOptionViewHolder.tv_time_options.setText(spannable);
        if (isCustomOption(position)) {
            // An empty stored time shows the prompt text instead of a time; findCustomOption
            // returns the option bound to this same row.
            if (TextUtils.isEmpty(findCustomOption().getStartTime())) {
                pollingTimeOptionViewHolder.tv_start_time.setText(context.getString(R.string.create_pick_a_date_select_event_time_start));
            } else {
                pollingTimeOptionViewHolder.tv_start_time.setText(DateUtil.toDisplayTime(DateUtil.formatTime(getStartDate())));
            }
            if (TextUtils.isEmpty(findCustomOption().getEndTime())) {
                pollingTimeOptionViewHolder.tv_end_time.setText(context.getString(R.string.create_pick_a_date_select_event_time_end));
            } else {
                pollingTimeOptionViewHolder.tv_end_time.setText(DateUtil.toDisplayTime(DateUtil.formatTime(getEndDate())));
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public boolean isCustomOption(int position) {
        // NO_POSITION is checked before indexing, so isCustomOption(-1) returns true instead of
        // throwing; for any index that is checked, getType must be non-null.
        return position == RecyclerView.NO_POSITION || options.get(position).getType().equals("custom");
    }

    /**
     * A linear scan that returns the first custom option, or null when the list has none.
     */
    public PollingTimeOption findCustomOption() {
        for (int i = 0; i < options.size(); i++) {
            if (isCustomOption(i)) {
                return options.get(i);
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
        CustomTextView tv_start_time;
        @BindView(R.id.tv_end_time)
        CustomTextView tv_end_time;

        @OnClick({R.id.ll_root, R.id.tv_start_time, R.id.tv_end_time})
        void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_root:
                    // A tap on the custom row's body does nothing; only its time fields select the
                    // custom choice.
                    if (!isCustomOption(getAdapterPosition())) {
                        selectedPosition = getAdapterPosition();
                        // Choosing a preset wipes both custom times, so going back to custom
                        // starts again from the prompt texts.
                        findCustomOption().setStartTime("");
                        findCustomOption().setEndTime("");
                        // A full refresh, because the old and new checked rows and the custom
                        // row's texts can all change together.
                        notifyDataSetChanged();
                        if (listener != null)
                            listener.onTimeOptionChanged();
                    }
                    break;
                case R.id.tv_start_time:
                    // Moving the selection to custom removes the previous preset's check mark; the
                    // refresh is skipped when custom was already selected.
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        selectedPosition = RecyclerView.NO_POSITION;
                        notifyDataSetChanged();
                    }
                    // The picker opens at the current time, or at the stored time when one exists.
                    Calendar startCal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(findCustomOption().getStartTime())) {
                        startCal.setTime(getStartDate());
                    }
                    showTimePicker(true, tv_start_time, startCal);
                    break;
                case R.id.tv_end_time:
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        selectedPosition = RecyclerView.NO_POSITION;
                        notifyDataSetChanged();
                    }
                    Calendar endCal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(findCustomOption().getEndTime())) {
                        endCal.setTime(getEndDate());
                    }
                    showTimePicker(false, tv_end_time, endCal);
                    break;
            }
        }

        public PollingTimeOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens a 24-hour picker (the final true) set to cal's hour and minute. On confirm, it writes
     * the chosen time into the custom option and into tv_display_time. A start that is not earlier
     * than the stored end clears that end, and an end that is not later than the stored start is
     * rejected with a message.
     */
    private void showTimePicker(boolean isStartTime, TextView tv_display_time, Calendar cal) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                context,
                R.style.DateTimePicker,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The chosen hour and minute are set on a Calendar for the current moment,
                        // and that value is what gets compared and stored.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        cal.set(Calendar.MINUTE, minute);
                        if (isStartTime) {
                            // A start at or after the stored end clears the end, so it must be picked again.
                            if (!TextUtils.isEmpty(findCustomOption().getEndTime())
                                    && cal.getTimeInMillis() >= getEndDate().getTime()) {
                                findCustomOption().setEndTime("");
                                // The refresh redraws the cleared end field with its prompt text.
                                notifyDataSetChanged();
                            }
                            findCustomOption().setStartTime(DateUtil.toTimeString(cal.getTime()));
                            tv_display_time.setText(DateUtil.toDisplayTime(DateUtil.formatTime(cal.getTime())));
                        } else {
                            boolean validEndTime = true;
                            if (!TextUtils.isEmpty(findCustomOption().getStartTime())) {
                                Date startTime = DateUtil.parseTime(findCustomOption().getStartTime());
                                // The times are compared in milliseconds. An end that is not
                                // strictly later than the parsed start shows a message and leaves
                                // both the stored end and its text unchanged.
                                if (cal.getTimeInMillis() <= startTime.getTime()) {
                                    validEndTime = false;
                                    context.showMessage(context.getString(R.string.create_pick_a_date_invalid_end_time_msg));
                                }
                            }
                            if (validEndTime) {
                                findCustomOption().setEndTime(DateUtil.toTimeString(cal.getTime()));
                                tv_display_time.setText(DateUtil.toDisplayTime(DateUtil.formatTime(cal.getTime())));
                            }
                        }
                        // Runs even when the end was rejected, so the owner checks again whether
                        // both times are set.
                        if (listener != null)
                            listener.onTimeOptionChanged();
                    }
                },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();
    }

    /**
     * NO_POSITION and the custom row's index both mean the custom choice to isCustomOption.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stored here; the caller has to trigger the redraw that moves the check mark.
        this.selectedPosition = selectedPosition;
    }

    /**
     * Parses the custom option's start string; each call in this class comes after a check that
     * the string is non-empty.
     */
    public Date getStartDate() {
        return DateUtil.parseTime(findCustomOption().getStartTime());
    }

    public Date getEndDate() {
        return DateUtil.parseTime(findCustomOption().getEndTime());
    }
}
