/*
 * Callbacks the presenter drives to fill the screen and to reset the use switch.
 */
package com.evdeto.vas.ui.service.numberplus;

import com.evdeto.vas.model.remote.dto.NumberPlus2StatusDto;

import app.mvp.DialogView;

interface NumberPlusView extends DialogView {

    void bindSwitch();

    void showStatus(NumberPlus2StatusDto status);

    void showNumber(String multiNo);
}
