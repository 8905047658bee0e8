/*
 * Single-method callback that takes one value and returns nothing, so it can be written as a
 * lambda.
 */
package app.callback2;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
