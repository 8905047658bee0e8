/*
 * Builds the screen where the user picks services to put into the pack with code "NA00006399". The
 * first entry of the recommendation list from the shared DorleTixRecommendViewModel fills a
 * headline card. The app-wide service map drives the checkable list: once the map arrives, that
 * pack's candidate codes become ServiceItems, and already chosen or joined items move to the
 * front. Joined items are also preselected into TermsViewModel.termsMap. Adapter selection changes
 * reach onPackToggled, which adds or removes items in that activity-scoped TermsViewModel, so
 * other fragments of the activity see the same selection. Observer and click classes reach the
 * private handlers through the static access methods.
 */
package com.evdeto.vas.ui.service.dorletix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import analytics.Analytics;
import app.ui.BaseFragment;
import app.renbetro.RecommendPackFragment;
import app.renbetro.ServiceItem;
import app.renbetro.CheckableServiceListAdapter;
import app.renbetro.DorleTixCancelClickListener;
import app.renbetro.DorleTixConfirmClickListener;
import app.renbetro.DorleTixListObserverC;
import app.renbetro.DorleTixListObserverD;
import app.renbetro.DorleTixMapObserver;
import app.renbetro.DorleTixRecommendCallback;
import app.renbetro.DorleTixRecommendViewModel;
import app.renbetro.TermsViewModel;
import androidx.core.util.Pair;
import app.binding.CreateDorleTixBinding;
import app.util.Logger;
import app.format.AlveNixTextUtils;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CreatePackFragment extends BaseFragment<DorleTixRecommendViewModel> {

    /**
     * Set as the list adapter in initData; its selection LiveData is observed in initViews.
     */
    private final CheckableServiceListAdapter adapter = new CheckableServiceListAdapter();

    private CreateDorleTixBinding mBinding;

    /**
     * Latest non-null service map keyed by service code. toPackItems, initCallPickList,
     * checkJoinedService and showRecommendFragment all read it, so they must run only after
     * onServiceVoMapChanged has stored a map.
     */
    private Map<String, ServiceDto> serviceVoMap;

    /**
     * Holds the chosen items: termsMap keyed by naCode for membership, and termsList with the
     * ordered list that is shown.
     */
    private TermsViewModel viewModel4;

    @Override protected DorleTixRecommendViewModel createViewModel() {
        // Scoped to the activity rather than the fragment, so every fragment of that activity gets
        // the same instance.
        return ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(DorleTixRecommendViewModel.class);
    }

    @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = CreateDorleTixBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override protected void initViews() {
        viewModel.getRecommendList().observe(this, new DorleTixListObserverD(this));

        adapter.selection.observe(this, new DorleTixListObserverC(this));
    }

    @Override protected void initData() {
        getActivity().setTitle(com.galtanor.vas.R.string.smart_call_pick_title_create);
        // These views belong to the host activity, not this binding, so their visibility stays as
        // set here after this fragment is replaced.
        getActivity().findViewById(com.galtanor.vas.R.id.joinLayout).setVisibility(View.VISIBLE);
        getActivity().findViewById(com.galtanor.vas.R.id.settingButton).setVisibility(View.GONE);

        mBinding.serviceList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.logDebug("hgd", "[HGD][CreatePackFragment] ☆★☆★☆★ onActivityCreated() .... mNaCode 맴버 변수 코드 서정이 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");

        MainApplication context = (MainApplication)getActivity().getApplication();
        context.getServiceManager().getServiceMap().observe(this, new DorleTixMapObserver(this));

        // Taken from the activity scope so the selection survives replacing this fragment within
        // the same activity.
        viewModel4 = ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TermsViewModel.class);

        // Recommendations for "NA00006399" arrive asynchronously through the getRecommendList
        // observer registered in initViews.
        viewModel.loadRecommendList("NA00006399");
    }

    /**
     * Shows only the first recommendation. A null or empty list returns without touching the card.
     */
    private void bindRecommend(List<DorleTixRecommendDto> dataList) {
        if (dataList != null) {
            if (dataList.size() == 0) {
                return;
            }
            DorleTixRecommendDto recommendDto = dataList.get(0);

            mBinding.bestMainTitle.setText(recommendDto.name);
            mBinding.bestSubTitle.setText(recommendDto.marketingPhrase);

            // throttleFirst passes a tap and drops any others within the next 500 ms, so a double
            // tap opens the recommendation once.
            com.jakewharton.rxbinding2.view.RxView.clicks(mBinding.bestPickLayout)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new DorleTixRecommendCallback(this, recommendDto));
        }
    }

    /**
     * pair.second is the new checked state. True adds pair.first to the terms, and false removes
     * it.
     */
    private void onPackToggled(Pair<ServiceItem, Boolean> pair) {

        if (pair.second) {
            viewModel4.addTerm(pair.first);
        } else {
            viewModel4.removeTerm(pair.first);
        }
    }

    /**
     * Keeps input order, one item per code. A code missing from serviceVoMap yields a ServiceItem
     * built from null.
     */
    private List<ServiceItem> toPackItems(List<String> dataList) {
        List<ServiceItem> result = new ArrayList<>();

        for (String naCode : dataList) {
            result.add(new ServiceItem(serviceVoMap.get(naCode)));
        }
        return result;
    }

    private void onServiceVoMapChanged(Map<String, ServiceDto> dataMap) {
        Logger.logDebug("createPack", ">> onServiceVoMapChanged");
        Logger.logDebug("createPack", "[HGD][CreatePackFragment][onServiceVoMapChanged] --------------------------------------------------");
        Logger.logDebug("createPack", "[HGD][CreatePackFragment][onServiceVoMapChanged] >> START");

        // A null map returns early and keeps the previous serviceVoMap.
        if (dataMap == null) {
            Logger.logWarning("createPack", " ! serviceVoMap (null)");
            Logger.logDebug("createPack", "[HGD][CreatePackFragment][onServiceVoMapChanged] >> serviceVoMap (null)");
            return;
        }

        serviceVoMap = dataMap;

        // 선택된 항목이 없으면 목록 초기화
        if (viewModel4.termsMap.getValue() == null || viewModel4.termsMap.getValue().size() == 0) {
            // The list is rebuilt only while nothing is selected, so a later map refresh does not
            // discard choices the user already made.
            initCallPickList();
        }

        // call pick 타이틀 변경
        if (serviceVoMap.get("NA00006399") != null) {
            ServiceDto callPick = serviceVoMap.get("NA00006399");
            // The pack's vaspassInfo.capacity is the format argument of the title string.
            mBinding.mainTitle.setText(getString(R.string.smart_call_pick_create_top_title, callPick.vaspassInfo.capacity));
            Analytics.getInstance().sendScreen(getActivity(), String.format("상품결제 전 설정_%s", AlveNixTextUtils.removeWhitespace(callPick.name)));
        }
    }

    /**
     * Replaces the content of service_container with RecommendPackFragment. The recommendation
     * and, when the map has it, the pack's name go in as arguments. addToBackStack(null) lets Back
     * return to this list.
     */
    private void showRecommendFragment(DorleTixRecommendDto recommendDto) {

        Fragment fragment = new RecommendPackFragment();

        Bundle args = new Bundle();
        args.putParcelable("recommend", recommendDto);
        if (serviceVoMap.get("NA00006399") != null) {
            ServiceDto callPick = serviceVoMap.get("NA00006399");
            args.putString("dorletixName", callPick.name);
        }

        fragment.setArguments(args);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.service_container, fragment, "recommendPack");
        transaction.addToBackStack(null);
        transaction.commit();

        Analytics.getInstance().sendEvent("curation", "item_category", String.format("스마트콜Pick추천_%s", recommendDto.name));
    }

    private void onRecommendClicked(DorleTixRecommendDto recommendDto, Object obj) throws Exception {
        showRecommendFragment(recommendDto);
    }

    /**
     * Marks items joined directly or as a package child as selected and replaces termsMap with
     * them. setValue discards any earlier entries. When any item has a parentNaCode, the package
     * dialog wins and names the parent of the last such item. Otherwise the confirm dialog appears
     * only if something was preselected.
     */
    private void checkJoinedService(List<ServiceItem> packList) {
        Logger.logDebug("createPack", "[HGD][CreatePackFragment][checkJoinedService] --------------------------------------------");
        Logger.logDebug("createPack", "[HGD][CreatePackFragment][checkJoinedService] >> START .... packList = " + packList);

        // LinkedHashMap keeps list order, which is the front-first order built by
        // initCallPickList.
        Map<String, ServiceItem> joinMap = new LinkedHashMap<>();
        String packName = null;


        for (ServiceItem item : packList) {

            // 패키지로 가입된 항목은 패키지 이름 설정
            if (item.parentNaCode != null) {

                // service.name is read directly, so each parentNaCode is expected to be a key of
                // serviceVoMap.
                ServiceDto service = serviceVoMap.get(item.parentNaCode);
                packName = service.name;
                item.joinedChildLabel = packName;
            }

            // 이미 가입된 서비스는 체크 후 map 에 추가
            if (item.joined) {
                item.selected = true;
                joinMap.put(item.naCode, item);
            } else {
                if (item.joinedAsChild) {
                    item.selected = true;
                    joinMap.put(item.naCode, item);
                }
            }
        }

        Logger.logDebug("createPack", "[HGD][CreatePackFragment][checkJoinedService] >> (1) .... joinedService = " + joinMap);

        viewModel4.termsMap.setValue(joinMap);

        if (packName != null) {

            showSpannedDialog(Html.fromHtml(getString(R.string.smart_call_pick_dialog_has_joined_package, packName)),
                    getString(R.string.dialog_btn_confirm),
                    DorleTixCancelClickListener.INSTANCE
            );

        } else {

            if (joinMap.size() > 0) {

                showConfirmDialog(
                        getString(R.string.smart_call_pick_dialog_has_joined_service),
                        getString(R.string.dialog_btn_confirm),
                        DorleTixConfirmClickListener.INSTANCE);

            }

        }

    }

    private static void onInfoDialogConfirm(DialogInterface dialog, int which) {
    }

    private static void onInfoDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * Builds the candidate list for "NA00006399" and publishes it to the adapter and termsList.
     * When termsMap has entries, those items go first and are marked selected. Otherwise items
     * joined directly or as a child go first. Example: candidates [A,B,C,D] with B and D joined
     * and no selection give [B,D,A,C]. Returns early if the map lacks the pack.
     */
    private void initCallPickList() {

        Logger.logDebug("createPack", "[HGD][CreatePackFragment][initCallPickList] --------------------------------------------");
        Logger.logDebug("createPack", "[HGD][CreatePackFragment][initCallPickList] >> START .... mNaCode = NA00006399");

        ServiceDto callPick = serviceVoMap.get("NA00006399");
        Logger.logDebug("createPack", "[HGD][CreatePackFragment][initCallPickList] (1) callPickDto = " + callPick);
        if (callPick == null) {
            return;
        }

        // Rebuilt from the map on each call, so these ServiceItems are fresh instances.
        List<ServiceItem> familyList = toPackItems(callPick.vaspassInfo.contentCandidateList);

        List<ServiceItem> selectedList = new ArrayList<>(); // 앞으로 이동할 서비스
        List<ServiceItem> joinedList = new ArrayList<>();

        if (viewModel4.termsMap.getValue() != null) {
            joinedList.addAll(viewModel4.termsMap.getValue().values()); // 이미 선택되어 있는 서비스
        }

        if (joinedList.size() > 0) {

            for (ServiceItem item : familyList) {
                // contains compares fresh items with earlier termsMap values through
                // ServiceItem.equals.
                if (joinedList.contains(item)) {
                    item.selected = true;
                    selectedList.add(item);
                }
            }

        } else { // 선택된 항목이 없으면 이미 가입된 서비스를 앞으로 이동

            for (ServiceItem item : familyList) {
                // selected is not set in this branch; checkJoinedService sets it for these items
                // afterwards.
                if (item.joined || item.joinedAsChild) {
                    selectedList.add(item);
                }
            }
        }

        // move checked elements to first
        for (ServiceItem item : selectedList) {
            familyList.remove(item);
        }

        // Removing and then inserting at index 0 keeps the chosen items in their original relative
        // order.
        familyList.addAll(0, selectedList);

        adapter.setItems(familyList);

        viewModel4.termsList.setValue(familyList);

        // Runs after ordering so termsMap follows the displayed order.
        checkJoinedService(familyList);

    }

    // 람다 클래스에서 호출하는 진입점
    public static void accessBindRecommend(CreatePackFragment fragment, List list) {
        fragment.bindRecommend(list);
    }

    /**
     * Any Throwable from onRecommendClicked leaves through sneakyThrow unwrapped, so a checked
     * exception surfaces here unchanged.
     */
    public static void accessOnRecommendClicked(CreatePackFragment fragment, DorleTixRecommendDto recommendDto, Object obj) {
        try {
            fragment.onRecommendClicked(recommendDto, obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessOnInfoDialogConfirm(DialogInterface dialog, int which) {
        onInfoDialogConfirm(dialog, which);
    }

    public static void accessOnInfoDialogCancel(DialogInterface dialog, int which) {
        onInfoDialogCancel(dialog, which);
    }

    public static void accessOnPackToggled(CreatePackFragment fragment, Pair pair) {
        fragment.onPackToggled(pair);
    }

    public static void accessOnServiceVoMapChanged(CreatePackFragment fragment, Map map) {
        fragment.onServiceVoMapChanged(map);
    }

    // 검사 예외를 선언 없이 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
