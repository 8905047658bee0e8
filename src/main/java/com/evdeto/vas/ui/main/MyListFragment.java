/*
 * Shows service cards in a RecyclerView with an ItemTouchHelper for dragging, plus separate empty
 * and error views. onCreateView builds the recycler and adapter, then observes the application
 * ServiceManager's service map and loading state for the view's lifetime. Results arrive through
 * showServicesResult, which filters the items and hands the list to HomeListConsumer, and through
 * showError, which drops one card by code. onResume and onPause start and stop the adapter's promo
 * refresh, and the retry button requests a service-info refresh.
 */
package com.evdeto.vas.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.FilterPredicate;
import app.ui.callbacks.HomeClickListener;
import app.ui.callbacks.HomeListConsumer;
import app.ui.callbacks.HomeLiveDataObserver;
import app.ui.callbacks.HomeResultBundleListener;
import app.ui.callbacks.HomeStateObserver;
import app.prefs.AccountPreferences;
import io.reactivex.Observable;
import app.service.ServiceBase;
import touch.DragStarter;
import touch.SwipeDragCallback;
import app.util.DimensionUtils;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MyListFragment extends FooterAdjustingFragment<ServicePresenter, ServiceListAdapter>
    implements ServiceResultView, DragStarter {

  @SuppressWarnings("FieldCanBeLocal")
  private final NavigationListener actionListener = new HomeResultBundleListener(this);
  /**
   * Recomputes the empty view only on a full data change or a removal; insertions and single-item
   * changes do not call updateEmptyView.
   */
  private final RecyclerView.AdapterDataObserver adapterObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
          updateEmptyView(adapter.getServiceItemCount() == 0);
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
          updateEmptyView(adapter.getServiceItemCount() == 0);
        }
      };

  private ItemTouchHelper itemTouchHelper;
  private View emptyView;
  private View errorView;
  /**
   * The adapter receives this value when it is constructed, so setListener must run before
   * onCreateView for the adapter to see a non-null listener.
   */
  @Nullable private LoadStateListener listener;

  /**
   * The public static methods below forward to private members; the two that wrap
   * checked-exception methods rethrow through sneakyThrow so their callers need no throws clause.
   */
  public static void onErrorChangedSafe(MyListFragment fragment, Boolean error) {
    fragment.onErrorChanged(error);
  }

  public static void onRetryClickSafe(MyListFragment fragment, View view) {
    fragment.onRetryClick(view);
  }

  public static void showCardsSafe(MyListFragment fragment, boolean includeLastUse, List list) {
    try {
      fragment.showCards(includeLastUse, list);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean isShownSafe(ServiceBase item) {
    try {
      return isShown(item);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void onServiceMapChangedSafe(MyListFragment fragment, Map map) {
    fragment.onServiceMapChanged(map);
  }

  public static void onNavigateSafe(MyListFragment fragment, String url, Bundle bundle) {
    fragment.onNavigate(url, bundle);
  }

  /**
   * Must run after setupRecycler, because the adapter and the touch helper attach to recyclerView.
   * The same adapterObserver instance is later passed to unregisterAdapterDataObserver in onDestroyView.
   */
  @SuppressWarnings("ConstantConditions") private void setupAdapter() {
    adapter = new ServiceListAdapter(requireActivity(), this, actionListener, listener);
    adapter.registerAdapterDataObserver(adapterObserver);

    recyclerView.setAdapter(adapter);

    Drawable d = getResources().getDrawable(R.drawable.shape_main_my_selected_bg);
    SwipeDragCallback callback = new SwipeDragCallback(adapter, d);
    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
  }

  private static boolean isShown(ServiceBase item) throws Exception {
    // An item passes the filter when it is not hidden.
    return !item.isHidden();
  }

  private void showCards(boolean includeLastUse, List list) throws Exception {
    // Argument order is swapped for the adapter: the list comes first, then the flag.
    adapter.setCards(list, includeLastUse);
  }

  private void onNavigate(String url, Bundle bundle) {
    presenter.navigate(url, bundle);
  }

  /**
   * The flag is set before refreshServiceInfo is called. While it stays true, N3 skips
   * presenter.getServiceStatus().
   */
  private void onRetryClick(View view) {
    AccountPreferences.setWillUpdateServices(true);
    ((MainApplication) requireActivity().getApplication()).getServiceManager().refreshServiceInfo();
  }

  private void onErrorChanged(Boolean error) {
    // A null error value counts as no error.
    setErrorVisible(error != null && error);
  }

  private void onServiceMapChanged(Map<String, ServiceDto> map) {
    // A new map also hides the error view, but recyclerView keeps whatever visibility
    // setErrorVisible last gave it.
    presenter.setServiceMap(map);
    errorView.setVisibility(View.GONE);
  }

  private void setErrorVisible(boolean visible) {
    // isDetached() guards calls that arrive after the fragment left its activity, before the views
    // are touched.
    if (isDetached()) {
      return;
    }
    if (visible) {
      errorView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
      emptyView.setVisibility(View.GONE);
    } else {
      // Clearing the error does not show emptyView again; only updateEmptyView does that.
      errorView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  private void updateEmptyView(boolean empty) {
    if (isDetached()) {
      return;
    }
    // The empty view sits lower when the first item has view type 1
    ((ViewGroup.MarginLayoutParams) emptyView.getLayoutParams()).topMargin =
        (int) (adapter.getItemViewType(0) == 1 ? DimensionUtils.dpToPx(getResources(), 210.0F)
            : DimensionUtils.dpToPx(getResources(), 178.0F));
    // Gone when the list has items, visible when it is empty.
    emptyView.setVisibility(!empty ? View.GONE : View.VISIBLE);
  }

  @Override public void onStartDrag(RecyclerView.ViewHolder holder) {
    // Called by the adapter's drag handle; itemTouchHelper exists once setupAdapter has run.
    itemTouchHelper.startDrag(holder);
  }

  @Override public void onPause() {
    super.onPause();
    // Stops the promo started by refreshAdapter in onResume.
    refreshList();
  }

  @Override public void onResume() {
    super.onResume();

    // While the update flag set by onRetryClick is true, the status request is skipped here.
    if (!AccountPreferences.shouldUpdateServices()) {
      presenter.getServiceStatus();
    }

    refreshAdapter();
  }

  @Override public void showServicesResult(Collection<ServiceBase> items, boolean includeLastUse) {
    // fromIterable with no scheduler runs the filter and the consumer synchronously on the calling
    // thread.
    Observable.fromIterable(items)
        .filter(FilterPredicate.INSTANCE)
        .toList()
        .subscribe(new HomeListConsumer(this, includeLastUse));
  }

  @NonNull @Override protected ServicePresenter createPresenter() {
    return new ServicePresenter();
  }

  public void refreshAdapter() {
    adapter.refreshPromo();
  }

  public void refreshList() {
    adapter.stopPromo();
  }

  public void setListener(LoadStateListener listener) {
    this.listener = listener;
  }

  @Override public void showError(String errorCode) {
    // Removes the card whose code equals the error code.
    adapter.removeCardByCode(errorCode);
  }

  @Override public String toString() {
    // Returns a fixed Korean label rather than a description of the object.
    return "내 서비스";
  }

  @SuppressWarnings("ConstantConditions") @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Order matters: setupRecycler, then setupAdapter, then the animator cast, which requires the
    // recycler's animator to be a SimpleItemAnimator.
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_my_list, container, false);
    setupRecycler(root);
    setupAdapter();
    androidx.recyclerview.widget.SimpleItemAnimator itemAnimator =
        (androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator();
    itemAnimator.setSupportsChangeAnimations(false);

    emptyView = root.findViewById(R.id.empty_view);
    errorView = root.findViewById(R.id.error_view);
    // HomeClickListener receives this fragment as its target.
    root.findViewById(R.id.retry_button).setOnClickListener(new HomeClickListener(this));

    ServiceManager serviceManager =
        ((MainApplication) requireActivity().getApplication()).getServiceManager();
    // Both observers use this fragment's view lifecycle owner.
    serviceManager.getServiceMap().observe(getViewLifecycleOwner(), new HomeLiveDataObserver(this));
    serviceManager.getLoading().observe(getViewLifecycleOwner(), new HomeStateObserver(this));
    return root;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unregisters the same instance registered in setupAdapter, so the adapter does not call back
    // into a destroyed view.
    adapter.unregisterAdapterDataObserver(adapterObserver);
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at runtime, so the original throwable propagates unchanged; the
    // declared return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Type of actionListener, through which the adapter reports a navigation target and its bundle.
   */
  public interface NavigationListener {
    void navigate(String url, Bundle bundle);
  }

  /**
   * Optional callback given to the adapter for the start and end of loading.
   */
  public interface LoadStateListener {
    void onLoadStart();

    void onLoadEnd();
  }
}
