/*
 * Drives a screen where the user picks a capped set of services for one bundle code, then checks
 * and submits the change. The app's service map fills the candidate list, capacity and minimum
 * price. The view model's joined list marks what was already subscribed. Adapter selection events
 * add items to or remove them from the view model's selectableServices. Saving runs checks, an
 * optional terms screen and closeUnjoinedServices. Loaded relation lists may ask the user to leave
 * conflicting services before closeServices or saveServices runs. Success refreshes service info
 * and dismisses. Each static dispatch method forwards to one private handler.
 */
package com.evdeto.vas.ui.service.dorletix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import analytics.Analytics;

import ui.service.base.ServiceBaseFragment;

import com.evdeto.vas.MainApplication;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.RelationListDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;

import app.binding.FragmentDorleTixBinding;

import app.format.AlveNixTextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.Logger;

import app.renbetro.CancelDialogListener;
import app.renbetro.ConfirmDialogListener;
import app.renbetro.DismissDialogListener;
import app.renbetro.DorleTixBaseDtoObserverC;
import app.renbetro.DorleTixBaseDtoObserverD;
import app.renbetro.DorleTixBaseDtoObserverE;
import app.renbetro.DorleTixClickListener;
import app.renbetro.DorleTixDialogClickListener;
import app.renbetro.DorleTixListObserverF;
import app.renbetro.DorleTixListObserverG;
import app.renbetro.DorleTixListObserverH;
import app.renbetro.DorleTixPairObserver;
import app.renbetro.DorleTixResultObserver;
import app.renbetro.DorleTixStateObserver;
import app.renbetro.JoinPackDialogListener;
import app.renbetro.ServiceCodeConsumer;
import app.renbetro.ServiceCodeMapper;
import app.renbetro.ServiceDeleteDialogListener;
import app.renbetro.ServiceItem;
import app.renbetro.ServiceItemMapper;
import app.renbetro.ServiceListMapper;
import app.renbetro.ServiceMapObserver;
import app.renbetro.CheckableServiceListAdapter;
import app.renbetro.DorleTixFilters;
import app.renbetro.DorleTixSettingViewModel;

import app.prefs.AccountPreferences;

/**
 * Needs serviceMap to be filled by onServiceMapChanged before applyServiceList,
 * checkRelationConflicts or getServiceName run, because each of them looks codes up in it without
 * a fallback map.
 */
public class DorleTixSettingFragment extends ServiceBaseFragment<DorleTixSettingViewModel> {

  private FragmentDorleTixBinding binding;
  private CheckableServiceListAdapter selectedAdapter;
  private CheckableServiceListAdapter candidateAdapter;
  /**
   * Keyed by service code. It is replaced as a whole each time the application's service map
   * emits, so lookups always use the latest snapshot.
   */
  private Map<String, ServiceDto> serviceMap;
  private Animation fadeInAnimation;
  private Animation fadeOutAnimation;
  private Animation shakeAnimation;

  /**
   * Services already joined when the screen loaded. It is the baseline that getSelectedServices
   * and getRemovedServiceCodes diff against the current selection.
   */
  private final List<ServiceItem> selectedItems = new ArrayList<>();
  /**
   * Services offered for picking. onServiceMapChanged rebuilds it with joined entries moved to the
   * front, and applyServiceList removes those that are already selected.
   */
  private final List<ServiceItem> candidateItems = new ArrayList<>();
  /**
   * Codes the user agreed to leave manually in the relation dialogs. When it is non-empty,
   * submitSelection closes these first instead of saving.
   */
  private final List<String> pendingServiceCodes = new ArrayList<>();

  /**
   * These defaults are overwritten from the bundle's vaspassInfo.capacity and price once the
   * service map holds the bundle entry.
   */
  private int maxCapacity = 5;
  private int minPrice = 2900;
  /**
   * Sum of the checked items' prices. onServiceMapChanged seeds it with minPrice so an untouched
   * screen passes the minimum-price check.
   */
  private int totalPrice = 0;
  /**
   * Cleared when a returning result carries termAgreement=true. While it is false, the terms
   * screen opens only if showTermsIfNeeded finds joinable services.
   */
  private boolean needsTermsAgreement = true;

