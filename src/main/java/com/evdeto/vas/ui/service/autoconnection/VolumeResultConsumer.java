/*
 * Carries a call volume response together with the subject waiting for it. When handed the view,
 * the presenter either emits the CallVolumeDto and completes the subject or shows a failure toast.
 */
package com.evdeto.vas.ui.service.autoconnection;

import app.callback2.ValueConsumer;
import io.reactivex.subjects.PublishSubject;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class VolumeResultConsumer implements ValueConsumer {
    public final CommonResultDto dto;
    public final PublishSubject emitter;

    public VolumeResultConsumer(CommonResultDto dto, PublishSubject emitter) {
        this.dto = dto;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        AutoConnectionPresenter.applyCallVolumeResult(this.dto, this.emitter, (AutoConnectionView) obj);
    }
}
