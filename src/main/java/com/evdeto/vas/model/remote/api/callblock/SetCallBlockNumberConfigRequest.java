/*
 * Body of the PUT that changes one blocked number's settings; it holds no index, since that goes
 * in the path, and @Keep shields it from shrinking.
 */
package com.evdeto.vas.model.remote.api.callblock;

import androidx.annotation.Keep;

@Keep
public class SetCallBlockNumberConfigRequest {

    public final boolean isVoiceBlockActive;
    public final boolean isSmsBlockActive;
    public final int mentIdx;

    public SetCallBlockNumberConfigRequest(boolean isVoiceBlockActive, boolean isSmsBlockActive, int mentIdx) {
        this.isVoiceBlockActive = isVoiceBlockActive;
        this.isSmsBlockActive = isSmsBlockActive;
        this.mentIdx = mentIdx;
    }
}
