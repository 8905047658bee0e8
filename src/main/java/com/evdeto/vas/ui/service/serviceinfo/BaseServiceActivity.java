/*
 * Hosts the screen for one service chosen by the "naCode" intent extra. Subclasses supply the
 * content fragment through createContentFragment, and this class fills in the title and join date
 * from the application's service map before adding that fragment. onCreate reads the code, seeds
 * the title with a one-shot Rx pass, creates the fragment, then observes the map LiveData. Each
 * delivered map replaces the local copy and either closes the screen or adds the fragment with its
 * arguments. Menu items open ServiceInfoActivity or a ServiceSettingDialog for the same code, and
 * the static access methods let other classes reach the private methods.
 */
package com.evdeto.vas.ui.service.serviceinfo;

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

import app.velteto.EmptyObserverBase;
import app.velteto.LiveMapFunction;
import app.velteto.LiveValuePredicate;
import app.velteto.MapNotEmptyPredicate;
import app.velteto.ServiceDetailBaseFragment;
import app.velteto.ServiceDtoPredicate;
import app.velteto.ServiceFinder;
import app.velteto.ServiceMapObserver;
import app.velteto.ServiceNameFunction;
import app.velteto.ServiceTitleConsumer;
import app.util.DimensionUtils;
import app.util.Logger;

