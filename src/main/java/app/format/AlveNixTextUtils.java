/*
 * Static text helpers for Korean text: an ISO-2022-KR check with a DialogView warning,
 * case-insensitive substring search that feeds colour spans and match counts, and phone-number
 * formatting and masking. findMatchIndices is the shared search core, and highlightMatches and
 * countMatches both call it. warnIfUnencodable runs isRoundTripSafe first and scans individual
 * characters only when that check fails. Its dialog button uses NoOpClickListener, which calls
 * back into onDialogClick. formatNumber fills two static format fields on its first call and
 * reuses them afterwards.
 */
package app.format;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.util.Logger;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;

import app.mvp.DialogView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.calllog.Contact;

public class AlveNixTextUtils {
    /**
     * Target of NoOpClickListener's onClick; it forwards to the empty doNothing, so the warning
     * dialog's button adds no behaviour of its own.
     */
    public static void onDialogClick(DialogInterface dialog, int which) {
        AlveNixTextUtils.doNothing(dialog, which);
    }

    private static NumberFormat numberFormat;
    private static DecimalFormat decimalFormat;

    // True if the text survives an ISO-2022-KR encode/decode round trip
    static public boolean isRoundTripSafe(String str) {
        try {
            // getBytes substitutes a replacement for every character ISO-2022-KR cannot map, so an
            // emoji comes back changed and the comparison below fails; str must be non-null.
            String roundTripped = new String(str.getBytes("ISO-2022-KR"), "ISO-2022-KR");
            byte[] kr = roundTripped.getBytes(StandardCharsets.UTF_8);
            return str.equals(new String(kr, StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            Logger.reportError(e);
            return false;
        }
    }

    /**
     * Uppercases the first letter at the start and after whitespace, and never lowercases
     * anything. A non-letter after whitespace does not clear the flag, so "hello 2nd" becomes
     * "Hello 2Nd".
     */
    static public String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            }

            if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }

