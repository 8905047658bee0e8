/*
 * Fragment that shows the recommended-services list, fed by LiveData from the application's
 * ServiceManager. Featured categories go straight to the adapter, the service map goes through
 * RecommendedPresenter and comes back via showPopupList and setNoticeVisible, and the loading
 * value toggles the error view. The static apply and onRetryClicked methods give outside classes a
 * route to its private handlers.
 */
package com.evdeto.vas.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.callbacks.LoadingObserver;
import app.ui.callbacks.CurationAdapter;
import app.ui.callbacks.FeaturedCategoryListObserver;
import app.ui.callbacks.ServicesObserver;
import app.ui.callbacks.SearchViewClickListener;
import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import app.prefs.AccountPreferences;
import app.service.FeaturedCategoryList;
import app.service.ListItem;

import java.util.Collection;
import java.util.Map;

public class RecommendedServiceFragment extends FooterAdjustingFragment<RecommendedPresenter, CurationAdapter> implements PopupListView {

    private View errorView;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setup layout
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_recommended_list, container, false);
        // Sets recyclerView and installs the layout manager whose layout callback resizes the
        // footer; recyclerView stays null until this runs.
        setupRecycler(rootView);
        emptyView = rootView.findViewById(R.id.empty_view);
        errorView = rootView.findViewById(R.id.error_view);
        rootView.findViewById(R.id.retry_button).setOnClickListener(new SearchViewClickListener(this));

        // bind view model
        ServiceManager manager = ((MainApplication) requireActivity().getApplication()).getServiceManager();
        // Observers are tied to this fragment's view lifecycle. The service map drives the list, and
        // the loading value drives the error view.
        manager.getFeaturedCategories().observe(getViewLifecycleOwner(), new FeaturedCategoryListObserver(this));
        manager.getServiceMap().observe(getViewLifecycleOwner(), new ServicesObserver(this));
        manager.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));

        // Assigned after the observers are registered; LiveData delivers values only once the view
        // lifecycle reaches STARTED, which happens after onCreateView returns, so the handlers see
        // a non-null adapter.
        adapter = new CurationAdapter<>((MainActivity) requireActivity());
        return rootView;
    }

    @Override
    public void setNoticeVisible(boolean visible) {
        // Called by the presenter with true when the filtered list is empty, showing the empty
        // view instead of leaving a blank list.
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showPopupList(Collection<ListItem> popupList) {
        adapter.setServices((Collection) popupList);
        // The adapter is reattached on every update, which makes the RecyclerView lay out again
        // and so reruns the footer adjustment from the base class.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String toString() {
        return "전체 서비스";
    }

    @Override
    protected RecommendedPresenter createPresenter() {
        return new RecommendedPresenter();
    }

    private void onRetry(View v) {
        // Marks services for update in preferences, then asks the same ServiceManager the
        // observers watch to refresh, so new values reach this fragment through the LiveData
        // registered in onCreateView.
        AccountPreferences.setWillUpdateServices(true);
        ((MainApplication) requireActivity().getApplication()).getServiceManager().refreshServiceInfo();
    }

    private void setErrorVisible(boolean visible) {
        // A detached fragment skips the update and leaves the error view as it was.
        if (isDetached()) return;
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadServices(Map<String, ServiceDto> serviceMap) {
        presenter.loadServices(serviceMap);
    }

    private void applyFeaturedList(FeaturedCategoryListDto featuredList) {
        FeaturedCategoryList list = null;
        // Only a DTO with a non-null category list becomes a FeaturedCategoryList; a null DTO or
        // list passes null to the adapter.
        if (featuredList != null && featuredList.categoryList != null) {
            list = new FeaturedCategoryList(featuredList);
        }
        adapter.setFeatured(list);
    }

    private void applyVisibility(Boolean visible) {
        // A null loading value counts as false and hides the error view.
        setErrorVisible(visible != null && visible);
    }

    public static void applyServices(RecommendedServiceFragment fragment, Map serviceMap) {
        // Static bridge to the private loadServices, which hands the map to the presenter.
        fragment.loadServices(serviceMap);
    }

    public static void applyFeatured(RecommendedServiceFragment frag, FeaturedCategoryListDto featured) {
        frag.applyFeaturedList(featured);
    }

    public static void applyLoading(RecommendedServiceFragment fragment, Boolean b) {
        fragment.applyVisibility(b);
    }

    /**
     * Static bridge to the private onRetry; the View argument is passed through unused.
     */
    public static void onRetryClicked(RecommendedServiceFragment recommendedServiceFragment, View v) {
        recommendedServiceFragment.onRetry(v);
    }

}
