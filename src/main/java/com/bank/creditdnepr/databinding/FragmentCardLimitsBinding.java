/*
 * Binds the card-limits layout: a header block and title, a background image, back and save
 * controls, a progress frame and a RecyclerView. bind checks seven ids in order and throws on the
 * first one missing. recyclerView is found in the constructor rather than in bind, so its absence
 * never stops binding. Both inflate methods end in bind.
 */
package com.bank.creditdnepr.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_card_limits: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCardLimitsBinding implements ViewBinding {
    /**
     * Holds the root that bind cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvButtonsBlock;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    /**
     * In this layout progress is a plain FrameLayout, not a nested binding, so callers work with
     * the view itself.
     */
    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final ConstraintLayout clHeaderBlock;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * Not a constructor parameter; the constructor fills it through its own lookup.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Receives the seven views that bind has already checked; recyclerView is left to the
     * constructor.
     */
    private FragmentCardLimitsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvButtonsBlock,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull FrameLayout progress,
            @NonNull ConstraintLayout clHeaderBlock,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialButton btnSave,
            @NonNull AppCompatImageView ivBack) {
        this.rootView = rootView;
        this.mcvButtonsBlock = mcvButtonsBlock;
        this.ivTitleBackground = ivTitleBackground;
        this.progress = progress;
        this.clHeaderBlock = clHeaderBlock;
        this.tvScreenTitle = tvScreenTitle;
        this.btnSave = btnSave;
        this.ivBack = ivBack;
        // This lookup runs after bind's checks have passed, so a missing recyclerView never
        // reaches the missing-id message.
        this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, if given, only supplies layout params
        // until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_card_limits, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardLimitsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvButtonsBlock;
            MaterialCardView mcvButtonsBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonsBlock == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            // Example: if mcvButtonsBlock and ivTitleBackground are found but progress is not, id
            // holds R.id.progress at the break, and the later ids are never tried.
            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.clHeaderBlock;
            ConstraintLayout clHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderBlock == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // This line is reached only when all seven checks passed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentCardLimitsBinding((LinearLayout) rootView, mcvButtonsBlock, ivTitleBackground, progress, clHeaderBlock, tvScreenTitle, btnSave, ivBack);
        }
        // getResourceName turns the last id tried into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
