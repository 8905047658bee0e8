/*
 * Holds the message id and config of a sent save; accept casts its argument to SolritoView and
 * passes all three to SolritoPresenter.dispatchConfigSaved, where -1 means no message.
 */
package com.evdeto.vas.ui.service.solrito;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;

public final class ConfigSaveResultAction implements ValueConsumer {
    public final int messageResId;
    public final SolritoConfigDto config;

    public ConfigSaveResultAction(int messageResId, SolritoConfigDto config) {
        this.messageResId = messageResId;
        this.config = config;
    }

    @Override
    public final void accept(Object object) {
        SolritoPresenter.dispatchConfigSaved(this.messageResId, this.config, (SolritoView)object);
    }
}
