/*
 * Wraps one inflated copy of the deposit-products list layout and gives typed access to its child
 * views. inflate builds the tree from R.layout.fragment_deposit_products_list_new_design and
 * passes the root to bind, which requires eight views in order and throws a NullPointerException
 * naming the first absent one. The eighth, under R.id.layoutProgress, is not stored as a view but
 * wrapped by ProgressBinding.bind, so layoutProgress holds that binding. The constructor stores
 * the results and looks up cardView on its own.
 */
package com.bank.creditdnepr.databinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bank.ProgressBinding;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_deposit_products_list_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentDepositProductsListNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The list view bound from R.id.rvDepositProducts; this class only finds it and sets nothing
     * on it.
     */
    @NonNull
    public final RecyclerView rvDepositProducts;

    @NonNull
    public final LinearLayout llHeaderBlock;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout clEmptyState;

    @NonNull
    public final AppCompatTextView tvEmptyDescription;

    /**
     * A nested binding, not a view: bind finds the view under R.id.layoutProgress and passes it to
     * ProgressBinding.bind.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Not a constructor parameter; set from a lookup under rootView, outside bind's checks.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Private, built only at the end of bind with arguments in field order; the last argument is
     * the nested binding, not a view.
     */
    private FragmentDepositProductsListNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull RecyclerView rvDepositProducts,
            @NonNull LinearLayout llHeaderBlock,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout clEmptyState,
            @NonNull AppCompatTextView tvEmptyDescription,
            @NonNull ProgressBinding layoutProgress) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvDepositProducts = rvDepositProducts;
        this.llHeaderBlock = llHeaderBlock;
        this.ivTitleBackground = ivTitleBackground;
        this.ivBack = ivBack;
        this.clEmptyState = clEmptyState;
        this.tvEmptyDescription = tvEmptyDescription;
        this.layoutProgress = layoutProgress;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
    }

    /**
     * Covariant override returning the root as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the tree stays detached.
     */
    @NonNull
    public static FragmentDepositProductsListNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositProductsListNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; parent only shapes the root's layout parameters, and attaching
        // happens below if asked.
        View root = inflater.inflate(R.layout.fragment_deposit_products_list_new_design, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root holding each of the eight ids; checks stop at the first one
     * missing, for example tvTitle is reported before rvDepositProducts.
     */
    @NonNull
    public static FragmentDepositProductsListNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.rvDepositProducts;
            RecyclerView rvDepositProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvDepositProducts == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout llHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderBlock == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.clEmptyState;
            ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.tvEmptyDescription;
            AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            // Found as plain View, since only its presence is checked here before it is handed to
            // the nested binding.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Runs only once the view exists, so ProgressBinding.bind never receives null from
            // this call.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            // Reached only after all eight lookups succeed; a root of another type fails the
            // LinearLayout cast.
            return new FragmentDepositProductsListNewDesignBinding((LinearLayout) rootView, tvTitle, rvDepositProducts, llHeaderBlock, ivTitleBackground, ivBack, clEmptyState, tvEmptyDescription, binding_layoutProgress);
        }
        // getResourceName gives the missing id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
