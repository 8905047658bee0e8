/*
 * Maps a forwarding status response: plain fields plus voice and SMS usage codes that the
 * UsageType annotation limits to four string constants.
 */
package com.evdeto.vas.model.remote.dto;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CallForwardDto {
  /**
   * Constants declared inside an annotation type are implicitly public static final, so callers
   * write UsageType.USE. SOURCE retention leaves checking to lint alone.
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef({UsageType.DISUSE, UsageType.CANCEL, UsageType.REGISTER, UsageType.USE})
  public @interface UsageType {
    // 미사용
    String DISUSE = "CUC01";
    // 해제
    String CANCEL = "CUC02";
    String REGISTER = "CUC03";
    // 사용
    String USE = "CUC04";
  }

  @SerializedName("mdn")
  public String mdn;

  @SerializedName("networkTypeCd")
  public String networkTypeCd;

  /**
   * A boolean, so when parsed through ApiClient's Gson it accepts "1" and "0" as well as true and
   * false.
   */
  @SerializedName("videoCallAvailable")
  public boolean videoCallAvailable;

  @SerializedName("voiceUsageCd")
  @UsageType
  public String voiceUsageCd;

  @SerializedName("smsUsageCd")
  @UsageType
  public String smsUsageCd;

  @SerializedName("isAllow")
  public boolean isAllow;

  @Override
  public String toString() {
    return "CallForwardDto{"
        + "mdn='"
        + mdn
        + '\''
        + ", networkTypeCd='"
        + networkTypeCd
        + '\''
        + ", videoCallAvailable="
        + videoCallAvailable
        + ", voiceUsageCd='"
        + voiceUsageCd
        + '\''
        + ", smsUsageCd='"
        + smsUsageCd
        + '\''
        + ", isAllow="
        + isAllow
        + '}';
  }
}
