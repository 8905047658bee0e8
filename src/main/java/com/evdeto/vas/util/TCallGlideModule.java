/*
 * Glide module whose two hooks leave the builder options and the component registry at their
 * defaults.
 */
package com.evdeto.vas.util;

import android.content.Context;

import com.bumptech.glide.Registry;

public class TCallGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        // Default configuration
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // No custom registration
    }
}
