/*
 * Stateless RxJava combiner, shared through one instance, that casts its two inputs to
 * AutoConnectionDto and CallVolumeDto and returns whatever AutoConnectionPresenter.zipResults
 * builds from them.
 */
package app.autoconnection;

import io.reactivex.functions.BiFunction;

import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.ui.service.autoconnection.AutoConnectionPresenter;

public final class AutoConnectionMapper implements BiFunction {
  public static final AutoConnectionMapper instance = new AutoConnectionMapper();

  private AutoConnectionMapper() {}

  @Override
  public final Object apply(Object autoConnectionDto, Object callVolumeDto) {
    // Argument order matters: the first must be an AutoConnectionDto and the second a
    // CallVolumeDto, or the casts throw ClassCastException.
    return AutoConnectionPresenter.zipResults((AutoConnectionDto) autoConnectionDto, (CallVolumeDto) callVolumeDto);
  }
}
