/*
 * Shows a list of terms, each as a row with a checkbox and a detail button, plus an optional
 * over-14 checkbox and an all-agree checkbox, and reports the user's choices through
 * AgreeCallback. The terms come from the arguments built by newInstance or, when none are given,
 * from presenter.loadTerms; that answer is filtered to non-MTC03 terms and fed to setTerms. Every
 * checkbox change goes through updateAgreement, which keeps agreedTerms in step, resyncs the
 * all-agree box and enables the agree button only once every MTC02 term, and the over-14 box if
 * visible, is checked. The list, agreed terms, title and flags survive recreation through the
 * saved-state bundle.
 */
package app.terms.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.TermsDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;
import com.evdeto.vas.ui.WebViewActivity;
import analytics.Analytics;
import app.mvp.BaseFragment;
import app.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceTermsFragment extends BaseFragment<TermsPresenter> implements TermsView {
	/**
	 * True only when the terms are loaded from the presenter rather than passed in; it decides
	 * whether the over-14 row is shown and counted as required.
	 */
	private boolean showOver14;
	/**
	 * Terms whose checkboxes are checked; rows take their checkbox state from it whenever they are
	 * rebuilt. HashSet membership uses TermsInfoDto's equals and hashCode, which matters after
	 * restoring because both this set and termsList are rebuilt from the bundle.
	 */
	private Set<TermsInfoDto> agreedTerms = new HashSet<>();
	private View rootView;
	private TextView agreeButton;
	private ViewGroup termsContainer;
	private CheckBox allAgreeCheckBox;
	private View over14Container;
	private CheckBox over14CheckBox;
	private List<TermsInfoDto> termsList;
	private AgreeCallback callback;
	/**
	 * Stays empty until setTitle2 receives a non-empty title; it is saved and reapplied on
	 * recreation.
	 */
	private String title = "";
	private boolean showDescription = false;

	public static ServiceTermsFragment newInstance() {
		return new ServiceTermsFragment();
	}

	/**
	 * Copies the terms into an ArrayList so they can go into the Bundle as parcelables; the keys
	 * must match those read in onActivityCreated and restoreState.
	 */
	public static ServiceTermsFragment newInstance(List<TermsInfoDto> terms, boolean showDescription) {
		Bundle args = new Bundle();
		args.putParcelableArrayList("TermsList", new ArrayList<>(terms));
		args.putBoolean("Description", showDescription);
		ServiceTermsFragment fragment = new ServiceTermsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected TermsPresenter createPresenter() {
		return new TermsPresenter();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Logger.logDebug(tag, "dev >> onCreateView");
		rootView = inflater.inflate(R.layout.fragment_service_terms, container, false);
		TextView tv = (TextView) rootView.findViewById(R.id.terms_all_agree_title);
		// Html.fromHtml lets the all-agree title string carry markup.
		tv.setText(Html.fromHtml(getString(R.string.terms_all_agree_title)));

		agreeButton = (TextView) rootView.findViewById(R.id.btn_agree);
		agreeButton.setOnClickListener(new AgreeButtonClickListener(this));
		termsContainer = (ViewGroup) rootView.findViewById(R.id.terms_container);
		over14Container = rootView.findViewById(R.id.check_over_14);
		over14CheckBox = (CheckBox) rootView.findViewById(R.id.over_14_checkbox);
		over14Container.setOnClickListener(new Over14ContainerClickListener(this));
		over14CheckBox.setOnCheckedChangeListener(new Over14CheckedListener(this));

		final View allAgreeContainer = rootView.findViewById(R.id.terms_all_agree_container);
		allAgreeContainer.setOnClickListener(new AllAgreeContainerClickListener(this));
		allAgreeCheckBox = (CheckBox) rootView.findViewById(R.id.terms_all_agree_checkbox);
		allAgreeCheckBox.setOnCheckedChangeListener(new AllAgreeCheckedListener(this));

		setupToolbar();

		Analytics.getInstance().trackScreen(getActivity(), "서비스약관 및 개인정보 수집동의");

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// On recreation the saved bundle takes priority over the arguments; otherwise the
		// arguments are read, and with no list the fragment asks the presenter and shows the
		// over-14 row.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		} else {
			if (getArguments() != null) {
				termsList = getArguments().getParcelableArrayList("TermsList");
				showDescription = getArguments().getBoolean("Description");
			}
			if (termsList == null) {
				showOver14 = true;
				presenter.loadTerms();
			}
		}

		// Runs even while terms are still loading: renderTerms returns early on a null list and
		// runs again through setTerms once the load arrives.
		renderTerms();
		// Reapplies a stored or restored title to the toolbar now that rootView exists.
		setTitle2(title);
	}

	@Override
	public void onTermsInfoLoaded(TermsInfoListDto termsInfoListDto) {
		// Keeps only terms that pass MandatoryTermsFilter (types other than MTC03), collects them
		// into one list and hands it to setTerms through TermsListConsumer.
		io.reactivex.Observable.fromIterable(termsInfoListDto.termsList)
				.filter(MandatoryTermsFilter.INSTANCE)
				.toList()
				.subscribe(new TermsListConsumer(this));

	}

	private void restoreState(final Bundle savedInstanceState) {
		termsList = savedInstanceState.getParcelableArrayList("TermsList");
		// The list is saved only when it is non-null, so a bundle without one means the earlier
		// load never finished, and it is requested again.
		if (termsList == null) {
			presenter.loadTerms();
		}
		showOver14 = savedInstanceState.getBoolean("Over14");
		showDescription = savedInstanceState.getBoolean("Description");
		ArrayList<TermsInfoDto> savedTerms = savedInstanceState.getParcelableArrayList("AgreedTerms");
		if (savedTerms != null) {
			// Rebuilt as a HashSet because the bundle stores the agreed terms as a list.
			agreedTerms = new HashSet<>(savedTerms);
		}
		String savedTitle = savedInstanceState.getString("Title");
		if (savedTitle != null) {
			title = savedTitle;
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		Logger.logDebug("dev", "[DEV][ServiceTermsFragment][onSaveInstanceState] START");
		super.onSaveInstanceState(outState);
		// Each key is written only when present; restoreState treats a missing list as a reason to
		// reload, and a missing agreed-terms list or title leaves the field defaults.
		if (termsList != null) {
			outState.putParcelableArrayList("TermsList", new ArrayList<>(termsList));
		}
		if (agreedTerms != null) {
			outState.putParcelableArrayList("AgreedTerms", new ArrayList<>(agreedTerms));
		}
		if (title != null) {
			outState.putString("Title", title);
		}
		outState.putBoolean("Over14", showOver14);
		outState.putBoolean("Description", showDescription);
	}

	private void setupToolbar() {
		// The host activity must be an androidx.appcompat.app.AppCompatActivity, or this cast throws.
		final androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) getActivity();
		// When the host already has an action bar, the layout's own toolbar is hidden so only one
		// bar shows.
		if (hostActivity.getSupportActionBar() != null) {
			rootView.findViewById(R.id.toolbar).setVisibility(View.GONE);
		}
		hostActivity.setTitle(R.string.initial_terms_title);
	}

	/**
	 * Toggling fires the checkbox's own TermCheckedListener, which does the bookkeeping; the View
	 * argument is unused.
	 */
	private static void toggleCheckBox(CheckBox checkBox, final View view) {
		checkBox.toggle();
	}

	private void onTermChecked(final CompoundButton compoundButton, final boolean newState) {
		// The term comes from the checkbox tag set in addTermRow.
		updateAgreement((TermsInfoDto) compoundButton.getTag(), newState);
	}

	private void openTermDetail(View termRow) {
		// Called with the detail button, whose tag addTermRow set to its term.
		TermsInfoDto terms = (TermsInfoDto) termRow.getTag();
		openTermsWebView(terms.title, terms.url);
	}

	private void openTermsWebView(String termsTitle, String url) {
		startActivity(WebViewActivity.createIntent(getContext(), termsTitle, url));
	}

	/**
	 * Shows the confirmation dialog only when the list contains an MTC02 term, and does nothing
	 * otherwise; termsList must already be loaded.
	 */
	public void confirmCancelAgreement() {
		if (hasMandatoryTerm()) {
			showResTwoButtonDialog(
					getString(R.string.cancel_terms_agreement_message),
					R.string.dialog_btn_confirm,
					new CancelDialogConfirmListener(this),
					R.string.dialog_btn_cancel,
					CancelDialogDismissListener.INSTANCE
			);
		}
	}

	private void cancelAgreement(final DialogInterface dialogInterface, final int buttonId) {
		// Finishes the host screen.
		dismissDialog();
	}

	/**
	 * Requires a non-null termsList, since iterating a null list throws NullPointerException.
	 */
	private boolean hasMandatoryTerm() {
		for (TermsInfoDto term : termsList) {
			if (term.isTypeOf("MTC02")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false as soon as one MTC02 term is missing from agreedTerms; after that the over-14
	 * box counts only while its row is visible. Example: term A (MTC02, agreed) and term B
	 * (optional, unchecked) with the over-14 row hidden give true, while showing that row
	 * unchecked gives false.
	 */
	private boolean isAllMandatoryAgreed() {
		for (TermsInfoDto agree : termsList) {
			if (agree.isTypeOf("MTC02") && !agreedTerms.contains(agree)) {
				return false;
			}
		}
		return over14Container.getVisibility() != View.VISIBLE || over14CheckBox.isChecked();
	}

	/**
	 * True for every type except MTC03; because of the throws clause, isMandatoryTerm wraps the
	 * call and rethrows unchecked.
	 */
	private static boolean isNotCancelable(final TermsInfoDto termsInfoDto) throws Exception {
		return !termsInfoDto.isTypeOf("MTC03");
	}

	private static void ignoreDialog(DialogInterface dialogInterface, int buttonId) {
		// no-op
	}

	private void confirmAgreement(final View btnOk) {
		submitAgreements();
	}

	@Override
	public String toString() {
		return "약관동의";
	}

	private void toggleOver14(final View view) {
		over14CheckBox.toggle();
	}

	private void onOver14Changed(final CompoundButton compoundButton, final boolean newState) {
		// Passes null so agreedTerms stays untouched; isAllMandatoryAgreed reads the over-14 state
		// straight from its checkbox.
		updateAgreement(null, newState);
	}

	private void toggleAllAgree(final View view) {
		allAgreeCheckBox.toggle();
	}

	private void onAllAgreeToggled(final CompoundButton compoundButton, final boolean newState) {
		setAllChecked(newState);
	}

	/**
	 * A setChecked that changes a box fires that box's own listener, so agreedTerms and the agree
	 * button update box by box; boxes already in the requested state fire nothing.
	 */
	private void setAllChecked(final boolean checked) {
		for (CheckBox checkBox : getCheckBoxes()) {
			checkBox.setChecked(checked);
		}
	}

	/**
	 * Checks all-agree only when every collected box is checked; an empty collection counts as all
	 * checked.
	 */
	private void syncAllAgreeCheckBox() {
		boolean allChecked = true;
		for (CheckBox checkBox : getCheckBoxes()) {
			if (!checkBox.isChecked()) {
				allChecked = false;
				break;
			}
		}
		// The listener is detached while the state is set so the change does not reach
		// setAllChecked and flip every box; a fresh listener is attached afterwards.
		allAgreeCheckBox.setOnCheckedChangeListener(null);
		allAgreeCheckBox.setChecked(allChecked);
		allAgreeCheckBox.setOnCheckedChangeListener(new AllAgreeCheckedListener(this));
	}

	/**
	 * Gathers each term row's checkbox in container order, plus the over-14 box only while it is
	 * visible, so the all-agree logic ignores a hidden over-14 box.
	 */
	private List<CheckBox> getCheckBoxes() {
		final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
		for (int i = 0; i < termsContainer.getChildCount(); ++i) {
			try {
				checkBoxes.add((CheckBox) termsContainer.getChildAt(i).findViewById(R.id.terms_checkbox));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (over14Container.getVisibility() == View.VISIBLE) {
			try {
				checkBoxes.add(over14CheckBox);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return checkBoxes;
	}

	private void submitAgreements() {
		// The button becomes unclickable before the callback, so a second tap cannot submit twice,
		// and nothing here makes it clickable again; with no callback set, nothing is reported.
		agreeButton.setClickable(false);

		if (callback != null) {
			callback.onAgreed(collectAgreements());
		}
	}

	/**
	 * Builds one (code, checked) pair per term row in container order, leaving out the over-14
	 * box. Example: rows A checked and B unchecked give [(A.code, true), (B.code, false)]. If a
	 * row fails partway through, the pairs built before it are returned.
	 */
	private List<Pair<String, Boolean>> collectAgreements() {
		ArrayList<Pair<String, Boolean>> agreements = new ArrayList<>();
		if (termsContainer != null) {
			try {
				for (int i = 0; i < termsContainer.getChildCount(); i++) {
					final View termRow = termsContainer.getChildAt(i);
					final TermsDto terms = (TermsInfoDto)termRow.getTag();
					final CheckBox checkBox = (CheckBox)termRow.findViewById(R.id.terms_checkbox);
					Pair<String, Boolean> agreement = new Pair<>(terms.code, checkBox.isChecked());
					agreements.add(agreement);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return agreements;
	}

	/**
	 * A null term means the change came from the over-14 box, so only the derived UI state is
	 * refreshed.
	 */
	private void updateAgreement(TermsInfoDto terms, boolean newState) {
		if (terms != null) {
			if (newState) {
				agreedTerms.add(terms);
			} else {
				agreedTerms.remove(terms);
			}
		}
		syncAllAgreeCheckBox();
		agreeButton.setEnabled(isAllMandatoryAgreed());
	}

	/**
	 * Called through TermsListConsumer with the filtered loaded terms; it replaces the list and
	 * redraws.
	 */
	private void setTerms(final List<TermsInfoDto> terms) throws Exception {
		this.termsList = terms;
		renderTerms();
	}

	/**
	 * Rebuilds every row from termsList, so repeated calls leave no duplicates, and checkbox
	 * states come from agreedTerms rather than from the old rows.
	 */
	private void renderTerms() {
		if (termsList == null) {
			return;
		}
		clearTermRows();
		for (TermsInfoDto terms : termsList) {
			addTermRow(terms);
		}
		// The all-agree row shows only when there is more than one term: hidden for one term,
		// shown for two.
		rootView.findViewById(R.id.terms_all_agree_container).setVisibility(termsList.size() > 1 ? View.VISIBLE : View.GONE);
		rootView.findViewById(R.id.terms_description).setVisibility(showDescription ? View.VISIBLE : View.GONE);
		rootView.findViewById(R.id.container).setVisibility(View.VISIBLE);
		// Over-14 visibility must be set before syncAllAgreeCheckBox and isAllMandatoryAgreed,
		// because both read it.
		over14Container.setVisibility(showOver14 ? View.VISIBLE : View.GONE);
		syncAllAgreeCheckBox();
		agreeButton.setEnabled(isAllMandatoryAgreed());
		// The label is terms_btn_ok when any MTC02 term exists, otherwise dialog_btn_next.
		agreeButton.setText(hasMandatoryTerm() ? R.string.terms_btn_ok : R.string.dialog_btn_next);
	}

	private void clearTermRows() {
		termsContainer.removeAllViews();
	}

	private void addTermRow(TermsInfoDto termsInfoDto) {
		// Inflated without attaching, then added to the container at the end, after its tags and
		// listeners are set.
		final View termRow = LayoutInflater.from(getContext()).inflate(R.layout.item_terms, termsContainer, false);
		final CheckBox checkBox = (CheckBox) termRow.findViewById(R.id.terms_checkbox);
		final TextView termsTitle = (TextView) termRow.findViewById(R.id.terms_title);
		final Button termsDetail = (Button) termRow.findViewById(R.id.terms_detail);

		termRow.setTag(termsInfoDto);
		termRow.setOnClickListener(new TermRowClickListener(checkBox));

		checkBox.setTag(termsInfoDto);
		// Every row's checkbox shares the id terms_checkbox, and automatic restore by id would
		// give them all one state, so saving is off and agreedTerms drives the state instead.
		checkBox.setSaveEnabled(false);
		// Set before the listener is attached, so restoring the state does not run
		// updateAgreement.
		checkBox.setChecked(agreedTerms.contains(termsInfoDto));
		checkBox.setOnCheckedChangeListener(new TermCheckedListener(this));

		if (termsInfoDto.isTypeOf("MTC02")) {
			// Mandatory titles get plain appended text, while optional titles get the optional
			// label in a colored font through Html.fromHtml.
			termsTitle.setText(String.format("%s %s", termsInfoDto.title, getString(R.string.terms_mandatory)));
		} else {
			String html_title = termsInfoDto.title + " <font color=\"#EF595F\">" + getString(R.string.terms_optional) + "</font>";
			termsTitle.setText(Html.fromHtml(html_title));
		}

		termsDetail.setTag(termsInfoDto);
		termsDetail.setOnClickListener(new TermsDetailClickListener(this));
		termsContainer.addView(termRow);
	}

	public static void onDialogDismissed(DialogInterface dialogInterface, int buttonId) {
		ignoreDialog(dialogInterface, buttonId);
	}

	public static void onCancelConfirmed(ServiceTermsFragment fragment, DialogInterface dialogInterface, int buttonId) {
		fragment.cancelAgreement(dialogInterface, buttonId);
	}

	public static void onOver14ContainerClick(ServiceTermsFragment fragment, View view) {
		fragment.toggleOver14(view);
	}

	public static void onTermCheckedChanged(ServiceTermsFragment fragment, CompoundButton checkBox, boolean checked) {
		fragment.onTermChecked(checkBox, checked);
	}

	public static void onTermDetailClick(ServiceTermsFragment fragment, View termView) {
		fragment.openTermDetail(termView);
	}

	public static void onTermRowClick(CheckBox checkBox, View view) {
		toggleCheckBox(checkBox, view);
	}

	/**
	 * Bridges the checked throws clause of isNotCancelable into the RxJava Predicate by rethrowing
	 * whatever it throws unchanged.
	 */
	public static boolean isMandatoryTerm(TermsInfoDto termsInfoDto) {
		try {
			return isNotCancelable(termsInfoDto);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public static void onAgreeButtonClick(ServiceTermsFragment fragment, View view) {
		fragment.confirmAgreement(view);
	}

	public static void onAllAgreeChecked(ServiceTermsFragment fragment, CompoundButton checkBox, boolean checked) {
		fragment.onAllAgreeToggled(checkBox, checked);
	}

	public static void onOver14Checked(ServiceTermsFragment fragment, CompoundButton checkBox, boolean checked) {
		fragment.onOver14Changed(checkBox, checked);
	}

	public static void onAllAgreeContainerClick(ServiceTermsFragment fragment, View view) {
		fragment.toggleAllAgree(view);
	}

	/**
	 * Takes the raw list from TermsListConsumer as a list of TermsInfoDto without a check and
	 * rethrows anything setTerms throws unchanged.
	 */
	public static void onTermsLoaded(ServiceTermsFragment fragment, List result) {
		try {
			fragment.setTerms(result);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public void setCallback(AgreeCallback callback) {
		this.callback = callback;
	}

	/**
	 * A null or empty title is ignored and the previous one kept; the toolbar updates only once
	 * the view exists, and otherwise onActivityCreated applies the stored title.
	 */
	public void setTitle2(String title) {
		if (TextUtils.isEmpty(title)) {
			return;
		}
		this.title = title;
		if (rootView != null) {
			Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
			toolbar.setTitle(title);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so no check happens and the original throwable propagates; the
		// return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

	/**
	 * Receives the (code, checked) pairs from collectAgreements when the agree button is pressed.
	 */
	public interface AgreeCallback {
		void onAgreed(List<Pair<String, Boolean>> agreements);
	}
}
