/*
 * Binds the views of the fragment_video_error layout so callers get each one through a typed,
 * final field. Both inflate paths hand the new root to bind, which looks up nine required children
 * in order and throws at the first one not found. A binding object only ever exists with all nine
 * present. The root must be a LinearLayout, matching the field and getRoot types.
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
 * Binding for R.layout.fragment_video_error: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentVideoErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    /**
     * Called only from bind with views already checked for null; arguments are positional and
     * several share a type, so keep bind's call in step with this order.
     */
    private FragmentVideoErrorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnAction,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.btnAction = btnAction;
        this.clToolBar = clToolBar;
        this.ivClose = ivClose;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.ivLogo = ivLogo;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoErrorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvDescription;
            // The search covers only views below rootView; a null result means no such id there,
            // and a view of a different class would fail the cast instead.
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            // All nine lookups succeeded here; a root that is not a LinearLayout fails this cast
            // with a ClassCastException.
            return new FragmentVideoErrorBinding((LinearLayout) rootView, tvDescription, btnAction, clToolBar, ivClose, titleText, descriptionText, ivLogo,
                    llProgressContainer, tvProgressTitle);
        }
        // Resource name of the id left from the failed step, used to build the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
