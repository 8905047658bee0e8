/*
 * RxJava consumer tied to one AutoConnectionPresenter that casts each received object to Throwable
 * and passes it with the presenter to onLoadError.
 */
package app.autoconnection;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionPresenter;

public final class AutoConnectionErrorListener implements Consumer {
  public final AutoConnectionPresenter owner;

  public AutoConnectionErrorListener(AutoConnectionPresenter presenter) {
    owner = presenter;
  }

  @Override
  public final void accept(Object error) {
    AutoConnectionPresenter.onLoadError(owner, (Throwable) error);
  }
}
