/*
 * Dialog view contract that also receives an ArsInfo to display.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.mvp.DialogView;

import ars.ArsInfo;

interface ArsSetupView extends DialogView {
    void bindArsInfo(ArsInfo arsInfo);
}
