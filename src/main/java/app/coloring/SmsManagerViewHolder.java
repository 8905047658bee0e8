/*
 * Fills the SMS manager card with the free count, remaining days, SMS and MMS usage against their
 * maximums, and, for one service code, a test period end date. bind derives each progress level as
 * use divided by max, using use itself as the max when the max is not positive. It shows an exceed
 * marker when use goes over that max. For the matching code, the period end is the registration
 * date plus 30 days, parsed and formatted with the two date formats built in the constructor.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.widget.MaskingProgressBar;
import app.service.SmsManagerItem;
import app.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SmsManagerViewHolder extends ServiceViewHolder<SmsManagerItem> {
    private final TextView smsRemainText;
    private final TextView dayRemainText;
    private final TextView smsTotalText;
    private final TextView mmsTotalText;
    private final View smsExceedView;
    private final View mmsExceedView;
    private final MaskingProgressBar smsProgress;
    private final MaskingProgressBar mmsProgress;
    private final SimpleDateFormat compactDateFormat;
    private final SimpleDateFormat koreanDateFormat;
    private final View test100Holder;
    private final TextView test100PeriodText;

    public SmsManagerViewHolder(final Context context, final ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_sms_manager, parent, false));
        // Parses registration dates written as eight digits: year, month, day.
        this.compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        // Formats the computed period end for display with Korean year, month and day markers.
        this.koreanDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);

        smsRemainText = (TextView) itemView.findViewById(R.id.smsmanager_sms_remain);
        dayRemainText = (TextView) itemView.findViewById(R.id.smsmanager_day_remain);
        smsTotalText = (TextView) itemView.findViewById(R.id.smsmanager_sms_current_total);
        mmsTotalText = (TextView) itemView.findViewById(R.id.smsmanager_mms_current_total);
        smsExceedView = itemView.findViewById(R.id.smsmanager_sms_exceed);
        mmsExceedView = itemView.findViewById(R.id.smsmanager_mms_exceed);
        smsProgress = (MaskingProgressBar) itemView.findViewById(R.id.sms_progress);
        mmsProgress = (MaskingProgressBar) itemView.findViewById(R.id.mms_progress);
        test100Holder = itemView.findViewById(R.id.smsmanager_test_100_period_holder);
        // Hidden from the start; bind shows it only for one service code.
        test100Holder.setVisibility(View.GONE);
        test100PeriodText = (TextView) itemView.findViewById(R.id.smsmanager_test_100_period);
    }

    @Override
    public void bind(SmsManagerItem model) {
        super.bind(model);

        smsRemainText.setText(String.format(Locale.KOREA, "%d", model.freeCount));
        int totalDayCount = model.dayCount;
        // Days left = maxDayCount - dayCount, e.g. 30 - 12 = 18; the result goes negative if
        // dayCount exceeds the max.
        int leftDayCount = model.maxDayCount - totalDayCount;
        dayRemainText.setText(String.format(Locale.KOREA, "%d", leftDayCount));

        // These texts use the model's max as given, so a zero max displays as 0.
        smsTotalText.setText(String.format(Locale.KOREA, "%s / %s", model.smsUse, model.smsMax));
        mmsTotalText.setText(String.format(Locale.KOREA, "%s / %s", model.mmsUse, model.mmsMax));

        // SMS 처리
        int smsMax = model.smsMax > 0 ? model.smsMax : model.smsUse;
        smsExceedView.setVisibility(model.smsUse > smsMax ? View.VISIBLE : View.GONE);
        // When both use and max are 0, the level is set to 0 instead of dividing 0 by 0, which in
        // float arithmetic would give NaN.
        float progressLevel = smsMax != 0 ? ((float) model.smsUse / (float) smsMax) : 0;
        smsProgress.setProgress(progressLevel);

        // MMS 처리
        int mmsMax = model.mmsMax > 0 ? model.mmsMax : model.mmsUse;
        // Same fallback and exceed rule as for SMS, applied to the MMS values.
        mmsExceedView.setVisibility(model.mmsUse > mmsMax ? View.VISIBLE : View.GONE);
        progressLevel = mmsMax != 0 ? ((float) model.mmsUse / (float) mmsMax) : 0;
        mmsProgress.setProgress(progressLevel);

        // 100회 테스트 표시
        if (!"NA00001449".equals(model.naCode)) {
            // Recycled holders need this explicit GONE so that a period shown for an earlier item
            // does not carry over.
            test100Holder.setVisibility(View.GONE);
        } else {
            test100Holder.setVisibility(View.VISIBLE);

            String dateString;
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(compactDateFormat.parse(model.regDate));
                // Calendar.add rolls over month and year, so a registration date late in a month
                // lands in a following month.
                c.add(Calendar.DATE, 30);
                dateString = koreanDateFormat.format(c.getTime());

            } catch (ParseException e) {
                Logger.logException(e);
                // On a parse failure the exception is logged and the period text is cleared,
                // rather than left showing an older value.
                dateString = "";
            }

            test100PeriodText.setText(dateString);
        }
    }
}
