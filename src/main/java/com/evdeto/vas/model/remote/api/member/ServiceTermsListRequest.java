/*
 * PUT body wrapping a mutable list of terms entries that starts empty; @Keep preserves the field
 * name through shrinking.
 */
package com.evdeto.vas.model.remote.api.member;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
class ServiceTermsListRequest {
    final List<ServiceTermsRequest> termsAgreementList = new ArrayList<>();
}
