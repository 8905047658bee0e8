/*
 * Sends an incoming deep link Uri to a screen. launch hands http and https links whose host
 * differs from the one it compares against to any external viewer. Every other link has its Uri
 * applied to CommonHeaders, and its path is tested against the static ROUTES list. Only the first
 * route whose pattern matches the whole path is opened. The service routes first wait on the
 * application's service map LiveData and act only once it holds entries.
 */
package com.evdeto.vas.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.globalmenu.NoticeActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import apicall.CommonHeaders;
import io.reactivex.Observable;
import app.util.Logger;

/**
 * Helper for dispatch view actions by deep link Uri.
 * <ul>
 * <li>{@code http://.../main/my} ... &rarr; Main page with "My" tab</li>
 * <li>{@code http://.../main/all} ... &rarr; Main page with "All" tab</li>
 * <li>{@code http://.../notice/$noticeId} ... &rarr; Detail of a notice</li>
 * <li>{@code http://.../service/$serviceCode/history} ... &rarr; History of a TARS service</li>
 * <li>{@code http://.../service/$serviceCode} ... &rarr; Information of a service</li>
 * </ul>
 */
public class DeepLinkHandler {

    /**
     * Holds pairs of compiled pattern and route, built once when the class loads. List order is
     * the order in which routes are tried, and a path that matches none of them is ignored.
     */
    private static final List<Pair<Pattern, LinkRoute>> ROUTES = new ArrayList<>();

    static {
        registerRoute(new MainPageLinkHandler());
        registerRoute(new NoticeLinkHandler());
        registerRoute(new ServiceHistoryLinkHandler());
        registerRoute(new ServiceInfoLinkHandler());
    }

    private final AppCompatActivity activity;
    private final Uri uri;

    DeepLinkHandler(AppCompatActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Launch the UI view to reflect with the deep link Uri.
     */
    public void launch() {
        Logger.logDebug("딥링크", ">> launch: Uri: " + uri);

        // 외부로 분기시킬 URL은 처리
        if (URLUtil.isNetworkUrl(uri.toString()) && !"www.service.example".equals(uri.getHost())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Logger.reportError(e);
            }

            return;
        }

        CommonHeaders.applyUri(uri);
        String path = uri.getPath();
        // Uri.getPath may return null, and TextUtils.isEmpty covers both null and "". A link with
        // no path ends handling here.
        if (TextUtils.isEmpty(path)) {
            Logger.logDebug("딥링크", "! empty path");
            return;
        } else {
            Logger.logDebug("딥링크", " # path: " + path);
        }

        // Routes are scanned synchronously in list order, and firstElement stops at the first
        // match, so at most one route opens. With no match, the Maybe completes without calling
        // dispatchRoute.
        Observable.fromIterable(ROUTES).filter(route -> matchesRoute(path, route))
                .firstElement().subscribe(this::dispatchRoute);
    }

    private static boolean matchesRoute(String path, Pair<Pattern, LinkRoute> route) throws Exception {
        // matches() needs the whole path to fit, so "/main/my/" with a trailing slash, or
        // "/notice/12/x", matches no route.
        return route.first.matcher(path).matches();
    }

    private void dispatchRoute(Pair<Pattern, LinkRoute> route) throws Exception {
        route.second.open(activity, uri);
    }

    private static void registerRoute(LinkRoute route) {
        ROUTES.add(new Pair<>(route.pattern(), route));
    }

    private static class MainPageLinkHandler implements LinkRoute {

        @Override
        public Pattern pattern() {
            return Pattern.compile("/main/(my|all|recommended)");
        }

