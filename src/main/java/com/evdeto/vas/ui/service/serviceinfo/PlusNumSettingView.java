/*
 * Screen callbacks the presenter drives; it adds number-list display and invalid-agency handling
 * to DialogView.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.numberplus.NumberItem;
import app.mvp.DialogView;

import java.util.List;

interface PlusNumSettingView extends DialogView {

    public void showNumberList(List<NumberItem> result);

    public void onInvalidAgency();
}
