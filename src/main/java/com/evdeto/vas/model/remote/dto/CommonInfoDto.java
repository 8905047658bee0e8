/*
 * Groups version, server status, terms and latest-notice values in one field-only holder with no
 * behaviour.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class CommonInfoDto
{
    public AppVersionDto  appVersion;
    public ServiceStatusDto serverStatus;
    public List<TermsInfoDto> termsList;
    public int latestNoticeIdx;
    public long latestNoticeRegDate;
}
