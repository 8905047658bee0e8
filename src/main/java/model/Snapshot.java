/*
 * Immutable record of a timestamp, a Source, an IntPair and a flag, exposed through Bounds and
 * plain getters. The priority and extra constructor arguments are accepted but not stored.
 */
package model;

public class Snapshot implements Bounds {

    public final long timestamp;
    public final Source source;
    public final IntPair pair;
    public final BooleanValue flagValue;

    public Snapshot(long timestamp, Source source, IntPair pair, BooleanValue flagValue, int priority, int extra) {
        this.timestamp = timestamp;
        this.source = source;
        this.pair = pair;
        this.flagValue = flagValue;
    }

    @Override
    public IntPair getPair() { return pair; }
    @Override
    public BooleanValue getFlag() { return flagValue; }

    public Source getSource() { return source; }
    public long getTimestamp() { return timestamp; }

    /**
     * Strict comparison: timestamp 100 against deadline 100 gives false.
     */
    public boolean isBefore(long deadline) {
        return timestamp < deadline;
    }
}
