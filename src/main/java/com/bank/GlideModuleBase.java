/*
 * Base for Glide setup whose registerComponents does nothing unless a subclass overrides it.
 */
package com.bank;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class GlideModuleBase {
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
    }
}
