/*
 * Gives typed access to the deposit contract layout's title, share button, back icon, toolbar and
 * included progress layout. bind checks five ids in order and throws with the resource name of the
 * first one missing; the progress include is found as a plain View and wrapped in a
 * ProgressBinding. inflate creates the tree, attaches it to parent when asked, and then delegates
 * to bind.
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
 * Binding for R.layout.fragment_opened_deposit_contract: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOpenedDepositContractBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * A nested binding whose root is the view with id progress; the views inside that include are
     * reached through its fields.
     */
    @NonNull
    public final ProgressBinding progress;

    private FragmentOpenedDepositContractBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialButton btnShare,
            @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout clToolBar,
            @NonNull ProgressBinding progress) {
        this.rootView = rootView;
        this.tvScreenTitle = tvScreenTitle;
        this.btnShare = btnShare;
        this.ivBack = ivBack;
        this.clToolBar = clToolBar;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenedDepositContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater uses it only for layout
     * params, and attaching is done with addView so that bind receives the layout root.
     */
    @NonNull
    public static FragmentOpenedDepositContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_opened_deposit_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenedDepositContractBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run from tvScreenTitle to progress, so with ivBack and progress both absent,
            // the message names ivBack.
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.progress;
            // Looked up as a plain View because the id marks an included layout; only the
            // include's root is checked here.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Called only after the four plain views were found; whatever ProgressBinding.bind
            // requires of the include's contents is checked by that call, not by this block.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            // Reached only after all five lookups succeeded; the root is cast to LinearLayout
            // here.
            return new FragmentOpenedDepositContractBinding((LinearLayout) rootView, tvScreenTitle, btnShare, ivBack, clToolBar, binding_progress);
        }
        // id holds the value of the lookup that failed, so the exception message names that view
        // by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
