/*
 * Holds the root layout, a map view and a nested progress binding of one inflated layout; the
 * constructor stores them unchanged and getRoot returns the root.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class MapLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * mapContent is a binding object, not a view, so its own views are reached through it.
     */
    @NonNull
    public final ProgressBinding mapContent;

    @NonNull
    public final MapView mapView;

    public MapLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MapView mapView, @NonNull ProgressBinding mapContent) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.mapContent = mapContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
