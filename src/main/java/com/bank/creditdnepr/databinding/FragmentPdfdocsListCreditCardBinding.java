/*
 * Gives a screen with a document list and sign and decline buttons typed access to its views.
 * inflate builds the tree from the layout and passes its root to bind. bind finds nine required
 * children by id and hands them to the private constructor. The constructor then looks up two
 * progress includes itself and wraps each with ProgressBinding.bind, so those two ids are not part
 * of bind's missing-view check. bind casts the root, so the layout's top view must be a
 * ConstraintLayout.
 */
package com.bank.creditdnepr.databinding;

import com.bank.ProgressBinding;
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

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_pdfdocs_list_credit_card: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPdfdocsListCreditCardBinding implements ViewBinding {
    /**
     * Set from the view bind was given, after a cast to ConstraintLayout that throws
     * ClassCastException for any other root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final MaterialButton btnDecline;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitleLogoText;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * A LinearLayout container found by id; bind only checks that it exists and adds nothing to
     * it.
     */
    @NonNull
    public final LinearLayout lsDocs;

    /**
     * layoutProgress and progressLayout are two separate ProgressBinding fields, built from two
     * different ids in the constructor rather than in bind.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private, and bind is its only caller; the nine view arguments are non-null, but the two
     * progress bindings are made here.
     */
    private FragmentPdfdocsListCreditCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSign,
            @NonNull MaterialButton btnDecline,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitleLogoText,
            @NonNull AppCompatTextView tvDescription,
            @NonNull LinearLayout lsDocs,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.btnDecline = btnDecline;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.ivLogo = ivLogo;
        this.tvTitleLogoText = tvTitleLogoText;
        this.tvDescription = tvDescription;
        this.lsDocs = lsDocs;
        this.clToolBar = clToolBar;
        // These lookups search the same root that bind already searched, but outside its labeled
        // block, so a missing layoutProgress or progressLayout is not reported by name there.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.progressLayout = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progressLayout));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfdocsListCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfdocsListCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so bind receives the layout's top view;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pdfdocs_list_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfdocsListCreditCardBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in field order and the first null ends them, so with btnSign and lsDocs
            // both absent only btnSign is named.
            id = R.id.btnSign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitleLogoText;
            AppCompatTextView tvTitleLogoText = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLogoText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.lsDocs;
            // The generic result is cast on assignment, so a view with id lsDocs that is not a
            // LinearLayout throws ClassCastException instead of breaking.
            LinearLayout lsDocs = ViewBindings.findChildViewById(rootView, id);
            if (lsDocs == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Reached only when all nine locals are non-null; the constructor then performs the
            // two progress lookups.
            return new FragmentPdfdocsListCreditCardBinding((ConstraintLayout) rootView, btnSign, btnDecline, ivBack, ivSupportLogo, ivLogo, tvTitleLogoText, tvDescription, lsDocs, clToolBar);
        }
        // Reached only through a break, with id left at the failed lookup; getResourceName gives a
        // name such as package:id/clToolBar for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
