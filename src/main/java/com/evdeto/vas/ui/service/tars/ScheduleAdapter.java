/*
 * Lists schedules in a RecyclerView with two row layouts, chosen by whether a schedule has repeat
 * days. getItemViewType returns 0 for repeating rows and 1 for dated rows, and onCreateViewHolder
 * inflates the matching binding and holder. Each holder's bind fills its text views, subscribes a
 * click listener while clickable is set, and colors its views from the shared enabled flag. A
 * click opens ScheduleSettingFragment with sourceName and the schedule, replacing the service
 * container. The context must be an AppCompatActivity, because that transaction casts it.
 */
package com.evdeto.vas.ui.service.tars;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.binding.DateScheduleItemBinding;
import app.binding.ScheduleItemBinding;
import app.tars.ScheduleSettingFragment;
import app.util.DateUtil;
import app.util.DimensionUtils;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolderBase> {
    private final Context context;
    /**
     * Passed into every settings screen opened from a row, so it should be set before rows can be
     * clicked.
     */
    private String sourceName;
    private final List<TarsScheduleDto.ScheduleDto> schedules = new ArrayList<>();
    private boolean enabled = true;
    private boolean clickable = true;

    public ScheduleAdapter(Context context) {
        this.context = context;
    }

    private String formatTime(String time) {
        return DateUtil.formatAmPmHourMinute(time);
    }

    /**
     * The new fragment replaces the service container and is added to the back stack, so Back
     * returns to the schedule list.
     */
    private void showFragment(Fragment fragment) {
        if (fragment.isVisible()) {
            return;
        }

        ((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.service_container, fragment).addToBackStack(null).commit();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Rebinds every row, so each holder re-applies applyEnabledState with the new flag.
        notifyDataSetChanged();
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * The flag is read only in bind, so the change affects rows bound afterwards and does not
     * rebind the existing ones.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolderBase holder, int position) {
        TarsScheduleDto.ScheduleDto schedule = schedules.get(position);
        // A null entry is skipped, and the holder's views stay as they were.
        if (schedule == null) return;

        holder.bind(schedule);
    }

    // Schedules without repeat days use the dated layout
    @Override
    public int getItemViewType(int position) {
        // isEmpty treats null and an empty string alike, so both get type 1 and any other value
        // gets type 0.
        return TextUtils.isEmpty(schedules.get(position).repeatDays) ? 1 : 0;
    }

    class OneTimeScheduleHolder extends ScheduleViewHolderBase {

        DateScheduleItemBinding binding;

        public OneTimeScheduleHolder(DateScheduleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click event object is accepted but not used; only the schedule captured at bind time
         * goes to the settings screen.
         */
        void openScheduleFragment(TarsScheduleDto.ScheduleDto schedule, Object o) {

            Fragment fragment = new ScheduleSettingFragment();
            fragment.setArguments(ScheduleSettingFragment.newArguments(sourceName, schedule));
            showFragment(fragment);
        }

        @Override
        public void bind(TarsScheduleDto.ScheduleDto schedule) {
            if (clickable) {
                // Every bind subscribes a new click stream on the row, carrying the schedule at
                // this position.
                com.jakewharton.rxbinding2.view.RxView.clicks(binding.rootLayout).subscribe(new ScheduleDetailListener(this, schedule));
            }
            // Dates arrive as eight-digit year, month and day strings and are shown as two-digit
            // year, month and day joined by dots. A missing date leaves the earlier text in place.
            SimpleDateFormat format = new SimpleDateFormat("yy.MM.dd", Locale.KOREA);
            if (schedule.startDate != null) {
                binding.startDate.setText(format.format(DateUtil.parseDate(schedule.startDate, "yyyyMMdd")));
            }
            if (schedule.endDate != null) {
                binding.endDate.setText(format.format(DateUtil.parseDate(schedule.endDate, "yyyyMMdd")));
            }
            binding.startTime.setText(formatTime(schedule.startTime));
            binding.endTime.setText(formatTime(schedule.endTime));

            applyEnabledState();
        }

        /**
         * One color resource serves every text view: the main font color when enabled, and the
         * disabled list color otherwise.
         */
        public void applyEnabledState() {
            binding.rootLayout.setEnabled(enabled);
            binding.scheduleModifyButton.setEnabled(enabled);
            int textColorResId = enabled ? R.color.font_main : R.color.list_text_disable;
            binding.startTime.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
            binding.endTime.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
            binding.startDate.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
            binding.endDate.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
            binding.dateTilde.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
        }
    }

    class RepeatScheduleHolder extends ScheduleViewHolderBase {
        ScheduleItemBinding binding;

        public RepeatScheduleHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast needs a ScheduleItemBinding, and onCreateViewHolder passes one for view
            // type 0.
            this.binding = (ScheduleItemBinding) binding;
        }

        void openScheduleFragment(TarsScheduleDto.ScheduleDto schedule, Object o) {

            Fragment fragment = new ScheduleSettingFragment();
            fragment.setArguments(ScheduleSettingFragment.newArguments(sourceName, schedule));
            showFragment(fragment);
        }

        @Override
        public void bind(TarsScheduleDto.ScheduleDto schedule) {
            if (clickable) {
                com.jakewharton.rxbinding2.view.RxView.clicks(binding.rootLayout).subscribe(new BindingScheduleDetailListener(this, schedule));
            }
            // In this branch startText gets the start date, titleText the end date, and endText
            // the time range.
            if (schedule.repeatDays == null) {

                SimpleDateFormat format = new SimpleDateFormat("yy.MM.dd", Locale.KOREA);
                if (schedule.startDate != null) {
                    binding.startText.setText(format.format(DateUtil.parseDate(schedule.startDate, "yyyyMMdd")));
                }
                if (schedule.endDate != null) {
                    binding.titleText.setText(format.format(DateUtil.parseDate(schedule.endDate, "yyyyMMdd")));
                }
                binding.endText.setText(formatTime(schedule.startTime) + " ~ " + formatTime(schedule.endTime));
                return;
            } else {
                // Repeating rows hide the two date views and shrink the root to 60 dp, converted
                // to pixels for the display density.
                binding.startText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
                params.height = (int) DimensionUtils.dpToPx(context.getResources(), 60.0f);
                binding.rootLayout.setLayoutParams(params);

                // The weekday description built from repeatDays follows the time range directly.
                binding.endText.setText(formatTime(schedule.startTime) + " ~ " + formatTime(schedule.endTime) + DateUtil.describeWeekdays(context, schedule.repeatDays));
            }

            applyEnabledState();
        }

        public void applyEnabledState() {
            binding.rootLayout.setEnabled(enabled);
            binding.actionButton.setEnabled(enabled);
            int textColorResId = enabled ? R.color.font_main : R.color.list_text_disable;
            binding.endText.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
            binding.startText.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorResId));
        }
    }

    /**
     * A null list is ignored and keeps the current rows. Otherwise the adapter's own list is
     * replaced by the new list's items, in order.
     */
    public void setSchedules(List<TarsScheduleDto.ScheduleDto> schedules) {
        if (schedules == null) return;
        this.schedules.clear();
        this.schedules.addAll(schedules);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    abstract class ScheduleViewHolderBase extends RecyclerView.ViewHolder {
        public ScheduleViewHolderBase(View itemView) {
            super(itemView);
        }

        public abstract void bind(TarsScheduleDto.ScheduleDto schedule);
    }

    @Override
    public ScheduleViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 means repeating and any other value means the dated layout, matching
        // getItemViewType.
        if (viewType == 0) {
            ScheduleItemBinding binding = ScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RepeatScheduleHolder(binding);
        } else {
            DateScheduleItemBinding binding = DateScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OneTimeScheduleHolder(binding);
        }
    }
}
