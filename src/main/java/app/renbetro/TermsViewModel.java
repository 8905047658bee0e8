/*
 * Keeps terms screen state in LiveData fields. requestTerms starts a TermsListCall with handlers
 * built around this view model, while the static onTermsLoaded and onTermsFailed let outside
 * callbacks reach the private steps that publish the list or the error message. addTerm and
 * removeTerm edit the naCode-keyed map in place and set it again so observers see each change.
 */
package app.renbetro;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;
import app.mvp.SingleEventLiveData;
import app.util.Logger;

import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.api.service.TermsListCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the terms list and tracks selected ServiceItems keyed by naCode, so one code holds at
 * most one item.
 */
public class TermsViewModel extends BaseViewModel {
    public final SingleEventLiveData<List<TermsInfoDto>> termsInfoResult = new SingleEventLiveData<>();
    /**
     * addTerm creates a LinkedHashMap, so entries keep the order in which they were added.
     */
    public final MutableLiveData<Map<String, ServiceItem>> termsMap = new MutableLiveData<>();
    public final MutableLiveData<List<ServiceItem>> termsList = new MutableLiveData<>();

    public static void onTermsLoaded(TermsViewModel viewModel, CommonResultDto result) {
        viewModel.publishTermsList(result);
    }

    public static void onTermsFailed(TermsViewModel viewModel, CommonResultDto result) {
        viewModel.showTermsError(result);
    }

    private void publishTermsList(CommonResultDto result) {
        // A null result throws NullPointerException, and data of another type throws
        // ClassCastException.
        TermsInfoListDto termsInfoListDto = (TermsInfoListDto) result.data;
        this.termsInfoResult.setValue(termsInfoListDto.termsList);
    }

    private void showTermsError(CommonResultDto result) {
        // The message is both logged under logTag and set on stringMessage.
        Logger.logWarning(this.logTag, result.message);
        this.stringMessage.setValue(result.message);
    }

    public void addTerm(ServiceItem service) {
        Map<String, ServiceItem> tempTerms = this.termsMap.getValue();
        if (tempTerms == null) {
            tempTerms = new LinkedHashMap<>();
        }
        // A repeated naCode keeps the first item and leaves termsMap untouched.
        if (!tempTerms.containsKey(service.naCode)) {
            tempTerms.put(service.naCode, service);
            this.termsMap.setValue(tempTerms);
        }
    }

    public void requestTerms() {
        // The call gets this view model through setListeners, then both handlers; execute runs
        // last, once they are attached.
        TermsListCall termsListService = (TermsListCall) ServiceCallFactory.termsListCall().setListeners(this);
        ((TermsListCall) termsListService.setSuccessHandler(new TermsLoadedCallback(this))).setFailureHandler(new CommonResultHandler(this)).execute();
    }

    public void removeTerm(ServiceItem service) {
        Map<String, ServiceItem> tempTerms = this.termsMap.getValue();
        if (tempTerms == null) {
            return;
        }
        // Removing a naCode that is absent still sets the unchanged map again.
        tempTerms.remove(service.naCode);
        this.termsMap.setValue(tempTerms);
    }
}
