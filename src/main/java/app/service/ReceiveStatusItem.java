/*
 * Service list item that turns a receive-status response's black/white list code into two flags
 * for ChoiceCallViewHolder. bind sets both flags from one of three codes and leaves them alone for
 * any other code; equals and hashCode add the flags to the parent's fields.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.ChoiceCallViewHolder;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveStatusDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public class ReceiveStatusItem extends ServiceBase<SelectReceiveStatusDto> {

    public boolean blackListEnabled;

    public boolean whiteListEnabled;

    public ReceiveStatusItem(final ServiceDto dto) {
        super(dto);

        blackListEnabled = false;
        // Starts with the whitelist on and the blacklist off, a pair none of the codes in bind
        // produces.
        whiteListEnabled = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReceiveStatusItem)) return false;
        if (!super.equals(other)) return false;

        ReceiveStatusItem that = (ReceiveStatusItem) other;

        if (blackListEnabled != that.blackListEnabled) return false;
        if (whiteListEnabled != that.whiteListEnabled) return false;

        return true;
    }

    @Override
    public void bind(CommonResultDto<SelectReceiveStatusDto> dto) {
        // BWLTC02 is the fallback handed to valueOrDefault; when it is used, both flags end up
        // false.
        String blackWhiteListCode = valueOrDefault(dto.data.blackWhiteListCode, "BWLTC02");

        // BWLTC01 gives blacklist only, BWLTC02 neither and BWLTC00 both; other codes leave the
        // flags as they were.
        switch (blackWhiteListCode) {
            case "BWLTC01":
                blackListEnabled = true;
                whiteListEnabled = false;
                break;
            case "BWLTC02":
                blackListEnabled = false;
                whiteListEnabled = false;
                break;
            case "BWLTC00":
                blackListEnabled = true;
                whiteListEnabled = true;
                break;
        }
    }

    @Override
    public ChoiceCallViewHolder createViewHolder(Context context, ViewGroup parent, NavigationListener navigationListener) {
        return new ChoiceCallViewHolder(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each flag adds 1 or 0 after the 31 multiplier, in step with equals.
        result = 31 * result + (blackListEnabled ? 1 : 0);
        result = 31 * result + (whiteListEnabled ? 1 : 0);
        return result;
    }
}
