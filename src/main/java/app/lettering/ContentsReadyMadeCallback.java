/*
 * Pairs the captured activity and ReadyMadeContent with the List delivered later, and passes all
 * three to ContentsActivity.handleReadyMadeContent. The List is raw, so its elements go unchecked
 * here; a non-List value throws ClassCastException.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.ReadyMadeContent;
import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ContentsReadyMadeCallback implements Consumer {
    
    public final ContentsActivity activity;
    public final ReadyMadeContent readyMadeContent;
    
    public ContentsReadyMadeCallback(ContentsActivity activity, ReadyMadeContent readyMadeContent) {
        this.activity = activity;
        this.readyMadeContent = readyMadeContent;
    }
    
    @Override
    public void accept(Object data) {
        ContentsActivity.handleReadyMadeContent(activity, readyMadeContent, (List) data);
    }
}
