/*
 * Glide Resource that wraps one non-null value in memory; recycle does nothing, so the value stays
 * usable after release.
 */
package app.resource2;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ValueResource<T> implements Resource<T>
{
    protected final T value;

    public ValueResource(T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // Always reports a size of 1, whatever the value holds.
        return 1;
    }

    @Override
    public void recycle() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<T> getResourceClass() {
        // Uses the runtime class of value, which can be a subclass of T.
        return (Class<T>) value.getClass();
    }
}
