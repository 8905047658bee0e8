/*
 * Wraps a list of popups; with no SerializedName, the JSON key must be popupList.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class PopupListDto {
    public List<PopupDto> popupList;
}
