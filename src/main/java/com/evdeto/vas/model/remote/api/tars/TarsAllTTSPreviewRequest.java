/*
 * Mutable body for the all-in-one TTS preview POST; callers set the public fields directly, and
 * each JSON key is pinned by @SerializedName.
 */
package com.evdeto.vas.model.remote.api.tars;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TarsAllTTSPreviewRequest {
    @SerializedName("voiceTypeCode")
    public String voiceTypeCode;
    @SerializedName("ttsText")
    public String ttsText;
    /**
     * Typed as List<Object>, so nothing here limits what the menu entries are.
     */
    @SerializedName("arsMenuList")
    public List<Object> arsMenuList;

    @Override
    public String toString() {
        return "TarsAllTTSPreviewRequest{" +
                "voiceTypeCode='" + voiceTypeCode + '\'' +
                ", ttsText='" + ttsText + '\'' +
                ", arsMenuList=" + arsMenuList +
                '}';
    }
}
