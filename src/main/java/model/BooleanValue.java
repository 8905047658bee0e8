/*
 * Immutable holder for one boolean, returned as the flag by Bounds.getFlag.
 */
package model;

public class BooleanValue {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }
}
