/*
 * Gives typed access to the views of the fragment_increase_credit_limit_info layout, from a fresh
 * inflation or an existing tree. Both inflate overloads pass the root to bind, which checks seven
 * ids in order and throws naming the first one absent. The root and six of the found views go to
 * the private constructor. The seventh, btnAction, is checked by bind and then found again by the
 * constructor from the root.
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
 * Binding for R.layout.fragment_increase_credit_limit_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentIncreaseCreditLimitInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnProvideInformation;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * The only field not filled from a constructor argument; its value comes from the lookup in
     * the constructor body.
     */
    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final ConstraintLayout clToolBar;

    private FragmentIncreaseCreditLimitInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnProvideInformation,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.btnProvideInformation = btnProvideInformation;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.clToolBar = clToolBar;
        // Repeats the search bind made for R.id.btnAction over the same root; nothing changes the
        // tree between the two calls, so both find the same view.
        this.btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncreaseCreditLimitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncreaseCreditLimitInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_increase_credit_limit_info, parent, false);
        if (attachToParent) {
            // Attaching comes before bind, so if a required view is missing the exception is
            // thrown while root is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncreaseCreditLimitInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnProvideInformation;
            // The first check; a tree lacking several of these views reports btnProvideInformation
            // if it is among them.
            MaterialButton btnProvideInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnProvideInformation == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.btnAction;
            // Checked last, so its absence is reported only when the six views before it were all
            // found.
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // btnAction is not among the arguments; the constructor fetches it itself.
            return new FragmentIncreaseCreditLimitInfoBinding((LinearLayout) rootView, btnProvideInformation, ivBack, ivLogo, tvTitle, tvDescription, clToolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the full resource name of the id that failed,
        // such as the entry ending id/ivBack when only btnProvideInformation was found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
