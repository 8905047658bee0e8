/*
 * Reports which heartbeats are due for an SDK name, as a level with an int code from 0 to 3.
 */
package heartbeat;

public interface HeartBeatInfo {

  enum UsageLevel {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int value;

    UsageLevel(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  UsageLevel getUsageLevel(String sdkName);
}
