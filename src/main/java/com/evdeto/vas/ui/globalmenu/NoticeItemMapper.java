/*
 * Shared stateless RxJava Function for a map step: it casts each element to NoticeItemDto and
 * returns what NoticeAdapter.createItem builds from it.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.NoticeItemDto;

import io.reactivex.functions.Function;

public final class NoticeItemMapper implements Function {
    public static final NoticeItemMapper INSTANCE = new NoticeItemMapper();

    private NoticeItemMapper() {
    }

    @Override
    public final Object apply(Object item) {
        return NoticeActivity.NoticeAdapter.createItem((NoticeItemDto) item);
    }
}
