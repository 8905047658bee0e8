/*
 * RxJava Consumer that pairs each emitted List with a captured view, list and map and forwards all
 * four to ServiceListPresenter.loadOrShowSafe; a non-List emission fails the cast.
 */
package com.evdeto.vas.ui.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public final class ServiceListMapConsumer implements Consumer {
  public final ServiceListView view;
  public final ArrayList list;
  public final Map map;

  public ServiceListMapConsumer(ServiceListView view, ArrayList list, Map map) {
    this.view = view;
    this.list = list;
    this.map = map;
  }

  @Override public final void accept(Object input) {
    ServiceListPresenter.loadOrShowSafe(view, list, map, (List) input);
  }
}
