/*
 * Wraps the view tree of R.layout.mobile_template_success_dialog in typed fields: a BlurView, two
 * cards, two Material buttons, three image views and four text views. inflate builds the tree and
 * passes its root to bind. bind finds twelve ids in a fixed order and throws a
 * NullPointerException naming the first one missing, so any instance holds all twelve views.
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
 * Binding for R.layout.mobile_template_success_dialog: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MobileTemplateSuccessDialogBinding implements ViewBinding {
    /**
     * The layout root itself, which bind casts to LinearLayout; it is the view bind received, not
     * one looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only stored here; nothing in this binding configures the blur.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView ivLogoBackground;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialCardView cardDialog;

    @NonNull
    public final MaterialCardView cardInfo;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvInitials;

    /**
     * Private, so bind is the only way in. Several parameters share a type: four
     * AppCompatTextView, three AppCompatImageView, two MaterialButton and two MaterialCardView. A
     * swapped pair would therefore still compile.
     */
    private MobileTemplateSuccessDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnDone,
            @NonNull AppCompatImageView ivLogoBackground,
            @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialCardView cardDialog,
            @NonNull MaterialCardView cardInfo,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvInitials) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.ivLogoBackground = ivLogoBackground;
        this.ivLogo = ivLogo;
        this.cardDialog = cardDialog;
        this.cardInfo = cardInfo;
        this.tvAmount = tvAmount;
        this.tvInitials = tvInitials;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MobileTemplateSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileTemplateSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the dialog's own root, not parent; parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.mobile_template_success_dialog, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MobileTemplateSuccessDialogBinding bind(@NonNull View rootView) {
        // Set before every lookup, so that when the block is left it names the view that failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // findChildViewById searches below rootView, not rootView itself. Its result is cast
            // on assignment, so a different widget under blurView throws ClassCastException rather
            // than NullPointerException.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnClose;
            // btnClose and btnDone must both exist; a layout with only one of them fails here or
            // at the next lookup.
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ivLogoBackground;
            AppCompatImageView ivLogoBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoBackground == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.cardDialog;
            MaterialCardView cardDialog = ViewBindings.findChildViewById(rootView, id);
            if (cardDialog == null) {
                break missingId;
            }

            id = R.id.cardInfo;
            MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvInitials;
            AppCompatTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvInitials == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view; the cast needs a LinearLayout
            // root.
            return new MobileTemplateSuccessDialogBinding((LinearLayout) rootView, blurView, ivIcon, tvTitle, tvDescription, btnClose, btnDone, ivLogoBackground, ivLogo, cardDialog, cardInfo, tvAmount, tvInitials);
        }
        // Example: if only tvAmount is missing, the first ten lookups succeed, id is
        // R.id.tvAmount, and the message ends in ":id/tvAmount"; tvInitials is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
