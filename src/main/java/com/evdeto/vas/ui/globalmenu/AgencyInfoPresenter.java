/*
 * Loads agency information for a namespace and passes the outcome to an AgencyInfoView.
 * loadAgencyInfo starts the remote call with result handlers bound to this presenter. The private
 * show steps wrap the response in AgencyInfoAction or AgencyMessageAction and hand it to
 * invokeView, and those actions call the static apply and message steps back with the view. Public
 * static bridges expose the private steps to other classes.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.AgencyInfoDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.globalmenu.callbacks.AgencyErrorResultHandler;
import app.globalmenu.callbacks.AgencyInfoResultHandler;
import app.mvp.BasePresenter;

public class AgencyInfoPresenter extends BasePresenter<AgencyInfoView> {

    private void showAgencyInfo(CommonResultDto response){
        invokeView(new AgencyInfoAction(response));
    }

    private static void showMessage(CommonResultDto response, AgencyInfoView view){
        view.showAgencyMessage(response.message);
    }

    private void showAgencyError(CommonResultDto response){
        invokeView(new AgencyMessageAction(response));
    }

    public static void bridgeShowAgencyInfo(AgencyInfoPresenter presenter, CommonResultDto response){
        presenter.showAgencyInfo(response);
    }

    public static void bridgeShowAgencyError(AgencyInfoPresenter presenter, CommonResultDto response){
        presenter.showAgencyError(response);
    }

    public static void bridgeApplyAgencyInfo(CommonResultDto response, AgencyInfoView view){
        applyAgencyInfo(response, view);
    }

    public static void bridgeShowMessage(CommonResultDto response, AgencyInfoView view){
        showMessage(response, view);
    }

    /**
     * response.data must be an AgencyInfoDto; any other type fails here with ClassCastException.
     */
    private static void applyAgencyInfo(CommonResultDto response, AgencyInfoView view){
        view.showAgencyInfo((AgencyInfoDto) response.data);
    }

    public void clearAgency(String namespace){
        // do nothing
    }

    public void loadAgencyInfo(String namespace){
        // The presenter is registered as listener and captured by both handlers before execute
        // sends the call.
        ServiceCallFactory.agencyInfoCall(namespace)
                .setListeners(this)
                .setSuccessHandler(new AgencyInfoResultHandler(this))
                .setFailureHandler(new AgencyErrorResultHandler(this))
                .execute();
    }
}
