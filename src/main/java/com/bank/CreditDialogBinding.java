/*
 * Wraps the credit_dialog layout so a dialog can reach its blur backdrop, cards, texts, image
 * views and its close and done buttons as final fields. inflate parses the layout without
 * attaching it and hands the root to bind. bind looks up all ten ids in a fixed order and builds
 * the binding only when each was found. The first missing id is turned into its resource name and
 * thrown inside a NullPointerException, so no field is ever null. The root must be a LinearLayout,
 * since bind casts it after the lookups.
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
 * Binding for R.layout.credit_dialog: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CreditDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The blurview library's view, typed as such so callers can configure its blur without a cast;
     * nothing here sets it up.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnDone;

    /**
     * dialogCard and cardInfoBlock are both MaterialCardView, told apart only by their ids.
     */
    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Private, so only bind creates an instance, after all ten lookups succeed.
     */
    private CreditDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView message,
            @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialCardView dialogCard,
            @NonNull MaterialCardView cardInfoBlock,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.title = title;
        this.message = message;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.dialogCard = dialogCard;
        this.cardInfoBlock = cardInfoBlock;
        this.subtitle = subtitle;
        this.ivLogo = ivLogo;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container LayoutParams and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, which bind casts.
        // Attaching, when asked, is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.credit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditDialogBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the throw below can still name the last id tried.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // Looked up first, so a layout lacking blurView and later views reports blurView.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.dialogCard;
            // A view with this id but another class throws ClassCastException at this assignment
            // instead of being reported missing.
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.cardInfoBlock;
            MaterialCardView cardInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlock == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Also throws ClassCastException if the layout's root is not a LinearLayout.
            return new CreditDialogBinding((LinearLayout) rootView, blurView, title, message, btnClose, btnDone, dialogCard, cardInfoBlock, subtitle, ivLogo, icon);
        }
        // Gives the full package:type/entry name, so the message ends in e.g. ":id/btnDone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
