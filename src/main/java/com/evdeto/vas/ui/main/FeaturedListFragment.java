/*
 * Shows service cards for the service names passed in the "ServiceList" argument. onCreateView
 * reads those names and connects the RecyclerView to a ServiceCardAdapter; onResume starts
 * observing the application's service map. updateServices hands a map together with the names to
 * presenter.requestLoad, and showServices caches the resulting items so a later onResume can put
 * them back into the adapter.
 */
package com.evdeto.vas.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MainLiveDataObserver;
import app.ui.callbacks.ServiceCardAdapter;
import app.mvp.BaseFragment;
import app.service.BasicService;
import app.service.ListItem;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeaturedListFragment extends BaseFragment<ServiceListPresenter> implements ServiceListView {

  private TextView emptyCategoryMessage;
  private ServiceCardAdapter adapter;
  /**
   * Never null after onCreateView, which swaps in an empty list when the argument is absent.
   */
  private ArrayList<String> serviceNames;

  /**
   * Last list given to showServices; null until the first result, which makes onResume skip
   * restoring.
   */
  private List<ListItem> featuredServices;

  /**
   * A single instance, so each onResume passes the same observer object to observe.
   */
  private final Observer<Map<String, ServiceDto>> serviceObserver = new MainLiveDataObserver(this);

  /**
   * Public static entry point that forwards to the private updateServices.
   */
  public static void updateServicesSafe(FeaturedListFragment fragment, Map value) {
    fragment.updateServices(value);
  }

  private void updateServices(Map value) {
    Logger.logDebug(tag, " mServiceVoObserver onChanged");
    // Each map is paired with the same name list read once in onCreateView.
    presenter.requestLoad(serviceNames, value);
  }

  @Override public void onResume() {
    // The fragment itself, not its view lifecycle, is the LiveData owner here, so observation
    // follows the fragment's own lifecycle.
    super.onResume();
    ((MainApplication) requireActivity().getApplicationContext()).getServiceManager().getServiceMap()
        .observe(this, serviceObserver);

    if(featuredServices != null) {
      adapter.setItems(featuredServices);

      // Expects a non-empty list, since get(0) on an empty one throws; a BasicService first item
      // shows the empty-category message, anything else hides it.
      if (featuredServices.get(0) instanceof BasicService) {
        emptyCategoryMessage.setVisibility(View.VISIBLE);
      } else {
        emptyCategoryMessage.setVisibility(View.GONE);
      }
    }
  }

  @Override public void showServices(List<ListItem> items) {
    // Kept so onResume can re-apply the same items without a new load.
    featuredServices = items;
    adapter.setItems(items);
  }

  @NonNull @Override protected ServiceListPresenter createPresenter() {
    return new ServiceListPresenter();
  }

  /**
   * The empty-category message is visible exactly while loading is true and gone otherwise.
   */
  @Override public void setLoading2(boolean isLoading) {
    if (isLoading) {
      emptyCategoryMessage.setVisibility(View.VISIBLE);
    } else {
      emptyCategoryMessage.setVisibility(View.GONE);
    }
  }

  @Override public String toString() {
    // Returns a fixed Korean label rather than a description of the object.
    return "추천서비스";
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_featured_list, container, false);
    emptyCategoryMessage = root.findViewById(R.id.empty_category_message);

    RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The cast fails unless requireActivity() returns a FeaturedCategoryActivity.
    adapter = new ServiceCardAdapter<>(
        (FeaturedCategoryActivity) requireActivity());

    Bundle bundle = getArguments();
    // Either a missing bundle or a missing key ends up as null here and is then replaced below.
    serviceNames = bundle != null
        ? bundle.getStringArrayList("ServiceList")
        : null;

    if (serviceNames == null) {
      serviceNames = new ArrayList<>();
    }

    recyclerView.setAdapter(adapter);

    return root;
  }
}
