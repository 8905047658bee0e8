/*
 * Shows one recommended pack, read from the "recommend" argument, with the services it contains.
 * When the app-wide service map changes, it builds ServiceItems for the pack's codes, shows them
 * in the list and puts them into the activity-scoped TermsViewModel.termsMap, after saving the
 * entries that map held. isSuccess undoes this by putting the saved map back. Arguments must be
 * read in onCreate before onCreateView and initData use recommend and name.
 */
package app.renbetro;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.Analytics;
import app.binding.FragmentRecommendDorleTixBinding;
import app.format.AlveNixTextUtils;
import app.tars.bridge.TarsResultStatus;
import app.ui.BaseFragment;
import app.util.Logger;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendDto;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecommendPackFragment extends BaseFragment<TermsViewModel> implements TarsResultStatus {
    private FragmentRecommendDorleTixBinding binding;
    private ServiceListAdapter adapter;
    private String name;
    private DorleTixRecommendDto recommend;
    /**
     * Pack services keyed by code; LinkedHashMap keeps the order of recommend.vpSvcCodeList for
     * the list shown.
     */
    private final Map<String, ServiceItem> selectedServices = new LinkedHashMap();
    /**
     * Copy of the termsMap entries present before this fragment replaced them; isSuccess restores
     * it.
     */
    private final Map<String, ServiceItem> originalServices = new LinkedHashMap();

    public static void dispatchServiceVoMapChanged(RecommendPackFragment fragment, Map serviceVoMap) {
        fragment.onServiceVoMapChanged(serviceVoMap);
    }

    @Override
    protected TermsViewModel createViewModel() {
        // Scoped to the activity, so other fragments of the same activity get the same
        // TermsViewModel and its termsMap.
        return ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TermsViewModel.class);
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.recommend = (DorleTixRecommendDto) getArguments().getParcelable("recommend");
            this.name = getArguments().getString("dorletixName");
        }
    }

    @Override
    protected void initData() {
        this.binding.title.setText(this.recommend.name);
        this.binding.description.setText(this.recommend.description);
        this.adapter = new ServiceListAdapter();
        this.binding.recommendList.setAdapter(this.adapter);
    }

    /**
     * Observes the app-wide service map with this fragment's view lifecycle owner, so updates stop
     * when the view goes away.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainApplication) getActivity().getApplication()).getServiceManager().getServiceMap().observe(getViewLifecycleOwner(), new ServiceMapObserver(this));
    }

    private void onServiceVoMapChanged(Map<String, ServiceDto> serviceVoMap) {
        String str = "recommendPack";
        Logger.logDebug(str, ">> onServiceVoMapChanged");
        if (serviceVoMap != null) {
            DorleTixRecommendDto recommend = this.recommend;
            if (recommend != null && recommend.vpSvcCodeList != null) {
                this.selectedServices.clear();
                // This compares identity. Once termsMap already holds this fragment's own map from
                // an earlier update, the saved original is kept and not overwritten with the
                // fragment's own entries.
                boolean saveOriginal = ((TermsViewModel) this.viewModel).termsMap.getValue() != this.selectedServices;
                if (saveOriginal) {
                    this.originalServices.clear();
                }
                for (String code : this.recommend.vpSvcCodeList) {
                    ServiceItem item = new ServiceItem(serviceVoMap.get(code));
                    // A service joined as a child takes the name of its parent, looked up in the
                    // same map, as its label.
                    if (item.joinedAsChild && item.parentNaCode != null) {
                        item.joinedChildLabel = serviceVoMap.get(item.parentNaCode).name;
                    }
                    this.selectedServices.put(code, item);
                }
                ServiceListAdapter serviceListAdapter = this.adapter;
                if (serviceListAdapter != null) {
                    serviceListAdapter.setServices(this.selectedServices.values());
                }
                if (saveOriginal) {
                    // Copied before the setValue below, so it captures the previous map and not
                    // selectedServices.
                    this.originalServices.putAll(((TermsViewModel) this.viewModel).termsMap.getValue());
                }
                ((TermsViewModel) this.viewModel).termsMap.setValue(this.selectedServices);
                return;
            }
        }
        Logger.logWarning(str, " ! serviceVoMap (null)");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRecommendDorleTixBinding.inflate(inflater, container, false);
        // Whitespace is removed from both names before they go into the screen name; because this
        // runs in onCreateView, recommend must already be set from the arguments.
        Analytics.getInstance().trackScreen(getActivity(), String.format("상품결제 전 설정_%s_%s", AlveNixTextUtils.removeWhitespace(this.name), AlveNixTextUtils.removeWhitespace(this.recommend.name)));
        return this.binding.getRoot();
    }

    @Override
    public boolean isSuccess() {
        // Clears this fragment's entries and restores the saved map; the method returns false in
        // every case.
        this.selectedServices.clear();
        ((TermsViewModel) this.viewModel).termsMap.setValue(this.originalServices);
        return false;
    }
}
