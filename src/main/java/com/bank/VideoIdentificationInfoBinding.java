/*
 * Wraps an inflated video_identification_info layout: inflate creates the tree unattached, adds it
 * to a parent on request, and passes it to bind. bind looks up eight views in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The constructor
 * stores those eight views and also looks up llProgressContainer and tvProgressTitle itself under
 * the same root, so those two come from the constructor rather than from bind. getRoot hands back
 * the LinearLayout root for placing on screen.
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

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.video_identification_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class VideoIdentificationInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSelectTime;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final AppCompatImageView ivCloseApp;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * Set by the constructor's own lookup of R.id.llProgressContainer rather than from a
     * parameter, so it holds whatever findChildViewById returned for that id.
     */
    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    /**
     * Parameters arrive in the order bind looks the views up; the two progress views are not among
     * them.
     */
    private VideoIdentificationInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnSelectTime,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llContainer,
            @NonNull AppCompatImageView ivCloseApp,
            @NonNull AppCompatImageView ivSupportLogo) {
        this.rootView = rootView;
        this.btnSelectTime = btnSelectTime;
        this.clToolBar = clToolBar;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivLogo = ivLogo;
        this.llContainer = llContainer;
        this.ivCloseApp = ivCloseApp;
        this.ivSupportLogo = ivSupportLogo;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
        this.tvProgressTitle = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoIdentificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoIdentificationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the root's layout params from the parent
        // type, while the addView below does the attaching only when requested.
        View root = inflater.inflate(R.layout.video_identification_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoIdentificationInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so when several views are absent the error names only the
            // earliest; with both btnSelectTime and clToolBar missing, the message names
            // btnSelectTime.
            id = R.id.btnSelectTime;
            MaterialButton btnSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectTime == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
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

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ivCloseApp;
            AppCompatImageView ivCloseApp = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseApp == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            // The cast comes after all eight lookups; a layout whose root is not a LinearLayout
            // fails here with ClassCastException, not with the missing-view message.
            return new VideoIdentificationInfoBinding((LinearLayout) rootView, btnSelectTime, clToolBar, tvTitle, tvDescription, ivLogo, llContainer, ivCloseApp, ivSupportLogo);
        }
        // Reached only through a break; getResourceName turns the int id back into its
        // package:type/entry form, so the message ends in, for example, id/btnSelectTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