        @Override
        public void open(AppCompatActivity activity, Uri uri) {
            // The segments are ["main", type], so index 1 is the tab word. "/main/recommended"
            // gives isMyTab false and currentPage 1, while "/main/my" gives currentPage 0.
            String mainPageType = uri.getPathSegments().get(1);

            boolean isMyTab = "my".equals(mainPageType) || !("all".equals(mainPageType) ||
                    "recommended".equals(mainPageType));

            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("currentPage", isMyTab ? 0 : 1);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task before
            // it is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    public static class NoticeLinkHandler implements LinkRoute {

        @Override
        public Pattern pattern() {
            return Pattern.compile("/notice/[0-9]+");
        }

        @Override
        public void open(AppCompatActivity activity, Uri uri) {
            List<String> segments = uri.getPathSegments();
            Intent intent = new Intent(activity, NoticeActivity.class);
            intent.putExtra("noticeId", segments.get(1));
            activity.startActivity(intent);
        }
    }

    public static class ServiceInfoLinkHandler extends ServiceLinkHandler {

        @Override
        public Pattern pattern() {
            return Pattern.compile("/service/NA[0-9]+");
        }

        @Override
        protected void handleService(final AppCompatActivity activity, Uri uri, Map<String, ServiceDto> map) {
            // The code segment is looked up in the service map. An unknown code only logs a
            // warning and opens nothing.
            String code = uri.getPathSegments().get(1);
            ServiceDto serviceDto = map.get(code);

            if (serviceDto == null) {
                Logger.logWarning("딥링크", "! 서비스 검색 실패: " + code);
                return;
            }

            Intent intent = new Intent(activity, ServiceInfoActivity.class);
            intent.putExtra("naCode", code);
            activity.startActivity(intent);
        }
    }

    private static class ServiceHistoryLinkHandler extends ServiceLinkHandler {

        @Override
        public Pattern pattern() {
            // Only the two listed codes match. The history screen opens only for a service that is
            // found in the map and is marked joined.
            return Pattern.compile("/service/(NA00005146|NA00005949)/history");
        }

        @Override
        protected void handleService(final AppCompatActivity activity, Uri uri, Map<String, ServiceDto> map) {
            String code = uri.getPathSegments().get(1);
            ServiceDto serviceDto = map.get(code);

            if (serviceDto == null) {
                Logger.logWarning("딥링크", "! 서비스 검색 실패: " + code);
                return;
            }

            if (!serviceDto.isJoined()) {
                Logger.logWarning("딥링크", "! 서비스 미가입: " + code);
                return;
            }

            Intent intent = new Intent(activity, TarsTimelineActivity.class);
            // The extra is the fixed code NA00005146, whichever of the two codes was in the path.
            intent.putExtra("KEY_NA_CODE", "NA00005146");
            activity.startActivity(intent);
        }
    }

    /**
     * Contract for one deep link route: pattern() is read once at registration, and open() is
     * called on the launching activity with the full Uri.
     */
    interface LinkRoute {

        Pattern pattern();

        void open(AppCompatActivity activity, Uri uri);
    }

    private abstract static class ServiceLinkHandler implements LinkRoute {

        @Override
        public void open(final AppCompatActivity activity, final Uri uri) {
            final MainApplication application = (MainApplication) activity.getApplication();
            // The observer is bound to the activity lifecycle. LiveData delivers the current map
            // once the activity is started and drops the observer when the activity is destroyed.
            application.getServiceManager().getServiceMap().observe(activity,
                    new Observer<Map<String, ServiceDto>>() {
                        @Override
                        public void onChanged(Map<String, ServiceDto> map) {
                            // A null or empty map returns early and keeps the observer registered,
                            // so handling is tried again on the next map change.
                            if (map == null || map.size() == 0) {
                                Logger.logDebug("딥링크", "! empty serviceDtoMap");
                                return;
                            }

                            // 서비스 코드 확인
                            if (uri.getPathSegments().size() < 2) {
                                Logger.logWarning("딥링크", "! 불충분한 Path");
                                return;
                            }

                            handleService(activity, uri, map);
                            // Removal comes after handling, so the screen opens only once even if
                            // the map changes again later.
                            application.getServiceManager().getServiceMap().removeObserver(this);
                        }
                    });
        }

        protected abstract void handleService(AppCompatActivity activity, Uri uri, Map<String, ServiceDto> map);
    }
}