  @Override protected DorleTixSettingViewModel createViewModel() {
    return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
        .get(DorleTixSettingViewModel.class);
  }

  /**
   * Reads both adapters, so it depends on initData having created them first.
   */
  @Override protected void initViews() {
    viewModel.serviceList.observe(this, new DorleTixListObserverH(this));
    selectedAdapter.selection.observe(this, new DorleTixPairObserver(this));
    candidateAdapter.selection.observe(this, new DorleTixStateObserver(this));
    binding.saveButton.setOnClickListener(new DorleTixClickListener(this));
    observeViewModel();
  }

  @Override protected void initData() {
    // The join date comes from the host arguments, as for the other service setting screens.
    binding.joinDate.title.setText(getArguments() == null ? null : getArguments().getString("registeredDate"));

    selectedAdapter = new CheckableServiceListAdapter();
    binding.pickRecyclerView.setAdapter(selectedAdapter);

    candidateAdapter = new CheckableServiceListAdapter();
    binding.recyclerView.setAdapter(candidateAdapter);

    // The already-selected list cannot trigger joins and the candidate list cannot be checked, so
    // each adapter handles only its own kind of action.
    selectedAdapter.setJoinEnabled(false);
    candidateAdapter.setCheckEnabled(false);

    fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ease_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ease_out);
    shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (data != null) {
      // Any result that carries data updates the flag, whatever its request code, and a missing
      // extra counts as not agreed.
      needsTermsAgreement = !data.getBooleanExtra("termAgreement", false);
    }
    // 1002 is the request code used for the terms screen in showTermsIfNeeded. An OK result there
    // resumes the save at the same step validateAndProceed would have taken.
    if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
      viewModel.closeUnjoinedServices();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.logDebug(logTag, "[DEV][DorleTixSettingFragment] ☆★☆★☆★ onCreateView() .... loadService 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
    binding = FragmentDorleTixBinding.inflate(inflater, container, false);

    // Both loads start here, before the view is returned. Their results arrive later through the
    // observers registered in initViews.
    viewModel.loadJoinServiceList("NA00006399");
    viewModel.loadServiceCatalog();

    return binding.getRoot();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registered in onCreate, so the service map can arrive before the view exists.
    // onServiceMapChanged only touches fields, not the binding.
    MainApplication application = (MainApplication) getActivity().getApplication();
    application.getServiceManager()
        .getServiceMap()
        .observe(this, new ServiceMapObserver(this));
  }

  // ── Observe ──

  private void observeViewModel() {
    viewModel.selectableServices.observe(this, new DorleTixListObserverG(this));
    viewModel.relationList.observe(this, new DorleTixListObserverF(this));

    viewModel.closeResult.observe(this, new DorleTixBaseDtoObserverC(this));
    viewModel.closeFailure.observe(this, new DorleTixBaseDtoObserverD(this));

    viewModel.saveSuccess.observe(this, new DorleTixBaseDtoObserverE(this));
    viewModel.saveFailure.observe(this, new DorleTixResultObserver(this));
  }

  // ── UI ──

  private void applyServiceList(@Nullable List<DorleTixServiceDto> items) {
    // A null or empty joined list leaves both adapters and selectableServices untouched.
    if (items == null || items.size() == 0) {
      return;
    }
    List<ServiceItem> list = new ArrayList<>();
    for (DorleTixServiceDto dto : items) {
      // Joined codes not found in the current service map are skipped silently.
      ServiceDto service = serviceMap.get(dto.svcCd);
      if (service == null) {
        continue;
      }
      // Each joined service appears twice: as a checked entry in the baseline list, and as a plain
      // entry in the new selectable list. The candidate entry is removed by equals match.
      selectedItems.add(new ServiceItem(service, true));
      ServiceItem item = new ServiceItem(service);
      list.add(item);
      candidateItems.remove(item);
    }
    // Replacing selectableServices resets the working selection to exactly the joined services, so
    // getSelectedServices and getRemovedServiceCodes both start out empty.
    viewModel.selectableServices.setValue(list);
    selectedAdapter.setItems(selectedItems);
    candidateAdapter.setItems(candidateItems);
  }

