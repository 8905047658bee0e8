/*
 * Wraps the termsAgreementList array of terms agreement entries.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class TermsAgreementListDto {
    public List<TermsAgreementDto> termsAgreementList;
}
