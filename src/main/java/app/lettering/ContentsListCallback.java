package app.lettering;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import java.util.List;

import n9.d_2;

/**
 * Hands a delivered List to ContentsActivity.callSetContentList. The List is raw, so element types
 * go unchecked here.
 */
public final class ContentsListCallback implements d_2 {
    
    public final ContentsActivity activity;
    
    public ContentsListCallback(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void d(Object data) {
        ContentsActivity.callSetContentList(activity, (List) data);
    }
}
