/*
 * Wraps the views of the fragment_enter_ipn layout in one object whose final fields a screen reads
 * directly. A screen either calls inflate, which builds the layout and passes its root to bind, or
 * calls bind on a root it already holds. bind finds each required child in a fixed order and stops
 * at the first one absent, throwing with that view's resource name, so a returned binding has
 * every field set. The included progress layout is wrapped in its own ProgressBinding during the
 * same pass.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_ipn: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterIpnBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, as the ViewBinding interface requires; bind casts the root to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatEditText etEnterIpn;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * Not a view but the nested binding of the included progress layout, built in bind from the
     * child whose id is progress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvPatternIpn;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Public, so a caller that already holds the views can build the binding without the lookups
     * in bind; the arguments are stored as given.
     */
    public FragmentEnterIpnBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etEnterIpn,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull ProgressBinding layoutProgress,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvPatternIpn,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.etEnterIpn = etEnterIpn;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSupportLogo = ivSupportLogo;
        this.layoutProgress = layoutProgress;
        this.scrollView = scrollView;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
        this.tvPatternIpn = tvPatternIpn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so no parent is used to
     * build the root's layout params.
     */
    @NonNull
    public static FragmentEnterIpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterIpnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent only supplies layout
        // params here, and the root is added by hand below. That way bind receives the layout root
        // itself rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_enter_ipn, parent, false);
        // When attachToParent is true and parent is null, addView throws a NullPointerException,
        // so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterIpnBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that a break leaves it holding the id of the view that was
        // missing.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnNext;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no child has the id.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.etEnterIpn;
            AppCompatEditText etEnterIpn = ViewBindings.findChildViewById(rootView, id);
            if (etEnterIpn == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.progress;
            // Looked up as a plain View because only ProgressBinding.bind needs it; anything
            // thrown by that call comes before the later views are checked.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvPatternIpn;
            AppCompatTextView tvPatternIpn = ViewBindings.findChildViewById(rootView, id);
            if (tvPatternIpn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentEnterIpnBinding((ConstraintLayout) rootView, btnNext, clToolBar, etEnterIpn, ivBack, ivClose, ivSupportLogo, binding_layoutProgress, scrollView, tvDescription, tvError, tvPatternIpn, tvTitle);
        }
        // Runs only after a break, since the block otherwise ends in return. Example: if btnNext
        // and clToolBar are found but etEnterIpn is not, id still holds R.id.etEnterIpn, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
