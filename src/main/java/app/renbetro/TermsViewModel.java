package app.renbetro;

import androidx.lifecycle.u_2;

import app.ui.BaseViewModel;
import app.callback2.ValueConsumer;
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
 * Loads the terms list and tracks selected ServiceItems keyed by serviceCode, so one code holds at
 * most one item.
 */
public class TermsViewModel extends BaseViewModel {
    public final SingleEventLiveData<List<TermsInfoDto>> termsInfoResult = new SingleEventLiveData<>();
    public final u_2<Map<String, ServiceItem>> termsMap = new u_2<>();
    public final u_2<List<ServiceItem>> termsList = new u_2<>();

    public static void onTermsLoaded(TermsViewModel viewModel, CommonResultDto result) {
        viewModel.publishTermsList(result);
    }

    public static void onTermsFailed(TermsViewModel viewModel, CommonResultDto result) {
        viewModel.showTermsError(result);
    }

    private void publishTermsList(CommonResultDto result) {
        // Assumes result.data is a TermsInfoListDto: any other type throws ClassCastException, and
        // null data throws NullPointerException on termsList.
        TermsInfoListDto termsInfoListDto = (TermsInfoListDto) result.data;
        this.termsInfoResult.o(termsInfoListDto.termsList);
    }

    private void showTermsError(CommonResultDto result) {
        Logger.logWarning(this.logTag, result.message);
        this.stringMessage.o(result.message);
    }

    public void addTerm(ServiceItem service) {
        Map<String, ServiceItem> tempTerms = this.termsMap.e();
        // With no map yet, start a LinkedHashMap so items keep the order they were added in.
        if (tempTerms == null) {
            tempTerms = new LinkedHashMap<>();
        }
        // A repeated serviceCode keeps the first item and leaves termsMap untouched.
        if (!tempTerms.containsKey(service.serviceCode)) {
            tempTerms.put(service.serviceCode, service);
            this.termsMap.o(tempTerms);
        }
    }

    public void requestTerms() {
        // Both handlers are attached before execute: success goes to publishTermsList, failure to
        // showTermsError.
        TermsListCall termsListService = (TermsListCall) ServiceCallFactory.termsListCall().setListeners(this);
        ((TermsListCall) termsListService.setSuccessHandler(new ValueConsumer() {
            @Override
            public final void accept(Object obj) {
                TermsViewModel.this.publishTermsList((CommonResultDto) obj);
            }
        })).setFailureHandler(new ValueConsumer() {
            @Override
            public final void accept(Object obj) {
                TermsViewModel.this.showTermsError((CommonResultDto) obj);
            }
        }).execute();
    }

    public void removeTerm(ServiceItem service) {
        Map<String, ServiceItem> tempTerms = this.termsMap.e();
        // With no map there is nothing to remove, so termsMap is left as is.
        if (tempTerms == null) {
            return;
        }
        tempTerms.remove(service.serviceCode);
        this.termsMap.o(tempTerms);
    }
}
