/*
 * Gives typed access to the views of the fragment_is_fop_or_pep layout, from a fresh inflation or
 * an existing tree. Both inflate overloads pass the root to bind, which checks six ids in order
 * and throws a NullPointerException naming the first one absent. With all six found, the root and
 * the views go to the private constructor, which only stores them.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_is_fop_or_pep: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentIsFopOrPepBinding implements ViewBinding {
    /**
     * Returned by getRoot as the top of the inflated or bound tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    /**
     * tvErrorTitle through tvBankDescription are four fields of one type; the compiler cannot
     * catch a swap of their arguments in bind.
     */
    @NonNull
    public final AppCompatTextView tvErrorTitle;

    @NonNull
    public final AppCompatTextView tvErrorDescription;

    @NonNull
    public final AppCompatTextView tvContactCenterPhone;

    @NonNull
    public final AppCompatTextView tvBankDescription;

    @NonNull
    public final ConstraintLayout clToolBar;

    private FragmentIsFopOrPepBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnClose,
            @NonNull AppCompatTextView tvErrorTitle,
            @NonNull AppCompatTextView tvErrorDescription,
            @NonNull AppCompatTextView tvContactCenterPhone,
            @NonNull AppCompatTextView tvBankDescription,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvErrorTitle = tvErrorTitle;
        this.tvErrorDescription = tvErrorDescription;
        this.tvContactCenterPhone = tvContactCenterPhone;
        this.tvBankDescription = tvBankDescription;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIsFopOrPepBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached, without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIsFopOrPepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_is_fop_or_pep, parent, false);
        // addView runs only when asked, and before bind, so a missing view throws after root has
        // already joined parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIsFopOrPepBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // First check; if several views are absent, the one earliest in this order is the one
            // reported.
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tvErrorTitle;
            AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tvErrorDescription;
            AppCompatTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDescription == null) {
                break missingId;
            }

            id = R.id.tvContactCenterPhone;
            AppCompatTextView tvContactCenterPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCenterPhone == null) {
                break missingId;
            }

            id = R.id.tvBankDescription;
            AppCompatTextView tvBankDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBankDescription == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            // Checked last: a layout lacking only the toolbar passes the five text and button
            // checks and then reports clToolBar.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // The root is cast only now, after all six lookups; a root that is not a LinearLayout
            // still fails here with ClassCastException.
            return new FragmentIsFopOrPepBinding((LinearLayout) rootView, btnClose, tvErrorTitle, tvErrorDescription, tvContactCenterPhone, tvBankDescription, clToolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with btnClose and tvErrorTitle found but tvErrorDescription missing, id holds
        // R.id.tvErrorDescription and the message ends with that entry's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
