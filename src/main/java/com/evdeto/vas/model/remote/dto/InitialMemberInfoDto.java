/*
 * Groups an agency code, an mdn string, push configs and terms updates as plain fields.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class InitialMemberInfoDto
{
    public String agencyCode;
    public String mdn;
    public List<PushConfigDto> pushConfigList;
    public List<TermsInfoDto> updateTermsList;
}
