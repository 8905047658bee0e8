/*
 * Fetches the terms agreement list for chosen terms codes: the codes kept at construction are
 * joined with commas into one termsCdList query value when doRequest runs.
 */
package com.evdeto.vas.model.remote.api.member;

import android.text.TextUtils;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.TermsAgreementListDto;

import apicall.OAuthApiCall;

public class TermsAgreementListCall
        extends OAuthApiCall<CommonResultDto<TermsAgreementListDto>, TermsAgreementListCall> {
    /**
     * Held by reference and joined at send time, e.g. {"T1","T2"} becomes T1,T2; changes to the
     * array before sending alter the query.
     */
    private final String[] termsCds;

    public TermsAgreementListCall(String[] termsCds) {
        this.termsCds = termsCds;
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .getTermsAgreementList(getAuthHeader(), TextUtils.join(",", termsCds))
                .enqueue(this);
    }
}
