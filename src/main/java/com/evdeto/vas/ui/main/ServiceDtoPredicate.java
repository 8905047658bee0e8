/*
 * Singleton RxJava Predicate that keeps a ServiceDto when ServiceListPresenter.isUnjoinedSafe
 * returns true for it; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import io.reactivex.functions.Predicate;

public enum ServiceDtoPredicate implements Predicate {
  INSTANCE;

  @Override public final boolean test(Object input) {
    return ServiceListPresenter.isUnjoinedSafe((ServiceDto) input);
  }
}
