/*
 * Gives typed access to the views of the fragment_product_pay_history_new layout: a toolbar, a
 * back icon, two titles, a provider logo, a payment history list, and a header card with its
 * background. bind requires six of these views and fails on the first one that is absent. The
 * constructor then looks up three more on its own: the progress include, wrapped in its own
 * ProgressBinding, plus the header background and the header card. Those three are not checked in
 * bind, so whether they are present depends on the layout.
 */
package com.bank;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_product_pay_history_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ProductPayHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvHeaderTitle;

    @NonNull
    public final AppCompatTextView tvPayHistoryTitle;

    @NonNull
    public final AppCompatImageView ivProviderLogo;

    /**
     * Built in the constructor by ProgressBinding.bind on the view with id progress. That include
     * must in turn hold flProgress and progressContainer.
     */
    @NonNull
    public final ProgressBinding progress;

    /**
     * Looked up by the constructor rather than by bind, the same as headerView.
     */
    @NonNull
    public final ShapeableImageView ivHeaderBackground;

    @NonNull
    public final RecyclerView rvPayHistory;

    @NonNull
    public final MaterialCardView headerView;

    /**
     * Takes only the six views that bind verified. The other three fields are filled from rootView
     * here, after the passed views are stored.
     */
    private ProductPayHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llToolbar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvHeaderTitle,
            @NonNull AppCompatTextView tvPayHistoryTitle,
            @NonNull AppCompatImageView ivProviderLogo,
            @NonNull RecyclerView rvPayHistory) {
        this.rootView = rootView;
        this.llToolbar = llToolbar;
        this.ivBack = ivBack;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvPayHistoryTitle = tvPayHistoryTitle;
        this.ivProviderLogo = ivProviderLogo;
        this.rvPayHistory = rvPayHistory;
        // Delegates to ProgressBinding.bind, which searches for flProgress and then
        // progressContainer under this view and throws, naming the first one it cannot find.
        this.progress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progress));
        this.ivHeaderBackground = ViewBindings.findChildViewById(rootView, R.id.ivHeaderBackground);
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root, which is what bind needs.
        // The optional parent only shapes its layout params until addView below.
        View root = inflater.inflate(R.layout.fragment_product_pay_history_new, parent, false);
        // A true attachToParent with a null parent fails at addView, after the layout has already
        // been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductPayHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookup order decides which id the error names. With llToolbar present but ivBack and
            // rvPayHistory both absent, id is R.id.ivBack when the block breaks.
            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvPayHistoryTitle;
            AppCompatTextView tvPayHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayHistoryTitle == null) {
                break missingId;
            }

            id = R.id.ivProviderLogo;
            AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivProviderLogo == null) {
                break missingId;
            }

            id = R.id.rvPayHistory;
            RecyclerView rvPayHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvPayHistory == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout,
            // even when all six views were found.
            return new ProductPayHistoryBinding((LinearLayout) rootView, llToolbar, ivBack, tvHeaderTitle, tvPayHistoryTitle, ivProviderLogo, rvPayHistory);
        }
        // Resolves the id saved at the break into a name such as package:id/rvPayHistory for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
