/*
 * RxJava Consumer bound to one notice adapter: each received item is cast to NoticeItem and handed
 * to the adapter's static invokeAddItem.
 */
package com.evdeto.vas.ui.globalmenu;

import io.reactivex.functions.Consumer;

public final class NoticeItemCallback implements Consumer {
    public final NoticeActivity.NoticeAdapter adapter;

    public NoticeItemCallback(NoticeActivity.NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object item) {
        NoticeActivity.NoticeAdapter.invokeAddItem(this.adapter, (NoticeItem) item);
    }
}
