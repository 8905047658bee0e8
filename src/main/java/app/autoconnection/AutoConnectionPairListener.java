package app.autoconnection;

import android.util.Pair;

import app.function.ResultConsumer;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionPresenter;

/**
 * Passes the combined result to the presenter; the result must be a Pair, or the cast throws.
 */
public final class AutoConnectionPairListener implements ResultConsumer {
  public final AutoConnectionPresenter owner;

  public AutoConnectionPairListener(AutoConnectionPresenter presenter) {
    owner = presenter;
  }

  @Override
  public final void accept(Object result) {
    AutoConnectionPresenter.handleCombinedResult(owner, (Pair) result);
  }
}
