/*
 * Base screen for one service's detail settings, keyed by the naCode intent extra. In onCreate it
 * reads the extras, then synchronously pulls the service name from the application's service map
 * through a chain of small RxJava adapters. Next it creates the subclass's content fragment and
 * observes the service-map LiveData. Each map update refreshes the cached map, title and join
 * date, and adds the content fragment to service_container once. The screen finishes when the
 * service is gone, or when it is no longer joined while the screen is not resumed. The progress
 * overlay and the options menu share state: showing the overlay hides menu group 0, and hiding it
 * restores the group, using the menu captured in onPrepareOptionsMenu.
 */
package ui.service.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import errors.ErrorConsumer;

import app.util.DimensionUtils;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.BaseActivity;
import app.ui.BaseViewModel;

public abstract class ServiceBaseActivity<T1 extends ServiceBaseFragment, T2 extends BaseViewModel> extends BaseActivity<T2> {

    /**
     * Key of this screen's service in the service map, read from the naCode intent extra; it is
     * null if the extra is missing.
     */
    public String naCode;
    /**
     * Created once in onCreate by the subclass, and added to service_container at most once by
     * showSettingFragment.
     */
    protected T1 contentFragment;
    /**
     * Set first by the synchronous lookup in subscribeServiceName, then overwritten by each
     * service-map update; it is passed to the fragment as the title argument.
     */
    protected String serviceTitle;
    /**
     * Localized join date built from year, month and day, or null when the service's joinDate is
     * -1.
     */
    protected String registeredDate;

    /**
     * Read from the tarsMigration intent extra, and false when that extra is absent.
     */
    protected boolean tarsMigration;

    /** 옵션 메뉴 */
    private Menu optionsMenu;

    /**
     * Local copy of the latest service map; the LinkedHashMap keeps the iteration order of the map
     * it was copied from.
     */
    private final Map<String, ServiceDto> serviceMap = new LinkedHashMap<String, ServiceDto>();

    /**
     * Used by clearScreen. Change it before the progress view is first shown, because an existing
     * progress view is kept as it is.
     */
    private int backgroundColorRes = R.color.white;

