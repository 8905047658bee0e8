package app.lettering;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import n9.f_2;

/**
 * Shared stateless instance that maps a String title through
 * ContentsActivity.callNewContentFromString. Non-String input throws.
 */
public final class ContentsTitleMapper implements f_2 {
    
    public static final ContentsTitleMapper instance = new ContentsTitleMapper();
    
    private ContentsTitleMapper() {
    }
    
    @Override
    public Object d(Object title) {
        return ContentsActivity.callNewContentFromString((String) title);
    }
}
