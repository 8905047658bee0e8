/*
 * Keeps a searchable list of service items built from a map of ServiceDto, plus a separate list of
 * T ARS services. loadServices maps the DTOs and also hands the map to the view; onServicesLoaded
 * replaces the stored list, tells the view to show it, and may start one T ARS info request.
 * search then scores each stored item against space-separated keywords, using the keyword kept by
 * setSearchKeyword for free services. The public static methods expose private members to
 * callbacks and rethrow checked exceptions unchanged.
 */
package com.evdeto.vas.ui.main;

import app.ui.callbacks.ServiceDtoMapper;
import app.format.AlveNixTextUtils;
import app.mvp.BasePresenter;
import io.reactivex.Observable;
import app.service.ServiceItem;
import app.util.Logger;

import com.evdeto.vas.model.remote.api.tars.GetInfo;
import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ServiceSearchPresenter extends BasePresenter<TarsServiceView> {
  /**
   * Replaced in place on each load, never reassigned, so a reference returned earlier by
   * search("") shows the new contents.
   */
  private List<ServiceItem> services = new ArrayList<>();
  private List<ServiceItem> tarsServices = new ArrayList<>();

  /**
   * Null until setSearchKeyword runs; search reads it only for items whose price is 0.
   */
  private String searchKeyword;

  public static void onServicesLoadedSafe(
      ServiceSearchPresenter presenter, TarsServiceView view, List list) {
    try {
      presenter.onServicesLoaded(view, list);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void onTarsInfoErrorSafe(ServiceSearchPresenter presenter, CommonResultDto result) {
    presenter.onTarsInfoError(result);
  }

  public static boolean isDisplayedSafe(ServiceDto value) {
    try {
      return isDisplayed(value);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void applyAutoResponseFlagSafe(ServiceItem service, CommonResultDto result) {
    applyAutoResponseFlag(service, result);
  }

  public static void loadTarsInfoSafe(
      ServiceSearchPresenter presenter, Map serviceDtoMap, TarsServiceView view) {
    presenter.loadTarsInfo(serviceDtoMap, view);
  }

  public static void updateTarsServicesSafe(ServiceSearchPresenter presenter, List list) {
    try {
      presenter.updateTarsServices(list);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public List<ServiceItem> search(String keyword) {
    // keyword must not be null; an empty keyword returns the stored list itself, not a copy, with
    // each count left as the last search set it.
    if (keyword.length() == 0) {
      return services;
    }

    List<ServiceItem> searchedServices = new ArrayList<>();
    // Lowercased with Locale.KOREA and split on single spaces, so "Call Music" becomes the two
    // tokens "call" and "music".
    keyword = keyword.toLowerCase(Locale.KOREA);

    String[] searches = keyword.split(" ");

    for (ServiceItem service : services) {
      // count lives on the shared item and is rebuilt from zero each search, so it always reflects
      // only the latest keyword.
      service.count = 0;
      service.count += AlveNixTextUtils.countMatchesAny(service.name, searches);
      // An item with price 0 is matched against the stored searchKeyword; any other item adds
      // matches against an empty string.
      service.count += AlveNixTextUtils.countMatchesAny(service.price == 0 ? searchKeyword : "", searches);
      service.count += AlveNixTextUtils.countMatchesAny(service.summary, searches);

      // Only String tags are lowercased and counted; other tag types are skipped.
      for(Object tag : service.tagList) {
        if(tag instanceof String) {
          String str = ((String) tag).toLowerCase(Locale.KOREA);
          service.count += AlveNixTextUtils.countMatchesAny(str, searches);
        }
      }

      // At least one match in any field keeps the item; results keep the order of the stored list.
      if (service.count >= 1) {
        searchedServices.add(service);
      }
    }

    return searchedServices;
  }

  public Collection<ServiceItem> getTarsServices() {
    // Returns the live list, which updateTarsServices later clears and refills.
    return tarsServices;
  }

  /**
   * Mapped items go to TarsServiceListConsumer; the view separately receives a ServiceMapConsumer
   * holding the same map.
   */
  public void loadServices(Map<String, ServiceDto> services) {
    // ServiceDtoMapper here is the imported app.ui.callbacks type; a single-type import takes
    // precedence over the same-named class in this package.
    Observable.fromIterable(services.values())
        .map(ServiceDtoMapper.INSTANCE)
        .toList()
        .subscribe(new TarsServiceListConsumer(this));


    invokeView(new ServiceMapConsumer(this, services));
  }

  //////////////////////////////////////////////////
  // region - private
  //////////////////////////////////////////////////

  private void onServicesLoaded(TarsServiceView view, List<ServiceItem> newServices) throws Exception {
    services.clear();
    services.addAll(newServices);

    // The view is updated before any T ARS request, so showing the list never waits on the
    // network.
    view.showServices();

    // T ARS info is requested for the first joined service with one of these codes
    for (ServiceItem service : services) {
      if ((service.naCode.equalsIgnoreCase("NA00005172")
          || service.naCode.equalsIgnoreCase("NA00005147"))
          && (service.joined || service.joinedAsChild || service.joinedAsCallPick)) {
        requestTarsInfo(service);
        // At most one request per load, even when both codes are joined.
        break;
      }
    }
  }

  private void updateTarsServices(List<ServiceItem> tarsServiceList) throws Exception {
    tarsServices.clear();
    tarsServices.addAll(tarsServiceList);
  }

  private static boolean isDisplayed(ServiceDto value) throws Exception {
    return value.isDisplay;
  }

  private static void applyAutoResponseFlag(ServiceItem service, CommonResultDto result) {
    TarsInfoListDto infoList = (TarsInfoListDto) result.data;

    if (infoList.autoResponseInfoList == null) {
      return;
    }

    // Two or more entries set selected to true, one or zero entries set it to false, and a null
    // list leaves it unchanged.
    service.selected = infoList.autoResponseInfoList.size() > 1;
  }

  /**
   * The result is not inspected; only a warning is logged.
   */
  private void onTarsInfoError(CommonResultDto result) {
    Logger.logWarning(TAG, "<< 실패: 검색 - T ARS 정보 ");
  }

  // endregion


  //////////////////////////////////////////////////
  // region - private (network)
  //////////////////////////////////////////////////

  private void loadTarsInfo(Map<String, ServiceDto> serviceDtoMap, TarsServiceView view) {
    // Unlike loadServices, this pipeline filters the DTOs before mapping them, and the consumer
    // also receives the view.
    Observable.fromIterable(serviceDtoMap.values())
        .filter(ServiceAvailableFilter.INSTANCE)
        .map(ServiceDtoMapper.INSTANCE)
        .toList()
        .subscribe(new ServiceFilteredConsumer(this, view));
  }

  /**
   * The success handler is built around the service itself, the failure handler around this
   * presenter, and the presenter is also the access-token error listener; execute() runs only
   * after all three are set.
   */
  private void requestTarsInfo(final ServiceItem service) {
    ((GetInfo) ((GetInfo) TarsRequestFactory.createGetInfo().withAccessTokenErrorListener(this))
        .setSuccessHandler(new CommonResultConsumer(service)))
        .setFailureHandler(new ServiceResultConsumer(this)).execute();
  }

  /**
   * Only the keyword is stored; the where argument is ignored.
   */
  public void setSearchKeyword(String keyword, String where) {
    this.searchKeyword = keyword;
  }

  // endregion

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at runtime, so the original throwable propagates unchanged; the
    // return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
