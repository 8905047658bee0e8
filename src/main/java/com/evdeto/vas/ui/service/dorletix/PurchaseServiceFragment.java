/*
 * Runs the checkout step for the pack. It prices the items chosen in the activity-scoped
 * TermsViewModel, lists services that the purchase will close, and sends the join request.
 * onCreate starts a relation lookup for the chosen items and subscribes to the app-wide service
 * map. The map fills serviceVoMap and, when no service came in the arguments, the pack's
 * ServiceDto used for pricing. onCloseItemsChanged turns relation items into the close list shown
 * by serviceAdapter. The activity's settingButton acts as the pay button. A tap is refused while
 * manual closes remain; otherwise joinPack2 runs, and onPaymentSuccess finishes the activity with
 * RESULT_OK. Observer and callback classes reach the private handlers through the static access
 * methods.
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
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import analytics.Analytics;
import app.ui.BaseFragment;
import app.tars.bridge.TarsResultStatus;
import app.renbetro.CloseServiceAdapter;
import app.renbetro.PriceAdapter;
import app.renbetro.PurchaseServiceViewModel;
import app.renbetro.ServiceCodeCallback;
import app.renbetro.ServiceDialogListener;
import app.renbetro.ServiceItem;
import app.renbetro.CloseServiceItem;
import app.renbetro.ServiceListCallback;
import app.renbetro.DorleTixBaseDtoObserver;
import app.renbetro.DorleTixBaseDtoObserverB;
import app.renbetro.DorleTixCancelListener;
import app.renbetro.CloseFailCancelListener;
import app.renbetro.DorleTixItemFilter;
import app.renbetro.DorleTixItemMapper;
import app.renbetro.DorleTixListConsumer;
import app.renbetro.DorleTixListMapper;
import app.renbetro.DorleTixListObserverE;
import app.renbetro.DorleTixMapObserverF;
import app.renbetro.DorleTixObjectConsumer;
import app.renbetro.DorleTixPageCallback;
import app.renbetro.DorleTixPageObserver;
import app.renbetro.DorleTixPageObserverD;
import app.renbetro.DorleTixRequestMapper;
import app.renbetro.DorleTixStringMapper;
import app.renbetro.TermsViewModel;
import app.binding.ConfirmDorleTixBinding;
import app.util.Logger;
import app.prefs.AccountPreferences;
import app.format.AlveNixTextUtils;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.RelationListDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PurchaseServiceFragment extends BaseFragment<PurchaseServiceViewModel> implements TarsResultStatus {

    /**
     * Same activity-scoped instance other fragments of the activity use, so termsMap and termsList
     * hold the selection made before this screen.
     */
    private TermsViewModel viewModel5;

    private ConfirmDorleTixBinding binding;
    private CloseServiceAdapter serviceAdapter;
    private PriceAdapter closeAdapter;
    /**
     * The activity's settingButton, outside this binding. requestPayment disables it and
     * showPaymentError enables it again.
     */
    private Button payButton;

    /**
     * Rebuilt by onCloseItemsChanged. markCloseItemChecked finds row positions here, so it must
     * match what serviceAdapter shows.
     */
    private List<CloseServiceItem> closeItems = new ArrayList<>();

    /**
     * The priced service: the "serviceInfo" argument if given, else the map's "NA00006399" entry.
     */
    private ServiceDto serviceDto;

    @Override
    protected PurchaseServiceViewModel createViewModel() {
        // A plain instance, not obtained from a ViewModelProvider, unlike viewModel5.
        return new PurchaseServiceViewModel();
    }

    /**
     * joinLayout and settingButton are looked up through getActivity(), outside this binding.
     * CreatePackFragment shows joinLayout and hides settingButton; this screen does the reverse.
     */
    @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = ConfirmDorleTixBinding.inflate(layoutInflater, viewGroup, false);

        getActivity().findViewById(R.id.joinLayout).setVisibility(View.GONE);
        payButton = getActivity().findViewById(R.id.settingButton);

        return binding.getRoot();
    }

    @Override protected void initViews() {
        viewModel.relations.observe(this, new DorleTixListObserverE(this));

        serviceAdapter.clickSubject.subscribe(new DorleTixPageCallback(this));
        viewModel.closeSucceeded.observe(this, new DorleTixPageObserver(this));
        viewModel.closeFailed.observe(this, new DorleTixPageObserverD(this));

        viewModel.setSucceeded.observe(this, new DorleTixBaseDtoObserver(this));
        viewModel.setFailed.observe(this, new DorleTixBaseDtoObserverB(this));

    }

    @Override protected void initData() {
        getActivity().setTitle(R.string.smart_call_pick_title_checkout);

        payButton.setVisibility(View.VISIBLE);

        closeAdapter = new PriceAdapter();
        binding.serviceList.setAdapter(closeAdapter);
        // Returns early while serviceDto is unset; onServiceVoMapChanged2 calls it again once the
        // fallback is filled.
        updatePriceViews();

        serviceAdapter = new CloseServiceAdapter();
        binding.closeList.setAdapter(serviceAdapter);

        // throttleFirst drops taps within 500 ms of one that passed.
        com.jakewharton.rxbinding2.view.RxView.clicks(payButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new DorleTixObjectConsumer(this));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication context = (MainApplication)getActivity().getApplication();
        // LiveData delivers to this observer only once the fragment is started, so serviceDto from
        // the arguments is read below before onServiceVoMapChanged2 can check it.
        context.getServiceManager().getServiceMap().observe(this, new DorleTixMapObserverF(this));

        viewModel5 = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TermsViewModel.class);

        // Reads termsMap at creation, so the previous screen must already have set it to a
        // non-null map.
        viewModel.loadRelation2(viewModel5.termsMap.getValue().values());

        // 이전 화면에서 전달 받음
        serviceDto = getArguments() != null ? getArguments().getParcelable("serviceInfo") : null;
    }

    private String serviceNameOf(String svcCode) {
        // Returns "" for a missing map or code, so close rows get a blank name instead of failing.
        if (serviceVoMap == null) return "";

        ServiceDto service = serviceVoMap.get(svcCode);
        if (service == null) return "";

        return service.name;
    }

    private Map<String, ServiceDto> serviceVoMap;

    private void onServiceVoMapChanged2(Map<String, ServiceDto> dataMap) {
        Logger.logDebug("confirmFragment", ">> onServiceVoMapChanged");

        Logger.logDebug("hgd", "[HGD][PurchaseServiceFragment] ☆★☆★☆★ onServiceVoMapChanged() .... mServiceDto 변수 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");

        serviceVoMap = dataMap;
        // A serviceDto taken from the arguments is kept. Only the fallback lookup triggers a price
        // refresh.
        if (serviceDto == null) {
            serviceDto = serviceVoMap.get("NA00006399");
            updatePriceViews();
        }

    }

    /**
     * Membership is checked by naCode, the key termsMap is built with.
     */
    private boolean isJoined(ServiceItem item) throws Exception {

        // termsMap 안에 해당 item 의 아이디 존재 여부 ....
        return viewModel5.termsMap.getValue().containsKey(item.naCode);
    }

    /**
     * Sums the chosen items' prices against the pack price. Example: items of 3000 and 2500 with a
     * pack price of 6000 show total 5500, benefit 6000 - 5500 = 500, and result 6000. It then
     * re-runs the close status check.
     */
    private void updatePriceViews() {

        if (serviceDto == null) return;

        int sum = 0;
        for (ServiceItem item : viewModel5.termsMap.getValue().values()) {
            sum += item.price;
        }

        int price = serviceDto.price;
        binding.totalCost.setText(AlveNixTextUtils.formatNumber(sum));
        binding.benefitCost.setText(AlveNixTextUtils.formatNumber(price - sum));
        binding.resultCost.setText(AlveNixTextUtils.formatNumber(price));

        observeCloseStatus();
    }

    /**
     * Filters termsList through DorleTixItemFilter and hands the remaining list to
     * DorleTixListConsumer. No scheduler is given, so this runs on the calling thread.
     */
    private void observeCloseStatus() {

        if (serviceDto == null) return;

        Observable.fromIterable(viewModel5.termsList.getValue())
                .filter(new DorleTixItemFilter(this))
                .toList()
                .subscribe(new DorleTixListConsumer(this));
    }

    private void onCloseItemsChanged(List<RelationListDto.RelationItem> relationItems) {
        closeItems = buildCloseItems(relationItems);
        // The divider shows only when there is at least one close row.
        binding.sectionDivider.setVisibility(closeItems.size() > 0 ? View.VISIBLE : View.GONE);

        serviceAdapter.setItems(closeItems);

        // 해지 대상 이름으로 화면 로그 전송
        Observable.fromIterable(closeItems)
                .map(DorleTixRequestMapper.INSTANCE)
                .toList()
                .map(DorleTixListMapper.INSTANCE)
                .map(new DorleTixStringMapper(this))
                .subscribe(new ServiceCodeCallback(this));
    }

    /**
     * Manual and auto entries share one result list. Duplicates are judged by CloseServiceItem.equals,
     * and the first entry wins. A null relation list falls back to the packages joined by selected
     * items.
     */
    private List<CloseServiceItem> buildCloseItems(List<RelationListDto.RelationItem> relationItems) {
        List<CloseServiceItem> result = new ArrayList<>();
        if (relationItems == null) {
            // 관계 정보가 없으면 선택된 항목 기준의 자동 해지 목록 사용
            result.addAll(buildAutoCloseItems());
            return result;
        }

        for (RelationListDto.RelationItem relationItem : relationItems) {
            // Each relationItem is the service being bought (svcCode) together with what joining
            // it closes. title holds that service's name and name holds the closed service's name.
            List<String> manualLeaves = relationItem.manualLeaveSvcListIfJoin; // 수동 해지 서비스 리스트 ....
            if (manualLeaves != null) {
                for (String leaveSvcCode : manualLeaves) {
                    CloseServiceItem closeItem = new CloseServiceItem(leaveSvcCode);
                    closeItem.closeType = CloseType.MANUAL_CLOSE;
                    closeItem.title = serviceNameOf(relationItem.svcCode);
                    closeItem.name = serviceNameOf(leaveSvcCode);
                    // Equality is CloseServiceItem.equals, so a code already listed keeps its
                    // earlier type and title.
                    if (result.contains(closeItem)) continue;

                    result.add(closeItem);
                }
            }

            List<String> autoLeaves = relationItem.autoLeaveSvcListIfJoin; // 자동 해지 서비스 리스트 ....
            if (autoLeaves != null) {
                for (String leaveSvcCode : autoLeaves) {
                    CloseServiceItem closeItem = new CloseServiceItem(leaveSvcCode);
                    // A code missing from serviceVoMap counts as a single service, not a package.
                    closeItem.closeType = (serviceVoMap.get(leaveSvcCode) != null && serviceVoMap.get(leaveSvcCode).isPackage()) ? CloseType.AUTO_CLOSE_PACKAGE : CloseType.AUTO_CLOSE_SINGLE;
                    closeItem.title = serviceNameOf(relationItem.svcCode);
                    closeItem.name = serviceNameOf(leaveSvcCode);

                    if (closeItem.closeType.equals(CloseType.AUTO_CLOSE_PACKAGE)) {
                        // Lists the names of services joined as children of that package.
                        closeItem.packageName = joinedChildNames(leaveSvcCode);
                    }

                    if (result.contains(closeItem)) {
                        Logger.logDebug("hgd", "[HGD][PurchaseServiceFragment] ☆★☆★☆★ getRelationList() .... closeItem 재 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");

                        // 스마트콜픽 결제상품이고, 현재 상품이 패키지이면 위치 조정
                        if (relationItem.svcCode.equals("NA00006399") && serviceVoMap.get(leaveSvcCode).isPackage()) {
                            result.remove(closeItem);
                            result.add(closeItem);
                        }
                        continue;
                    }

                    result.add(closeItem);
                }
            }
        }

        return result;

    }

    /**
     * Fallback for missing relation data. It builds one AUTO_CLOSE_PACKAGE entry per distinct
     * parent of items chosen as package children, with title and name both set to the parent's
     * name. Example: two chosen children of package P give a single P entry.
     */
    private List<CloseServiceItem> buildAutoCloseItems() {
        List<CloseServiceItem> result = new ArrayList<>();

        for (ServiceItem item : viewModel5.termsMap.getValue().values()) {
            if (!item.joinedAsChild) continue;

            CloseServiceItem closeItem = new CloseServiceItem(item.parentNaCode);
            // Checked before the other fields are filled, so duplicates are judged on what the
            // constructor sets.
            if (result.contains(closeItem)) continue;

            closeItem.closeType = CloseType.AUTO_CLOSE_PACKAGE;

            closeItem.title = closeItem.name = serviceNameOf(item.parentNaCode);

            closeItem.packageName = joinedChildNames(item.parentNaCode);

            result.add(closeItem);
        }

        return result;
    }

    /**
     * Comma-joins, in the map's iteration order, the names of services joined as children of
     * naCode, comparing codes case-insensitively. Example: children A and B give "A, B"; no match
     * gives "".
     */
    private String joinedChildNames(String naCode) {

        String names = "";

        for (ServiceDto svc : serviceVoMap.values()) {

            if (svc.isJoinedAsChild() && svc.parentNaCode.equalsIgnoreCase(naCode)) {
                if (names.length() > 0) {
                    names += ", ";
                }
                names  += svc.name;
            }
        }

        return names;
    }


    /**
     * Only replaces the items of the price list adapter. No close request is sent here.
     */
    private void requestClose(List<ServiceItem> closeItems1) throws Exception {
        closeAdapter.setItems(closeItems1);
    }

    private void showCloseFailDialog(CloseServiceItem closeItem) {

        // The retry listener is built with this item so the retry acts on the row that failed.
        showTwoButtonDialog(getString(R.string.smart_call_pick_close_fail_msg, closeItem.name),
                getText(R.string.smart_call_pick_close_fail_retry),
                new ServiceDialogListener(this, closeItem),
                getText(R.string.dialog_btn_cancel),
                CloseFailCancelListener.INSTANCE);
    }

    private static String closeItemNameOf(CloseServiceItem closeItem) throws Exception {
        return closeItem.name;
    }

    private void requestCloseItem(CloseServiceItem closeItem) throws Exception {
        viewModel.closeService(closeItem);
    }

    /**
     * Sets closed on the passed object, but the row position comes from closeItems.indexOf through
     * equals; the adapter then redraws that row.
     */
    private void markCloseItemChecked(CloseServiceItem closeItem) {
        int position = closeItems.indexOf(closeItem);
        closeItem.closed = true;
        serviceAdapter.notifyItemChanged(position);
    }


    private void onPaymentSuccess(BaseDto data) {
        // Order matters: a toast, a preference flag so services are reloaded, a service refresh,
        // the analytics list, and finally the activity finishes with RESULT_OK.
        showToast(getString(R.string.dialog_payment_toast_success, getString(R.string.smart_call_pick_title)), 0);

        AccountPreferences.setWillUpdateServices(true);

        ((MainApplication) getActivity().getApplication()).getServiceManager().refreshServiceInfo();

        Observable.fromIterable(viewModel5.termsMap.getValue().values())
                .map(DorleTixItemMapper.INSTANCE)
                .toList()
                .subscribe(new ServiceListCallback(this));

        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    private static void ignorePaymentDialog(DialogInterface dialog, int which) {

    }

    private void showPaymentError(BaseDto data) {
        // Re-enables the pay button that requestPayment disabled, so the user can try again.
        payButton.setEnabled(true);

        // Prefers errDesc when it is non-empty, else message.
        String message = (data.errDesc != null && data.errDesc.length() != 0) ? data.errDesc : data.message;
        showConfirmDialog(
                message,
                getString(R.string.dialog_btn_confirm),
                DorleTixCancelListener.INSTANCE);
    }

    /**
     * Refuses payment while serviceAdapter reports manual-close names, listing them in a toast.
     * Otherwise it disables the button so a second tap cannot send a second join, then sends every
     * chosen item to joinPack2.
     */
    private void requestPayment(Object obj) throws Exception {

        String manualCloseNames = serviceAdapter.getManualCloseNames(); // 체크 안 된 수동 해지 상품이 있는지 여부 확인
        if (!TextUtils.isEmpty(manualCloseNames) && manualCloseNames.length() > 0) {

            showToast(getString(R.string.smart_call_pick_close_need_close_manual_service, manualCloseNames), 0);
            return;
        }

        payButton.setEnabled(false);

        viewModel.joinPack2(viewModel5.termsMap.getValue().values());
    }

    private void logPurchaseEvent(List<String> codeList) throws Exception {
        // Example: codes [A,B] with the service named "X Y" give the action "유료_패키지_XY_(A,B)".
        String valueInfo = TextUtils.join(",", codeList);

        String action = AlveNixTextUtils.removeWhitespace(String.format("유료_패키지_%s_(%s)", serviceDto.name, valueInfo));
        Analytics.getInstance().sendEvent("purchase_item", "item_value", action);
    }

    private static String buildJoinedSuffix(List<String> naCodes) throws Exception {
        // [A,B] gives "_(A,B)"; an empty list gives "" so the title has no suffix.
        return naCodes.size() > 0 ? ("_(" + TextUtils.join(",", naCodes) + ")") : "";
    }

    private String buildCloseTitle(String suffix) throws Exception {
        return AlveNixTextUtils.removeWhitespace(String.format("상품결제_%s%s", serviceDto.name, suffix));
    }

    private void trackScreen(String action) throws Exception {
        Analytics.getInstance().sendScreen(getActivity(), action);
    }

    private static String serviceLabel(ServiceItem item) throws Exception {
        return AlveNixTextUtils.removeWhitespace(item.name);
    }

    /**
     * dialog and which are ignored; retrying re-sends the close request for the same item.
     */
    private void confirmClose(CloseServiceItem closeItem, DialogInterface dialog, int which) {
        viewModel.closeService(closeItem);
    }

    private static void ignoreCloseDialog(DialogInterface dialog, int which) {

    }

    // 람다 클래스에서 호출하는 진입점
    public static void accessOnPaymentSuccess(PurchaseServiceFragment fragment, BaseDto data) {
        fragment.onPaymentSuccess(data);
    }

    public static void accessIgnorePaymentDialog(DialogInterface dialog, int which) {
        ignorePaymentDialog(dialog, which);
    }

    public static String accessCloseItemNameOf(CloseServiceItem closeItem) {
        // Like the other try-wrapped access methods, it rethrows checked exceptions unchanged
        // through sneakyThrow, so it fits callback interfaces that declare none.
        try {
            return closeItemNameOf(closeItem);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String accessBuildCloseTitle(PurchaseServiceFragment fragment, String suffix) {
        try {
            return fragment.buildCloseTitle(suffix);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String accessServiceLabel(ServiceItem item) {
        try {
            return serviceLabel(item);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessShowPaymentError(PurchaseServiceFragment fragment, BaseDto data) {
        fragment.showPaymentError(data);
    }

    public static void accessRequestPayment(PurchaseServiceFragment fragment, Object obj) {
        try {
            fragment.requestPayment(obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessOnCloseItemsChanged(PurchaseServiceFragment fragment, List list) {
        fragment.onCloseItemsChanged(list);
    }

    public static void accessIgnoreCloseDialog(DialogInterface dialog, int which) {
        ignoreCloseDialog(dialog, which);
    }

    public static String accessBuildJoinedSuffix(List list) {
        try {
            return buildJoinedSuffix(list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessConfirmClose(PurchaseServiceFragment fragment, CloseServiceItem closeItem, DialogInterface dialog, int which) {
        fragment.confirmClose(closeItem, dialog, which);
    }

    public static void accessShowCloseFailDialog(PurchaseServiceFragment fragment, CloseServiceItem closeItem) {
        fragment.showCloseFailDialog(closeItem);
    }

    public static void accessLogPurchaseEvent(PurchaseServiceFragment fragment, List list) {
        try {
            fragment.logPurchaseEvent(list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean accessIsJoined(PurchaseServiceFragment fragment, ServiceItem item) {
        try {
            return fragment.isJoined(item);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessMarkCloseItemChecked(PurchaseServiceFragment fragment, CloseServiceItem closeItem) {
        fragment.markCloseItemChecked(closeItem);
    }

    public static void accessOnServiceVoMapChanged2(PurchaseServiceFragment fragment, Map map) {
        fragment.onServiceVoMapChanged2(map);
    }

    public static void accessRequestClose(PurchaseServiceFragment fragment, List list) {
        try {
            fragment.requestClose(list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessTrackScreen(PurchaseServiceFragment fragment, String action) {
        try {
            fragment.trackScreen(action);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessRequestCloseItem(PurchaseServiceFragment fragment, CloseServiceItem closeItem) {
        try {
            fragment.requestCloseItem(closeItem);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 검사 예외를 선언 없이 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the caught Throwable is rethrown as it is. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
