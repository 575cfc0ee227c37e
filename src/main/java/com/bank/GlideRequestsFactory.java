/*
 * Factory that gives Glide's request-manager lookup a GlideRequests built from the given Glide
 * instance, lifecycle, request tree node and context; each create call makes a new one.
 */
package com.bank;

import android.content.Context;

import androidx.annotation.NonNull;

import ua.telviro.facilities.GlideRequests;

public final class GlideRequestsFactory implements RequestManagerLookup.Factory {

    @NonNull
    @Override
    public final ImageRequestManager create(@NonNull com.bumptech.glide.Glide glide,
                                            @NonNull RequestLifecycle lifecycle,
                                            @NonNull RequestTreeNode treeNode,
                                            @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }

}
