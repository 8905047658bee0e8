/*
 * Click listener for one terms row: it keeps the adapter and that row's TermsInfoDto, and on click
 * passes both with the clicked View to TermsAdapter.handleTermsClick, so each row needs its own
 * instance.
 */
package com.evdeto.vas.ui.globalmenu;

import android.view.View;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;

public final class TermsItemClickListener implements View.OnClickListener {
    public final ServiceTermsActivity.TermsAdapter adapter;
    public final TermsInfoDto termsInfo;

    public TermsItemClickListener(ServiceTermsActivity.TermsAdapter adapter, TermsInfoDto termsInfo) {
        this.adapter = adapter;
        this.termsInfo = termsInfo;
    }

    @Override
    public final void onClick(View view) {
        ServiceTermsActivity.TermsAdapter.handleTermsClick(this.adapter, this.termsInfo, view);
    }
}
