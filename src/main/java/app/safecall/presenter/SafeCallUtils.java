/*
 * Static helpers for the safe-call screens. They build a dial code string, format a number after a
 * fixed prefix, and map integer type codes to a drawable or a title string resource.
 */
package app.safecall.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.format.AlveNixTextUtils;

import com.galtanor.vas.R;

public class SafeCallUtils {
    // "%23" is the URL-encoded '#'.
    public static String buildSafeCallCode(String num) {
        // The format gives "*23%23", and num is appended to it; for "1234" the result is
        // "*23%231234".
        return String.format("*23%s", "%23") + num;
    }

    public static String toPrefixedNumber(String num) {
        // The prefix is added before formatting, so "12345678" reaches formatPhoneNumber as
        // "05012345678".
        num = "050" + num;
        num = AlveNixTextUtils.formatPhoneNumber(num);
        return num;
    }

    public static Drawable drawableForCallType(Context context, int type) {
        // Only 1 and 3 have their own drawables; every other value, including 2, gets
        // ui_img_thumb_call_income.
        switch (type) {
            case 1:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ui_img_thumb_call_outcome);

            case 3:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ui_img_thumb_sms_income);

            default:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ui_img_thumb_call_income);
        }
    }

    public static int titleResForType(int type) {
        // Only 1 and 2 pick their own titles; any other value uses safe_call_normal_number_title.
        switch (type) {
            case 1:
                return R.string.safe_call_parking_number_title;

            case 2:
                return R.string.safe_call_deal_number_title;

            default:
                return R.string.safe_call_normal_number_title;
        }
    }
}
