/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout. The inflate
 * methods inflate it and pass the root to bind, which requires nine ids in a fixed order and
 * throws naming the first one absent. The private constructor stores those nine and looks up two
 * more itself, llProgressContainer and tvProgressTitle, so those two are outside bind's missing-id
 * check.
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
 * Binding for R.layout.fragment_bki_identification: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentBkiIdentificationBinding implements ViewBinding {
    /**
     * The layout's top view as cast by bind; read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not passed by bind: the constructor fills this field and tvProgressTitle by its own lookups
     * under the root.
     */
    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnChange;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Its nine view parameters follow bind's lookup order, though the fields above are declared in
     * a different order, with the two constructor-filled fields among them.
     */
    private FragmentBkiIdentificationBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnChange,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull LinearLayout llContainer,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        // These two lookups read only the root, so placing them among the plain assignments
        // changes nothing.
        this.llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
        this.tvProgressTitle = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
        this.btnConfirm = btnConfirm;
        this.btnChange = btnChange;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.llContainer = llContainer;
        this.ivClose = ivClose;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object that was passed to bind, after its cast.
        return rootView;
    }

    @NonNull
    public static FragmentBkiIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is attached
        // nowhere; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBkiIdentificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below so the call
        // returns the layout's root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_bki_identification, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires nine ids under rootView, checked in the order below. A view under a listed id but
     * of another class raises ClassCastException at its assignment instead of the missing-view
     * error.
     */
    @NonNull
    public static FragmentBkiIdentificationBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnChange;
            MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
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

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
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

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Reached only when all nine checks passed; the cast requires a LinearLayout root.
            return new FragmentBkiIdentificationBinding((LinearLayout) rootView, btnConfirm, btnChange, tvTitle, tvDescription, llContainer, ivClose, ivBack, ivSupportLogo, clToolBar);
        }
        // Example: if btnConfirm and btnChange are found but tvTitle is not, id holds
        // R.id.tvTitle, and the message ends with a resource name of the form package:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
