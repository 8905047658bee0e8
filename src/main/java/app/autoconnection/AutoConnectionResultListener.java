/*
 * Callback bound to one AutoConnectionPresenter and one PublishSubject; each result it receives is
 * cast to CommonResultDto and handed, with both, to handleVolumeResult.
 */
package app.autoconnection;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.autoconnection.AutoConnectionPresenter;

public final class AutoConnectionResultListener implements ValueConsumer {
  public final AutoConnectionPresenter owner;
  public final PublishSubject callback;

  public AutoConnectionResultListener(AutoConnectionPresenter presenter, PublishSubject session) {
    owner = presenter;
    // The subject is stored unchanged and passed on with every result.
    callback = session;
  }

  @Override
  public final void accept(Object result) {
    AutoConnectionPresenter.handleVolumeResult(owner, callback, (CommonResultDto) result);
  }
}
