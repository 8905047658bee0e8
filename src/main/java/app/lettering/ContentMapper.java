package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import io.reactivex.functions.Function;

/**
 * Shared stateless instance that maps each Content through ContentsActivity.convertContentItem. Other
 * types throw.
 */
public final class ContentMapper implements Function {
    
    public static final ContentMapper instance = new ContentMapper();
    
    private ContentMapper() {
    }
    
    @Override
    public Object apply(Object content) {
        return ContentsActivity.convertContentItem((LetteringContentDto.Content) content);
    }
}
