/*
 * Body for adding a blocked number: the inherited ment index and voice/SMS flags, plus the mdn
 * string that only this subclass carries.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import androidx.annotation.Keep;

@Keep
public class BlockNumberRequest extends BlockNumberIndexRequest {
    private final String mdn;

    public BlockNumberRequest(String mdn, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        super(mentIdx, isVoiceBlockActive, isSmsBlockActive);
        this.mdn = mdn;
    }
}
