/*
 * Inflates or binds one layout whose root is a LinearLayout and gathers its thirteen named views.
 * Two of them are not plain views but ProgressBinding objects built over included sub-layouts.
 * bind finds each view by id in field order; for mainProgress and searchProgress it first finds
 * the included root and then hands that view to ProgressBinding.bind. Only when every lookup
 * succeeds does it call the private constructor, so all fields are non-null, and a missing id
 * instead ends in a NullPointerException naming that id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_templates_list_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentTemplatesListNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleTemplatesTitle;

    @NonNull
    public final AppCompatTextView tvEmptyTemplates;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final RecyclerView rvTemplates;

    /**
     * Holds a binding rather than a view, and its own fields reach the views inside the included
     * layout. It is separate from searchProgress, which is bound from a different view found under
     * its own id.
     */
    @NonNull
    public final ProgressBinding mainProgress;

    @NonNull
    public final ProgressBinding searchProgress;

    @NonNull
    public final LinearLayout llEmptyState;

    @NonNull
    public final MaterialCardView mcvInputBlock;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Reachable only from bind, which supplies the two ProgressBinding objects already built over
     * their included roots.
     */
    private FragmentTemplatesListNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleTemplatesTitle,
            @NonNull AppCompatTextView tvEmptyTemplates,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull RecyclerView rvTemplates,
            @NonNull ProgressBinding mainProgress,
            @NonNull ProgressBinding searchProgress,
            @NonNull LinearLayout llEmptyState,
            @NonNull MaterialCardView mcvInputBlock,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTitleTemplatesTitle = tvTitleTemplatesTitle;
        this.tvEmptyTemplates = tvEmptyTemplates;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.etInput = etInput;
        this.ivCloseSearch = ivCloseSearch;
        this.rvTemplates = rvTemplates;
        this.mainProgress = mainProgress;
        this.searchProgress = searchProgress;
        this.llEmptyState = llEmptyState;
        this.mcvInputBlock = mcvInputBlock;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent-derived layout params; the caller adds it to a
     * container.
     */
    @NonNull
    public static FragmentTemplatesListNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplatesListNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off keeps the returned view the layout root rather than parent,
        // which bind needs. The parent only shapes the root's layout params, and it must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_templates_list_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks stop at the first absent id, in field order: if tvEmptyTemplates and rvTemplates
     * were both absent, only tvEmptyTemplates would be reported and rvTemplates would never be
     * searched.
     */
    @NonNull
    public static FragmentTemplatesListNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleTemplatesTitle;
            AppCompatTextView tvTitleTemplatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTemplatesTitle == null) {
                break missingId;
            }

            id = R.id.tvEmptyTemplates;
            AppCompatTextView tvEmptyTemplates = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTemplates == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.mainProgress;
            // Found as a plain View because only its presence is checked here.
            // ProgressBinding.bind then reads its inner views, and anything that call throws
            // passes straight out of this method rather than through the missing-id message.
            View mainProgress = ViewBindings.findChildViewById(rootView, id);
            if (mainProgress == null) {
                break missingId;
            }
            ProgressBinding binding_mainProgress = ProgressBinding.bind(mainProgress);

            id = R.id.searchProgress;
            // Same two steps as for mainProgress: a null here reports searchProgress, while
            // problems inside the included layout are left to ProgressBinding.bind.
            View searchProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }
            ProgressBinding binding_searchProgress = ProgressBinding.bind(searchProgress);

            id = R.id.llEmptyState;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            id = R.id.mcvInputBlock;
            MaterialCardView mcvInputBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvInputBlock == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // The binding objects, not the raw included views, go into the constructor, which is
            // why those fields are typed ProgressBinding.
            return new FragmentTemplatesListNewDesignBinding((LinearLayout) rootView, tvTitle, tvTitleTemplatesTitle, tvEmptyTemplates, ivBack, ivClearSearch, etInput, ivCloseSearch, rvTemplates, binding_mainProgress, binding_searchProgress, llEmptyState, mcvInputBlock, llContainer);
        }
        // id still holds the last id tried, the one that came back null; getResourceName expands
        // it to package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so inflate and bind declare nothing, and a layout that lacks an id fails at
        // the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
