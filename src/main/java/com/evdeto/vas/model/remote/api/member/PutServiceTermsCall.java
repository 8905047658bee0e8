/*
 * Records terms agreements: both constructors fill one ServiceTermsListRequest with an entry per
 * terms code, ATC01 for agree and ATC02 otherwise, and doRequest PUTs that list with the auth
 * header.
 */
package com.evdeto.vas.model.remote.api.member;

import android.util.Pair;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import apicall.OAuthApiCall;

public class PutServiceTermsCall extends OAuthApiCall<BaseDto, PutServiceTermsCall> {
    /**
     * Initialised before either constructor body runs, so the list exists when they add to it.
     */
    private final ServiceTermsListRequest request = new ServiceTermsListRequest();

    PutServiceTermsCall(String termsCd, boolean agree) {
        request.termsAgreementList.add(
                new ServiceTermsRequest(termsCd, agree ? "ATC01" : "ATC02"));
    }

    PutServiceTermsCall(List<Pair<String, Boolean>> pairs) {
        for (Pair<String, Boolean> pair : pairs) {
            // pair.second is unboxed, so a null Boolean throws NullPointerException; e.g. pairs
            // (T1, true), (T2, false) yield T1/ATC01 then T2/ATC02.
            request.termsAgreementList.add(new ServiceTermsRequest(pair.first, pair.second ? "ATC01" : "ATC02"));
        }
    }


    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .putServiceTermsAgreement(getAuthHeader(), request)
                .enqueue(this);
    }
}
