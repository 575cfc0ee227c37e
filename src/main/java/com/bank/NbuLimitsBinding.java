/*
 * Binds the views of the limits layout to typed fields for screen code. inflate builds the layout
 * and passes it to bind, which finds six required children by id, binds the one at R.id.progress
 * through ProgressBinding, and either builds a binding or throws, naming the first missing view.
 * The constructor stores each argument under two or three field names, so several fields refer to
 * the same object.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

public final class NbuLimitsBinding implements ViewBinding {

    /**
     * The inflated layout root, also returned by getRoot.
     */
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

    /**
     * A nested binding for the included progress layout rather than a plain view.
     */
    @NonNull
    public final ProgressBinding footerView;

    @NonNull
    public final AppCompatTextView titleView;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ShapeableImageView ivCardBackground;
    @NonNull
    public final LinearLayout llHeaderBlock;
    @NonNull
    public final LinearLayout llLimitsContainer;
    @NonNull
    public final LinearLayout limitsContainer;
    @NonNull
    public final ProgressBinding progress;
    @NonNull
    public final ProgressBinding progressLayout;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Assigns without checking, so the non-null guarantee holds only for bindings made by bind.
     */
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
        this.ivBack = imageView;
        this.ivCardBackground = shapeImageView;
        this.llHeaderBlock = topRow;
        this.llLimitsContainer = bottomRow;
        this.limitsContainer = bottomRow;
        this.progress = footerView;
        this.progressLayout = footerView;
        this.tvTitle = titleView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NbuLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is never attached and no container layout
        // parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NbuLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true with a null parent throws NullPointerException. Attaching
        // happens before bind, so a missing view throws after the root is already in parent.
        View root = inflater.inflate(R.layout.fragment_nbu_limits_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NbuLimitsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so when several views are missing the exception names the
            // earliest, starting with ivBack. A view of the wrong class throws ClassCastException
            // at its assignment instead.
            id = R.id.ivBack;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
            if (shapeImageView == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
            if (topRow == null) {
                break missingId;
            }

            id = R.id.llLimitsContainer;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.progress;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The progress view is bound as an included layout; anything ProgressBinding.bind
            // throws for it propagates from here, before tvTitle is checked.
            ProgressBinding binding_footerView = ProgressBinding.bind(footerView);

            id = R.id.tvTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new NbuLimitsBinding((ConstraintLayout) rootView, imageView, shapeImageView, topRow, bottomRow, binding_footerView, titleView);
        }
        // For a missing tvTitle, the message ends in a name of the form package:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
