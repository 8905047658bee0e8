/*
 * Single-method contract reporting whether a result succeeded.
 */
package app.tars.bridge;

public interface TarsResultStatus {

    boolean isSuccess();
}
