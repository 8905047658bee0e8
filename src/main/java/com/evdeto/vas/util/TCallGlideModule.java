package com.evdeto.vas.util;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Both overrides are empty, so this class adds no setup of its own.
 */
public class TCallGlideModule implements a2.b_2 {
    @Override
    public void a(Context context, com.bumptech.glide.c_2 builder) {
        // Default configuration
    }

    @Override
    public void b(Context context, com.bumptech.glide.b_2 glide, Registry registry) {
        // No custom registration
    }
}
