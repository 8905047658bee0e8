/*
 * Binds a list of call logs into rows and marks date-group headers and dividers on each LogDto as
 * it binds. Row actions go either to call and SMS intents or to the ActionListener set by the
 * hosting screen. Binding the last row asks the listener for more rows, so paging follows
 * scrolling. The holder's static methods are entry points for the separate dialog listener
 * classes, which pass each click back to the holder that made them. Opening a row's sub-layout
 * closes the one opened before it, tracked by selectedPosition and selectedLog.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.binding.SafeCallLogItemBinding;
import app.format.AlveNixTextUtils;
import app.safecall.presenter.SafeCallLogListener;
import app.safecall.presenter.SafeCallUtils;
import app.util.DialogHelper;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.LogViewHolder> {
    public interface ActionListener {
        void onModifyRequested();
        void onDeleteLog(LogDto log);
        void onDetailsRequested(LogDto log);
        void onPlayRecord(Context context, LogDto log);
    }

    /**
     * Must be set before the list's last row binds, because binding that row calls
     * onModifyRequested on it without a null check.
     */
    private ActionListener listener;

    private String title = "";

    private List<LogDto> logs = new ArrayList<>();

    /**
     * Position of the row last toggled, -1 until any toggle. selectedLog is that row's log, kept
     * so the row can be closed when another one opens.
     */
    private int selectedPosition = -1;
    private LogDto selectedLog;

    /**
     * A non-null value with callFlag false makes onLogCall confirm before dialing. With null or
     * callFlag true, the safe-call code is dialed at once.
     */
    private NumberInfoDto numberInfo;

    class LogViewHolder extends RecyclerView.ViewHolder implements SafeCallLogListener {
        SafeCallLogItemBinding binding;

        int position;

        public LogViewHolder(@NonNull SafeCallLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Hands the log and both handlers to the data binding and sets visibility from the flags
         * onBindViewHolder computed. executePendingBindings applies them now, so a recycled row
         * does not briefly show its previous log.
         */
        public void bind(LogDto log, int position) {
            this.position = position;
            binding.setLog(log);
            binding.setListener(this);
            binding.setCallback(listener);
            binding.subLayout.setLog(log);
            binding.subLayout.setHandler(this);
            binding.subLayout.setPresenter(listener);
            binding.subLayout.setPosition(position);
            binding.headerLayout.getRoot().setVisibility(log.showHeader ? View.VISIBLE : View.GONE);
            binding.underLine.setVisibility(log.isLastItem ? View.GONE : View.VISIBLE);
            binding.subLayout.getRoot().setVisibility(log.showSubItem ? View.VISIBLE : View.GONE);
            binding.executePendingBindings();
        }

        @Override
        public void onLogClicked(View view, LogDto log) {
            final Context context = view.getContext();
            if (view.getId() == R.id.smsButton) {
                Analytics.getInstance().trackEvent("view_item",
                        "item_name",
                        formatTitle("%s_바로답장"));
            } else {
                Analytics.getInstance().trackEvent("view_item",
                        "item_name",
                        formatTitle("%s_팝업메뉴_문자"));
            }

            showConfirmDialog(context,
                    R.string.safe_call_sms_default,
                    new SmsConfirmListener(this, context, log),
                    NoOpDismissListener.INSTANCE);
        }

        @Override
        public void onLogCall(Context context, LogDto log) {

            Analytics.getInstance().trackEvent("view_item",
                    "item_name",
                    formatTitle("%s_팝업메뉴_통화"));

            // Example: with callFlag false, the dialog confirms and then log.calling is dialed
            // unchanged. With numberInfo null or callFlag true, the code built from log.calling is
            // dialed at once and the listener is asked to search this call's logs.
            if (CallLogAdapter.this.numberInfo != null &&
                    !CallLogAdapter.this.numberInfo.callFlag) {
                showConfirmDialog(context,
                        R.string.safe_call_call_from_default,
                        new CallConfirmListener(this, context, log),
                        NoOpClickListener.INSTANCE);
            } else {
                final String number = SafeCallUtils.buildSafeCallCode(log.calling);
                callNumber(context, number);
                listener.onDetailsRequested(log);
            }
        }

        /**
         * Entry points for the dialog listener classes. The confirm ones reach the private handler
         * of the holder instance the listener captured.
         */
        public static void onNoOpConfirm(DialogInterface dialog, int which) {
            noOpConfirm(dialog, which);
        }

        public static void onCallConfirm(LogViewHolder holder, Context context, LogDto log,
                                         DialogInterface dialog, int which) {
            holder.callFromHolder(context, log, dialog, which);
        }

        public static void ignoreDismiss(DialogInterface dialog, int which) {
            noOpDismiss(dialog, which);
        }

        public static void onSmsConfirm(LogViewHolder holder, Context context, LogDto log,
                                        DialogInterface dialog, int which) {
            holder.smsFromHolder(context, log, dialog, which);
        }

        private static void noOpConfirm(DialogInterface dialog, int which) {
        }

        private void smsFromHolder(Context context, LogDto log,
                                                  DialogInterface dialog, int which) {
            sendSms(context, log.calling);
        }

        private static void noOpDismiss(DialogInterface dialog, int which) {
        }

        private void callFromHolder(Context context, LogDto log,
                                                   DialogInterface dialog, int which) {
            callNumber(context, log.calling);
        }

        @Override
        public void onLogRemoved(LogDto targetLog) {
            if (selectedPosition > -1 && selectedPosition != position) {
                selectedLog.showSubItem = false;
                notifyItemChanged(selectedPosition);
            }

            targetLog.showSubItem = !targetLog.showSubItem;
            notifyItemChanged(position);

            selectedPosition = position;
            selectedLog = targetLog;
        }
    }

    public CallLogAdapter() {
    }

    /**
     * Copies the rows into the adapter's own list, replacing earlier ones, then redraws every row.
     */
    public void setLogs(List<LogDto> logs) {
        this.logs.clear();
        this.logs.addAll(logs);
        notifyDataSetChanged();
    }

    public void setNumberInfo(NumberInfoDto numberInfo) {
        this.numberInfo = numberInfo;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = AlveNixTextUtils.removeWhitespace(title);
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        LogDto log = logs.get(position);

        // With 20 rows, binding position 19 calls onModifyRequested, and it does so again each
        // time that row is rebound.
        if (position + 1 == logs.size()) {
            listener.onModifyRequested();
        }
        if (position == 0) {
            log.showHeader = true;
        }

        // Row 0 always gets a header. Any later row gets one when the previous row ends a date
        // group.
        log.isLastItem = isLastOfDate(position);
        if (position > 0) {
            log.showHeader = isLastOfDate(position - 1);
        }

        holder.bind(log, position);
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SafeCallLogItemBinding binding =
                SafeCallLogItemBinding.inflate(inflater, parent, false);
        return new LogViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    private String formatTitle(String format) {
        return String.format(format, title);
    }

    /**
     * True when the next row's dateTime does not start with this row's first eight characters, or
     * when this is the final row. This row's dateTime needs at least eight characters, or
     * substring throws.
     */
    private boolean isLastOfDate(int position) {
        final int nextIndex = position + 1;

        if (logs == null || logs.size() == 0) return false;
        if (nextIndex == logs.size()) return true; // end of list

        final String currentDate = logs.get(position).dateTime.substring(0, 8);
        final String nextDate = logs.get(nextIndex).dateTime;

        return !nextDate.startsWith(currentDate);
    }

    private void callNumber(Context context, String number) {
        // ACTION_CALL dials without a dialer step and needs the CALL_PHONE permission, or
        // startActivity throws a SecurityException.
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    private void sendSms(Context context, String number) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + number));
        context.startActivity(intent);
    }

    /**
     * The confirm label is passed with acceptListener and the cancel label with dismissListener.
     */
    private void showConfirmDialog(Context context,
                                   int messageId,
                                   DialogInterface.OnClickListener acceptListener,
                                   DialogInterface.OnClickListener dismissListener) {
        DialogHelper.showTwoButtonDialog(
                context,
                context.getString(messageId),
                null,
                context.getString(R.string.dialog_btn_confirm),
                acceptListener,
                context.getString(R.string.dialog_btn_cancel),
                dismissListener,
                false);
    }
}
