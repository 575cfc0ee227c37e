/*
 * Binds the fragment_prepare_video_call_new_design layout, a LinearLayout root holding a connect
 * button, a toolbar block with a close icon, title and description texts, two logos and a
 * container. inflate always inflates detached and then delegates to bind. bind checks eight ids in
 * declaration order, and the private constructor is reached only when all of them resolve. No
 * child here is wrapped in a nested binding; each field is the view itself.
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
 * Binding for R.layout.fragment_prepare_video_call_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPrepareVideoCallNewDesignBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the incoming root to it; a root of any other class
     * fails with ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnConnect;

    /**
     * The toolbar container is bound as a ConstraintLayout; the ivClose, tvTitle and ivLogo
     * lookups search the whole tree, so they succeed whether or not those views sit inside it.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivLogo;


    /**
     * Plain LinearLayout container; callers add to or read its children directly.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * Parameter order matches the argument list in bind. Swapping two of the same type, such as
     * tvTitle and tvDescription, would still compile but bind the wrong views.
     */
    private FragmentPrepareVideoCallNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnConnect,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llContainer,
            @NonNull AppCompatImageView ivSupportLogo) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.clToolBar = clToolBar;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivLogo = ivLogo;
        this.llContainer = llContainer;
        this.ivSupportLogo = ivSupportLogo;
    }

    /**
     * Hands back the root passed to bind, which is the view to return from a fragment's view
     * creation or to add to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach; the root then has no container-supplied layout params
     * until it is added somewhere.
     */
    @NonNull
    public static FragmentPrepareVideoCallNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentPrepareVideoCallNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_prepare_video_call_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrepareVideoCallNewDesignBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error path after the labelled block can name
        // the view that failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnConnect;
            MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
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

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            // Runs only when all eight lookups found a view.
            return new FragmentPrepareVideoCallNewDesignBinding((LinearLayout) rootView, btnConnect, clToolBar, ivClose, tvTitle, tvDescription, ivLogo, llContainer, ivSupportLogo);
        }
        // With several ids missing, only the first one in lookup order, starting from btnConnect,
        // is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
