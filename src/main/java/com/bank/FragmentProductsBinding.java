/*
 * Binds the fragment_products layout, whose ConstraintLayout root holds a header, a card
 * background image, a list card, a swipe-refresh layout, a recycler view, a title, a progress
 * include and two product-button includes. inflate inflates detached and then calls bind. bind
 * resolves nine ids in order and wraps the three includes in nested bindings: two
 * ProductButtonBinding and one ProgressBinding. The constructor is public, so code outside bind
 * can also build an instance from views it already holds.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_products: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentProductsBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings here, because
     * bind casts the root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both depositButton and openCreditProductButton are ProductButtonBinding instances over
     * different ids, so each exposes its own copy of that included layout's views.
     */
    @NonNull
    public final ProductButtonBinding depositButton;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final MaterialCardView mcvListBlock;

    @NonNull
    public final ProductButtonBinding openCreditProductButton;

    /**
     * Nested binding over the progress include.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final RecyclerView rvCreditsContent;

    /**
     * Refresh-gesture container; the id lookups in bind search the whole tree, so they do not
     * depend on whether other bound views sit inside it.
     */
    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final AppCompatTextView tvProductsTitle;

    /**
     * Unlike bind, this public constructor does no checks of its own and stores whatever
     * references it is given.
     */
    public FragmentProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProductButtonBinding depositButton,
            @NonNull ShapeableImageView ivCardBackground,
            @NonNull LinearLayout llHeader,
            @NonNull MaterialCardView mcvListBlock,
            @NonNull ProductButtonBinding openCreditProductButton,
            @NonNull ProgressBinding progress,
            @NonNull RecyclerView rvCreditsContent,
            @NonNull SwipeRefreshLayout srLayout,
            @NonNull AppCompatTextView tvProductsTitle) {
        this.rootView = rootView;
        this.depositButton = depositButton;
        this.ivCardBackground = ivCardBackground;
        this.llHeader = llHeader;
        this.mcvListBlock = mcvListBlock;
        this.openCreditProductButton = openCreditProductButton;
        this.progress = progress;
        this.rvCreditsContent = rvCreditsContent;
        this.srLayout = srLayout;
        this.tvProductsTitle = tvProductsTitle;
    }

    /**
     * Returns a ConstraintLayout rather than a plain View, so callers can use ConstraintLayout
     * methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets it supply layout params; a true
     * attachToParent with a null parent throws at addView.
     */
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductsBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it names the view that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.depositButton;
            View depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) {
                break missingId;
            }
            // Each include is wrapped right after its own lookup; the raw views are not kept.
            ProductButtonBinding binding_depositButton = ProductButtonBinding.bind(depositButton);

            id = R.id.ivCardBackground;
            ShapeableImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.mcvListBlock;
            MaterialCardView mcvListBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvListBlock == null) {
                break missingId;
            }

            id = R.id.openCreditProductButton;
            View openCreditProductButton = ViewBindings.findChildViewById(rootView, id);
            if (openCreditProductButton == null) {
                break missingId;
            }
            // Same wrapping as depositButton, applied to the second product-button include.
            ProductButtonBinding binding_openCreditProductButton = ProductButtonBinding.bind(openCreditProductButton);

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The third nested binding, over the progress include.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.rvCreditsContent;
            RecyclerView rvCreditsContent = ViewBindings.findChildViewById(rootView, id);
            if (rvCreditsContent == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tvProductsTitle;
            AppCompatTextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductsTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; the argument order must match the
            // constructor's parameter order.
            return new FragmentProductsBinding((ConstraintLayout) rootView, binding_depositButton, ivCardBackground, llHeader, mcvListBlock, binding_openCreditProductButton, binding_progress, rvCreditsContent, srLayout, tvProductsTitle);
        }
        // For example, a missing srLayout yields a message ending in a name of the form
        // package:id/srLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
