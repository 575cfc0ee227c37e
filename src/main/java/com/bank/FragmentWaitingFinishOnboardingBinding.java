/*
 * Wraps the inflated fragment_waiting_finish_onboarding layout in one object whose public fields
 * reach nine of its views. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up the nine views one after another and stops at the first that is absent, with
 * an exception naming it. Only when all are found does bind call the private constructor, so a
 * returned binding has each view field set. bind also works on a root inflated elsewhere.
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
 * Binding for R.layout.fragment_waiting_finish_onboarding: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentWaitingFinishOnboardingBinding implements ViewBinding {
    /**
     * The layout's root; the cast in bind enforces its LinearLayout type, and getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private: the only caller is bind, which passes views it has already checked for null.
     */
    private FragmentWaitingFinishOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnClose,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivClose,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvProgressTitle = tvProgressTitle;
        this.llProgressContainer = llProgressContainer;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.ivClose = ivClose;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaitingFinishOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so no layout params come from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaitingFinishOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent still decides the layout params the
        // root gets.
        View root = inflater.inflate(R.layout.fragment_waiting_finish_onboarding, parent, false);
        // When true, parent must not be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the inflated tree makes bind throw, so inflate throws too.
        return bind(root);
    }

    @NonNull
    public static FragmentWaitingFinishOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Nine lookups run in order and the first null one wins. If only clToolBar is absent,
            // eight lookups succeed and the ninth names clToolBar in the message.
            id = R.id.btnClose;
            // findChildViewById looks through rootView's children and their descendants; it
            // returns null, rather than throwing, when the id is absent.
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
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

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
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

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout whose root is another type fails here with
            // ClassCastException.
            return new FragmentWaitingFinishOnboardingBinding((LinearLayout) rootView, btnClose, tvProgressTitle, llProgressContainer, ivBack, tvTitle, ivLogo, tvDescription, ivClose, clToolBar);
        }
        // Only reached by a break. id still holds the failed lookup, and getResourceName gives its
        // full name, such as package:id/ivClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
