package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.NoticeItemDto;

import app.util.DateUtil;

/**
 * One row of the notice list: the notice index, its title, the registration date as subtitle and
 * whether it is newer than the last read notice.
 */
public class NoticeItem {
    public String index;
    public String title;
    public String subTitle;
    public boolean isNew;

    public static NoticeItem from(NoticeItemDto dto) {
        NoticeItem item = new NoticeItem();
        item.index = dto.index;
        item.title = dto.title;
        item.subTitle = (dto.registrationDate == null) ? "" : DateUtil.format2(dto.registrationDate, "yyyy.MM.dd");
        return item;
    }
}