import app.globalmenu.callbacks.ThrowableLogConsumer;
import io.reactivex.Observable;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseServiceActivity<T extends ServiceDetailBaseFragment> extends BaseActivity<EmptyObserverBase> {

    /**
     * Service code that keys every lookup in the service map and is passed on to the fragment,
     * ServiceInfoActivity and the settings dialog; it stays null when the activity has no intent.
     */
    public String naCode;
    protected String title;
    protected String registeredDate;
    protected T contentFragment;

    /**
     * Captured in onPrepareOptionsMenu so updateMenuVisibility can toggle group 0; until the menu
     * is first prepared, only the loading flag changes.
     */
    private Menu optionsMenu;

    /**
     * Local copy of the last delivered map; LinkedHashMap keeps the source's iteration order.
     */
    private final Map<String, ServiceDto> serviceMap = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_service);

        // Must run before loadServiceData and before any map arrives, since both read naCode.
        readNaCode();

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }

        loadServiceData();

        contentFragment = createContentFragment();

        MainApplication app = (MainApplication) getApplication();
        // Registered last so contentFragment already exists; LiveData delivers values only once
        // the activity is at least started, so onServiceMapChanged never runs inside onCreate.
        app.getServiceManager().getServiceMap().observe(this, new ServiceMapObserver(this));
    }

    @Override
    protected EmptyObserverBase createPresenter() {
        return new EmptyObserverBase();
    }

    private void readNaCode() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        naCode = intent.getStringExtra("naCode");
    }

    /**
     * With no scheduler, subscribe runs every stage on the calling thread before onCreate
     * continues. When any filter rejects the value, nothing reaches ServiceTitleConsumer and title
     * keeps its old value; errors go to ThrowableLogConsumer instead of crashing.
     */
    private void loadServiceData() {
        Observable.just(((MainApplication) getApplication()).getServiceManager().getServiceMap())
                .filter(LiveValuePredicate.INSTANCE)
                .map(LiveMapFunction.INSTANCE)
                .filter(MapNotEmptyPredicate.INSTANCE)
                .map(new ServiceFinder(this))
                .filter(ServiceDtoPredicate.INSTANCE)
                .map(ServiceNameFunction.INSTANCE)
                .subscribe(new ServiceTitleConsumer(this), ThrowableLogConsumer.INSTANCE);
    }

    abstract public T createContentFragment();

    @Override
    public void onBackPressed() {

        Logger.logDebug(tag, ">> onBackPressed");

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both close ids open the same settings dialog; every item, handled or not, is still
        // passed to super and its result returned.
        switch (item.getItemId()) {
            case R.id.service_info:
                openServiceInfo();
                break;

            case R.id.service_close:
            case R.id.service_info_close:
                closeService();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.optionsMenu = menu;

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void clearScreen() {
        // A non-null progressView means the overlay is already up.
        if (progressView != null) {
            // clearScreen 여러번 호출될 때
            return;
        }

        showInView((ViewGroup) findViewById(R.id.service_container), R.color.white);

        // This local variable shadows the progressView field; it is the v_progress child inside
        // the overlay, moved up by 20 dp converted to pixels for the device density.
        View progressView = this.progressView.findViewById(R.id.v_progress);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) progressView.getLayoutParams();
        params.topMargin = (int) DimensionUtils.dpToPx(getResources(), -20.0F);
        updateMenuVisibility(true);
    }

    @Override
    public void hideLoadingOverlay() {
        if (progressView == null) {
            return;
        }

        super.hideLoadingOverlay();
        updateMenuVisibility(false);
    }

    /**
     * The flag means hidden: true sets loading and hides menu group 0, false clears loading and
     * shows the group again.
     */
    private void updateMenuVisibility(boolean invisible) {
        setLoading(invisible);
        if (optionsMenu != null) {
            optionsMenu.setGroupVisible(0, !invisible);
        }
    }

    /**
     * Reached from outside through accessOnServiceMapChanged; a null map is ignored and the
     * previous copy is kept.
     */
    private void onServiceMapChanged(Map<String, ServiceDto> map) {

        Logger.logDebug(tag, ">> onServiceVoMapChanged");

        if (map == null) {
            return;
        }

        serviceMap.clear();
        serviceMap.putAll(map);

        ServiceDto serviceVo = serviceMap.get(naCode);
        // Closes the screen when the code has no entry, or when the service is not joined and the
        // activity is not resumed; a not-joined service seen while resumed still shows.
        if (serviceVo == null || (serviceVo.isNotJoined() && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))) {
            Logger.logWarning(tag, " !! serviceVo=null");
            finish();
            return;
        }

        title = serviceVo.name;
        setTitle(title);
        // A joinDate of -1 leaves registeredDate null.
        registeredDate = formatJoinDateMillis(serviceVo.joinDate);

        // Later maps refresh title and date, but the fragment is added only once, so its arguments
        // keep the first values.
        showSettingFragment();

        Logger.logDebug(tag, "## NaCode: " + naCode + ", service title: " + title + ", register date: " + registeredDate);
    }

    private void openServiceInfo() {
        Intent intent = new Intent(this, ServiceInfoActivity.class);
        intent.putExtra("naCode", naCode);
        intent.putExtra("visibleOption", true);
        startActivity(intent);
    }

    /**
     * Skips a missing fragment, one already added by an earlier map, and a destroyed activity;
     * arguments are set just before adding.
     */
    private void showSettingFragment() {

        if (contentFragment == null) {
            return;
        }

        if (contentFragment.isAdded()) {
            Logger.logWarning("! 이미 추가된 프래그먼트");
            return;
        }

        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger.logWarning("! 이미 종료된 액티비티");
            return;
        }

        Bundle args = new Bundle();
        args.putString("naCode", naCode);
        args.putString("registeredDate", registeredDate);
        args.putString("title", title);
        contentFragment.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.service_container, contentFragment, "settingFragment");

        // Counted before commit, so the new fragment is not included: into an empty container it
        // is added as the root with no back stack entry, and Back leaves the activity; otherwise
        // the addition is recorded under "setting".
        final int count = fragmentManager.getFragments().size();
        if (count != 0) {
            transaction.addToBackStack("setting");
        }

        transaction.commit();

        setTitle(title);
    }

    private void closeService() {
        Bundle args = new Bundle();
        args.putString("naCode", naCode);

        ServiceSettingDialog.show(getSupportFragmentManager(), args);
    }

    /**
     * Treats -1 as no join date and returns null; any other value is read as epoch milliseconds.
     */
    private String formatJoinDateMillis(final long timeMillis) {
        // 가입 날짜
        return (timeMillis == -1) ? null : formatJoinDate(new Date(timeMillis));
    }

    private String formatJoinDate(final Date joinDate) {

        if (joinDate == null) {
            return null;
        }

        // Calendar.MONTH counts from 0, so January comes back as 0 and is passed to the string as
        // 1. The calendar's time zone stays the device default.
        Calendar cal = Calendar.getInstance(Locale.KOREA);
        cal.setTime(joinDate);

        return getString(R.string.service_join_date_text, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * These helpers are called only by the access methods below; their throws clauses are why each
     * wrapper catches Throwable and rethrows it unchanged through sneakyThrow.
     */
    private static boolean hasLiveValue(LiveData data) throws Exception {
        return (data != null);
    }

    /**
     * The cast is unchecked: a null data throws NullPointerException, and a non-Map value throws
     * ClassCastException.
     */
    private static Map getLiveMap(LiveData data) throws Exception {
        return (Map) data.getValue();
    }

    private static boolean isMapPresent(Map serviceMap) throws Exception {
        return (serviceMap != null);
    }

    private static boolean isServicePresent(ServiceDto findService) throws Exception {
        return (findService != null);
    }

    /**
     * Looks up by the current naCode; it returns null when the key is absent.
     */
    private ServiceDto findService(Map serviceMap) throws Exception {
        return (ServiceDto) serviceMap.get(naCode);
    }

    private static String getServiceName(ServiceDto service) throws Exception {
        return service.name;
    }

    /**
     * Only stores the field; unlike onServiceMapChanged, it does not call setTitle.
     */
    private void setServiceTitle(String name) throws Exception {
        title = name;
    }

    public static void accessSetServiceTitle(BaseServiceActivity activity, String name) {
        try {
            activity.setServiceTitle(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Needs no try block because onServiceMapChanged declares no checked exception.
     */
    public static void accessOnServiceMapChanged(BaseServiceActivity activity, Map map) {
        activity.onServiceMapChanged(map);
    }

    public static Map accessGetLiveMap(LiveData data) {
        try {
            return getLiveMap(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String accessGetServiceName(ServiceDto service) {
        try {
            return getServiceName(service);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ServiceDto accessFindService(BaseServiceActivity activity, Map map) {
        try {
            return activity.findService(map);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean accessHasLiveValue(LiveData data) {
        try {
            return hasLiveValue(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean accessIsMapPresent(Map map) {
        try {
            return isMapPresent(map);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean accessIsServicePresent(ServiceDto service) {
        try {
            return isServicePresent(service);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
