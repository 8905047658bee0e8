/*
 * Puts plain text on the system clipboard and shows a short toast with either the default copied
 * message or one the caller supplies. When the clipboard service is unavailable, only a warning is
 * logged and no toast appears.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.galtanor.vas.R;

public class ClipboardUtil {

    public static void copyText(Context context, String msg) {
        copyTextWithMessage(context, msg, context.getString(R.string.text_copy));
    }

    public static void copyTextWithMessage(Context context, String msg, String successMsg) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData data = ClipData.newPlainText("Clipboard text", msg);
            clipboard.setPrimaryClip(data);
            Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();
        } else {
            Logger.logWarning("ClipboardUtil", "클립보드 null");
        }
    }
}
