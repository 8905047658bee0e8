/*
 * Records daily heartbeats through the shared HeartBeatStorage and turns the two outcomes, per-SDK
 * and global, into a UsageLevel.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class HeartBeatInfoImpl implements HeartBeatInfo {

  private HeartBeatStorage storage;

  HeartBeatInfoImpl(Context context) {
    storage = HeartBeatStorage.getInstance(context);
  }

  public static Component<HeartBeatInfo> component() {
    return Component.builder(HeartBeatInfo.class)
      .add(Dependency.required(Context.class))
      .factory(HeartBeatComponentFactory.getInstance())
      .build();
  }

  @Override public UsageLevel getUsageLevel(String sdkName) {
    long now = System.currentTimeMillis();
    // Both store calls run before any check, so each heartbeat that is due is saved. For example,
    // an SDK entry from 2 hours ago and a global entry from 25 hours ago give GLOBAL.
    boolean shouldLogSdk = storage.tryStoreHeartBeat(sdkName, now);
    boolean shouldLogGlobal = storage.tryStoreGlobalHeartBeat(now);
    if (shouldLogSdk && shouldLogGlobal) {
      return UsageLevel.COMBINED;
    } else if (shouldLogGlobal) {
      return UsageLevel.GLOBAL;
    } else if (shouldLogSdk) {
      return UsageLevel.SDK;
    }
    return UsageLevel.NONE;
  }
}
