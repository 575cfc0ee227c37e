/*
 * Gives typed access to the views of the location request layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind, which looks up ten child ids in a fixed
 * order, stops at the first absent one and throws with its resource name. The included loading
 * layout is found as a plain View and wrapped in its own FragmentSaveTemplateBinding, so callers
 * reach its inner views through that nested binding. A binding is created only after every lookup
 * has succeeded.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for R.layout.fragment_open_credit_card_request_location: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOpenCreditCardRequestLocationBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAccept;

    @NonNull
    public final MaterialButton btnDecline;

    /**
     * A nested binding rather than a view: its root is the view with id loadingIncluder, and its
     * own fields hold the views inside that included layout.
     */
    @NonNull
    public final FragmentSaveTemplateBinding loadingIncluder;

    @NonNull
    public final FrameLayout flLoader;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialButton btnNotNow;

    /**
     * Private, so instances come only from bind; the parameter order matches the call in bind, and
     * adding a view means changing both together.
     */
    private FragmentOpenCreditCardRequestLocationBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAccept,
            @NonNull MaterialButton btnDecline,
            @NonNull FragmentSaveTemplateBinding loadingIncluder,
            @NonNull FrameLayout flLoader,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialButton btnNotNow) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.loadingIncluder = loadingIncluder;
        this.flLoader = flLoader;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.ivLogo = ivLogo;
        this.btnNotNow = btnNotNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenCreditCardRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; it is still handed to the inflater for
     * layout params, while attaching is left to addView so that the returned view is the layout
     * root that bind casts to LinearLayout.
     */
    @NonNull
    public static FragmentOpenCreditCardRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_open_credit_card_request_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenCreditCardRequestLocationBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checks run in this order; if tvMessage alone is absent, the seven earlier lookups
            // pass and the exception names tvMessage.
            id = R.id.btnAccept;
            MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.loadingIncluder;
            // Looked up as a plain View because the id marks an included layout; this check covers
            // only the include's root, and the views inside it are handled by
            // FragmentSaveTemplateBinding.bind below.
            View loadingIncluder = ViewBindings.findChildViewById(rootView, id);
            if (loadingIncluder == null) {
                break missingId;
            }
            // Called before the six remaining lookups, so its work is done even when a later view
            // turns out to be missing.
            FragmentSaveTemplateBinding binding_loadingIncluder = FragmentSaveTemplateBinding.bind(loadingIncluder);

            id = R.id.flLoader;
            FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
            if (flLoader == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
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

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.btnNotNow;
            MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded; the root is cast to LinearLayout only
            // here, so a wrong root type surfaces as ClassCastException.
            return new FragmentOpenCreditCardRequestLocationBinding((LinearLayout) rootView, btnAccept, btnDecline, binding_loadingIncluder, flLoader, clToolBar, ivBack, tvTitle, tvMessage, ivLogo, btnNotNow);
        }
        // id still holds the last value assigned before the break, which is the missing view; its
        // full resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
