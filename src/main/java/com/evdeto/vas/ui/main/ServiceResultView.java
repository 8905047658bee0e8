/*
 * View contract for ServicePresenter callbacks: show a result collection, flagged as refresh or
 * not, or report an error.
 */
package com.evdeto.vas.ui.main;

import app.mvp.DialogView;
import app.service.ServiceBase;

import java.util.Collection;

interface ServiceResultView extends DialogView {

    void showServicesResult(Collection<ServiceBase> serviceBases, boolean refresh);

    void showError(String method);
}
