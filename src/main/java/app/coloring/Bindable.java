package app.coloring;

/**
 * A holder that binds one item. onResult, which the list adapter calls, binds it.
 */
public interface Bindable<T> extends ResultCallback<T> {

    void bind(T item);

    @Override
    default void onResult(T item) {
        bind(item);
    }
}
