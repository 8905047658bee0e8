/*
 * Click listener for one notice row that keeps the adapter and its NoticeItem and passes both,
 * with the clicked View, to NoticeAdapter.invokeItemClick.
 */
package com.evdeto.vas.ui.globalmenu;

import android.view.View;


public final class NoticeItemClickListener implements View.OnClickListener {
    public final NoticeActivity.NoticeAdapter adapter;
    public final NoticeItem item;

    public NoticeItemClickListener(NoticeActivity.NoticeAdapter adapter, NoticeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NoticeActivity.NoticeAdapter.invokeItemClick(this.adapter, this.item, view);
    }
}
