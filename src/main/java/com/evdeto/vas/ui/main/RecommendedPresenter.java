/*
 * Turns a code-to-ServiceDto map into the recommended list for a PopupListView. loadServices goes
 * through invokeView with a ServiceMapCallback, which calls publishServicesSafe; that pipeline
 * keeps displayable, unjoined services, wraps each in a ServiceItem, sorts by join count and
 * passes the list to showServicesSafe through ServiceListCallback. The public static wrappers
 * exist so the helper callback classes can reach these private steps.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import app.mvp.BasePresenter;
import app.service.ListItem;
import app.service.ServiceItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

class RecommendedPresenter extends BasePresenter<PopupListView> {

    public void loadServices(Map<String, ServiceDto> serviceMap) {
        invokeView(new ServiceMapCallback(serviceMap));
    }

    private static void publishServices(Map<String, ServiceDto> serviceMap, PopupListView mainView) {
        // toSortedList emits a single list only after every map value has passed through, so the
        // view receives one complete, sorted list rather than items one by one.
        Observable.fromIterable(serviceMap.values())
                .filter(ServiceFilter.instance)
                .map(ServiceMapper.instance)
                .toSortedList(ServiceRankComparator.instance)
                .subscribe(new ServiceListCallback(mainView));
    }

    private static void showServices(PopupListView mainView, List<ListItem> serviceList) throws Exception {
        // An empty result turns the notice view on and a non-empty one hides it; the list is shown
        // in both cases.
        mainView.setNoticeVisible(serviceList.isEmpty());
        mainView.showPopupList(serviceList);
    }

    private static boolean isVisibleAndUnjoined(ServiceDto serviceDto) throws Exception {
        // A service passes only when it is displayed, its event info is either absent or also
        // displayed, and it is not joined; a hidden event hides the service.
        boolean result = serviceDto.isDisplay && ((serviceDto.eventServiceInfo != null && serviceDto.eventServiceInfo.isDisplay) || serviceDto.eventServiceInfo == null)
                && serviceDto.isNotJoined();
        return result;
    }

    private static int compareByPriority(ListItem a, ListItem b) {
        // Largest joinCount first: with a = 3 and b = 5 the result is 2, so a sorts after b.
        return ((ServiceItem) b).joinCount - ((ServiceItem) a).joinCount;
    }

    private static ListItem toItem(ServiceDto serviceDto) throws Exception {
        return new ServiceItem(serviceDto);
    }

    public static void publishServicesSafe(Map serviceMap, PopupListView mainView) {
        publishServices(serviceMap, mainView);
    }

    public static void showServicesSafe(PopupListView mainView, List serviceList) {
        try {
            showServices(mainView, serviceList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isVisibleAndUnjoinedSafe(ServiceDto serviceDto) {
        try {
            return isVisibleAndUnjoined(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int compareItems(ListItem a, ListItem b) {
        return compareByPriority(a, b);
    }

    public static ListItem toItemSafe(ServiceDto serviceDto) {
        try {
            return toItem(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to an inferred T lets a checked exception leave methods that declare
        // none; callers write throw rethrow(...) only so the compiler sees the branch end.
        throw (T) thrown;
    }

}
