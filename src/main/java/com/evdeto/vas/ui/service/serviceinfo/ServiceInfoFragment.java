/*
 * Shows the detail screen for the one service named by the required "naCode" argument and runs its
 * join flow. onCreateView finds the views. onViewCreated reads the arguments, observes the
 * application's service map and starts the presenter loads. Each map update stores the map,
 * resolves the service and its parent, and rebinds text, prices, images, tags, the usage badge and
 * the join button. A join click passes through an atpnCont warning, a DorleTix suggestion and a
 * login check before it reaches the presenter or DorleTixJoinActivity, and openServiceByCode then
 * routes by naCode to a terms activity or a replacement fragment.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.prefs.AccountPreferences;
import analytics.Analytics;
import app.service.codes.ServiceCodeMapper;
import com.galtanor.vas.R;
import com.evdeto.loopingviewpager.LoopingView;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.ui.auth.StartAuthActivity;
import com.evdeto.vas.ui.main.SearchActivity;
import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;
import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;
import app.format.AlveNixTextUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import loopingpager.LoopingPagerAdapter;
import app.mvp.BaseFragment;
import app.velteto.CancelDialogClickListener;
import app.velteto.ClickNoOpListener;
import app.velteto.ConfirmDialogClickListener;
import app.velteto.DialogClickListener;
import app.velteto.DismissDialogClickListener;
import app.velteto.PaidJoinFragment;
import app.velteto.PurchaseClickListener;
import app.velteto.ServiceBooleanConsumer;
import app.velteto.ServiceDialogClickForwarder;
import app.velteto.DorleTixSettingClickForwarder;
import app.velteto.ServiceDtoFlagPredicate;
import app.velteto.ServiceDtoToObjectMapper;
import app.velteto.ServiceIdClickListener;
import app.velteto.ServiceInfoDismissListener;
import app.velteto.ServiceInfoObserver;
import app.velteto.ServiceLinkTransformFilter;
import app.velteto.ServiceLinkTransformFilterWithId;
import app.velteto.ServiceListConsumer;
import app.velteto.ServiceObjectConsumer;
import spam.settings.SpamArsSettingFragment;
import app.util.ImageLoader;
import app.util.Logger;

public class ServiceInfoFragment extends BaseFragment<ServiceInfoPresenter> implements ServiceInfoView {

  /**
   * These view references are looked up once in onCreateView. The service map callback writes to
   * them, so that callback must not bind before the view exists.
   */
  private LoopingView loopingView;
  private TextView titleText;
  private TextView amountText;
  private TextView usedTagView;
  private TextView summaryText;
  private TextView descriptionText;
  private Button joinButton;
  private TextView monthAmountText;
  private LinearLayout tagLayout;
  private View amountDescriptionView;
  private FrameLayout bottomButtonLayout;

  /**
   * This is the code of the service shown, read in onViewCreated. It keys serviceMap, the
   * analytics labels and the routing switch in openServiceByCode.
   */
  private String naCode;
  /**
   * This holds the entry for naCode from the latest map and is null until the first map arrives.
   * The join button is wired only after that, so the join path can read it without a null check.
   */
  private ServiceDto service;
  /**
   * This is the latest map from code to service. isDorleTixCandidate and onActivityResult read it
   * after it has been stored.
   */
  private Map<String, ServiceDto> serviceMap;
  /**
   * This holds the login state subscription added in showStartAuth.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * This comes from the "visibleOption" argument and defaults to false. bindJoinButton passes it
   * to setHasOptionsMenu, so the close menu shows only when it is true.
   */
  private boolean visibleOption;
  /**
   * It is set through setSuggested. It picks the analytics label in subscribeService and is put
   * into the args as "suggested", but only on the default route of openServiceByCode.
   */
  private boolean suggested; // 해지방어 > 추천 서비스 가입

  /**
   * This is the name of the NA00006399 entry. It is set only when the shown service
   * isJoinedAsCallPick, and it is then used as the badge text.
   */
  private String dorleTixName;
  /**
   * The three startTermsSms variants save their args here. showVelteToFragment falls back to it
   * when it is given null.
   */
  private Bundle pendingArgs;

  /**
   * This is the map entry for service.parentNaCode and is null when the map has no such key.
   * updateUsedTag reads its name for services joined as a child.
   */
  private ServiceDto parentService;

  // 가입
  private void subscribeService() {
    Logger.logDebug("dev", "[DEV][InfoFragment] subscribeService() .... Start");

    // Logged-in users continue to the join. Others are sent to the login screen through
    // showStartAuth and are counted under a separate analytics event.
    if (AccountPreferences.isLoggedIn()) {
      // The label depends on suggested, so a join that starts from a recommendation is counted
      // apart from an ordinary join.
      Analytics.getInstance().sendEvent(
          "상품결제",
          suggested ? "해지방어추천_가입_click" : "가입_click", naCode);

      Logger.logDebug("dev", "[DEV][InfoFragment] ☆★☆★☆★ subscribeService() .... 스마트 콜픽 가입 이동시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
      // NA00006399 skips the presenter and opens DorleTixJoinActivity under request code 20002.
      // The match ignores case. Every other code goes to presenter.checkCondition.
      if (naCode.equalsIgnoreCase("NA00006399")) {
        Intent intent = new Intent(getActivity(), DorleTixJoinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 20002);
      } else {
        presenter.checkCondition(naCode);
      }
    } else {
      Analytics.getInstance().sendEvent(
          "로그인/회원가입",
          "가입_로그인/회원가입_click", naCode);

      showStartAuth();
    }
  }

  // 가입 버튼 클릭: 주의 문구 → 스마트 콜픽 후보 → 가입 순으로 처리
  private void onJoinButtonClicked() {
    Analytics.getInstance().logEventWithParam("purchase_item", "item_name", "가입_click");
    // Each branch returns, so one step runs per click. A non-null atpnCont shows only the warning,
    // and its confirm button is wired to ServiceDialogClickForwarder. Otherwise a DorleTix
    // candidate gets the suggestion dialog. Otherwise the join starts at once.
    if (service.atpnCont != null) {
      showAtpnDialog();
      return;
    }
    if (isDorleTixCandidate()) {
      showDorleTixSuggestion();
      return;
    }
    subscribeService();
  }

  /**
   * Asks, naming the current service, whether to open the DorleTix settings. Yes goes to
   * DorleTixSettingClickForwarder and no goes to the shared DialogClickListener instance.
   */
  private void showDorleTixSuggestion() {
    showResTwoButtonDialog(getString(R.string.smart_call_pick_suggestion_from_info, service.name),
        R.string.dialog_btn_yes, new DorleTixSettingClickForwarder(this),
        R.string.dialog_btn_no, DialogClickListener.INSTANCE);
  }

  /**
   * This runs after onCreateView, so the view fields are set before the observer can call
   * bindServiceInfo.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Logger.logDebug(tag, "[DEV][InfoFragment] onViewCreated() .... Start");

    // A missing code fails here with IllegalArgumentException, instead of failing later in a map
    // lookup or in the routing switch.
    naCode = getArguments().getString("naCode");
    if (naCode == null) {
      throw new IllegalArgumentException("naCode is null");
    }
    visibleOption = getArguments().getBoolean("visibleOption", false);
    Logger.logDebug(tag, "[DEV][InfoFragment] onViewCreated() .... mNaCode = " + naCode);

    ((MainApplication) getActivity().getApplication()).getServiceManager().getServiceMap()
        .observe(this, new ServiceInfoObserver(this));

    Logger.logDebug(tag, "[DEV][InfoFragment] ☆★☆★☆★ onViewCreated() .... getSubscribedDorleTix(NA_SMART_CALL_PICK) 호출시 NA_NEW_SMART_CALL_PICK 추가 확인 필요 ");
    // This fills the list that isDorleTixCandidate reads. Until it arrives, that check
    // returns false.
    presenter.loadServiceList("NA00006399");

    // startTermsSmsWithoutCheck and startTermsSmsWithCheck pass whatever value presenter.termsData
    // holds when they run, which depends on this load.
    presenter.loadTermList(naCode);
  }

  @Override
  protected ServiceInfoPresenter createPresenter() {
    return new ServiceInfoPresenter(getContext());
  }

  /**
   * The menu stays off until bindJoinButton applies visibleOption once the service map has
   * arrived.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(false);
  }

  /**
   * Two request codes are handled: 20002 from the DorleTix join and 20001 from the terms screens.
   * Any other code, and any result that is not OK, does nothing here.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 스마트 콜픽 가입
    if (requestCode == 20002) {
      if (resultCode == Activity.RESULT_OK) {
        // The OK result and its data are passed up to the host activity before dismissDialog is
        // called.
        getActivity().setResult(Activity.RESULT_OK, data);
        dismissDialog();
      }
    } else if (requestCode == 20001) {
      // 약관 동의 후 가입 화면 표시
      if (resultCode == Activity.RESULT_OK) {
        // The bundle holds only "serviceInfo", taken from serviceMap at this moment; pendingArgs
        // is not read here. For example, NA00000278 goes to startTermsSms, comes back with OK
        // under 20001 and ends in PaidJoinFragment.
        ServiceDto serviceDto = serviceMap.get(naCode);
        Bundle bundle = new Bundle();
        bundle.putParcelable("serviceInfo", serviceDto);
        PaidJoinFragment paidJoinFragment = new PaidJoinFragment();
        paidJoinFragment.setArguments(bundle);
        showFragment(paidJoinFragment);
      }
    }
  }

  // 스마트 콜픽 후보 여부 검사
  private boolean isDorleTixCandidate() {
    Logger.logDebug("dev", "[DEV][InfoFragment] checkDorleTix() .... Start");
    boolean result = false;
    // The result is true only when all of these hold: the presenter's list is non-empty, the map
    // has NA00006399, that entry's vaspassInfo.contentCandidateList contains naCode, and the list
    // is shorter than vaspassInfo.capacity. For example, with capacity 3, a list of 2 and naCode
    // among the candidates, the result is true; with a list of 3 it is false.
    List<DorleTixServiceDto> dorleTixList = presenter.getDorleTixServices();
    if (dorleTixList == null) return result;
    if (dorleTixList.size() == 0) return result;
    Logger.logDebug("dev", "[DEV][InfoFragment] ☆★☆★☆★ checkDorleTix() .... 스마트 콜픽 체크시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
    // serviceMap is read without a null check. This works because the join button, the only
    // caller's trigger, is wired after the map has been stored.
    ServiceDto serviceDto = serviceMap.get("NA00006399");
    if (serviceDto == null) {
      return result;
    }

    if (serviceDto.vaspassInfo.contentCandidateList.contains(naCode)
        && dorleTixList.size() < serviceDto.vaspassInfo.capacity) {
      result = true;
    }
    return result;
  }

  // 스마트 콜픽 설정 페이지 이동
  private void openDorleTixSetting() {
    Logger.logDebug("dev", "[DEV][InfoFragment] ☆★☆★☆★ showDorleTixSetting() .... 스마트 콜픽 설정 이동시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
    // ServiceCodeMapper picks the target activity class for NA00006399, and the same code goes in
    // as the "naCode" extra. CLEAR_TOP reuses an instance already in the task and clears the
    // activities above it.
    Intent intent = new Intent(getActivity(), ServiceCodeMapper.activityForCode("NA00006399"));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("naCode", "NA00006399");
    startActivity(intent);
  }

  /**
   * Shows the service's atpnCont text. Confirm is wired to ServiceDialogClickForwarder and close
   * to the no-op listener.
   */
  private void showAtpnDialog() {
    showResTwoButtonDialog(service.atpnCont,
        R.string.dialog_btn_confirm, new ServiceDialogClickForwarder(this),
        R.string.dialog_btn_close, ClickNoOpListener.INSTANCE);
  }

  /**
   * This is a ServiceInfoView callback. Confirm goes to ServiceInfoDismissListener and cancel goes
   * to the shared DismissDialogClickListener.
   */
  @Override
  public void showRequireConfirmJoinDialog(String message) {
    showResTwoButtonDialog(
        message,
        R.string.dialog_btn_confirm, new ServiceInfoDismissListener(this),
        R.string.dialog_btn_cancel, DismissDialogClickListener.INSTANCE);
  }

  /**
   * This runs on every map update and rebinds the whole screen each time, so prices, images, tags,
   * the badge and the button always reflect the latest map.
   */
  private void onServiceMapChanged(Map<String, ServiceDto> serviceVoMap) {
    Logger.logDebug(tag, ">> onServiceVoMapChanged");
    Logger.logDebug("dev", "[DEV][InfoFragment] onServiceVoMapChanged() .... Start");

    // A null map is logged and leaves the earlier state and views unchanged.
    if (serviceVoMap == null) {
      Logger.logWarning(tag, " ! serviceVoMap (null)");
      return;
    }

    // The map is stored first because isDorleTixCandidate and onActivityResult read serviceMap
    // later.
    serviceMap = serviceVoMap;

    // 가입된 서비스의 naCode 목록을 프리젠터에 전달
    io.reactivex.Observable.fromIterable(serviceVoMap.values())
        .filter(ServiceDtoFlagPredicate.INSTANCE)
        .map(ServiceDtoToObjectMapper.INSTANCE)
        .toList()
        .subscribe(new ServiceListConsumer(this));
    // No scheduler is given, so the Rx chain above finishes synchronously before this line.
    // service is read without a null check, so the map must contain naCode. parentNaCode is looked
    // up for every service, and parentService becomes null when that key is absent.
    service = serviceVoMap.get(naCode);
    parentService = serviceVoMap.get(service.parentNaCode);

    Logger.logDebug("dev", "[DEV][InfoFragment] ☆★☆★☆★ onServiceVoMapChanged() .... mDorleTixName 설정시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
    // Only services joined through call pick need the NA00006399 name, for their badge; that entry
    // is read without a null check.
    if (service.isJoinedAsCallPick()) {
      dorleTixName = serviceVoMap.get("NA00006399").name;
    }

    // All three calls read the service just assigned. bindJoinButton also refreshes the badge and
    // the menu flag.
    bindServiceInfo(service);
    bindJoinButton(service);
    logServiceView();

    // The presenter receives the same map after the screen is bound.
    presenter.setServiceMap(serviceVoMap);
  }

  /**
   * Chooses one of three labels: joined; not joined and logged in; not joined and logged out.
   * trackScreen gets the raw format together with naCode. sendScreenView gets the label with the
   * service name filled in, so a service named Foo that is not joined gives "서비스안내_가입전_Foo".
   */
  public void logServiceView() {
    String eventLabel = service.isJoined()
        ? "서비스안내_가입후_%s"
        : AccountPreferences.isLoggedIn()
        ? "서비스안내_가입전_%s"
        : "서비스안내_가입전_%s_비로그인";
    Analytics.getInstance().trackScreen(eventLabel, naCode);

    Analytics.getInstance().sendScreenView(getActivity(), String.format(eventLabel, service.name));
  }

  /**
   * The first matching case sets the badge: a child-joined service that is neither joined itself
   * nor a package shows its parent's name; a call-pick-joined service shows dorleTixName; a joined
   * package gets the package-used text on red fill; a joined non-package gets the joined text; an
   * unjoined package gets the package text on dark blue fill. Any other service hides the badge.
   */
  private void updateUsedTag(ServiceDto serviceDto) {
    // 사용중 태그
    usedTagView.setVisibility(View.VISIBLE);
    Drawable drawable = null;
    int textColor = 0;
    // This case reads parentService.name, so it needs the parent entry to be present in the map.
    if (serviceDto.isJoinedAsChild() && !serviceDto.isJoined() && !serviceDto.isPackage()) {
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.round_tag_background_red_border);
      textColor = ContextCompat.getColor(getContext(), R.color.red_point);
      usedTagView.setText(parentService.name);
    } else if (serviceDto.isJoinedAsCallPick()) {
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.round_tag_background_red_border);
      textColor = ContextCompat.getColor(getContext(), R.color.red_point);
      usedTagView.setText(dorleTixName);
    } else if (!serviceDto.isJoinedAsChild() && serviceDto.isJoined() && serviceDto.isPackage()) {
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.round_tag_background_red_fill);
      textColor = ContextCompat.getColor(getContext(), R.color.white);

      usedTagView.setText(R.string.cardview_service_package_used);
    } else if (!serviceDto.isJoinedAsChild() && serviceDto.isJoined() && !serviceDto.isPackage()) {
      usedTagView.setVisibility(View.VISIBLE);
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.round_tag_background_red_border);
      textColor = ContextCompat.getColor(getContext(), R.color.red_point);

      usedTagView.setTextColor(textColor);
      usedTagView.setText(R.string.cardview_service_join);
    } else if (!serviceDto.isJoinedAsChild() && !serviceDto.isJoined() && serviceDto.isPackage()) {
      usedTagView.setVisibility(View.VISIBLE);
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.round_tag_background_darkblue_fill);
      textColor = ContextCompat.getColor(getContext(), R.color.white);

      usedTagView.setText(R.string.cardview_service_package);
    } else {
      usedTagView.setVisibility(View.GONE);
    }

    // The hidden case leaves drawable null and textColor 0, so the badge keeps its earlier
    // background and color.
    if (drawable != null) {
      usedTagView.setBackground(drawable);
    }

    if (textColor != 0) {
      usedTagView.setTextColor(textColor);
    }
  }

  // 서비스 상세 정보 표시
  private void bindServiceInfo(ServiceDto serviceDto) {
    titleText.setText(serviceDto.name);
    summaryText.setText(serviceDto.summary);
    descriptionText.setText(serviceDto.description);

    // 가격
    int productAmount = serviceDto.price;
    // A price of zero or below shows the free label in both price fields and hides the amount
    // description. Otherwise both fields format the same price, for example 3300, into two
    // different templates.
    if (productAmount <= 0) {
      amountText.setText(R.string.service_card_price_free);
      monthAmountText.setText(R.string.service_card_price_free);
      amountDescriptionView.setVisibility(View.GONE);
    } else {
      amountText.setText(getString(R.string.service_info_product_amount, AlveNixTextUtils.formatNumber(productAmount)));
      monthAmountText.setText(getString(R.string.service_info_price_info, AlveNixTextUtils.formatNumber(serviceDto.price)));
      amountDescriptionView.setVisibility(View.VISIBLE);
    }

    // The slider and the tag rows are rebuilt from the list passed in.
    setupImageSlider(serviceDto.imageUrlList);
    addTags(serviceDto.getTagList());
  }

  /**
   * A null or empty list is reported as an error and leaves the slider as it was. Otherwise the
   * pager gets one page per URL, with dot indicators and no auto scroll.
   */
  private void setupImageSlider(List<String> imageUrlList) {
    if (imageUrlList == null || imageUrlList.isEmpty()) {
      Logger.reportError(new RuntimeException("서비스 정보 이미지 없음"));
      return;
    }

    LoopingPagerAdapter<String> adapter = new LoopingPagerAdapter<String>(imageUrlList) {
      @Override
      public View createItemView(ViewGroup container, String item) {
        return createImagePage(container, item);
      }
    };

    loopingView.bindAdapterWithDots(adapter, R.drawable.ui_pagedot_b_off, R.drawable.ui_pagedot_b_on);
    loopingView.setAutoScrollEnabled(false);
    loopingView.updateVisibility();
  }

  /**
   * Inflates a page without attaching it, leaving that to the caller. The URL is loaded as a
   * thumbnail sized to the container's measured width.
   */
  private View createImagePage(ViewGroup container, String imageUrl) {
    View itemView = LayoutInflater
        .from(getContext())
        .inflate(R.layout.item_info_image, container, false);

    ImageView image = (ImageView) itemView.findViewById(R.id.background_image);
    ImageLoader.loadThumbnail(getContext(), container.getMeasuredWidth(), imageUrl, image);
    return itemView;
  }

  /**
   * Wraps the tags into horizontal rows that fit the display width minus two margin_xlarge
   * margins. Each tag's width is added to the running row width, plus a left margin unless the tag
   * is first in its row. When the total passes the limit, the current row is added and the tag
   * starts a new row.
   */
  private void addTags(List<String> tagList) {
    // Clearing first stops repeated map updates from stacking duplicate rows.
    tagLayout.removeAllViews();

    LinearLayout rootLayout = createTagRow();

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    int screenWidth = (int) (displayMetrics.widthPixels - getContext().getResources().getDimension(R.dimen.margin_xlarge) * 2);
    int autoRowWidth = 0;
    int padding = (int) getContext().getResources().getDimension(R.dimen.service_info_tag_text_padding);
    int leftRightPadding = (int) getContext().getResources().getDimension(R.dimen.service_info_tag_text_left_right_padding);

    for (String tag : tagList) {
      TextView textView = createTagView(padding, leftRightPadding, tag);
      // Spec 0 is UNSPECIFIED with size 0, so the measured width is the tag's natural single-line
      // width.
      textView.measure(0, 0);

      int textWidth = textView.getMeasuredWidth();
      autoRowWidth += textWidth;

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);

      //맨 첫 글자는 margin left:0
      int leftMargin = autoRowWidth == textWidth ? 0 : (int) getContext().getResources().getDimension(R.dimen.service_info_tag_text_margin);
      // The row width starts at 0, so after the add above it equals textWidth only for the first
      // tag of a row, which then gets no margin.
      params.leftMargin = leftMargin;
      autoRowWidth += leftMargin;

      // For example, with a limit of 1000, a margin of 20 and tags of 400, 400 and 300: the
      // running widths are 400, then 820, then 1140. The third passes the limit, so the two-tag
      // row is added and the third tag starts a new row at 300 with no margin.
      if (autoRowWidth > screenWidth) {
        // 컨텐츠 넓이가 전체 넓이를 벗어나면 새로운 줄 생성
        tagLayout.addView(rootLayout);

        rootLayout = createTagRow();
        params.leftMargin = 0;
        autoRowWidth = textWidth;
      }

      textView.setLayoutParams(params);
      rootLayout.addView(textView);

      // Each tag is clickable and is wired with its own text.
      textView.setOnClickListener(new ServiceIdClickListener(this, tag));
    }

    // The last row is never added inside the loop, so it is added here. An empty list still adds
    // one empty row.
    tagLayout.addView(rootLayout);
  }

  /**
   * Opens search with the tag under "SEARCH_TAG", then logs two events. The first is formatted
   * from the joined state, the tag and naCode. The second joins the tag, with hashes and
   * whitespace removed, and the title text, with whitespace removed.
   */
  private void searchTag(String tag) {
    Intent intent = new Intent(getActivity(), SearchActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("SEARCH_TAG", tag);
    startActivity(intent);
    Analytics.getInstance().sendEventFormat("검색", "태그클릭",
        service.isJoined() ? "태그_%s_%s_전체_가입후" : "태그_%s_%s_전체_가입전", tag, naCode);
    String normalizedTag = AlveNixTextUtils.removeWhitespace(AlveNixTextUtils.removeHashes(tag));
    Analytics.getInstance().logEventWithParam("search_tag", "search_term",
        String.format("서비스안내_%s_%s", normalizedTag, AlveNixTextUtils.removeWhitespace(titleText.getText().toString())));
  }

  /**
   * The top padding equals the tag padding, which is what spaces the rows apart vertically.
   */
  private LinearLayout createTagRow() {
    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    int padding = (int) getContext().getResources().getDimension(R.dimen.service_info_tag_text_padding);

    linearLayout.setPadding(0, padding, 0, 0);
    linearLayout.setLayoutParams(param);

    return linearLayout;
  }

  /**
   * Only the first '#' is colored red. For "#cafe" the span covers index 0 to 1, just the '#'.
   * RelativeSizeSpan(1f) leaves its size unchanged, and the exclusive flags keep text inserted at
   * either edge out of the span.
   */
  private TextView createTagView(int padding, int leftRightPadding, String tagName) {
    TextView tagView = new TextView(getContext());

    if (tagName != null && tagName.indexOf("#") > -1) {
      int indexOfSharp = tagName.indexOf("#");
      int indexOfSharpEnd = indexOfSharp + 1;
      SpannableString spannable = new SpannableString(tagName);
      spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), indexOfSharp/*시작위치*/, indexOfSharpEnd /*종료위치*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(new RelativeSizeSpan(1f), indexOfSharp/*시작위치*/, indexOfSharpEnd /*종료위치*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tagView.setText(spannable);
    } else {
      tagView.setText(tagName);
    }

    tagView.setEllipsize(TextUtils.TruncateAt.END);
    tagView.setLines(1);
    tagView.setPadding(leftRightPadding, padding, leftRightPadding, padding);
    tagView.setBackground(getResources().getDrawable(R.drawable.round_button_tag_background));
    // setTextAppearance(int) exists only from API 23; older versions need the overload that takes
    // a context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      tagView.setTextAppearance(R.style.ServiceTagText);
    } else {
      //noinspection deprecation
      tagView.setTextAppearance(getContext(), R.style.ServiceTagText);
    }

    // A failure to load the font is logged, and the tag keeps the style's typeface, so it is still
    // built.
    try {
      Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.noto_regular);
      if (typeface != null) {
        tagView.setTypeface(typeface);
      }
    } catch (Exception e) {
      Logger.logWarning(this.tag, "getFont 실패:" + e);
    }

    return tagView;
  }

  /**
   * The join button shows only for services that are not joined; otherwise the whole bottom bar is
   * hidden. throttleFirst keeps only the first click in each 500 ms window, so a double tap starts
   * a single join flow.
   */
  private void bindJoinButton(ServiceDto serviceDto) {
    updateUsedTag(serviceDto);
    // Applying visibleOption here turns on the close menu that onActivityCreated switched off.
    setHasOptionsMenu(visibleOption);
    bottomButtonLayout.setVisibility(View.VISIBLE);
    if (service.isNotJoined()) {
      joinButton.setText(R.string.service_cartoon_btn_join);
      com.jakewharton.rxbinding2.view.RxView.clicks(joinButton)
          .throttleFirst(500L, TimeUnit.MILLISECONDS)
          .subscribe(new ServiceObjectConsumer(this));
    } else {
      bottomButtonLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Clearing first leaves only this screen's items in the menu.
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menu.clear();
    menuInflater.inflate(R.menu.service_information_menu, menu);
  }

  /**
   * Both close items open the service settings dialog. Every item still falls through to super,
   * which supplies the return value.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.service_close:
      case R.id.service_info_close:
        openServiceSelection();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Shows ServiceSettingDialog on the activity's fragment manager with only the current naCode.
   */
  private void openServiceSelection() {
    Bundle bundle = new Bundle();
    bundle.putString("naCode", naCode);
    ServiceSettingDialog.show(getActivity().getSupportFragmentManager(), bundle);
  }

  /**
   * The cast requires the host to be an AppCompatActivity. The up button is enabled only when the
   * activity has an action bar.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_service_info, container, false);

    loopingView = (LoopingView) root.findViewById(R.id.looping_view);
    joinButton = (Button) root.findViewById(R.id.join_button);
    titleText = (TextView) root.findViewById(R.id.info_title);
    amountText = (TextView) root.findViewById(R.id.info_amount);
    usedTagView = (TextView) root.findViewById(R.id.service_used);
    summaryText = (TextView) root.findViewById(R.id.info_summary);
    descriptionText = (TextView) root.findViewById(R.id.service_description);
    monthAmountText = (TextView) root.findViewById(R.id.month_amount);
    amountDescriptionView = root.findViewById(R.id.amount_description);
    tagLayout = (LinearLayout) root.findViewById(R.id.tag_layout);
    bottomButtonLayout = (FrameLayout) root.findViewById(R.id.bottom_button_layout);

    getActivity().setTitle(R.string.service_title_menu_detail);
    AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
    ActionBar actionBar = compatActivity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    return root;
  }

  /**
   * Clearing disposes any login state subscription added in showStartAuth, so it does not outlive
   * the view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    disposables.clear();
  }

  @Override
  public String toString() {
    return "서비스 안내";
  }

  /**
   * Opens StartAuthActivity, logs the service name with whitespace removed as the item category,
   * and adds the login state subscription to disposables.
   */
  public void showStartAuth() {
    Logger.logDebug("dev", "[DEV][InfoFragment] showStartAuthPage() .... Call");
    Intent startAuthIntent = new Intent(getContext(), StartAuthActivity.class);
    startActivity(startAuthIntent);

    String label = String.format("상품탐색_%s", AlveNixTextUtils.removeWhitespace(service.name));

    Analytics.getInstance().logEventWithParam("signing_app", "item_category", label);

    // 로그인되면 서비스 목록을 다시 불러온다.
    disposables.add(AccountPreferences.getLoginState()
        .subscribe(new ServiceBooleanConsumer(this)));
  }

  /**
   * Routes by naCode. Four codes start the terms activity with null terms and true. Four use the
   * loaded terms and false. NA00005638 and NA00008715 use the loaded terms and true. NA00002128
   * and NA00004073 open their own setting fragments. Any other code opens PaidJoinFragment. For
   * example, NA00003708 passes presenter.termsData with false, and an OK result then opens
   * PaidJoinFragment.
   */
  @Override
  public void openServiceByCode() {
    Bundle args = new Bundle();
    args.putParcelable("serviceInfo", service);

    switch (naCode) {
      case "NA00000278":
      case "NA00000318":
      case "NA00001350":
      case "NA00004350":
        startTermsSms(args);
        break;
      case "NA00002128":
        showServiceSubFragment(args);
        break;
      case "NA00003708":
      case "NA00004689":
      case "NA00004805":
      case "NA00007246":
        startTermsSmsWithoutCheck(args);
        break;
      case "NA00004073":
        showSpecialPage2(args);
        break;
      case "NA00005638":
        startTermsSmsWithCheck(args);
        break;
      case "NA00008715":
        startTermsSmsWithCheck(args);
        break;
      default:
        // Only this route carries the suggested flag to the next screen.
        args.putBoolean("suggested", suggested);
        showVelteToFragment(args);
        break;
    }
  }

  /**
   * Each of these three variants stores args and uses request code 20001, so that onActivityResult
   * can go on to PaidJoinFragment on OK.
   */
  private void startTermsSms(Bundle args) {
    pendingArgs = args;
    Intent intent = TermsSmsActivity.createIntent(getContext(), null, true);
    startActivityForResult(intent, 20001);
  }

  private void startTermsSmsWithoutCheck(Bundle args) {
    pendingArgs = args;
    Intent intent = TermsSmsActivity.createIntent(getContext(), presenter.termsData.getValue(), false);
    startActivityForResult(intent, 20001);
  }

  private void startTermsSmsWithCheck(Bundle args) {
    pendingArgs = args;

    Intent intent = TermsSmsActivity.createIntent(getContext(), presenter.termsData.getValue(), true);
    startActivityForResult(intent, 20001);
  }

  /**
   * Replaces what is in the activity's service_container and adds the change to the back stack, so
   * back returns to this screen. The host layout must contain that container.
   */
  private void showFragment(Fragment fragment) {
    getActivity().getSupportFragmentManager().beginTransaction()
        .replace(R.id.service_container, fragment)
        .addToBackStack(null)
        .commit();
  }

  private void showServiceSubFragment(Bundle args) {
    Fragment fragment = new SpamArsSettingFragment();
    fragment.setArguments(args);
    showFragment(fragment);
  }

  public void showSpecialPage2(Bundle args) {
    Fragment fragment = new PlusNumSettingFragment();
    fragment.setArguments(args);
    showFragment(fragment);
  }

  /**
   * args is used when it is non-null, and pendingArgs is used only for a null argument.
   */
  private void showVelteToFragment(Bundle args) {
    Fragment fragment = new PaidJoinFragment();
    fragment.setArguments(args != null ? args : pendingArgs);
    showFragment(fragment);
  }

  /**
   * These static methods take the fragment as their first argument and call its private or
   * instance methods, which gives helper classes a way in. Most ignore the DialogInterface, View,
   * Matcher and url parameters they receive.
   */
  public static void handleJoinStatic(ServiceInfoFragment fragment, Object click) {
    fragment.onJoinButtonClicked();
  }

  /**
   * Nothing happens for false. For true, the application's service manager is asked to refresh
   * service info. Unboxing a null Boolean would throw.
   */
  public static void handleLoginStatic(ServiceInfoFragment fragment, Boolean loggedIn) {
    if (loggedIn) {
      ((MainApplication) fragment.getContext().getApplicationContext()).getServiceManager().refreshServiceInfo();
    }
  }

  public static void handleDorleTixList(ServiceInfoFragment fragment, List joinedNaCodes) {
    fragment.presenter.setJoinedCodes(joinedNaCodes);
  }

  public static boolean checkServiceJoined(ServiceDto serviceDto) {
    return serviceDto.isJoined();
  }

  public static String getServiceNaCode(ServiceDto serviceDto) {
    return serviceDto.naCode;
  }

  public static void handleServiceMap(ServiceInfoFragment fragment, Map serviceVoMap) {
    fragment.onServiceMapChanged(serviceVoMap);
  }

  public static void handleSearchTagStatic(ServiceInfoFragment fragment, String tag, View v) {
    fragment.searchTag(tag);
  }

  public static void handleSubscribeStatic(ServiceInfoFragment fragment, DialogInterface dialog, int which) {
    fragment.subscribeService();
  }

  public static void handleSettingStatic(ServiceInfoFragment fragment, DialogInterface dialog, int which) {
    fragment.openDorleTixSetting();
  }

  public static void handleCancelStatic(ServiceInfoFragment fragment, DialogInterface dialog, int which) {
    fragment.openServiceByCode();
  }

  public static void handleAutoHaltStatic(ServiceInfoFragment fragment, String naCode, String pcCd, DialogInterface dialog, int which) {
    fragment.onPurchaseConfirmed(naCode, pcCd);
  }

  /**
   * The 114 keyword always links to one fixed resource string, whatever text matched.
   */
  public static String resolve114Link(ServiceInfoFragment fragment, Matcher matcher, String url) {
    return fragment.getString(R.string.dialog_link_114);
  }

  /**
   * The base link has the service code appended, so each code gets its own link.
   */
  public static String resolveTWorldLink(ServiceInfoFragment fragment, String code, Matcher matcher, String url) {
    return fragment.getString(R.string.dialog_link_t_world) + code;
  }

  public static void onDismissClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  public static void onIgnoreClick(DialogInterface dialog, int which) {
  }

  public static void onIgnoreSettingClick(DialogInterface dialog, int which) {
  }

  public static void onIgnoreCancelClick(DialogInterface dialog, int which) {
  }

  public static void onNegativeClick(DialogInterface dialog, int which) {
  }

  /**
   * Must be called before the join starts for the flag to reach the analytics labels and
   * PaidJoinFragment.
   */
  public void setSuggested(boolean suggested) {
    this.suggested = suggested;
  }

  /**
   * The 114 keyword is always linked. NA00001451, NA00001668 and NA00001449 get the SMS manager
   * message without the T world link. Every other service also links the T world keyword with code
   * appended. Keywords are compiled as regex patterns, so any regex characters in those strings
   * act as syntax.
   */
  @Override
  public void showJoinConfirmDialog(String code) {
    DialogInterface.OnClickListener listener = ConfirmDialogClickListener.INSTANCE;
    // 메시지 안의 키워드를 링크로 바꾸기 위한 패턴과 변환 규칙
    List<Pair<Pattern, Linkify.TransformFilter>> list = new ArrayList<>();
    // 공통 항목
    list.add(new Pair<>(Pattern.compile(getString(R.string.dialog_keyword_114)),
        new ServiceLinkTransformFilter(this)));

    if (service.naCode != null &&
        ("NA00001451".equals(service.naCode) || "NA00001668".equals(service.naCode) || "NA00001449".equals(service.naCode))) {
      showLinkifiedMessage(getString(R.string.service_title_smsmanager_join_msg, service.name), R.string.dialog_btn_confirm, listener, list);
    } else {
      list.add(new Pair<>(Pattern.compile(getString(R.string.dialog_keyword_t_world)),
          new ServiceLinkTransformFilterWithId(this, code)));
      showLinkifiedMessage(getString(R.string.service_title_join_msg, service.name), R.string.dialog_btn_confirm, listener, list);
    }
  }

  @Override
  public void showConfirmDialog(String message, String naCode, String pcCd) {
    // Yes carries naCode and pcCd into PurchaseClickListener; no goes to the shared cancel
    // listener.
    showResTwoButtonDialog(
        message,
        R.string.dialog_btn_yes, new PurchaseClickListener(this, naCode, pcCd),
        R.string.dialog_btn_no, CancelDialogClickListener.INSTANCE);
  }

  /**
   * Continues routing through openServiceByCode, then logs the popup with the naCode argument in
   * item_name and pcCd, whitespace removed, in item_value. The parameter shadows the field, so
   * routing still uses the field.
   */
  private void onPurchaseConfirmed(String naCode, String pcCd) {
    openServiceByCode();
    Bundle bundle = new Bundle();
    bundle.putString("item_name", String.format("상품충돌고지팝업_자동해지_%s", naCode));
    bundle.putString("item_value", AlveNixTextUtils.removeWhitespace(String.format("상품충돌항목_자동해지_(%s)", pcCd)));
    Analytics.getInstance().logEvent("popup_alert", bundle);
  }

  @Override
  public void showManualUnsubscribe(String message) {
    // This calls a different showConfirmDialog overload, passing the confirm label and the no-op
    // listener.
    showConfirmDialog(message, getString(R.string.dialog_btn_confirm), ClickNoOpListener.INSTANCE);
  }

}
