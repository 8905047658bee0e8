/*
 * Builds service lists for a ServiceListView from an ordered list of service codes and a
 * code-to-ServiceDto map. requestLoad goes through invokeView with a ServiceCategoryConsumer, and
 * loadServices looks each code up, filters and transforms the DTOs, then passes the result
 * together with the original codes and map to ServiceListMapConsumer. loadOrShow either shows a
 * non-empty list or, for an empty one, rebuilds a list from every code without filtering and hands
 * it to ServiceListConsumer. The public static wrappers expose the private steps to these callback
 * classes.
 */
package com.evdeto.vas.ui.main;

import app.ui.callbacks.ServiceDtoLookup;
import io.reactivex.Observable;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import app.mvp.BasePresenter;
import app.service.BasicService;
import app.service.ListItem;
import app.service.ServiceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ServiceListPresenter extends BasePresenter<ServiceListView> {

    private static void showList(ServiceListView mainView, List<ListItem> serviceList) throws Exception {
        // Unlike the other paths, this one sets the loading flag to true before showing the list.
        mainView.setLoading2(true);
        mainView.showServices(serviceList);
    }

    private static void loadOrShow(ServiceListView mainView, ArrayList<String> serviceCodeList, Map<String, ServiceDto> serviceMap, List<ListItem> serviceList) throws Exception {
        // An empty list makes the same codes go through the lookup again with ServiceDtoMapper and
        // no filter step, so the view gets an item for every code rather than nothing.
        if (serviceList.size() == 0) {
            Observable.fromIterable(serviceCodeList)
                    .map(new ServiceDtoLookup(serviceMap))
                    .map(ServiceDtoMapper.INSTANCE)
                    .toList()
                    .subscribe(new ServiceListConsumer(mainView));
        } else {
            // The non-empty list is shown as given, after the loading flag is cleared.
            mainView.setLoading2(false);
            mainView.showServices(serviceList);
        }
    }

    private static void loadServices(ArrayList<String> serviceCodeList, Map<String, ServiceDto> serviceMap, ServiceListView mainView) {
        // The loading flag is cleared before the pipeline starts, not when its result arrives.
        mainView.setLoading2(false);
        // map and filter keep the order of serviceCodeList, and toList emits one list after the
        // last code, so the consumer receives the services in code order.
        Observable.fromIterable(serviceCodeList)
                .map(new ServiceDtoLookup(serviceMap))
                .filter(ServiceDtoPredicate.INSTANCE)
                .map(ServiceDtoTransformer.INSTANCE)
                .toList()
                .subscribe(new ServiceListMapConsumer(mainView, serviceCodeList, serviceMap));
    }

    public void requestLoad(ArrayList<String> serviceCodeList, Map<String, ServiceDto> serviceMap) {
        invokeView(new ServiceCategoryConsumer(serviceCodeList, serviceMap));
    }

    private static ListItem toJoinedItem(ServiceDto serviceDto) throws Exception {
        // Wraps the DTO in a ServiceItem, the same type RecommendedPresenter builds and ranks by
        // joinCount.
        return new ServiceItem(serviceDto);
    }

    private static ListItem toPlainItem(ServiceDto serviceDto) throws Exception {
        // Wraps the DTO in a BasicService rather than a ServiceItem.
        return new BasicService(serviceDto);
    }

    private static boolean isUnjoined(ServiceDto serviceDto) throws Exception {
        // A null DTO counts as unjoined and passes, and any DTO that is not joined passes; only
        // joined services return false.
        boolean result = serviceDto == null || serviceDto.isNotJoined();
        return result;
    }

    public static void showListSafe(ServiceListView mainView, List serviceList) {
        try {
            showList(mainView, serviceList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void loadServicesSafe(ArrayList serviceCodeList, Map serviceMap, ServiceListView mainView) {
        // Not wrapped in try/catch because loadServices declares no checked exception.
        loadServices(serviceCodeList, serviceMap, mainView);
    }

    public static ListItem toPlainItemSafe(ServiceDto serviceDto) {
        try {
            return toPlainItem(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void loadOrShowSafe(ServiceListView mainView, ArrayList serviceCodeList, Map serviceMap, List serviceList) {
        try {
            loadOrShow(mainView, serviceCodeList, serviceMap, serviceList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ListItem toJoinedItemSafe(ServiceDto serviceDto) {
        try {
            return toJoinedItem(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isUnjoinedSafe(ServiceDto serviceDto) {
        try {
            return isUnjoined(serviceDto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original Throwable is thrown
        // unchanged; the return type is there only so callers can write throw.
        throw (T) thrown;
    }
}
