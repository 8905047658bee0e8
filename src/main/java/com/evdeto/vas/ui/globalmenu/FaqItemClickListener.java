/*
 * Click listener bound to one FAQ row: it keeps the adapter and that row's FaqItemDto, and on
 * click forwards both plus the clicked View to the adapter's static handleFaqClick.
 */
package com.evdeto.vas.ui.globalmenu;

import android.view.View;

import com.evdeto.vas.model.remote.dto.FaqItemDto;

public final class FaqItemClickListener implements View.OnClickListener {
    public final ServiceGuideActivity.FaqAdapter adapter;
    public final FaqItemDto faqItem;

    public FaqItemClickListener(ServiceGuideActivity.FaqAdapter adapter, FaqItemDto faqItem) {
        this.adapter = adapter;
        this.faqItem = faqItem;
    }

    @Override
    public final void onClick(View view) {
        ServiceGuideActivity.FaqAdapter.handleFaqClick(this.adapter, this.faqItem, view);
    }
}
