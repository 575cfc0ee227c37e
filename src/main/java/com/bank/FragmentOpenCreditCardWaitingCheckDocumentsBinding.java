/*
 * Gives typed access to the six child views of the document check waiting layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind, which checks each id in a
 * fixed order and throws with the resource name of the first one missing. Only after all six are
 * found does bind cast the root and build the binding, so a returned binding holds a found view in
 * every field.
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
 * Binding for R.layout.fragment_open_credit_card_waiting_check_documents: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOpenCreditCardWaitingCheckDocumentsBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Private, so instances come only from bind after every check passes; the parameter order
     * matches bind's final call, so a new view goes into both places at the same position.
     */
    private FragmentOpenCreditCardWaitingCheckDocumentsBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull MaterialButton btnOk,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.btnOk = btnOk;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenCreditCardWaitingCheckDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater never attaches, so it
     * returns the layout root, and addView attaches it afterwards.
     */
    @NonNull
    public static FragmentOpenCreditCardWaitingCheckDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_open_credit_card_waiting_check_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenCreditCardWaitingCheckDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // clToolBar is checked first and ivImage last; if btnOk and ivImage are both absent,
            // the exception names btnOk.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.btnOk;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast to LinearLayout only
            // here, so a wrong root type shows up as ClassCastException rather than as a missing
            // id.
            return new FragmentOpenCreditCardWaitingCheckDocumentsBinding((LinearLayout) rootView, clToolBar, btnOk, ivBack, tvTitle, tvDescription, ivImage);
        }
        // id still holds the value of the failed lookup, and getResourceName turns it into the
        // full name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
