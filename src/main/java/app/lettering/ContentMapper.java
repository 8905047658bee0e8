package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.ui.service.lettering.ContentsActivity;

import n9.f_2;

/**
 * Shared stateless instance that maps each Content through ContentsActivity.convertContent. Other
 * types throw.
 */
public final class ContentMapper implements f_2 {
    
    public static final ContentMapper instance = new ContentMapper();
    
    private ContentMapper() {
    }
    
    @Override
    public Object d(Object content) {
        return ContentsActivity.convertContent((LetteringContentDto.Content) content);
    }
}
