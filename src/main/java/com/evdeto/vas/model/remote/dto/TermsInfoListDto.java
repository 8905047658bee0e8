/*
 * Wraps a response whose termsList holds the deserialized TermsInfoDto entries.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class TermsInfoListDto {

    public List<TermsInfoDto> termsList;
}
