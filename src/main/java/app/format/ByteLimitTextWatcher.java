/*
 * A TextWatcher that records the range of each new insertion in beforeTextChanged and checks that
 * range in afterTextChanged. If the inserted text contains an emoji, the range is deleted and a
 * toast is shown. If the whole text encoded as KSC5601 exceeds maxBytes, the insertion is deleted
 * silently. Android calls beforeTextChanged before afterTextChanged for each edit, which keeps the
 * stored range current.
 */
package app.format;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.util.EmojiChecker;
import app.util.Logger;

import com.galtanor.vas.R;

import app.mvp.DialogView;

public class ByteLimitTextWatcher implements TextWatcher {

    private Context context;
    /**
     * Any value of zero or below turns the byte check off.
     */
    private int maxBytes = -1;
    private int changeStart = 0;
    private int changeCount = 0;

    private DialogView dialogHelper;

    public ByteLimitTextWatcher(Context context, DialogView dialogHelper) {

        this.context = context;
        this.dialogHelper = dialogHelper;
    }



    @SuppressLint("StringFormatMatches")
    @Override
    public void afterTextChanged(Editable s) {

        try {
            // Remove newly inserted text that contains emoji
            final String inputString = s.subSequence(changeStart, changeStart + changeCount)
                    .toString();
            if (EmojiChecker.containsEmoji(inputString)) {
                // The deletion calls this watcher again; that call's after count is 0, so it
                // checks an empty range.
                s.delete(changeStart, changeStart + changeCount);
                if (context != null) {
                    dialogHelper.showToastRes(R.string.service_lettering_alert_invalid, 0);
                }
                return;
            }

            // Cut text that exceeds the byte limit in KSC5601 encoding
            if (maxBytes > 0
                    && s.toString().getBytes("KSC5601").length > maxBytes) {
                // Removes the newly inserted text.
                s.delete(changeStart, changeStart + changeCount);
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        changeStart = start;
        // after is the length of the replacement text, so [start, start+after) is the new text
        // once the edit lands.
        changeCount = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
