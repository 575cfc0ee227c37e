/*
 * Abstract Glide module base whose options hook does nothing and which keeps manifest module
 * parsing on by returning true.
 */
package com.bank;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModuleBase extends GlideModuleBase {
    /**
     * Empty, so the GlideBuilder keeps its defaults unless a subclass overrides this.
     */
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
