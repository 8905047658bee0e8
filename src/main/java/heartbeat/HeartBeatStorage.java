package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

class HeartBeatStorage {

  private static final long MILLIS_IN_ONE_DAY = 86400000L;

  private static HeartBeatStorage instance;

  private final SharedPreferences prefs;

  private HeartBeatStorage(Context context) {
    prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  /**
   * Returns the first instance ever built; later Context arguments are ignored. Synchronized so
   * racing first calls create only one.
   */
  static synchronized HeartBeatStorage getInstance(Context context) {
    if (instance == null) {
      instance = new HeartBeatStorage(context);
    }
    return instance;
  }

  /**
   * Stores the "fire-global" heartbeat, same rules as {@link #tryStoreHeartBeat}.
   *
   * @return true if the "fire-global" entry was updated
   */
  synchronized boolean tryStoreGlobalHeartBeat(long timestampInEpochMillis) {
    final String globalTag = "fire-global";
    return tryStoreHeartBeat(globalTag, timestampInEpochMillis);
  }

  /**
   * Stores the timestamp for the tag if there is none yet or the last one is at least 24 hours old.
   *
   * @param timestampInEpochMillis time when the interaction occurred
   * @return true if an entry has been made
   */
  synchronized boolean tryStoreHeartBeat(String tag, long timestampInEpochMillis) {
    if (prefs.contains(tag)) {
      // The -1 default is never reached here, since contains(tag) was checked just above.
      long lastStoredTimestampInMillis = prefs.getLong(tag, -1);
      long differenceInMillis = timestampInEpochMillis - lastStoredTimestampInMillis;
      // Example: stored 1,000 and now 86,401,000 gives a difference of exactly 86,400,000, so it
      // updates. A clock set backwards gives a negative difference and keeps the old entry.
      if (differenceInMillis >= MILLIS_IN_ONE_DAY) {
        prefs.edit().putLong(tag, timestampInEpochMillis).apply();
        return true;
      } else {
        return false;
      }
    } else {
      prefs.edit().putLong(tag, timestampInEpochMillis).apply();
      return true;
    }
  }
}
