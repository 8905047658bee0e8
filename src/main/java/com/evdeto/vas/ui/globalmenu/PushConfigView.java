/*
 * Push-settings display contract; the presenter's clearScreen, hideLoadingOverlay and showMessage
 * calls come through DialogView.
 */
package com.evdeto.vas.ui.globalmenu;

import java.util.Date;

import app.mvp.DialogView;

interface PushConfigView extends DialogView {
    void showConfigActive(String type, boolean isActive);

    void showConfigUpdateFailure(String title);

    void showTimestamp(String title, Date date);
}
