/*
 * Singleton RxJava Function that maps each ServiceDto through
 * ServiceListPresenter.toJoinedItemSafe; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import io.reactivex.functions.Function;

public enum ServiceDtoTransformer implements Function {
  INSTANCE;

  @Override public final Object apply(Object input) {
    return ServiceListPresenter.toJoinedItemSafe((ServiceDto) input);
  }
}
