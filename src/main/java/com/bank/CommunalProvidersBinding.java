/*
 * Binds the communal providers screen, whose root is a MotionLayout. inflate loads the layout, and
 * bind looks up fourteen views in a fixed order, wrapping the rvProgress include in a
 * ProgressBinding. bind stops at the first view it cannot find and throws with that view's
 * resource name. The constructor then binds one more include, loading, which bind's check does not
 * cover. Callers reach the search field, both lists, the templates block and the region card
 * through the public fields.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_communal_providers: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CommunalProvidersBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final AppCompatEditText etInput;

    /**
     * findChildViewById searches only the root's descendants, so this is a nested MotionLayout and
     * a different view from the one getRoot returns.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final AppCompatImageView ivOpenAllTemplates;

    @NonNull
    public final RecyclerView rvCommunalProviders;

    @NonNull
    public final RecyclerView rvTemplates;

    /**
     * It wraps an included progress layout, and bind checks that the include exists before
     * wrapping it.
     */
    @NonNull
    public final ProgressBinding rvProgress;

    /**
     * It is typed as a plain View, so nothing inside the shimmer include is bound.
     */
    @NonNull
    public final View templatesShimmer;

    @NonNull
    public final LinearLayout llTemplatesBlock;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialCardView mcvSelectedRegion;

    /**
     * This is not a constructor parameter; the constructor looks it up itself from the root.
     */
    @NonNull
    public final ProgressBinding loading;

    @NonNull
    public final AppCompatTextView tvSelectedRegion;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already checked for null.
     */
    private CommunalProvidersBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatImageView ivBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull AppCompatEditText etInput,
            @NonNull MotionLayout motionLayout,
            @NonNull AppCompatImageView ivOpenAllTemplates,
            @NonNull RecyclerView rvCommunalProviders,
            @NonNull RecyclerView rvTemplates,
            @NonNull ProgressBinding rvProgress,
            @NonNull View templatesShimmer,
            @NonNull LinearLayout llTemplatesBlock,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialCardView mcvSelectedRegion,
            @NonNull AppCompatTextView tvSelectedRegion) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivBack = ivBack;
        this.ivCloseSearch = ivCloseSearch;
        this.etInput = etInput;
        this.motionLayout = motionLayout;
        this.ivOpenAllTemplates = ivOpenAllTemplates;
        this.rvCommunalProviders = rvCommunalProviders;
        this.rvTemplates = rvTemplates;
        this.rvProgress = rvProgress;
        this.templatesShimmer = templatesShimmer;
        this.llTemplatesBlock = llTemplatesBlock;
        this.tvScreenTitle = tvScreenTitle;
        this.mcvSelectedRegion = mcvSelectedRegion;
        this.tvSelectedRegion = tvSelectedRegion;
        // Unlike every other field, loading is looked up here rather than in bind. Its lookup
        // result is not checked for null and goes straight to ProgressBinding.bind.
        this.loading = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading));
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunalProvidersBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and so gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunalProvidersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind receives the layout's root
        // and not the parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_communal_providers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunalProvidersBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.ivOpenAllTemplates;
            AppCompatImageView ivOpenAllTemplates = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenAllTemplates == null) {
                break missingId;
            }

            id = R.id.rvCommunalProviders;
            RecyclerView rvCommunalProviders = ViewBindings.findChildViewById(rootView, id);
            if (rvCommunalProviders == null) {
                break missingId;
            }

            id = R.id.rvTemplates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            // The include is first found as a plain View so that, if it is missing, it is reported
            // by its own id like any other view.
            id = R.id.rvProgress;
            View rvProgressView = ViewBindings.findChildViewById(rootView, id);
            if (rvProgressView == null) {
                break missingId;
            }
            // ProgressBinding.bind runs only after the null check above has passed.
            ProgressBinding rvProgress = ProgressBinding.bind(rvProgressView);

            id = R.id.templatesShimmer;
            View templatesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (templatesShimmer == null) {
                break missingId;
            }

            id = R.id.llTemplatesBlock;
            LinearLayout llTemplatesBlock = ViewBindings.findChildViewById(rootView, id);
            if (llTemplatesBlock == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.mcvSelectedRegion;
            MaterialCardView mcvSelectedRegion = ViewBindings.findChildViewById(rootView, id);
            if (mcvSelectedRegion == null) {
                break missingId;
            }

            id = R.id.tvSelectedRegion;
            AppCompatTextView tvSelectedRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedRegion == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a MotionLayout. Any other root type throws
            // ClassCastException.
            return new CommunalProvidersBinding((MotionLayout) rootView, ivBackground, ivBack, ivCloseSearch, etInput, motionLayout, ivOpenAllTemplates, rvCommunalProviders, rvTemplates, rvProgress, templatesShimmer, llTemplatesBlock, tvScreenTitle, mcvSelectedRegion, tvSelectedRegion);
        }
        // This is reached only through a break, with id left at the first view that was not found.
        // For example, if every view up to rvTemplates exists but rvProgress does not, id is
        // R.id.rvProgress, and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
