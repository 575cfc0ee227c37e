/*
 * Wraps one inflated copy of the document-photo confirmation layout and gives typed access to its
 * child views. inflate builds the tree from R.layout.fragment_confirm_document_photo and hands the
 * root to bind, which requires nine views in order and throws a NullPointerException naming the
 * first absent one. The constructor stores those nine and looks up llProgressContainer and
 * tvProgressTitle itself, outside bind's checks.
 */
package com.bank.creditdnepr.databinding;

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
 * Binding for R.layout.fragment_confirm_document_photo: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentConfirmDocumentPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.applyDesign satisfies bind.
     */
    @NonNull
    public final View applyDesign;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivImageDoc;

    @NonNull
    public final MaterialButton btnRePhoto;

    @NonNull
    public final MaterialButton btnConfirmPhoto;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * This field and tvProgressTitle are filled by the constructor's own lookups, so bind's error
     * never names their ids.
     */
    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Takes nine views, all checked by bind; the two progress fields are not parameters and are
     * found from rootView instead.
     */
    private FragmentConfirmDocumentPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull View applyDesign,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivImageDoc,
            @NonNull MaterialButton btnRePhoto,
            @NonNull MaterialButton btnConfirmPhoto,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.applyDesign = applyDesign;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivClose = ivClose;
        this.ivImageDoc = ivImageDoc;
        this.btnRePhoto = btnRePhoto;
        this.btnConfirmPhoto = btnConfirmPhoto;
        this.ivSupportLogo = ivSupportLogo;
        this.clToolBar = clToolBar;
        // findChildViewById searches below rootView; these lookups run after every other field is
        // set, and their ids are not required by bind.
        this.llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
        this.tvProgressTitle = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
    }

    /**
     * Covariant override giving the root as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's XML layout parameters are not applied.
     */
    @NonNull
    public static FragmentConfirmDocumentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmDocumentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; parent is used only for layout parameters, and the attach, if
        // any, is done next.
        View root = inflater.inflate(R.layout.fragment_confirm_document_photo, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already in parent.
        return bind(root);
    }

    /**
     * Usable on any root of this layout, which must be a LinearLayout containing each required id.
     */
    @NonNull
    public static FragmentConfirmDocumentPhotoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checked first: a root holding none of the ids is reported as missing applyDesign.
            id = R.id.applyDesign;
            View applyDesign = ViewBindings.findChildViewById(rootView, id);
            if (applyDesign == null) {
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

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivImageDoc;
            AppCompatImageView ivImageDoc = ViewBindings.findChildViewById(rootView, id);
            if (ivImageDoc == null) {
                break missingId;
            }

            id = R.id.btnRePhoto;
            MaterialButton btnRePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnRePhoto == null) {
                break missingId;
            }

            id = R.id.btnConfirmPhoto;
            MaterialButton btnConfirmPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmPhoto == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            // Last required id; clToolBar is named only when the eight before it were found.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Runs only after all nine lookups pass; the LinearLayout cast throws
            // ClassCastException for any other root type.
            return new FragmentConfirmDocumentPhotoBinding((LinearLayout) rootView, applyDesign, tvTitle, tvDescription, ivClose, ivImageDoc, btnRePhoto, btnConfirmPhoto, ivSupportLogo, clToolBar);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
