/*
 * Wraps an inflated R.layout.theme tree so that callers reach eight of its views through typed
 * final fields instead of repeated lookups. Instances come only from inflate or bind. inflate
 * builds the tree and hands its root to bind, which looks up each id in a fixed order and passes
 * every view to the private constructor. An instance never changes after construction, and bind
 * throws rather than return a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.theme: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ThemeBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which narrows the View return type of
     * ViewBinding to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final MaterialCardView cvInfoBlock;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Private, so an instance exists only after bind has found every view; each argument is stored
     * as given.
     */
    private ThemeBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialCardView dialogCard,
            @NonNull MaterialCardView cvInfoBlock,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnDone = btnDone;
        this.dialogCard = dialogCard;
        this.cvInfoBlock = cvInfoBlock;
        this.ivIcon = ivIcon;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params, so the layout_ attributes on the
        // layout's root element are dropped until a caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so that the root gets layout params of the
        // parent's type; attaching happens in the next step, so the layout's root is returned
        // rather than the parent.
        View root = inflater.inflate(R.layout.theme, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none has the id; the typed local adds a cast, so a view of another
            // class under this id throws ClassCastException here.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.dialogCard;
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.cvInfoBlock;
            MaterialCardView cvInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cvInfoBlock == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ThemeBinding((LinearLayout) rootView, blurView, btnDone, dialogCard, cvInfoBlock, ivIcon, ivLogo, tvTitle, tvMessage);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the first
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
