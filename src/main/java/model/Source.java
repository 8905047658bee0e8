package model;

/**
 * Where a Snapshot was taken from.
 */
public interface Source {
}
