/*
 * Singleton RxJava Function that maps each ServiceDto through
 * ServiceListPresenter.toPlainItemSafe; non-ServiceDto input fails the cast.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import io.reactivex.functions.Function;

public enum ServiceDtoMapper implements Function {
  INSTANCE;

  @Override public final Object apply(Object input) {
    return ServiceListPresenter.toPlainItemSafe((ServiceDto) input);
  }
}