            phrase.append(c);
        }

        return phrase.toString();
    }

    // Shows a dialog listing characters that ISO-2022-KR cannot encode; returns true if shown
    static public boolean warnIfUnencodable(final String str, final DialogView dialogHelper) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        if (isRoundTripSafe(str)) {
            return false;
        }


        // Collects distinct unencodable characters as "a, b, " until a sixth distinct one appears;
        // "..." then replaces it and ends the scan.
        String unencodables = "";
        int count = 0;
        final CharsetEncoder encoder = Charset.forName("ISO-2022-KR").newEncoder();
        for (int i = 0; i < str.length(); i++) {
            final char c = str.charAt(i);
            if (!encoder.canEncode(c) && !unencodables.contains(String.valueOf(c))) {
                ++count;

                if (count >= 6) {
                    unencodables += "...";
                    break;
                } else {
                    unencodables += c + ", ";
                }
            }
        }
        // The trailing ", " is trimmed only when the list did not end in "...": two characters
        // give "a, b", while six or more give "a, b, c, d, e, ...".
        if (count < 6) {
            int index = unencodables.lastIndexOf(",");
            if (index > 0) {
                try {
                    unencodables = unencodables.substring(0, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        final Context context = dialogHelper.getContext();
        final String msg = context.getString(R.string.service_alvenix_encoding_error, unencodables);
        dialogHelper.showConfirmDialog(
                msg,
                context.getString(R.string.dialog_btn_confirm),
                NoOpClickListener.INSTANCE
        );

        return true;
    }

    /**
     * Case-sensitive substring match on number or name; a null field is skipped, and an empty
     * query matches any non-null field.
     */
    static public boolean matchesAnyField(String query, Contact contact) {
        String number = contact.number;
        String name = contact.name;
        return (number != null && number.contains(query)) || (name != null && name.contains(query));
    }

    static public String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Each match needs its own span object, because attaching the same span again would only move
     * it. The span length is the original findStr length. Any exception is printed, and sp is
     * returned with whatever spans were already set.
     */
    public static Spannable highlightMatches(Spannable sp, String findStr, int color) {
        try {
            List<Integer> findedIndexList = AlveNixTextUtils.findMatchIndices(sp.toString().toLowerCase(), findStr.toLowerCase());
            if (findedIndexList != null && !findedIndexList.isEmpty()) {
                final int findStrLen = findStr.length();
                for (Integer startIndex : findedIndexList) {
                    sp.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + findStrLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sp;
    }

    /**
     * Counts overlapping occurrences, so "aaaa" with "aa" gives 3. Empty text or an empty search
     * string gives 0, but null input throws.
     */
    public static int countMatches(String text, String findStr) {
        final List<Integer> findedIndexList = findMatchIndices(text.toLowerCase(), findStr.toLowerCase());
        return findedIndexList == null ? 0 : findedIndexList.size();
    }

    /**
     * Each term is counted independently, so overlapping terms add up: "abc" with ["ab", "b"]
     * gives 2.
     */
    public static int countMatchesAny(String text, String[] findingStrArray) {
        int matches = 0;
        for (String findStr : findingStrArray) {
            final int count = countMatches(text, findStr);
            if (count > 0) {
                matches += count;
            }
        }

        return matches;
    }

    /**
     * Colours only the first case-sensitive hit in the text after PhoneNumbers.removeDashes, so
     * the offsets match the builder's contents. Returns null when either argument is null or
     * nothing matches; 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableStringBuilder buildHighlighted(final Context context, final String findStr, final String text) {
        if (findStr == null || text == null) {
            return null;
        }
        final String words = PhoneNumbers.removeDashes(text);
        final int findedIndex = words.indexOf(findStr);

        SpannableStringBuilder stringBuilder = null;
        if (findedIndex > -1) {
            stringBuilder = new SpannableStringBuilder(words);
            try {
                stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_point)), findedIndex, findStr.length() + findedIndex, 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stringBuilder;
    }

    /**
     * A hash code that agrees with equalsIgnoreCase: each code point is case-folded first. A null
     * string gives 0.
     */
    public static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        // Walks by code point so a surrogate pair folds as one unit. It uses String.hashCode's
        // polynomial and wraps on overflow, so "Ab" and "aB" both give 31*97+98 = 3105.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

    public static String removeHashes(String origin) {
        return origin.replace("#", "");
    }

    public static String removeWhitespace(String origin) {
        return origin.replaceAll("\\s+", "");
    }

    /**
     * Returns null, not an empty list, when either string is null or empty, so callers test for
     * null.
     */
    public static List<Integer> findMatchIndices(String text, String findStr) {
        if (text == null || text.length() == 0 || findStr == null || findStr.length() == 0) {
            return null;
        }

        text = text.toLowerCase(Locale.KOREA);
        findStr = findStr.toLowerCase(Locale.KOREA);

        List<Integer> indices = new ArrayList<>();

        int index = 0;
        while ((index = text.indexOf(findStr, index)) != -1) {
            indices.add(index);
            // Advancing by one instead of by findStr's length reports overlaps: "aaa" with "aa"
            // gives [0, 1].
            ++index;
        }

        return indices;
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * Picks a grouping from the prefix of the raw input and the length after stripping dashes and
     * spaces. "01012345678" becomes "010-1234-5678", "0212345678" becomes "02-1234-5678" and
     * "15881234" becomes "1588-1234". Any other length returns the input as given.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        String s = phoneNumber.replace("-", "");
        String s1 = s.replace(" ", "");
        int length = s1.length();

        if (length > 0) {
            try {
                // Input too short for this substring, or for the 0505 test, throws here, and the
                // catch returns it unchanged.
                String subTele = phoneNumber.substring(0, 2);
                if ("01".equals(subTele)) {
                    if (length == 10) {
                        phoneNumber = s1.substring(0, 3) + "-" + s1.substring(3, 6) + "-" + s1.substring(6, 10);
                    } else if (length == 11) {
                        phoneNumber = s1.substring(0, 3) + "-" + s1.substring(3, 7) + "-" + s1.substring(7, 11);
                    }
                } else if ("02".equals(subTele)) {
                    if (length == 9) {
                        phoneNumber = s1.substring(0, 2) + "-" + s1.substring(2, 5) + "-" + s1.substring(5, 9);
                    } else if (length == 10) {
                        phoneNumber = s1.substring(0, 2) + "-" + s1.substring(2, 6) + "-" + s1.substring(6, 10);
                    }
                } else if ("0505".equals(phoneNumber.substring(0, 4))) {
                    if (length == 11) {
                        phoneNumber = s1.substring(0, 4) + "-" + s1.substring(4, 7) + "-" + s1.substring(7, 11);
                    }
                } else {
                    if (length == 10) {
                        phoneNumber = s1.substring(0, 3) + "-" + s1.substring(3, 6) + "-" + s1.substring(6, 10);
                    } else if (length == 11) {
                        phoneNumber = s1.substring(0, 3) + "-" + s1.substring(3, 7) + "-" + s1.substring(7, 11);
                    } else if (length == 8) {
                        phoneNumber = s1.substring(0, 4) + "-" + s1.substring(4, 8);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            phoneNumber = "";
        }

        return phoneNumber;
    }

    // Replaces the last two characters with '*'
    private static String maskTail(String telephoneDefault) {

        // Strings shorter than two characters are starred entirely, so "7" becomes "*".
        if (telephoneDefault != null){
            char[] cbuf = telephoneDefault.toCharArray();
            for(int i = cbuf.length-1; i>=0 && i>cbuf.length-3; i--) {
                cbuf[i] = '*';
            }
            telephoneDefault = String.valueOf(cbuf);
        } else{
            telephoneDefault ="";
        }

        return telephoneDefault;
    }

    public static String maskPhoneParts(String phone){
        if (phone != null) {
            final String[] arr = phone.split("-");
            // Only exactly three dash-separated parts are masked: "010-1234-5678" becomes
            // "010-12**-56**". Any other shape is returned unchanged.
            if (arr.length == 3) {
                phone = new StringBuilder().append(arr[0])
                        .append("-").append(maskTail(arr[1]))
                        .append("-").append(maskTail(arr[2])).toString();
            }
        }
        return phone;
    }

    public static String formatNumber(int number){
        // Uses Locale.KOREA grouping, so 1234567 gives "1,234,567".
        if(numberFormat == null)
            numberFormat = NumberFormat.getNumberInstance(Locale.KOREA);

        if(decimalFormat == null)
            decimalFormat = (DecimalFormat) AlveNixTextUtils.numberFormat;

        return decimalFormat.format(number);
    }
}
