package app.lettering;

import com.evdeto.vas.model.remote.dto.ReadyMadeContent;
import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import java.util.List;

import n9.d_2;

/**
 * Captures the ReadyMadeContent at creation so the later List result is applied together with it
 * in callApplyReadyMadeContent.
 */
public final class ContentsReadyMadeCallback implements d_2 {
    
    public final ContentsActivity activity;
    public final ReadyMadeContent readyMadeContent;
    
    public ContentsReadyMadeCallback(ContentsActivity activity, ReadyMadeContent readyMadeContent) {
        this.activity = activity;
        this.readyMadeContent = readyMadeContent;
    }
    
    @Override
    public void d(Object data) {
        ContentsActivity.callApplyReadyMadeContent(activity, readyMadeContent, (List) data);
    }
}
