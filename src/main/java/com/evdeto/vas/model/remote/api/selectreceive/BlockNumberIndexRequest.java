/*
 * Body for updating one blocked number's settings: the ment index plus separate voice and SMS
 * block flags. BlockNumberRequest extends it, so the same three fields also appear in the add
 * request.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import androidx.annotation.Keep;

@Keep
public class BlockNumberIndexRequest {
    private final int mentIdx;
    private final boolean isVoiceBlockActive;
    private final boolean isSmsBlockActive;

    public BlockNumberIndexRequest(int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        this.mentIdx = mentIdx;
        this.isVoiceBlockActive = isVoiceBlockActive;
        this.isSmsBlockActive = isSmsBlockActive;
    }
}
