/*
 * Single-method function that turns one value of type T into a result of type R.
 */
package app.callback2;

@FunctionalInterface
public interface ValueMapper<T, R> {
    R map(T value);
}
