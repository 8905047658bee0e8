/*
 * Read-only view of an IntPair and a BooleanValue flag, implemented by Snapshot.
 */
package model;

public interface Bounds {

    IntPair getPair();
    BooleanValue getFlag();
}
