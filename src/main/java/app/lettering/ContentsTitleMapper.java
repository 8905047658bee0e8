package app.lettering;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import io.reactivex.functions.Function;

/**
 * Shared stateless instance that maps a String title through
 * ContentsActivity.newContentItem. Non-String input throws.
 */
public final class ContentsTitleMapper implements Function {
    
    public static final ContentsTitleMapper instance = new ContentsTitleMapper();
    
    private ContentsTitleMapper() {
    }
    
    @Override
    public Object apply(Object title) {
        return ContentsActivity.newContentItem((String) title);
    }
}
