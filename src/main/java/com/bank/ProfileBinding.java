/*
 * Gives typed access to the views of the profile layout: a progress include, a skin button, name
 * and search inputs, an inner layout with id rootLayout, the templates list with its title, and an
 * empty-state layout. bind searches for each view under the given root in field order and builds
 * the binding only when all eight are present. The progress include is bound by ProgressBinding,
 * which checks its own required views at that point. inflate creates the layout and passes its
 * root to bind.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.profile: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A wrapper over the included progress layout rather than a plain view, so callers reach
     * flProgress and progressContainer through it.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnChangeSkin;

    @NonNull
    public final AppCompatEditText nameInput;

    /**
     * Found by the id rootLayout under the bound root. It is separate from the rootView that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final AppCompatTextView tvTitleTemplatesTitle;

    @NonNull
    public final LinearLayout llEmptyState;

    /**
     * Private, so instances come only from bind, which ensures every argument was found.
     */
    private ProfileBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialButton btnChangeSkin,
            @NonNull AppCompatEditText nameInput,
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText etSearch,
            @NonNull RecyclerView rvTemplates,
            @NonNull AppCompatTextView tvTitleTemplatesTitle,
            @NonNull LinearLayout llEmptyState) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.btnChangeSkin = btnChangeSkin;
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.rvTemplates = rvTemplates;
        this.tvTitleTemplatesTitle = tvTitleTemplatesTitle;
        this.llEmptyState = llEmptyState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the profile root rather than the parent, and that
        // root is what bind must receive.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressLayout;
            // Typed as View because it is handed to ProgressBinding.bind rather than stored
            // directly.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups. A progress include missing flProgress or
            // progressContainer throws from ProgressBinding.bind with that inner id, even if
            // btnChangeSkin and later views are also absent.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            // The same pattern repeats from here on: id is set before each search. A miss on
            // etSearch, for example, leaves id at R.id.etSearch and skips rvTemplates and
            // everything after it.
            id = R.id.btnChangeSkin;
            MaterialButton btnChangeSkin = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSkin == null) {
                break missingId;
            }

            id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.tvTitleTemplatesTitle;
            AppCompatTextView tvTitleTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.llEmptyState;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            // The progress argument is the ProgressBinding built above, not the raw view found by
            // id.
            return new ProfileBinding((LinearLayout) rootView, binding_progressLayout, btnChangeSkin, nameInput, rootLayout, etSearch, rvTemplates, tvTitleTemplatesTitle, llEmptyState);
        }
        // Gives the name of the first missing id, for example package:id/llEmptyState when only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
