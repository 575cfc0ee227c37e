/*
 * Gives typed access to the views of the fragment_info_about_multisselfie_new_design layout, from
 * a fresh inflation or an existing tree. Both inflate overloads pass the root to bind, which looks
 * up eleven ids in order, stops at the first one absent and throws with its resource name. When
 * all eleven are found, bind hands the root and the eleven views to the private constructor, which
 * only stores them. Three fields use the plain framework ImageView and TextView types, so the
 * layout may place any subclass of those under their ids.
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
import android.widget.ImageView;
import android.widget.TextView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_info_about_multisselfie_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentInfoAboutMultisselfieNewDesignBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout; llProgressContainer and llContainer share
     * that type but are found by id below the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final MaterialButton btnTakePhoto;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * Declared as ImageView rather than AppCompatImageView, so an AppCompatImageView under this id
     * also passes the lookup, since it extends ImageView.
     */
    @NonNull
    public final ImageView ivLogo;

    /**
     * TextView accepts any text view class under this id, AppCompatTextView included; the same
     * holds for tvDescription.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    /**
     * Parameter order must match the argument order in bind; several neighbours share a type, such
     * as ivClose, ivBack and ivSupportLogo, so a swap there would compile and cross the fields.
     */
    private FragmentInfoAboutMultisselfieNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull LinearLayout llContainer,
            @NonNull MaterialButton btnTakePhoto,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull ImageView ivLogo,
            @NonNull TextView tvTitle,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.llContainer = llContainer;
        this.btnTakePhoto = btnTakePhoto;
        this.ivClose = ivClose;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoAboutMultisselfieNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoAboutMultisselfieNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it; false
        // still lets the inflater use parent for layout params.
        View root = inflater.inflate(R.layout.fragment_info_about_multisselfie_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoAboutMultisselfieNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The toolbar is checked first, so a tree missing it is always reported as missing
            // clToolBar, whatever else is absent.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            // Checked right after its container; if llProgressContainer is present but this text
            // view is not, the message names tvProgressTitle.
            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.btnTakePhoto;
            MaterialButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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
            // Found as a plain ImageView, so the cast cannot fail for any image view class, while
            // a view of another class under this id throws ClassCastException.
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only after all eleven checks passed.
            return new FragmentInfoAboutMultisselfieNewDesignBinding((LinearLayout) rootView, clToolBar, llProgressContainer, tvProgressTitle, llContainer, btnTakePhoto, ivClose, ivBack, ivSupportLogo, ivLogo, tvTitle, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with a name of package:type/entry form for whichever
        // id broke out of the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
