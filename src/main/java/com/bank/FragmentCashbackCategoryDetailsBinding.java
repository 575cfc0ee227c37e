/*
 * Binds the cashback category details layout, whose root is a ConstraintLayout, to typed fields
 * for its toolbar, logo, description containers, chip list and text views. inflate builds the tree
 * and calls bind. bind looks up thirteen ids under the root in field order and builds the binding
 * only when every lookup succeeds. Unlike the other bindings here, the constructor is public, so a
 * binding can also be made straight from views without passing through bind's checks. Fields are
 * final, so a binding keeps the views it was given for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_cashback_category_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCashbackCategoryDetailsBinding implements ViewBinding {
    /**
     * The root type here is ConstraintLayout, so getRoot returns that type and bind casts the
     * received view to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by its own id under the root, separately from the root itself, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llMCCDescription;

    @NonNull
    public final LinearLayout llMerchantDescription;

    @NonNull
    public final RecyclerView rvMccChips;

    @NonNull
    public final AppCompatTextView tvCategoryDescription;

    @NonNull
    public final AppCompatTextView tvMccCodes;

    @NonNull
    public final AppCompatTextView tvMerchantDescription;

    @NonNull
    public final AppCompatTextView tvRates;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final AppCompatTextView tvTermsTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Public, so callers may pass views directly. It stores them as given and performs no lookup
     * or null check of its own.
     */
    public FragmentCashbackCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llMCCDescription,
            @NonNull LinearLayout llMerchantDescription,
            @NonNull RecyclerView rvMccChips,
            @NonNull AppCompatTextView tvCategoryDescription,
            @NonNull AppCompatTextView tvMccCodes,
            @NonNull AppCompatTextView tvMerchantDescription,
            @NonNull AppCompatTextView tvRates,
            @NonNull AppCompatTextView tvTerms,
            @NonNull AppCompatTextView tvTermsTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.llMCCDescription = llMCCDescription;
        this.llMerchantDescription = llMerchantDescription;
        this.rvMccChips = rvMccChips;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvMccCodes = tvMccCodes;
        this.tvMerchantDescription = tvMerchantDescription;
        this.tvRates = tvRates;
        this.tvTerms = tvTerms;
        this.tvTermsTitle = tvTermsTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashbackCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-based layout params; the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashbackCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false keeps the returned view as the layout's own root. With true,
        // inflate would return the parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_cashback_category_details, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashbackCategoryDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // findChildViewById yields null when the id is absent under the root; each such null
            // leaves the block through the break that follows.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llMCCDescription;
            // The field names use two spellings, llMCCDescription here and rvMccChips below; each
            // must match its id exactly, because each is looked up by that id.
            LinearLayout llMCCDescription = ViewBindings.findChildViewById(rootView, id);
            if (llMCCDescription == null) {
                break missingId;
            }

            id = R.id.llMerchantDescription;
            LinearLayout llMerchantDescription = ViewBindings.findChildViewById(rootView, id);
            if (llMerchantDescription == null) {
                break missingId;
            }

            id = R.id.rvMccChips;
            RecyclerView rvMccChips = ViewBindings.findChildViewById(rootView, id);
            if (rvMccChips == null) {
                break missingId;
            }

            id = R.id.tvCategoryDescription;
            AppCompatTextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryDescription == null) {
                break missingId;
            }

            id = R.id.tvMccCodes;
            AppCompatTextView tvMccCodes = ViewBindings.findChildViewById(rootView, id);
            if (tvMccCodes == null) {
                break missingId;
            }

            id = R.id.tvMerchantDescription;
            AppCompatTextView tvMerchantDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantDescription == null) {
                break missingId;
            }

            id = R.id.tvRates;
            AppCompatTextView tvRates = ViewBindings.findChildViewById(rootView, id);
            if (tvRates == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.tvTermsTitle;
            AppCompatTextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout. For
            // example, if only tvTermsTitle is missing, the first eleven lookups succeed, id holds
            // R.id.tvTermsTitle at the break, tvTitle is never looked up, and this line is not
            // reached.
            return new FragmentCashbackCategoryDetailsBinding((ConstraintLayout) rootView, clToolBar, ivBack, ivLogo, llMCCDescription, llMerchantDescription, rvMccChips, tvCategoryDescription, tvMccCodes, tvMerchantDescription, tvRates, tvTerms, tvTermsTitle, tvTitle);
        }
        // The id left from the failed lookup is turned into its resource name so the message shows
        // which view is missing; the exception then propagates to the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
