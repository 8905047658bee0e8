/*
 * Stateless singleton RxJava mapping function that casts each item to NoticeItemDto. It returns,
 * as the mapped value, whatever NoticePresenter.parseNoticeIndex produces for that item.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.NoticeItemDto;
import com.evdeto.vas.ui.globalmenu.NoticePresenter;

public final class NoticeItemMapper implements io.reactivex.functions.Function {
    public static final NoticeItemMapper INSTANCE = new NoticeItemMapper();

    private NoticeItemMapper() {
    }

            @Override
            public final Object apply(Object obj) {
            return NoticePresenter.parseNoticeIndex((NoticeItemDto) obj);
            }
}
