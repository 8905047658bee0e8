/*
 * Runs a pack-building screen where the user picks services up to a price and count limit, then
 * goes through terms, SMS checks and a purchase screen. onCreate requests terms, observes the
 * app-wide service map and the view model's selection map (termsMap), and shows
 * CreatePackFragment. A service-map change sets the main service, its capacity and price, and the
 * already-joined candidate services. A selection change recomputes the remaining price and the
 * count badge. validateAndProceed runs the limit checks, then a TermsSmsActivity round-trip
 * (request 1001), then a check for dropped services, and finally pushes PurchaseServiceFragment;
 * termsPending and smsPending carry state across that round-trip.
 */
package com.evdeto.vas.ui.service.dorletix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;
import app.binding.ActivitySmartCallPickBinding;
import app.format.AlveNixTextUtils;
import app.tars.bridge.TarsResultStatus;
import app.util.DimensionUtils;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.renbetro.JoinDialogClickListener;
import app.renbetro.JoinDialogDismissListener;
import app.renbetro.JoinErrorMapObserver;
import app.renbetro.JoinMapObserver;
import app.renbetro.JoinViewClickListener;
import app.renbetro.ServiceItem;
import app.renbetro.DorleTixFilters;
import app.renbetro.TermsViewModel;

/**
 * 스마트콜픽가입 Activity
 */
public class DorleTixJoinActivity extends BaseActivity<TermsViewModel> {

	/**
	 * Tags for the two fragments that share R.id.service_container.
	 */
	private static final String CREATE_PACK_TAG = "createPack";
	private static final String CONFIRM_PACK_TAG = "confirmFragment";

	private ActivitySmartCallPickBinding binding;

	private Animation animEaseIn;
	private Animation animEaseOut;
	private Animation animShake;

	/**
	 * Base price minus the summed prices of the current selection. Positive means below the
	 * minimum, which blocks proceeding; negative means over the base price, which shows
	 * messageText.
	 */
	private int remainingPrice = 0;

	/**
	 * Set in onServiceMapChanged2 when a joined package holds a child that is also a candidate of
	 * the main service; nothing in this class sets it back to false.
	 */
	private boolean hasPackageContent = false;

	/**
	 * Candidate services the user has already joined, rebuilt on each service-map change;
	 * checkMissingServices compares it with the current selection.
	 */
	private final List<ServiceDto> selectedServices = new ArrayList<ServiceDto>();
	private ServiceDto mainService;

	/**
	 * Defaults stand only until the service map contains the main service, whose capacity and
	 * price replace them.
	 */
	private int maxCapacity = 5;
	private int basePrice = 2900;

	/**
	 * Stay true until TermsSmsActivity reports agreement or certification in onActivityResult.
	 */
	private boolean termsPending = true;
	private boolean smsPending = true;