  private void handlePairChangeA(@Nullable androidx.core.util.Pair<ServiceItem, Boolean> data) {
    updatePair(data);
  }

  private void handlePairChangeB(@Nullable androidx.core.util.Pair<ServiceItem, Boolean> data) {
    updatePair(data);
  }

  private void onSaveClicked(View v) {
    validateAndProceed();
  }

  private void showSaveError(BaseDto data) {
    String msg;
    // Prefers errDesc and falls back to message when errDesc is null or empty.
    if (data.errDesc == null || data.errDesc.length() == 0) {
      msg = data.message;
    } else {
      msg = data.errDesc;
    }
    showConfirmDialog(msg, getString(R.string.dialog_btn_confirm),
        ConfirmDialogListener.INSTANCE);
  }

  private void updateCountAndPrice(@NonNull List<ServiceItem> list) {
    totalPrice = 0;
    for (ServiceItem item : list) {
      totalPrice += item.price;
    }
    // Runs before emptyText is overwritten, because updateCountColor reads the previous count from
    // that text.
    updateCountColor(list.size());
    binding.emptyText.setText(String.valueOf(list.size()));
    // Example: minPrice 2900 and checked prices 1500 and 1000 give total 2500 and adjusted 400, so
    // the text is hidden. Prices 2000 and 1500 give adjusted -600, so it is shown.
    int adjusted = minPrice - totalPrice;
    binding.statusText.setText(
        getString(R.string.smart_call_pick_valued_price, AlveNixTextUtils.formatNumber(adjusted)));
    if (adjusted >= 0) {
      binding.statusText.setVisibility(View.GONE);
    } else {
      binding.statusText.setVisibility(View.VISIBLE);
    }
  }

  private void onRelationsLoaded(@Nullable List<RelationListDto.RelationItem> list) {
    checkRelationConflicts(list);
  }

  private void onSelectionSaved(BaseDto data) {
    // Handles the closeResult event. The save is sent with the newly added codes and the removed
    // codes, worked out against the baseline at that moment.
    viewModel.saveServices(new ArrayList<>(getSelectedServices().keySet()), getRemovedServiceCodes());
  }

  private void showSaveFailure(BaseDto data) {
    showConfirmDialog(data.message, getString(R.string.dialog_btn_confirm),
        DismissDialogListener.INSTANCE);
  }

  private void onSubscriptionSaved(BaseDto data) {
    // Sets the stored flag and asks the service manager to refresh before closing, so other
    // screens can pick up the changed subscriptions.
    AccountPreferences.setWillUpdateServices(true);
    ((MainApplication) getActivity().getApplication()).getServiceManager()
        .refreshServiceInfo();
    dismissDialog();
  }

  private void onRetryConfirmed(DialogInterface dialog, int which) {
    submitSelection();
  }

  private void onDuplicateConfirmed2(String code, List<RelationListDto.RelationItem> list,
                                     DialogInterface dialog, int which) {
    // The confirmed code is queued for closing, and the same, now shortened, relation list is
    // scanned again for the next conflict.
    pendingServiceCodes.add(code);
    checkRelationConflicts(list);
  }

  // ── Helpers ──

  public static void applyServiceMap(DorleTixSettingFragment fragment, Map map) {
    fragment.onServiceMapChanged(map);
  }

