package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the limits layout. It holds its views and the nested ProgressBinding, all
 * non-null.
 */
public final class NbuLimitsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ShapeableImageView shapeImageView;

    @NonNull
    public final LinearLayout topRow;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final ProgressBinding footerView;

    @NonNull
    public final AppCompatTextView titleView;

    public NbuLimitsBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatImageView imageView,
                             @NonNull ShapeableImageView shapeImageView,
                             @NonNull LinearLayout topRow,
                             @NonNull LinearLayout bottomRow,
                             @NonNull ProgressBinding footerView,
                             @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.shapeImageView = shapeImageView;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.footerView = footerView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the outer layout that contains every other bound view.
        return rootView;
    }
}
