/*
 * Parses and formats date and time strings for display, with Korean-locale AM/PM output and
 * localized labels for today and for weekdays. Compact HHmm, yyyyMMdd and yyyyMMddHHmmss strings
 * go through parseHourMinute or parseDate before formatting. Day-boundary helpers build
 * millisecond bounds from the default calendar.
 */
package app.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.galtanor.vas.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static Date parseHourMinute(String hhmm) {
        // Only hour and minute are parsed, so the date part is the formatter's default day, not
        // today. A parse failure is logged, and the current time is returned instead.
        SimpleDateFormat format = new SimpleDateFormat("HHmm");

        Date targetTime = new Date(System.currentTimeMillis());

        try {
            targetTime = format.parse(hhmm);
        } catch (ParseException e) {
            Logger.logException(e);
        }

        return targetTime;
    }

    /**
     * binaryWeekDay holds seven flags, from Sunday to Saturday. The exact every-day,
     * Monday-to-Friday and Saturday-Sunday patterns get their own labels. Any other mix lists the
     * day letters in order, so "0101000" gives " 월수". A string shorter than seven characters
     * throws in that fallback.
     */
    public static String describeWeekdays(Context context, String binaryWeekDay) {
        String str;
        if (binaryWeekDay.equalsIgnoreCase("1111111")) {
            str = context.getString(R.string.tars_everyday);
        } else if (binaryWeekDay.equalsIgnoreCase("0111110")) {
            str = context.getString(R.string.tars_week);
        } else if (binaryWeekDay.equalsIgnoreCase("1000001")) {
            str = context.getString(R.string.tars_weekend);
        } else {
            str = "";
            if (binaryWeekDay.charAt(0) == '1') {
                str = "" + "일";
            }
            if (binaryWeekDay.charAt(1) == '1') {
                str = str + "월";
            }
            if (binaryWeekDay.charAt(2) == '1') {
                str = str + "화";
            }
            if (binaryWeekDay.charAt(3) == '1') {
                str = str + "수";
            }
            if (binaryWeekDay.charAt(4) == '1') {
                str = str + "목";
            }
            if (binaryWeekDay.charAt(5) == '1') {
                str = str + "금";
            }
            if (binaryWeekDay.charAt(6) == '1') {
                str = str + "토";
            }
        }

        // Every result, the labels included, starts with a space.
        return " " + str;
    }

    public static String formatDate(Context context, long when) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

        // Today is checked first, so the date pattern is used only for other days.
        if (DateUtils.isToday(when)) {
            return context.getString(R.string.list_item_default_today);
        }

        return sdf.format(when);
    }

    public static String formatAmPmTime(long when) {
        SimpleDateFormat sdf = new SimpleDateFormat("a h:mm", Locale.KOREA);
        return sdf.format(when);
    }

    public static String formatDateString(Context context, String date) {
        String truncated;
        // Only the first 14 characters are kept, and anything shorter than 14 is read as yyyyMMdd.
        // So an 8-digit value works, and 14 or more digits include the time. A value that fails to
        // parse makes parseDate return null, and getTime then throws.
        if (date.length() > 14) {
            truncated = date.substring(0, 14);
        } else {
            truncated = date;
        }
        Date parsed = parseDate(truncated, truncated.length() < 14 ? "yyyyMMdd" : "yyyyMMddHHmmss");
        return formatDate(context, parsed.getTime());
    }

    public static String formatAmPmString(String date) {
        String truncated;
        if (date.length() > 14) {
            truncated = date.substring(0, 14);
        } else {
            truncated = date;
        }
        // Same truncation as formatDateString, so an 8-digit value formats as midnight.
        Date parsed = parseDate(truncated, truncated.length() < 14 ? "yyyyMMdd" : "yyyyMMddHHmmss");
        return formatAmPmTime(parsed.getTime());
    }

    public static long startOfDay(long when) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(when);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public static long endOfDay() {
        Calendar calendar = Calendar.getInstance(Locale.KOREA);
        // The lenient Calendar rolls hour 24 over to midnight of the next day, so this returns the
        // first instant of tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public static String formatAmPmHourMinute(String str) {
        // Unlike formatAmPmTime, hh pads the hour to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("a hh:mm", Locale.KOREA);
        return sdf.format(parseHourMinute(str).getTime());
    }

    public static boolean isPm(String presetTime) {
        Calendar cal = Calendar.getInstance(Locale.KOREA);
        cal.setTime(parseHourMinute(presetTime));
        // Example: "1200" reads hour 12 and counts as PM, while "1159" does not.
        return cal.get(Calendar.HOUR_OF_DAY) >= 12;
    }

    public static boolean isAm(String presetTime) {
        Calendar cal = Calendar.getInstance(Locale.KOREA);
        cal.setTime(parseHourMinute(presetTime));
        return cal.get(Calendar.HOUR_OF_DAY) < 12;
    }

    /**
     * from and to are hours of today. When from is not below to, the range wraps past midnight:
     * from 22 to 6 is true at 23:00 and at 05:00, and equal values cover the whole day.
     */
    public static boolean isNowInHourRange(int from, int to) {
        long now = System.currentTimeMillis();
        long todayStart = startOfDay(now);

        Calendar c2 = Calendar.getInstance(Locale.KOREA);
        c2.setTimeInMillis(todayStart);
        c2.add(Calendar.HOUR_OF_DAY, from);
        long fromMillis = c2.getTimeInMillis();

        c2.setTimeInMillis(todayStart);
        c2.add(Calendar.HOUR_OF_DAY, to);
        long toMillis = c2.getTimeInMillis();

        if (from < to) {
            return now >= fromMillis && now < toMillis;
        } else {
            return now >= fromMillis || now < toMillis;
        }
    }

    public static boolean isValidDate(String format, String dateString) {
        DateFormat sdf = new SimpleDateFormat(format, Locale.US);
        // Strict mode rejects out-of-range fields such as month 13 instead of rolling them over.
        // parse still accepts text that follows a fully parsed prefix.
        sdf.setLenient(false);

        try {
            sdf.parse(dateString);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static Date parseDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            // Failure yields null, so callers must check the result before using it.
            Logger.logException(e);
        }

        return null;
    }

    public static String format2(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(date);
    }
}
