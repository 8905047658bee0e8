/*
 * Collects terms agreement and SMS certification for the join flow, then returns the outcome to
 * the activity that started it. createIntent passes the terms list and the SMS flag; onCreate
 * groups the terms by service code and shows TermAgreementDialog. If no terms are given but SMS is
 * required, it goes straight to SMS auth. Agreement leads to SmsAuthDialog and then
 * AuthorizationFragment, and onAuthSuccess ends the screen. finishWithResult returns an extra only
 * for each step that was requested, with RESULT_OK only when both flags are true; back press also
 * finishes with the current flags.
 */
package com.evdeto.vas.ui.service.dorletix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import app.binding.ActivityBaseServiceBinding;
import app.certtype.AuthActionType;
import app.certtype.CertValidityType;
import app.renbetro.SelectableService;
import app.renbetro.TermsAgreeListener;
import app.renbetro.TermsSmsObserver;
import app.mvp.BasePresenter;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.BaseActivity;
import com.evdeto.vas.ui.auth.AuthorizationFragment;
import com.evdeto.vas.ui.auth.SmsAuthDialog;
import com.evdeto.vas.ui.service.serviceinfo.TermAgreementDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TermsSmsActivity extends BaseActivity implements SmsAuthDialog.OnSmsCertifiedListener, AuthorizationFragment.SuccessListener {

	/**
	 * Keys shared by createIntent and onCreate.
	 */
	private static final String EXTRA_KEY_TERM_LIST = "termList";
	private static final String EXTRA_KEY_SHOW_SMS_FRAG = "showSmsFragment";

	private ActivityBaseServiceBinding binding;

	/**
	 * 각각의 service에 대한 term 약관
	 */
	private ArrayList<SelectableService> termList = new ArrayList<>();

	/**
	 * Both must be true for RESULT_OK. Each is set true directly when its step is not required:
	 * termAgreed when there are no terms, smsCertified when no SMS is needed.
	 */
	private boolean termAgreed;
	private boolean smsCertified;

	/**
	 * 서비스 이름을 조회 하기 위한 ServiceMap
	 */
	private Map<String, ServiceDto> serviceMap;

	private boolean showSmsFragment;

	private void loadTermsFragment() {

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(EXTRA_KEY_TERM_LIST, termList);
		TermAgreementDialog.show(getSupportFragmentManager(), bundle, new TermsAgreeListener(this));
	}

	private void finishWithResult() {

		Intent intent = new Intent();

		// An extra is omitted for a step that was not requested, so the caller keeps its pending
		// flag for that step.
		if (termList != null && termList.size() > 0) {
			intent.putExtra("termAgreement", termAgreed);
		}

		if (showSmsFragment) {
			intent.putExtra("smsCertified", smsCertified);
		}
		setResult((termAgreed && smsCertified) ? RESULT_OK : RESULT_CANCELED, intent);
		finish();
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	public static Intent createIntent(Context context, ArrayList<TermsInfoDto> termsInfoDto, boolean showSmsFragment) {
		Intent intent = new Intent(context, TermsSmsActivity.class);
		intent.putExtra(EXTRA_KEY_TERM_LIST, termsInfoDto);
		intent.putExtra(EXTRA_KEY_SHOW_SMS_FRAG, showSmsFragment);
		return intent;
	}

	private String buildTitle(String code) {
		// When the service map has not loaded yet, the group title is empty.
		if (serviceMap == null) {
			return "";
		}

		return getString(R.string.terms_main_title_multi, serviceMap.get(code).name);
	}

	private ArrayList<SelectableService> groupTermsByService(List<TermsInfoDto> termsInfoList) {
		// Returns null for a null or empty list, which onCreate treats as having no terms.
		if (termsInfoList == null || termsInfoList.size() == 0) {
			return null;
		}

		ArrayList<SelectableService> serviceList = new ArrayList<>();

		for (TermsInfoDto termsInfoDto : termsInfoList) {

			SelectableService service = new SelectableService(termsInfoDto.svcCode);
			// A term joins the group that indexOf finds equal to a new SelectableService built
			// from its code; otherwise a new group is added, so groups keep first-seen order.
			int index = serviceList.indexOf(service);

			if (index == -1) {
				service.name = buildTitle(service.code);
				service.terms.add(termsInfoDto);
				serviceList.add(service);
			} else {
				serviceList.get(index).terms.add(termsInfoDto);
			}

		}

		return serviceList;
	}

	/**
	 * Static bridges to the private handlers; onAgreeChanged carries the terms-agreement result.
	 */
	public static void onAgreeChanged(TermsSmsActivity activity, boolean result) {
		activity.onSmsResult(result);
	}

	public static void onMapChanged(TermsSmsActivity activity, Map serviceMap) {
		activity.setServiceMap(serviceMap);
	}

	private void onSmsResult(boolean result) {
		this.termAgreed = result;

		// A refusal ends the screen at once with RESULT_CANCELED.
		if ((termAgreed) == false) {
			finishWithResult();
			return;
		}

		if (showSmsFragment) {
			// Pops the top back-stack entry, if any, before the SMS dialog replaces the container
			// content.
			popBackStack();
			showSmsAuthFragment();

		} else {
			this.smsCertified = true;
			finishWithResult();
		}
	}

	private void setServiceMap(Map<String, ServiceDto> serviceMap) {
		this.serviceMap = serviceMap;
	}

	private void popBackStack() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		}
	}

	private void showSmsAuthFragment() {
		SmsAuthDialog fragment = SmsAuthDialog.createWithCertType(AuthActionType.USER_AUTH, CertValidityType.UNLIMITED_CERT);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.service_container, fragment, "SMSAuthDialog");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void onSmsCertified(int certType, String token, String phoneNumber, AuthActionType authActionType) {

		// Pops the SMS dialog entry so AuthorizationFragment replaces it. commitAllowingStateLoss
		// lets the switch go through even after the activity state has been saved.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		}

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.service_container, AuthorizationFragment.newInstance(certType, token, phoneNumber, authActionType))
				.addToBackStack(null)
				.commitAllowingStateLoss();
	}

	@Override
	public void onAuthSuccess() {
		smsCertified = true;
		finishWithResult();
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_base_service);
		setContentView(binding.getRoot());


		/**
		 * serviceMap은 이름 정보를 참조하기 위한 객체
		 */
		LiveData<Map<String, ServiceDto>> serviceLiveData = ((MainApplication) getApplication()).getServiceManager().getServiceMap();

		// Uses the current value when loaded; otherwise the observer fills serviceMap later, after
		// the terms have already been grouped.
		if (serviceLiveData.getValue() != null) serviceMap = (serviceLiveData.getValue());
		else serviceLiveData.observe(this, new TermsSmsObserver(this));

		showSmsFragment = getIntent().getBooleanExtra(EXTRA_KEY_SHOW_SMS_FRAG, false);

		termList = groupTermsByService(getIntent().getParcelableArrayListExtra(EXTRA_KEY_TERM_LIST));

		if (termList != null && termList.size() > 0) {
			loadTermsFragment();
		} else if(showSmsFragment) {// 약관 목록이 없어도 sms 인증이 필요한 경우
			termAgreed = true;
			showSmsAuthFragment();
		}

	}

}