    /**
     * These static wrappers call the private helpers declared with throws Exception and rethrow
     * any Throwable unchanged through sneakyThrow. This lets the RxJava adapter classes call them
     * without declaring checked exceptions.
     */
    public static String mapServiceName(ServiceDto dto) {
        try {
            return getDtoName(dto);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void applyServiceTitle(ServiceBaseActivity activity, String title) {
        try {
            activity.setServiceTitle(title);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean filterMapNonNull(Map map) {
        try {
            return isMapNonNull(map);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean filterLiveDataNonNull(LiveData liveData) {
        try {
            return isLiveDataNonNull(liveData);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean filterServiceDtoNonNull(ServiceDto dto) {
        try {
            return isServiceDtoNonNull(dto);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static Map mapLiveDataValue(LiveData liveData) {
        try {
            return extractMapValue(liveData);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * No try block is needed here, because onServiceMapChanged declares no checked exception.
     */
    public static void acceptServiceMap(ServiceBaseActivity activity, Map map) {
        activity.onServiceMapChanged(map);
    }

    public static ServiceDto findServiceFor(ServiceBaseActivity activity, Map map) {
        try {
            return activity.findServiceByNaCode(map);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Progress View의 배경 색상을 설정한다.
     * @param backgroundColorRes int - 배경색상 resource id
     */
    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    /**
     * @return 화면 콘텐츠 fragment를 생성한다.
     */
    public abstract T1 createContentFragment();


    @Override
    protected Class<T2> createViewModelClass() {
        return null;
    }

    @Override
    public void onBackPressed() {
        Logger.logDebug(tag, ">> onBackPressed");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because both the content fragment and the progress overlay use
        // R.id.service_container as their parent.
        setContentView(R.layout.activity_base_service);

        // intent extra 취합
        readIntentExtras();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Runs after readIntentExtras because the lookup keys on naCode. The chain has no
        // scheduler, so serviceTitle is already set when createContentFragment runs.
        subscribeServiceName();

        // Subclasses can read serviceTitle here. The observer registered next only receives values
        // while the activity is at least STARTED, so onServiceMapChanged runs no earlier than
        // onStart.
        contentFragment = createContentFragment();

        ((MainApplication)getApplication()).getServiceManager().getServiceMapLiveData().observe(this, new ServiceMapObserver(this));
    }

    /**
     * intent에서 파라미터를 추출한다.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        naCode = intent.getStringExtra("naCode");
        tarsMigration = intent.getBooleanExtra("tarsMigration", false);
    }

    /**
     * service map에서 현재 서비스의 이름을 추출하여 서비스 제목으로 저장한다.
     */
    private void subscribeServiceName() {
        // Each stage drops the item on null: the LiveData, its Map value, then the ServiceDto
        // under naCode. Only a found DTO's name reaches ServiceTitleConsumer, so serviceTitle
        // keeps its old value when anything is missing; errors go to ErrorConsumer.
        io.reactivex.Observable.just(((MainApplication) getApplication()).getServiceManager().getServiceMap())
                .filter(LiveDataNonNullPredicate.INSTANCE)
                .map(LiveDataValueExtractor.INSTANCE)
                .filter(MapNonNullPredicate.INSTANCE)
                .map(new ServiceLookupMapper(this))
                .filter(ServiceDtoNonNullPredicate.INSTANCE)
                .map(ServiceNameMapper.INSTANCE)
                .subscribe(new ServiceTitleConsumer(this), ErrorConsumer.INSTANCE);
    }

    private static boolean isLiveDataNonNull(LiveData liveData) throws Exception {
        return liveData != null;
    }

    private static Map extractMapValue(LiveData liveData) throws Exception {
        return (Map) liveData.getValue();
    }

    private static boolean isMapNonNull(Map map) throws Exception {
        return map != null;
    }

    private ServiceDto findServiceByNaCode(Map map) throws Exception {
        // Yields null when the map has no entry for naCode, and ServiceDtoNonNullPredicate then
        // drops it.
        return (ServiceDto) map.get(naCode);
    }

    private static boolean isServiceDtoNonNull(ServiceDto dto) throws Exception {
        return dto != null;
    }

    private static String getDtoName(ServiceDto dto) throws Exception {
        return dto.name;
    }

    private void setServiceTitle(String title) throws Exception {
        serviceTitle = title;
    }

    /**
     * 로딩 상태를 설정하고, 로딩 중에는 옵션 메뉴를 감춘다.
     * @param loading boolean - true인 경우 옵션 메뉴를 감춘다.
     */
    private void updateLoadingState(boolean loading) {
        setLoading(loading);
        // optionsMenu is null until onPrepareOptionsMenu first runs, so earlier calls only change
        // the loading flag. Group 0 is hidden while loading and shown again afterwards.
        if(optionsMenu != null) {
            optionsMenu.setGroupVisible(0, !loading);
        }
    }

    private void onServiceMapChanged(Map<String, ServiceDto> serviceMap) {
        Logger.logDebug(tag, ">> onServiceVoMapChanged");
        // A null update is ignored, and the previous copy is kept.
        if (serviceMap == null) {
            return;
        }
        // Clearing before putAll keeps entries removed upstream from lingering in the local copy.
        this.serviceMap.clear();
        this.serviceMap.putAll(serviceMap);

        /* 상태 변경된 서비스 정보 업데이트 */
        final ServiceDto serviceDto = this.serviceMap.get(naCode);

        // Finish when the service is missing, or when it is not joined and the screen is not
        // resumed, for example when it became unjoined while another screen was in front. A
        // not-joined service seen while resumed keeps the screen open.
        if(serviceDto == null || ( serviceDto.isNotJoined() && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))) {
            Logger.logWarning(tag, " !! serviceVo=null");
            finish();
            return;
        }

        serviceTitle = serviceDto.name;
        setTitle(serviceTitle);
        registeredDate = formatJoinDateMillis(serviceDto.joinDate);
        // Called on every update, but only the first call that passes the guards adds the
        // fragment. Title or date changes in later updates therefore do not reach the fragment's
        // arguments.
        showSettingFragment();

        Logger.logDebug(tag,
                "## NaCode: " + naCode + ", "
               +"service title: " + serviceTitle + ", "
               +"register date: " + registeredDate);
    }

    private String formatJoinDateMillis(long dateMillis) {
        // joinDate is in milliseconds, and -1 marks a missing date, which yields null.
        return (dateMillis==-1)? null : formatJoinDate(new Date(dateMillis));
    }

    private String formatJoinDate(Date date) {
        if(date == null) {
            return null;
        }

        // Only a locale is given, so the calendar fields are read in the device's default time
        // zone.
        Calendar calendar = Calendar.getInstance(Locale.KOREA);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, hence the +1: a March date gives 2 and is shown as 3.
        return this.getString(R.string.service_join_date_text, year, month+1, day);
    }

    /**
     * 선택된 서비스에 대한 상세정보를 보여주는 Activity를 표시한다.
     */
    private void openServiceInfo() {
        Intent intent = new Intent(this, ServiceInfoActivity.class);
        intent.putExtra("naCode", naCode);
        intent.putExtra("visibleOption", true);
        startActivity(intent);
    }

    /**
     * 선택된 서비스에 대한 세부 설정을 보여주는 Fragment를 표시한다.
     */
    private void showSettingFragment() {
        // Returns early when there is no fragment, when it was already added by an earlier map
        // update, or when the activity is already destroyed.
        if (contentFragment == null) {
            return;
        }
        if (contentFragment.isAdded()) {
            Logger.logDebug("! 이미 추가된 프래그먼트");
            return;
        }
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger.logDebug("! 이미 종료된 액티비티");
            return;
        }

        Bundle arguments = new Bundle();
        arguments.putString("naCode", naCode);
        arguments.putString("registeredDate", registeredDate);
        arguments.putString("title", serviceTitle);
        // Arguments are set only here, before the first add; ServiceBaseFragment reads them back
        // in onAttach.
        contentFragment.setArguments(arguments);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String tag = "settingFragment";
        // As the first fragment it stays off the back stack, so Back finishes the activity instead
        // of popping to an empty container.
        transaction.add(R.id.service_container, contentFragment, tag);

        // 목록이 비어있지 않은 경우에만 BackStack에 등록한다.
        if (fragmentManager.getFragments().size() != 0)
            transaction.addToBackStack("setting");

        transaction.commit();

        setTitle(serviceTitle);
    }

    /**
     * 서비스 종료 메뉴 선택 시 서비스 설정 다이얼로그를 표시한다.
     */
    private void closeServiceInfo() {
        Bundle args = new Bundle();
        args.putString("naCode", naCode);
        // Both close menu items lead here, and the dialog receives only naCode.
        ServiceSettingDialog.show(getSupportFragmentManager(), args);
    }

    /** Shows the progress overlay in the service container (DialogView's clearScreen). */
    @Override
    public void clearScreen() {
        // Repeat calls while the overlay is up return here without touching the menu state.
        if(progressView != null) {
            return;
        }

        /* Progress View를 서비스 컨테이너에 표시한다. */
        ViewGroup progressViewParent = (ViewGroup) findViewById(R.id.service_container);
        showInView(progressViewParent, backgroundColorRes);
        // Uses the progressView that showInView has just set, and moves its v_progress child 20dp
        // up with a negative top margin converted from dp to pixels.
        View progressBarView = progressView.findViewById(R.id.v_progress);
        ViewGroup.MarginLayoutParams progressViewParams = (ViewGroup.MarginLayoutParams) progressBarView.getLayoutParams();
        progressViewParams.topMargin = (int) DimensionUtils.dpToPx(getResources(), -20.0F);

        /* 메뉴 비활성화 */
        updateLoadingState(true);
    }

    @Override
    public void hideLoadingOverlay() {
        // Without an overlay there is nothing to hide, and the menu state is left alone.
        if(progressView == null) {
            return;
        }

        super.hideLoadingOverlay();
        // Menu group 0 is restored only after the overlay is gone.
        updateLoadingState(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items still fall through to the superclass, and its return value is used.
        switch (item.getItemId()) {
            case R.id.service_info:
                openServiceInfo();
                break;
            case R.id.service_close:
            case R.id.service_info_close:
                closeServiceInfo();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept for updateLoadingState, and refreshed each time the menu is prepared.
        optionsMenu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * checked 예외를 감싸지 않고 그대로 다시 던진다.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
