/*
 * Dialog-capable view the presenter drives: confirmation, join and unsubscribe dialogs built from
 * service names, plus opening a service by code.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.mvp.DialogView;

interface ServiceInfoView extends DialogView {
    void showConfirmDialog(String msg, String name, String secedeName);

    void showRequireConfirmJoinDialog(String message);

    void showManualUnsubscribe(String message);

    void openServiceByCode();

    void showJoinConfirmDialog(String nasvcCode);
}
