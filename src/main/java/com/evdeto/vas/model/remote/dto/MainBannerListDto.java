/*
 * Wraps the list of MainBannerDto entries in the field bannerList.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class MainBannerListDto
{
    public List<MainBannerDto> bannerList;
}
