/*
 * RxJava consumer tied to one AutoConnectionPresenter that casts each emitted value to an Android
 * Pair and passes it with the presenter to handleCombinedResult.
 */
package app.autoconnection;

import android.util.Pair;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionPresenter;

public final class AutoConnectionPairListener implements Consumer {
  public final AutoConnectionPresenter owner;

  public AutoConnectionPairListener(AutoConnectionPresenter presenter) {
    owner = presenter;
  }

  @Override
  public final void accept(Object result) {
    AutoConnectionPresenter.handleCombinedResult(owner, (Pair) result);
  }
}
