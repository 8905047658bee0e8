/*
 * Body of the POST that registers a blocked number, carrying mdn with mentIdx and both flags; all
 * fields are public final and @Keep shields them from shrinking.
 */
package com.evdeto.vas.model.remote.api.callblock;

import androidx.annotation.Keep;

@Keep
public class SetCallBlockNumberRequest {

    public final String mdn;
    public final int mentIdx;
    public final boolean isVoiceBlockActive;
    public final boolean isSmsBlockActive;

    public SetCallBlockNumberRequest(String mdn, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        this.mdn = mdn;
        this.mentIdx = mentIdx;
        this.isVoiceBlockActive = isVoiceBlockActive;
        this.isSmsBlockActive = isSmsBlockActive;
    }
}
