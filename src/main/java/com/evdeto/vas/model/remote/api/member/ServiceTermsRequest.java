/*
 * One entry of the agreement body: a terms code and its agreement type code, which
 * PutServiceTermsCall sets to ATC01 or ATC02.
 */
package com.evdeto.vas.model.remote.api.member;

import androidx.annotation.Keep;

@Keep
class ServiceTermsRequest {
    final String termsCd;
    final String agreeTypeCd;

    ServiceTermsRequest(String termsCd, String agreeTypeCd) {
        this.termsCd = termsCd;
        this.agreeTypeCd = agreeTypeCd;
    }
}
