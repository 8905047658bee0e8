/*
 * Wraps a list of push settings; the of factory builds a new ArrayList holding exactly one
 * PushConfigDto, so of(TYPE_SERVICE, false) yields a one-element list with that type switched off.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.ArrayList;
import java.util.List;

public class PushConfigListDto {
    public List<PushConfigDto> pushConfigList;

    public static PushConfigListDto of(String pushType, boolean isActive) {
        PushConfigListDto listDto = new PushConfigListDto();
        listDto.pushConfigList = new ArrayList<>();
        listDto.pushConfigList.add(PushConfigDto.of(pushType, isActive));
        return listDto;
    }
}
