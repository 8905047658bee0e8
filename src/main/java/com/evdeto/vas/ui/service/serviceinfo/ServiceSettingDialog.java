/*
 * Shows a confirmation dialog for closing the one service whose code comes in the "naCode"
 * argument, and runs the close flow for it. onCreate reads naCode, asks the view model for the
 * subscribed DorleTix list and copies the application service map into serviceMap. Most handlers
 * read that map, so names are available only once it holds the entry for naCode. The view model's
 * result streams reach the private handlers through the static methods with a dialog parameter.
 * The root view stays hidden until a handler has built a message. After that, "yes" closes the
 * service, and a later result either reports a failure or schedules the recommendation dialog.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.RelationDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.UnsubscribeDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import analytics.Analytics;
import app.service.codes.ServiceCodeMapper;
import app.binding.AlertDialogFragmentBinding;
import app.dialog.UnSubscribeServiceDialog;
import app.format.AlveNixTextUtils;
import app.prefs.AccountPreferences;
import app.velteto.RelationObserver;
import app.velteto.ServiceDtoClickListener;
import app.velteto.ServiceInfoChangedObserver;
import app.velteto.ServiceInfoTerminateListener;
import app.velteto.ServiceListObserver;
import app.velteto.ServiceNameFilter;
import app.velteto.ServiceSettingViewModel;
import app.velteto.SettingDialogClickForwarder;
import app.velteto.SettingObjectConsumer;
import app.velteto.SettingStringBuilderConsumer;
import app.velteto.SettingStringMapper;
import app.velteto.UnsubscribeObserver;
import app.ui.BaseDialogFragment;
import app.util.DeviceInfo;
import app.util.Logger;

public class ServiceSettingDialog extends BaseDialogFragment<ServiceSettingViewModel> {
    private AlertDialogFragmentBinding binding;
    /**
     * The value comes from this instance's toString at construction, so log lines from separate
     * dialog instances carry their own tag.
     */
    protected final String logTag = toString();

    /**
     * Read from the "naCode" argument in onCreate; it stays null when the dialog gets no
     * arguments.
     */
    private String naCode;
    /**
     * Cleared and refilled from each service map update, keeping the source map's iteration order;
     * keys are service codes.
     */
    private final Map<String, ServiceDto> serviceMap = new LinkedHashMap<>();

    @Override
    protected void initViews() {
        Logger.logDebug("dev", "[DEV][ServiceCloseDialog] ☆★☆★☆★ initObserver() .... showDorleTixCloseMessage() 호출 시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
        // Each result stream is observed with this dialog as lifecycle owner, so its updates stop
        // when the dialog is destroyed.
        viewModel.dorleTixList.observe(this, new ServiceListObserver(this));
        viewModel.relationResult.observe(this, new RelationObserver(this));
        viewModel.unsubscribeResult.observe(this, new UnsubscribeObserver(this));
        viewModel.baseResult.observe(this, new ServiceInfoChangedObserver(this));
    }

    @Override
    protected void initData() {
        // The positive button carries the "no" label and the negative button the "yes" label, so
        // onYesClick is wired to the negative button.
        binding.positiveButton.setText(R.string.dialog_btn_no);
        binding.negativeButton.setText(R.string.dialog_btn_yes);

        io.reactivex.Observable<Object> positiveClicks = com.jakewharton.rxbinding2.view.RxView.clicks(binding.positiveButton);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // throttleFirst passes only the first click in each 500 ms window. A double tap at 0 ms
        // and 200 ms therefore fires once, which keeps a close request from being sent twice.
        positiveClicks.throttleFirst(500L, unit).subscribe(new SettingObjectConsumer(this));
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.negativeButton).throttleFirst(500L, unit).subscribe(click -> onYesClick());
    }

    @Override
    protected ServiceSettingViewModel createViewModel() {
        // The view model is scoped to this fragment and built by the application-wide
        // AndroidViewModelFactory, which needs getActivity to be non-null here.
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ServiceSettingViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API levels above 23 use the CloseDialog style; 23 and below use VasDialog.
        if (Build.VERSION.SDK_INT > 23) {
            setStyle(STYLE_NO_TITLE, R.style.CloseDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.VasDialog);
        }

        // Back press and outside touches don't dismiss the dialog; it closes only through its
        // buttons or the result handlers.
        setCancelable(false);

        if (getArguments() != null) {
            naCode = getArguments().getString("naCode");
        }

        // The list result decides between the DorleTix message and the relation request. The
        // service map observed next fills serviceMap, which the later handlers read names from.
        viewModel.loadSubscribedDorleTix();

        ((MainApplication) getActivity().getApplicationContext())
                .getServiceManager().getServiceMap().observe(this, this::onServiceMapChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlertDialogFragmentBinding.inflate(inflater, container, false);
        // Kept GONE so an empty layout never shows; handleRelation and showDorleTixCloseMessage
        // make it visible once the texts are set.
        binding.getRoot().setVisibility(View.GONE);
        return binding.getRoot();
    }

    public static void handleServiceList(ServiceSettingDialog dialog, List svcList) {
        dialog.handleDorleTixList(svcList);
    }

    public static void handleRelation(ServiceSettingDialog dialog, RelationDto relationVo) {
        dialog.handleRelation(relationVo);
    }

    public static void handleUnsubscribe(ServiceSettingDialog dialog, UnsubscribeDto unsubscribeVo) {
        dialog.showUnsubscribeDialogDelayed(unsubscribeVo);
    }

    public static void handleServiceInfoChanged(ServiceSettingDialog dialog, BaseDto result) {
        dialog.handleBaseResult(result);
    }

    /**
     * Runs the "no" action: an analytics event, then dismiss.
     */
    public static void onItemsLoaded(ServiceSettingDialog dialog, Object click) {
        dialog.onNoClick();
    }

    /**
     * Marks services for update before dismissing; see onConfirmClick.
     */
    public static void onCloseClick(ServiceSettingDialog dialog, DialogInterface d, int which) {
        dialog.onConfirmClick();
    }

    /**
     * Sends the close request again for the given service without the analytics events that
     * onYesClick sends.
     */
    public static void handleServiceClick(ServiceSettingDialog dialog, ServiceDto serviceVo, DialogInterface d, int which) {
        dialog.viewModel.closeService(serviceVo);
    }

    /**
     * Dismisses without marking services for update, unlike onCloseClick.
     */
    public static void handleTerminateClick(ServiceSettingDialog dialog, DialogInterface d, int which) {
        dialog.dismiss();
    }

    public static boolean matchesName(ServiceSettingDialog dialog, String code) throws Exception {
        return dialog.isServiceJoined(code);
    }

    public static StringBuilder appendSettingLine(ServiceSettingDialog dialog, StringBuilder stringBuilder, String code) throws Exception {
        return dialog.appendServiceName(stringBuilder, code);
    }

    public static void buildSettingMessage(ServiceSettingDialog dialog, AtomicReference register, String serviceName, StringBuilder stringBuilder, StringBuilder names) throws Exception {
        dialog.setCancelTogetherMessage(register, serviceName, stringBuilder, names);
    }

    private void handleDorleTixList(List<DorleTixServiceDto> svcList) {
        // The smart call pick message is used only for a non-empty list when closing NA00006399
        // itself, or when naCode is among the subscribed items. The contains check goes through
        // DorleTixServiceDto.equals against an item built from naCode alone. Every other case
        // falls through to the relation check.
        if (svcList != null && svcList.size() > 0
                && ("NA00006399".equals(naCode) || svcList.contains(new DorleTixServiceDto(naCode)))) {
            showDorleTixCloseMessage(svcList);
        } else {
            viewModel.loadRelation(naCode);
        }
    }

    private void onNoClick() {
        // The event carries naCode as its value; no service is closed on this path.
        Analytics.getInstance().sendEvent("해지팝업", "아니요_click", naCode);
        dismiss();
    }

    private void onYesClick() {
        try {
            String productModelName = DeviceInfo.getDeviceName();
            // LG 기기는 창 배경을 투명하게 하고 버튼 영역만 숨긴다
            if ( productModelName != null &&
                    (productModelName.indexOf("LGE") > -1 || productModelName.indexOf("LM-") > -1) ) {

                getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
                binding.buttonLayout.setVisibility(View.INVISIBLE);
            } else {
                // Other devices hide the whole root, as does any exception thrown while checking
                // the model or the dialog window.
                binding.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.getRoot().setVisibility(View.GONE);
        }

        // The negative button shows the confirm label only after showDorleTixCloseMessage switched
        // it in the capacity case; then "yes" just dismisses instead of closing the service.
        if (getString(R.string.dialog_btn_confirm).equals(binding.negativeButton.getText())) {
            dismiss();
        } else {
            Analytics.getInstance().sendEvent("해지팝업", "예_click", naCode);
            // Both events and the close request need serviceMap to already hold naCode's entry.
            Analytics.getInstance().logEvent("popup_alert", "item_name", AlveNixTextUtils.removeWhitespace(String.format("서비스해지팝업_%s", serviceMap.get(naCode).name)));

            ServiceDto serviceVo = serviceMap.get(naCode);
            viewModel.closeService(serviceVo);
        }
    }

    private void handleBaseResult(BaseDto result) {
        // Every base result goes to handleFailure, whatever its code.
        handleFailure(result);
    }

    private void handleFailure(BaseDto baseDto) {
        ServiceDto serviceVo = serviceMap.get(naCode);

        // The root is hidden first so it doesn't sit behind the follow-up dialog.
        binding.getRoot().setVisibility(View.GONE);

        // Code "GD704" gives a single confirm button with a message naming the service. Any other
        // code offers retry, which is given the same service object, and cancel.
        if ("GD704".equals(baseDto.code)) {
            showConfirmDialog(getString(R.string.dialog_msg_unsubscribe_error, serviceVo.name), getString(R.string.dialog_btn_confirm),
                    new SettingDialogClickForwarder(this));
        } else {
            showResTwoButtonDialog(
                    getString(R.string.dialog_msg_error_retry),
                    R.string.dialog_btn_retry, new ServiceDtoClickListener(this, serviceVo),
                    R.string.dialog_btn_cancel, new ServiceInfoTerminateListener(this));
        }
    }

    private void onConfirmClick() {
        // The flag asks for the service data to be reloaded later, then the dialog closes.
        AccountPreferences.setWillUpdateServices(true);
        dismiss();
    }

    private void handleRelation(RelationDto relationVo) {
        // Both buttons are shown again here; a null relationVo leaves the default close message in
        // place.
        binding.getRoot().setVisibility(View.VISIBLE);

        binding.positiveButton.setVisibility(View.VISIBLE);
        binding.negativeButton.setVisibility(View.VISIBLE);
        updateRelationViews(relationVo);
    }

    private void onUnsubscribeSuccess(UnsubscribeDto unsubscribeVo) {
        // The services are marked for update and refreshed before the recommendation dialog is
        // shown; a dialog no longer on its screen (the screen was left within the delay) shows none.
        onUnsubscribed();
        if (isAdded()) {
            showRecommendDialog(unsubscribeVo);
        }
    }

    // 추천 팝업은 3초 뒤에 띄운다
    private void showUnsubscribeDialogDelayed(UnsubscribeDto unsubscribeVo) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The callback fires even if the dialog was dismissed during the 3000 ms, and
        // only the isAdded check in onUnsubscribeSuccess guards the recommendation dialog.
        new Handler().postDelayed(() -> onUnsubscribeSuccess(unsubscribeVo), 3000L);
    }

    private void onUnsubscribed() {
        // The refresh uses the root view's context, which works even after the dialog has left its
        // activity.
        AccountPreferences.setWillUpdateServices(true);
        ((MainApplication) binding.getRoot().getContext().getApplicationContext()).getServiceManager().refreshServiceInfo();
    }

    private static ServiceSettingDialog newInstance() {
        return new ServiceSettingDialog();
    }

    public static void show(FragmentManager fragmentManager, Bundle params) {
        Logger.logDebug(" >> show");

        // The params bundle should carry "naCode"; the dialog is added under the tag
        // "ServiceCloseDialog".
        ServiceSettingDialog closeDialog = newInstance();
        closeDialog.setArguments(params);
        closeDialog.show(fragmentManager, "ServiceCloseDialog");
    }

    private void onServiceMapChanged(Map<String, ServiceDto> serviceVoMap) {
        Logger.logDebug(logTag, ">> onServiceVoMapChanged");

        // A null map is ignored and the previous copy stays in place.
        if (serviceVoMap == null) return;

        this.serviceMap.clear();
        this.serviceMap.putAll(serviceVoMap);

        // While naCode has no entry, observation continues, so a later update can still supply it.
        ServiceDto serviceVo = serviceMap.get(naCode);

        if (serviceVo == null) {
            Logger.logWarning(logTag, " !! serviceVo=null");
            return;
        }

        String itemName = AlveNixTextUtils.removeWhitespace(String.format("서비스해지_%s", serviceVo.name));
        // Once the entry is found, this event is logged and observation stops. Later refreshes,
        // including the one from onUnsubscribed, no longer update serviceMap.
        Analytics.getInstance().logEvent("purchase_unsubscribe", "item_name", itemName);
        ((MainApplication) getActivity().getApplicationContext()).getServiceManager().getServiceMap().removeObservers(this);
    }

    private void updateRelationViews(RelationDto relationVo) {
        ServiceDto serviceVo = serviceMap.get(naCode);
        CharSequence closedMessage = buildCloseMessage(serviceVo);

        // A non-empty auto-leave list replaces the default message; a null or empty list keeps
        // buildCloseMessage's text.
        if (relationVo != null && relationVo.autoLeaveSvcListIfLeave != null && relationVo.autoLeaveSvcListIfLeave.size() > 0) {
            closedMessage = buildAutoLeaveMessage(serviceVo.name, relationVo.autoLeaveSvcListIfLeave);
        }

        binding.messageText.setText(closedMessage);

        CharSequence childServiceNames = buildChildServiceNames(serviceMap.get(naCode));
        // Only a service joined as a child whose parent is in serviceMap gets a title.
        if (childServiceNames != null) {
            binding.titleText.setText(childServiceNames);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    // 함께 해지되는 가입 서비스가 있으면 그 서비스명으로 안내 문구를 바꾼다
    private String buildAutoLeaveMessage(String serviceName, List<String> autoLeaveSvcListIfLeave) {
        AtomicReference<String> autoLeaveMessage = new AtomicReference<>(getString(R.string.dialog_msg_secede, serviceName));

        StringBuilder autoLeaveServiceNames = new StringBuilder();

        // fromIterable with no scheduler runs the filter, mapper and consumer on this thread
        // before subscribe returns, so the reference read next already holds the result. The
        // message stays the generic secede text unless the consumer sets another.
        io.reactivex.Observable
                .fromIterable(autoLeaveSvcListIfLeave)
                .filter(new ServiceNameFilter(this))
                .map(new SettingStringMapper(this, autoLeaveServiceNames))
                .subscribe(new SettingStringBuilderConsumer(this, autoLeaveMessage, serviceName, autoLeaveServiceNames));
        return autoLeaveMessage.get();
    }

    private CharSequence buildCloseMessage(ServiceDto serviceVo) {
        // The code-specific texts apply only to services not joined as a child; any unlisted code
        // falls through.
        if (!serviceVo.isJoinedAsChild()) {
            switch (serviceVo.naCode) {
                case "NA00004689":
                case "NA00004805":
                    return getString(R.string.safe_call_close_message, serviceVo.name);

                case "NA00005172":
                    return getString(R.string.dialog_msg_secede_tars_change, serviceVo.name);

                case "NA00000282":
                    return getString(R.string.dialog_msg_secede_coloring, serviceVo.name);

                case "NA00000295":
                    return getString(R.string.dialog_msg_secede_numberplus, serviceVo.name);

                case "NA00004073":
                    return getString(R.string.dialog_msg_secede_numberplus_2, serviceVo.name);

                default:
                    break;
            }
        }

        if (serviceVo.isJoinedAsChild()) {
            String serviceName = serviceVo.name;
            String parentName = "";
            // A parent missing from serviceMap leaves its name empty; the parent name fills two
            // placeholders.
            if (serviceMap.get(serviceVo.parentNaCode) != null) {
                parentName = serviceMap.get(serviceVo.parentNaCode).name;
            }
            return getString(R.string.dialog_info_secede_together_children, serviceName, parentName, parentName);
        }
        // The generic secede text is used only for non-package services whose code maps to
        // ServiceInfoActivity. All other services get the solrito text.
        if (ServiceCodeMapper.activityForCode(naCode) == ServiceInfoActivity.class && !serviceVo.isPackage()) {
            return getString(R.string.dialog_msg_secede, serviceVo.name);
        }
        return getString(R.string.dialog_msg_secede_solrito, serviceVo.name);
    }

    /**
     * 부모서비스에 의해 가입된 경우 부모서비스명과 함께 가입된 서비스명을 보여준다.
     */
    private CharSequence buildChildServiceNames(ServiceDto serviceVo) {
        ServiceDto parentServiceVo = serviceMap.get(serviceVo.parentNaCode);

        if (serviceVo.isJoinedAsChild() && parentServiceVo != null) {
            String serviceName = parentServiceVo.name;
            String childServiceNames = "";

            if (parentServiceVo.childServiceCodeList != null) {
                StringBuilder stringBuilder = new StringBuilder();

                // Children missing from serviceMap are skipped. With codes [X, Y, Z] and Y
                // missing, the builder holds "nameX, nameZ, ".
                for (String childServiceCode : parentServiceVo.childServiceCodeList) {
                    if (serviceMap.get(childServiceCode) != null) {
                        stringBuilder.append(serviceMap.get(childServiceCode).name);
                        stringBuilder.append(", ");
                    }
                }

                // Removing the last two characters strips the trailing ", ", giving "nameX,
                // nameZ". If no child is found, the names stay empty.
                if (stringBuilder.length() > 2) {
                    childServiceNames = stringBuilder.substring(0, stringBuilder.length() - 2);
                }
            }

            return getString(R.string.dialog_info_secede_together_children_sub, serviceName, childServiceNames);
        }
        return null;
    }

    private boolean isServiceJoined(String name) throws Exception {
        ServiceDto serviceDto = serviceMap.get(name);

        // A code absent from serviceMap makes this throw a NullPointerException.
        return serviceDto.isJoined();
    }

    private StringBuilder appendServiceName(StringBuilder stringBuilder, String code) throws Exception {
        ServiceDto serviceDto = serviceMap.get(code);

        // Each name is followed by ", ", and setCancelTogetherMessage trims the final separator.
        stringBuilder.append(serviceDto.name);
        stringBuilder.append(", ");
        return stringBuilder;
    }

    private void setCancelTogetherMessage(AtomicReference<String> register, String serviceName, StringBuilder stringBuilder, StringBuilder childServiceNames) throws Exception {
        // "A, B, " becomes "A, B". An empty builder would make the end index -2, and substring
        // would throw StringIndexOutOfBoundsException.
        register.set(getString(R.string.dialog_info_cancel_together, serviceName, stringBuilder.substring(0, stringBuilder.length() - 2)));
    }

    private void showRecommendDialog(UnsubscribeDto unsubscribeDto) {
        ServiceDto selectedSvc = serviceMap.get(naCode);
        String serviceName = selectedSvc.name;

        // Services joined as a child are announced under their parent's name; the item value below
        // keeps the service's own name.
        if (selectedSvc.isJoinedAsChild()) {
            serviceName = serviceMap.get(selectedSvc.parentNaCode).name;
        }

        ((MainApplication) getActivity().getApplicationContext()).getServiceManager().getServiceMap().removeObservers(getActivity());

        new UnSubscribeServiceDialog.Builder(
                getFragmentManager())
                .setServiceName(serviceName)
                .setNaCode(unsubscribeDto == null ? null : unsubscribeDto.rcmmdSvcCode)
                .setRecommendText(unsubscribeDto != null && unsubscribeDto.rcmmdText != null ?
                        unsubscribeDto.rcmmdText : getString(R.string.dialog_close_service_comments, serviceName))
                .setItemValue(selectedSvc.name)
                .show();
    }

    private void showDorleTixCloseMessage(List<DorleTixServiceDto> svcList) {
        Logger.logDebug("dev","[DEV][ServiceCloseDialog] ☆★☆★☆★ showDorleTixCloseMessage() 에서 서비스명 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");

        binding.getRoot().setVisibility(View.VISIBLE);
        binding.positiveButton.setVisibility(View.VISIBLE);
        binding.negativeButton.setVisibility(View.VISIBLE);

        // For NA00006399 itself, every subscribed item is listed: names "A" and "B" give "A, B".
        if (naCode.equals("NA00006399")) {
            String subList = "";
            for (DorleTixServiceDto dto : svcList) {
                if (subList.length() > 0) subList+=", ";
                subList += dto.svcName;
            }
            binding.messageText.setText(getString(R.string.smart_call_pick_close));
            binding.titleText.setText(getString(R.string.smart_call_pick_close_sub_service_title, subList));
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            int svcTotal = 0;
            for (DorleTixServiceDto dto : svcList) {
                // Only the other subscribed items are summed; naCode's own price is left out.
                if (!naCode.equals(dto.svcCd)) svcTotal += dto.svcPrice;
            }
            Logger.logDebug("dev","[DEV][ServiceCloseDialog] ☆★☆★☆★ showDorleTixCloseMessage() 에서 MAX_CAPACITY 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");

            ServiceDto serviceDto = serviceMap.get("NA00006399");
            // The threshold is the price of NA00006399 in serviceMap, or 2900 when that entry is
            // missing.
            int SMART_CALL_PICK_MAX_CAPACITY = serviceDto != null ? serviceDto.price : 2900;
            ServiceDto selectedSvc = serviceMap.get(naCode);
            // Other items at 1500 and 1500 give 3000, which is at least 2900, so both buttons
            // stay. Items at 1000 and 1000 give 2000, which is below 2900, so only a confirm
            // button remains and "yes" then just dismisses.
            if (svcTotal >= SMART_CALL_PICK_MAX_CAPACITY) {
                binding.messageText.setText(getString(R.string.smart_call_pick_close_sub_service, selectedSvc.name, selectedSvc.name));
            } else {
                binding.positiveButton.setVisibility(View.GONE);
                binding.negativeButton.setText(R.string.dialog_btn_confirm);
                binding.messageText.setText(getString(R.string.smart_call_pick_close_sub_service_capacity, selectedSvc.name));
            }
        }
    }
}
