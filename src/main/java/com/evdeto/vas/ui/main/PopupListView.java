/*
 * Dialog view contract for showing a collection of list items and toggling a notice indicator.
 */
package com.evdeto.vas.ui.main;

import app.mvp.DialogView;
import app.service.ListItem;

import java.util.Collection;

interface PopupListView extends DialogView {

    void showPopupList(Collection<ListItem> list);

    void setNoticeVisible(boolean hasNew);
}
