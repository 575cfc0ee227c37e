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
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProductButtonBinding binding_depositButton;

    @NonNull
    public final ShapeableImageView binding_ivCardBackground;

    @NonNull
    public final LinearLayout binding_llHeader;

    @NonNull
    public final MaterialCardView binding_mcvListBlock;

    @NonNull
    public final ProductButtonBinding binding_openCreditProductButton;

    @NonNull
    public final ProgressBinding binding_progress;

    @NonNull
    public final RecyclerView binding_rvCreditsContent;

    @NonNull
    public final SwipeRefreshLayout binding_srLayout;

    @NonNull
    public final AppCompatTextView binding_tvProductsTitle;

    public FragmentProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProductButtonBinding binding_depositButton,
            @NonNull ShapeableImageView binding_ivCardBackground,
            @NonNull LinearLayout binding_llHeader,
            @NonNull MaterialCardView binding_mcvListBlock,
            @NonNull ProductButtonBinding binding_openCreditProductButton,
            @NonNull ProgressBinding binding_progress,
            @NonNull RecyclerView binding_rvCreditsContent,
            @NonNull SwipeRefreshLayout binding_srLayout,
            @NonNull AppCompatTextView binding_tvProductsTitle) {
        this.rootView = rootView;
        this.binding_depositButton = binding_depositButton;
        this.binding_ivCardBackground = binding_ivCardBackground;
        this.binding_llHeader = binding_llHeader;
        this.binding_mcvListBlock = binding_mcvListBlock;
        this.binding_openCreditProductButton = binding_openCreditProductButton;
        this.binding_progress = binding_progress;
        this.binding_rvCreditsContent = binding_rvCreditsContent;
        this.binding_srLayout = binding_srLayout;
        this.binding_tvProductsTitle = binding_tvProductsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.binding_depositButton;
            View binding_depositButton = ViewBindings.findChildViewById(rootView, id);
            if (binding_depositButton == null) {
                break missingId;
            }
            ProductButtonBinding binding_binding_depositButton = ProductButtonBinding.bind(binding_depositButton);

            id = R.id.binding_ivCardBackground;
            ShapeableImageView binding_ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (binding_ivCardBackground == null) {
                break missingId;
            }

            id = R.id.binding_llHeader;
            LinearLayout binding_llHeader = ViewBindings.findChildViewById(rootView, id);
            if (binding_llHeader == null) {
                break missingId;
            }

            id = R.id.binding_mcvListBlock;
            MaterialCardView binding_mcvListBlock = ViewBindings.findChildViewById(rootView, id);
            if (binding_mcvListBlock == null) {
                break missingId;
            }

            id = R.id.binding_openCreditProductButton;
            View binding_openCreditProductButton = ViewBindings.findChildViewById(rootView, id);
            if (binding_openCreditProductButton == null) {
                break missingId;
            }
            ProductButtonBinding binding_binding_openCreditProductButton = ProductButtonBinding.bind(binding_openCreditProductButton);

            id = R.id.binding_progress;
            View binding_progress = ViewBindings.findChildViewById(rootView, id);
            if (binding_progress == null) {
                break missingId;
            }
            ProgressBinding binding_binding_progress = ProgressBinding.bind(binding_progress);

            id = R.id.binding_rvCreditsContent;
            RecyclerView binding_rvCreditsContent = ViewBindings.findChildViewById(rootView, id);
            if (binding_rvCreditsContent == null) {
                break missingId;
            }

            id = R.id.binding_srLayout;
            SwipeRefreshLayout binding_srLayout = ViewBindings.findChildViewById(rootView, id);
            if (binding_srLayout == null) {
                break missingId;
            }

            id = R.id.binding_tvProductsTitle;
            AppCompatTextView binding_tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (binding_tvProductsTitle == null) {
                break missingId;
            }

            return new FragmentProductsBinding((ConstraintLayout) rootView, binding_binding_depositButton, binding_ivCardBackground, binding_llHeader, binding_mcvListBlock, binding_binding_openCreditProductButton, binding_binding_progress, binding_rvCreditsContent, binding_srLayout, binding_tvProductsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