  private void onServiceMapChanged(@NonNull Map<String, ServiceDto> map) {
    serviceMap = map;
    Logger.logDebug(logTag, "[DEV][DorleTixSettingFragment] ☆★☆★☆★ onServiceMapChanged() .... pickInfo 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
    // Without the bundle entry, serviceMap is still updated but candidates and limits keep their
    // previous values.
    ServiceDto pickInfo = map.get("NA00006399");
    if (pickInfo == null) {
      return;
    }
    candidateItems.clear();
    List<ServiceItem> joined = new ArrayList<>();
    for (String code : pickInfo.vaspassInfo.contentCandidateList) {
      ServiceDto svc = map.get(code);
      if (svc == null) {
        continue;
      }
      ServiceItem item = new ServiceItem(svc);
      // Unjoined services go straight into candidates. Joined ones, directly or as a child, are
      // collected and later placed in front. Example: A unjoined, B joined, C unjoined gives B, A,
      // C.
      if (!svc.isJoined() && !svc.isJoinedAsChild()) {
        candidateItems.add(item);
      } else {
        if (svc.isJoinedAsChild() && svc.parentNaCode != null) {
          // A service joined as a child gets the parent's name as its label. It is looked up by
          // parentNaCode in the same map.
          item.joinedChildLabel = map.get(svc.parentNaCode).name;
        }
        joined.add(item);
      }
    }
    if (joined.size() > 0) {
      candidateItems.addAll(0, joined);
    }
    maxCapacity = pickInfo.vaspassInfo.capacity;
    minPrice = pickInfo.price;
    totalPrice = minPrice;
  }

  // Reports the names of the checked items to analytics.
  private void updateCandidateOrder() {
    // Observable.fromIterable with no scheduler emits on the calling thread, so the chain finishes
    // before submitSelection goes on to saveServices.
    io.reactivex.Observable.fromIterable(viewModel.selectableServices.getValue())
        .map(ServiceItemMapper.INSTANCE)
        .toList()
        .map(ServiceListMapper.INSTANCE)
        .map(ServiceCodeMapper.INSTANCE)
        .subscribe(ServiceCodeConsumer.INSTANCE);
  }

  public static String itemNameOf(ServiceItem item) {
    return item.name;
  }

  public static String mapServiceList(List names) {
    // Example: a list a, b gives "(a,b)". An empty list gives the literal text null.
    return names.size() > 0 ? "(" + TextUtils.join(",", names) + ")" : "null";
  }

  public static String mapServiceCode(String joinedNames) {
    // Puts the joined names into a fixed format string, then passes the result through
    // AlveNixTextUtils.removeWhitespace.
    return AlveNixTextUtils.removeWhitespace(
        String.format("\uc2a4\ub9c8\ud2b8\ucf5cPick_\uc0c1\uc138\uc124\uc815_%s", joinedNames));
  }

  public static void logViewItem(String value) {
    // Logs a view_item event with a fixed item_name and the given value as item_value.
    Bundle bundle = new Bundle();
    bundle.putString("item_name", "\uc2a4\ub9c8\ud2b8\ucf5cPick_\uc0c1\uc138\uc124\uc815_\uc0c1\ud488\uc800\uc7a5");
    bundle.putString("item_value", value);
    Analytics.getInstance().logEvent("view_item", bundle);
  }

  public static void dispatchServiceList(DorleTixSettingFragment fragment, List items) {
    fragment.applyServiceList(items);
  }

  public static void dispatchSelectedPair(DorleTixSettingFragment fragment, androidx.core.util.Pair data) {
    fragment.handlePairChangeA(data);
  }

  public static void dispatchCandidatePair(DorleTixSettingFragment fragment, androidx.core.util.Pair data) {
    fragment.handlePairChangeB(data);
  }

  public static void dispatchSaveClick(DorleTixSettingFragment fragment, View v) {
    fragment.onSaveClicked(v);
  }

  public static void dispatchCheckedItems(DorleTixSettingFragment fragment, List list) {
    fragment.updateCountAndPrice(list);
  }

  public static void dispatchRelations(DorleTixSettingFragment fragment, List list) {
    fragment.onRelationsLoaded(list);
  }

  public static void dispatchCloseResult(DorleTixSettingFragment fragment, BaseDto data) {
    fragment.onSelectionSaved(data);
  }

  public static void dispatchCloseFailure(DorleTixSettingFragment fragment, BaseDto data) {
    fragment.showSaveFailure(data);
  }

  public static void dispatchSaveSuccess(DorleTixSettingFragment fragment, BaseDto data) {
    fragment.onSubscriptionSaved(data);
  }

  public static void dispatchSaveFailure(DorleTixSettingFragment fragment, BaseDto data) {
    fragment.showSaveError(data);
  }

  public static void dispatchRetryConfirmed(DorleTixSettingFragment fragment, DialogInterface dialog, int which) {
    fragment.onRetryConfirmed(dialog, which);
  }

  public static void onJoinFailedDialogClick(DorleTixSettingFragment fragment, String code, List list, DialogInterface dialog, int which) {
    fragment.onDuplicateConfirmed2(code, list, dialog, which);
  }

  public static void onCancelDialogClick(DialogInterface dialog, int which) {
  }

  public static void onConfirmDialogClick(DialogInterface dialog, int which) {
  }

  public static void onDismissDialogClick(DialogInterface dialog, int which) {
  }

  public static void onServiceDeleteDialogClick(DialogInterface dialog, int which) {
  }

  @SuppressWarnings("unchecked") private void checkRelationConflicts(@Nullable List<RelationListDto.RelationItem> list) {
    if (list == null) {
      return;
    }
    StringBuilder autoClose = new StringBuilder();

    // Stops at the first relation that still has a manual-leave code. Auto-leave names gathered
    // from earlier relations are dropped then, and rebuilt on the next scan after the user
    // confirms.
    Iterator<RelationListDto.RelationItem> it = list.iterator();
    while (it.hasNext()) {
      RelationListDto.RelationItem relation = (RelationListDto.RelationItem) it.next();
      List<String> joinList = relation.manualLeaveSvcListIfJoin;
      if (joinList != null && joinList.size() > 0) {
        // The code is taken off this relation's manual list and off every auto list. A repeat scan
        // then neither asks about it again nor lists it for automatic closing.
        String code = relation.manualLeaveSvcListIfJoin.get(0);
        relation.manualLeaveSvcListIfJoin.remove(code);
        removeAutoLeaveCode(code, list);
        showManualCloseConfirm(code, list);
        return;
      }
      List<String> leaveList = relation.autoLeaveSvcListIfJoin;
      if (leaveList != null) {
        for (String code : leaveList) {
          if (autoClose.length() > 0) {
            autoClose.append(", ");
          }
          autoClose.append(getServiceName(code));
        }
      }
    }

    // With no auto-leave names the selection is submitted at once. Otherwise the user is first
    // shown the comma-separated names of services that will be closed.
    if (autoClose.length() == 0) {
      submitSelection();
    } else {
      showAutoCloseConfirm(autoClose.toString());
    }
  }

  private void removeAutoLeaveCode(String code, List<RelationListDto.RelationItem> list) {
    List<String> leaveList;
    Iterator<RelationListDto.RelationItem> it = list.iterator();
    // The inner loop skips relations whose auto list is null. The outer loop removes the code from
    // each non-null list, and List.remove drops only the first match in each list.
    while (true) {
      do {
        if (!it.hasNext()) {
          return;
        }
        RelationListDto.RelationItem item = it.next();
        leaveList = item.autoLeaveSvcListIfJoin;
      } while (leaveList == null);
      leaveList.remove(code);
    }
  }

  private void showAutoCloseConfirm(String names) {
    showTwoButtonDialog(
        getString(R.string.smart_call_pick_modify_auto_close, names),
        getText(R.string.dialog_btn_yes), new DorleTixDialogClickListener(this),
        getText(R.string.dialog_btn_no), CancelDialogListener.INSTANCE);
  }

  private void showManualCloseConfirm(String code, List<RelationListDto.RelationItem> list) {
    showTwoButtonDialog(
        getString(R.string.smart_call_pick_modify_manual_close, getServiceName(code)),
        getText(R.string.dialog_btn_yes), new JoinPackDialogListener(this, code, list),
        getText(R.string.dialog_btn_no), ServiceDeleteDialogListener.INSTANCE);
  }

  private boolean showTermsIfNeeded() {
    ArrayList<TermsInfoDto> termsList =
        DorleTixFilters.filterTermsForServices(viewModel.termsList.getValue(), getSelectedServices(), candidateItems);
    boolean hasFree = DorleTixFilters.hasJoinableServices(viewModel.selectableServices.getValue());
    // Returns false only when no agreement is needed, or there are no terms, and there are also no
    // joinable services. In every other case the terms screen opens and the caller must stop.
    if ((!needsTermsAgreement || termsList == null || termsList.size() <= 0) && !hasFree) {
      return false;
    }
    Intent intent = TermsSmsActivity.createIntent(getContext(), termsList, hasFree);
    startActivityForResult(intent, 1002);
    return true;
  }

  @SuppressWarnings("unchecked") private void validateAndProceed() {
    List<ServiceItem> list = viewModel.selectableServices.getValue();
    // A null list falls through to the capacity toast, the same as an over-capacity one. Example:
    // with capacity 5, six items show the max-capacity message.
    if (list != null && list.size() <= maxCapacity) {
      int solritoCount = 0;
      for (ServiceItem item : list) {
        // These two codes count toward one shared limit: selecting both blocks the save with a
        // duplicate toast.
        if ("NA00004687".equals(item.naCode) || "NA00004195".equals(item.naCode)) {
          ++solritoCount;
        }
      }
      if (solritoCount > 1) {
        showToast(getString(R.string.smart_call_pick_check_duplicate_solrito), Toast.LENGTH_SHORT);
      } else if (totalPrice < minPrice) {
        showToast(getString(R.string.smart_call_pick_check_min_price,
            AlveNixTextUtils.formatNumber(minPrice)), Toast.LENGTH_SHORT);
      } else if (getSelectedServices().size() == 0 && getRemovedServiceCodes().size() == 0) {
        dismissDialog();
      } else {
        if (showTermsIfNeeded()) {
          return;
        }
        // Reached only when no terms screen was launched. Otherwise the same call is made from
        // onActivityResult after an OK result.
        viewModel.closeUnjoinedServices();
      }
    } else {
      showToast(getString(R.string.smart_call_pick_check_max_capacity, maxCapacity),
          Toast.LENGTH_SHORT);
    }
  }

  private void submitSelection() {
    // Queued manual-leave codes are closed first. The full save goes through only when no such
    // codes are queued.
    if (pendingServiceCodes.size() > 0) {
      viewModel.closeServices(pendingServiceCodes);
    } else {
      updateCandidateOrder();
      viewModel.saveServices(new ArrayList<>(getSelectedServices().keySet()), getRemovedServiceCodes());
    }
  }

  private String getServiceName(String code) {
    return serviceMap.get(code).name;
  }

  @NonNull private Map<String, ServiceItem> getSelectedServices() {
    // LinkedHashMap keeps the selection order. Items sharing a code collapse to the last one seen.
    Map<String, ServiceItem> map = new LinkedHashMap<>();
    // Newly added items are those in the current selection that are not in the baseline.
    // Membership is tested with equals.
    for (ServiceItem item : viewModel.selectableServices.getValue()) {
      if (!selectedItems.contains(item)) {
        map.put(item.naCode, item);
      }
    }
    return map;
  }

  @NonNull private List<String> getRemovedServiceCodes() {
    List<String> list = new ArrayList<>();
    List<ServiceItem> current = viewModel.selectableServices.getValue();
    // The reverse of getSelectedServices: baseline items that are no longer selected are returned
    // as codes to remove.
    for (ServiceItem item : selectedItems) {
      if (!current.contains(item)) {
        list.add(item.naCode);
      }
    }
    return list;
  }

  private void updateCountColor(int count) {
    int previous;
    // Empty text means no count has been shown yet, so there is nothing to compare against and no
    // color or animation change happens.
    if (binding.emptyText.getText().length() == 0) {
      return;
    }
    previous = Integer.parseInt(binding.emptyText.getText().toString());
    // Over capacity shows the dimmed over-count style and shakes. Otherwise a drop in count fades
    // in and an equal or higher count fades out.
    if (count > maxCapacity) {
      binding.emptyText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_opacity_60));
      binding.emptyText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pack_selected_over_count));
      binding.emptyText.startAnimation(shakeAnimation);
    } else {
      binding.emptyText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      binding.emptyText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pack_selected_count));
      if (count < previous) {
        binding.emptyText.startAnimation(fadeInAnimation);
      } else {
        binding.emptyText.startAnimation(fadeOutAnimation);
      }
    }
  }

  private void updatePair(@Nullable androidx.core.util.Pair<ServiceItem, Boolean> data) {
    List<ServiceItem> list = viewModel.selectableServices.getValue();
    // A true flag adds the item and false removes it. The same list is set back so that LiveData
    // notifies its observers of the change.
    if (data.second.booleanValue()) {
      list.add(data.first);
    } else {
      list.remove(data.first);
    }
    viewModel.selectableServices.setValue(list);
  }

}
