/*
 * Holds a list and a map until a ServiceListView is supplied, then passes all three to
 * ServiceListPresenter.loadServicesSafe; any other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import java.util.ArrayList;
import java.util.Map;

import app.callback2.ValueConsumer;

public final class ServiceCategoryConsumer implements ValueConsumer {
  public final ArrayList list;
  public final Map map;

  public ServiceCategoryConsumer(ArrayList list, Map map) {
    this.list = list;
    this.map = map;
  }

  @Override public final void accept(Object input) {
    ServiceListPresenter.loadServicesSafe(list, map, (ServiceListView) input);
  }
}
