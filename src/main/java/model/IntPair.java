/*
 * Immutable pair of ints, returned by Bounds.getPair.
 */
package model;

public class IntPair {

    final public int first;
    final public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
