/*
 * Dialog button handler that forwards each click, with the list and greeting info captured at
 * construction, to the edit fragment's static runConfirmReplace. It holds no other state.
 */
package app.greeting;

import android.content.DialogInterface;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

import java.util.List;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final List list;
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto info;
    public final TarsGreetingEditFragment owner;

    /**
     * The same three references are passed on unchanged on every click.
     */
    public ConfirmClickListener(TarsGreetingEditFragment owner, List list, TarsGreetingInfoListDto.TarsGreetingInfoDto info) {
        this.owner = owner;
        this.list = list;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsGreetingEditFragment.runConfirmReplace(this.owner, this.list, this.info, dialogInterface, i);
    }
}
