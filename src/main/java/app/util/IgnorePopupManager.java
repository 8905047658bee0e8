/*
 * Records a popup's notiId, startDate and endDate in the ignore list held by AppPreferences,
 * reading the list, changing it and writing it back. Entries are matched by notiId, so a popup
 * already listed is not added twice. Entries whose endDate has passed are pruned before saving.
 */
package app.util;

import app.prefs.AppPreferences;

import com.evdeto.vas.model.remote.dto.IgnorePopupDto;
import com.evdeto.vas.model.remote.dto.PopupDto;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

public class IgnorePopupManager {
    public static void addIgnoredPopup(PopupDto dto) {
        boolean isItemExist = false;

        LinkedList<IgnorePopupDto> ignorePopupList = AppPreferences.getIgnorePopupList();
        // An empty list saves the new entry at once and returns, skipping the expiry pruning
        // below.
        if (ignorePopupList.size() == 0) {
            ignorePopupList.add(new IgnorePopupDto(dto.notiId, dto.startDate, dto.endDate));
            AppPreferences.setIgnorePopupList(ignorePopupList);
            return;
        }

        for (IgnorePopupDto popupDto : ignorePopupList) {
            if (popupDto.notiId == dto.notiId) {
                isItemExist = true;
                break;
            }
        }

        if (!isItemExist) {
            ignorePopupList.add(new IgnorePopupDto(dto.notiId, dto.startDate, dto.endDate));
        }

        Iterator<IgnorePopupDto> iter = ignorePopupList.iterator();
        Date today = new Date();
        while(iter.hasNext()) {
            IgnorePopupDto item = iter.next();
            // endDate is read as epoch milliseconds through new Date(long); an entry is dropped
            // once the current time is strictly after it, including the popup just added.
            if (today.after(new Date(item.endDate))) {
                iter.remove();
            }
        }
        AppPreferences.setIgnorePopupList(ignorePopupList);
    }
}
