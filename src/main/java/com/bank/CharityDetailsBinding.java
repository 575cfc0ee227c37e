/*
 * Gives typed access to the views of charity_details. inflate creates the tree and passes its root
 * to bind, which looks up ten views inside it in a fixed order and gives up at the first one
 * absent. The private constructor then receives the root, cast to LinearLayout, together with the
 * found views. No lookup happens after construction, so the fields keep pointing at the same
 * views, and a missing id surfaces as a NullPointerException that names that id.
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
 * Binding for R.layout.charity_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CharityDetailsBinding implements ViewBinding {
    /**
     * The root as inflated; getRoot exposes it as a LinearLayout, the same type bind casts it to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnDone;

    /**
     * Three fields share the MaterialCardView type (cardView, cardDialog and cardInfoBlock) and
     * are told apart only by the id each was found under.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * icon and ivIcon are separate views, each bound from its own id.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialCardView cardDialog;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Only bind calls this, and it has already checked every argument for null.
     */
    private CharityDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText,
            @NonNull MaterialCardView cardDialog,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatImageView ivLogo) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnDone = btnDone;
        this.cardView = cardView;
        this.icon = icon;
        this.titleText = titleText;
        this.cardDialog = cardDialog;
        this.cardInfoBlock = cardInfoBlock;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.ivLogo = ivLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent and attachToParent false.
     */
    @NonNull
    public static CharityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the next step.
        View root = inflater.inflate(R.layout.charity_details, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose subtree holds these ids, for example one inflated by a fragment, as
     * long as the root is a LinearLayout.
     */
    @NonNull
    public static CharityDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // The search covers the views below rootView; an id set on rootView itself does not
            // match.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardDialog;
            MaterialCardView cardDialog = ViewBindings.findChildViewById(rootView, id);
            if (cardDialog == null) {
                break missingId;
            }

            id = R.id.cardInfoBlock;
            MaterialCardView cardInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlock == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Reached only when all ten views were found. A root that is not a LinearLayout fails
            // here with ClassCastException.
            return new CharityDetailsBinding((LinearLayout) rootView, blurView, btnDone, cardView, icon, titleText, cardDialog, cardInfoBlock, ivIcon, tvName, ivLogo);
        }
        // Only the last id assigned is reported. For example, if tvName is missing, the message
        // ends in id/tvName and ivLogo is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
