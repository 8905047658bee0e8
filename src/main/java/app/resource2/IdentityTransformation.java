/*
 * Glide Transformation that hands back the resource it receives untouched, shared as one instance
 * across all type parameters.
 */
package app.resource2;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T>
{
    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    /**
     * The unchecked cast holds because transform never reads or creates a T; it returns the same
     * Resource object it was given.
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    private IdentityTransformation() {
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int availableWidth, int availableHeight) {
        return resource;
    }

    /**
     * Adds no bytes to the digest, so this transformation leaves the disk cache key as it was.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
