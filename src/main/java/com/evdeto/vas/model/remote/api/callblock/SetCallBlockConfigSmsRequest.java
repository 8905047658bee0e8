/*
 * Body for the SMS alarm PUT; @Keep stops code shrinking from renaming or removing its field.
 */
package com.evdeto.vas.model.remote.api.callblock;

import androidx.annotation.Keep;

@Keep
public class SetCallBlockConfigSmsRequest {

    public final boolean isSmsAlarmActive;


    public SetCallBlockConfigSmsRequest(boolean isSmsAlarmActive) {
        this.isSmsAlarmActive = isSmsAlarmActive;
    }
}