	/**
	 * Adds without a back-stack entry, so back from the create-pack screen goes straight to the
	 * activity's own back handling.
	 */
	private void showFragment(Fragment fragment, String tag) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.service_container, fragment, tag);
		transaction.commit();
	}

	/**
	 * 선택한 서비스 중에 용량표시 안되는 것이 있으면 체크
	 */
	private boolean checkMissingServices() {

		if (viewModel.termsMap.getValue() == null || viewModel.termsMap.getValue().size() == 0) return false; // 서비스 리스트를 정상적으로 받지 못한 경우는 체크 안함

		if (selectedServices.size() > 0) {
			String missingTitle = "";
			// Collects the names of joined services absent from the selection map, comma-joined;
			// for example, two such services named A and C give "A, C".
			for (ServiceDto selected : selectedServices) {
				if (!viewModel.termsMap.getValue().containsKey(selected.naCode)) {
					// 누락된 서비스 표시
					if (missingTitle.length() != 0) missingTitle += ", ";
					missingTitle += selected.name;

				}
			}

			if (missingTitle.length() > 0) {
				showTwoButtonDialog(getString(R.string.smart_call_pick_check_single_service, missingTitle)
						, getText(R.string.dialog_btn_confirm), new JoinDialogClickListener(this)
						, getText(R.string.dialog_btn_cancel), JoinDialogDismissListener.INSTANCE);
				// Returning true stops validateAndProceed, so the purchase screen is not pushed
				// from here.
				return true;
			}
		}

		return false;
	}

	/**
	 * 최대 선택 개수 제한한 중복 선택 제한여부 체크
	 */
	private boolean checkSelectionLimits() {
		// A null selection map is treated the same as a selection below the minimum price.
		Collection<ServiceItem> services = viewModel.termsMap.getValue() == null ? null : viewModel.termsMap.getValue().values();

		if (services == null || remainingPrice > 0) {
			showToast(getString(R.string.smart_call_pick_check_min_price, AlveNixTextUtils.formatNumber(basePrice)), 0);
			return true;
		}

		/**
		 * 메모링 중복 방지
		 */
		int solritoCount = 0;
		// Counts selected items carrying either of two specific codes; more than one of them is
		// rejected as a duplicate.
		for (ServiceItem services2 : services) {
			if (("NA00004687".equals(services2.naCode)) || ("NA00004195".equals(services2.naCode)))
				solritoCount++;
		}

		if (solritoCount > 1) {
			showToast(getString(R.string.smart_call_pick_check_duplicate_solrito), 0);
			return true;
		} else if (services.size() > maxCapacity) {
			showToast(getString(R.string.smart_call_pick_check_max_capacity, maxCapacity), 0);
			return true;
		}

		// 패키지가 포함된 상품에 대해서 한개도 선택하지 않은 경우 메시지 출력
		if (hasPackageContent) {
			boolean selected = false;
			for (ServiceItem serviceItem : services) {
				// Any selected item with a parent code counts as chosen from a package.
				if (serviceItem.parentNaCode != null) {
					selected = true;
				}
			}

			if (!selected) {
				showToastRes(R.string.smart_call_pick_check_package, 0);
				return true;
			}
		}

		return false;
	}

	/**
	 * termsMap is non-null here because validateAndProceed runs checkSelectionLimits first, which
	 * stops on a null map. Terms are filtered to the selected services, and SMS is needed when
	 * hasJoinableServices reports a match.
	 */
	private boolean showTermsIfNeeded() {
		ArrayList<TermsInfoDto> termsList = DorleTixFilters.filterTermsForServices(viewModel.termsInfoResult.getValue(), viewModel.termsMap.getValue(), viewModel.termsList.getValue());
		boolean sms = DorleTixFilters.hasJoinableServices(viewModel.termsMap.getValue().values());

		if ((termsPending && (termsList != null) && termsList.size() > 0) || (smsPending && sms)) {
			// 약관 띄우기
			startActivityForResult(TermsSmsActivity.createIntent(getContext(), termsPending ? termsList : null, smsPending && sms), 1001);
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Each check returns true once it has shown a toast, dialog or screen, which ends this pass.
	 * onActivityResult reruns the whole chain after a successful terms/SMS round-trip.
	 */
	private void validateAndProceed() {
		if (checkSelectionLimits())
			return;

		if (showTermsIfNeeded())
			return;

		if (checkMissingServices())
			return;

		showConfirmFragment();
	}


	private void loadAnimations() {
		animEaseIn = AnimationUtils.loadAnimation(this, R.anim.ease_in);
		animEaseOut = AnimationUtils.loadAnimation(this, R.anim.ease_out);
		animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
	}

	private void bindListeners() {
		viewModel.termsMap.observe(this, new JoinMapObserver(this));
		binding.headerLayout.setOnClickListener(new JoinViewClickListener(this));
	}

	/**
	 * Public static bridges forward to the private handlers below; the cancel path does nothing.
	 */
	public static void bridgeDialogConfirm(DorleTixJoinActivity activity, DialogInterface dialog, int which) {
		activity.onDialogConfirm(dialog, which);
	}

	public static void bridgeDialogCancel(DialogInterface dialog, int which) {
		onDialogCancel(dialog, which);
	}

	public static void bridgeSelectionChanged(DorleTixJoinActivity activity, Map map) {
		activity.onSelectionMapChanged(map);
	}

	public static void bridgeConfirmClick(DorleTixJoinActivity activity, View view) {
		activity.onConfirmClick(view);
	}

	public static void bridgeServiceMapChanged(DorleTixJoinActivity activity, Map map) {
		activity.onServiceMapChanged2(map);
	}

	private void onDialogConfirm(DialogInterface dialog, int which) {
		showConfirmFragment();
	}

	private static void onDialogCancel(DialogInterface dialog, int which) {
	}

	private void onSelectionMapChanged(Map<String, ServiceItem> map) {
		updateSelection(map);
	}

	private void onConfirmClick(View view) {
		validateAndProceed();
	}

	private void onServiceMapChanged2(Map<String, ServiceDto> map) {
		Logger.logDebug(tag, "[XYZ][DorleTixJoinActivity] ☆★☆★☆★ onServiceMapChanged() .... mServiceDto 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");

		// 패키지 상품 체크
		if (map.get("NA00006399") == null) {
			return;
		}
		mainService = map.get("NA00006399");

			for(String code : map.keySet()) {
				ServiceDto service = map.get(code);
				if (service.isPackage() && service.isJoined()) {

					// A package with no child list cannot match, so it is skipped.
					if (service.childServiceCodeList == null) continue;

					for (String child : service.childServiceCodeList) {
						if (mainService.vaspassInfo.contentCandidateList.contains(child)) {
							// package에 포함된 서비스 onServiceMapChanged
							hasPackageContent = true;
							// This break leaves only the inner child loop; scanning other packages
							// continues.
							break;
						}
					}
				}
			}

		// Main service 서비스가 패키지에서 개별 선택가능한 경우
		selectedServices.clear();
		for(String code : mainService.vaspassInfo.contentCandidateList) {
			ServiceDto service = map.get(code);
			if (service != null && service.isJoined()) {
				selectedServices.add(service);
			}
		}

		maxCapacity = mainService.vaspassInfo.capacity;
		// Both get the main price, so the remaining amount restarts at the full base until the
		// next selection update.
		remainingPrice = basePrice = mainService.price;
	}

	private void updateSelection(Map<String, ServiceItem> selectedService) {
		// Example: base 2900 with items priced 1000 and 2000 gives -100, so messageText becomes
		// visible.
		remainingPrice = basePrice;
		for (ServiceItem item : selectedService.values()) {
			remainingPrice -= item.price;
		}
		// Runs before titleText is rewritten, so the badge compares the new count with the count
		// still on screen.
		updateCountBadge(selectedService.size());

		binding.titleText.setText(String.valueOf(selectedService.size()));
		binding.messageText.setText(getString(R.string.smart_call_pick_valued_price, AlveNixTextUtils.formatNumber(remainingPrice)));
		binding.messageText.setVisibility(remainingPrice < 0 ? View.VISIBLE : View.GONE);
	}


	private void showFragmentWithBackStack(Fragment fragment, String tag) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.service_container, fragment, tag);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 카운트 뱃지 업데이트
	 */
	private void updateCountBadge(int count) {
		// An empty badge text (before any count has been shown) skips styling and animation.
		if (binding.titleText.getText().length() == 0) return;

		int pre = Integer.parseInt(binding.titleText.getText().toString());

		if (count > maxCapacity) {
			binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_opacity_60));
			binding.titleText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pack_selected_over_count));
			binding.titleText.startAnimation(animShake);
		} else {
			binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
			binding.titleText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pack_selected_count));
			// A shrinking count uses the ease-in animation; a growing or equal one uses ease-out.
			// Example: 3 to 2 eases in.
			binding.titleText.startAnimation(count < pre ? animEaseIn : animEaseOut);
		}
	}

	private void showConfirmFragment() {

		// Terms are asked for again on the next pass, while smsPending is left as is, so a
		// finished SMS check carries over.
		termsPending = true; // 초기화

		binding.headerLayout.setVisibility(View.VISIBLE);

		Fragment fragment = new PurchaseServiceFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("serviceInfo", mainService);
		fragment.setArguments(bundle);

		showFragmentWithBackStack(fragment, CONFIRM_PACK_TAG);
	}

	private void showCreatePackFragment() {
		showFragment(new CreatePackFragment(), CREATE_PACK_TAG);
	}

	@Override
	protected Class<TermsViewModel> createViewModelClass(){
		return TermsViewModel.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Flags are only cleared here, never set back to true; an absent extra leaves its flag
		// unchanged.
		if (data != null) {
			if (termsPending) termsPending = !data.getBooleanExtra("termAgreement", false);
			if (smsPending) smsPending = !data.getBooleanExtra("smsCertified", false);
		}

		// 약관/인증 성공
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			validateAndProceed();
		}
	}

	@Override
	public void onBackPressed() {
		hideSoftKeyboard();

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.service_container);
		// Back is swallowed while the container shows a TarsResultStatus fragment that reports
		// success.
		if (!(fragment instanceof TarsResultStatus) || !((TarsResultStatus) fragment).isSuccess()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_call_pick);
		setContentView(binding.getRoot());


		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}

		// ServiceManager 에서 Services 받아온 후 필요한 정보 set
		((MainApplication) getApplication()).getServiceManager().getServiceMap().observe(this, new JoinErrorMapObserver(this));

		viewModel.requestTerms();
		loadAnimations();
		bindListeners();

		showCreatePackFragment();
	}

	@Override
	public void clearScreen() {
		// 서비스 영역 위에 진행 표시를 띄우고 입력을 막는다
		if (progressView != null)
			return;

		ViewGroup container = findViewById(R.id.service_container);
		showInView(container, android.R.color.transparent);

		View progressBar = progressView.findViewById(R.id.v_progress);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
		// Pulls the progress bar up 20dp inside the overlay.
		params.topMargin = (int) DimensionUtils.dpToPx(getResources(), -20F);
		// Header and close stay unclickable until hideLoadingOverlay restores them.
		binding.headerLayout.setClickable(false);
		binding.closeButton.setClickable(false);

		setLoading(true);

	}

	@Override
	public void hideLoadingOverlay() {
		// Without an overlay there is nothing to restore, so the header and close button are left
		// alone.
		if (progressView == null)
			return;

		super.hideLoadingOverlay();

		binding.headerLayout.setClickable(true);
		binding.closeButton.setClickable(true);

		setLoading(false);
	}
}
