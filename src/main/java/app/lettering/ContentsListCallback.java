package app.lettering;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands a delivered List to ContentsActivity.handleContentList. The List is raw, so element types
 * go unchecked here.
 */
public final class ContentsListCallback implements Consumer {
    
    public final ContentsActivity activity;
    
    public ContentsListCallback(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object data) {
        ContentsActivity.handleContentList(activity, (List) data);
    }
}
