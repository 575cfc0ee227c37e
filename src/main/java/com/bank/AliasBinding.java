/*
 * Turns the view tree of the alias settings layout into typed references. inflate builds the tree
 * and passes its root to bind, which finds each required view in a fixed order and then calls the
 * private constructor. The lookups stop at the first absent id, and the thrown exception names
 * only that one view. The included card layout is wrapped in its own CardBinding rather than kept
 * as a plain view. Once built, the object only hands back the references it was given.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_visa_alias_settings: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class AliasBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and handed out through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final AppCompatTextView tvPhoneNumber;

    /**
     * The included card block is wrapped in its own binding, so its inner views are reached
     * through this field rather than through this class.
     */
    @NonNull
    public final CardBinding card;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialCardView cvPhoneNumber;

    @NonNull
    public final MaterialCardView mcvCardBlock;

    @NonNull
    public final MaterialCardView mcvInfoBlock;

    /**
     * Private, so every instance comes from bind, which has already found each argument; the
     * constructor only stores them.
     */
    private AliasBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTitleBackground,
            @NonNull AppCompatTextView tvPhoneNumber,
            @NonNull CardBinding card,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnDelete,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialCardView cvPhoneNumber,
            @NonNull MaterialCardView mcvCardBlock,
            @NonNull MaterialCardView mcvInfoBlock) {
        this.rootView = rootView;
        this.ivTitleBackground = ivTitleBackground;
        this.tvPhoneNumber = tvPhoneNumber;
        this.card = card;
        this.btnConfirm = btnConfirm;
        this.btnDelete = btnDelete;
        this.ivBack = ivBack;
        this.tvScreenTitle = tvScreenTitle;
        this.scrollView = scrollView;
        this.cvPhoneNumber = cvPhoneNumber;
        this.mcvCardBlock = mcvCardBlock;
        this.mcvInfoBlock = mcvInfoBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AliasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AliasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can give the root layout parameters, while false
        // keeps the return value the root itself; true would return the parent, and bind would
        // then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_visa_alias_settings, parent, false);
        // A true attachToParent needs a non-null parent, because the root is added to it here
        // before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AliasBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivTitleBackground;
            AppCompatImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The include is found as a plain View first; its typed inner views come from
            // CardBinding.bind below.
            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            CardBinding binding_card = CardBinding.bind(card);

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.cvPhoneNumber;
            MaterialCardView cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (cvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.mcvCardBlock;
            MaterialCardView mcvCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardBlock == null) {
                break missingId;
            }

            id = R.id.mcvInfoBlock;
            MaterialCardView mcvInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvInfoBlock == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout's root to be
            // a LinearLayout, as getRoot's return type promises.
            return new AliasBinding((LinearLayout) rootView, ivTitleBackground, tvPhoneNumber, binding_card, btnConfirm, btnDelete, ivBack, tvScreenTitle, scrollView, cvPhoneNumber, mcvCardBlock, mcvInfoBlock);
        }
        // Turns the numeric id into its full resource name, of the form package:id/btnDelete when
        // the delete button is absent, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name, and no binding
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
