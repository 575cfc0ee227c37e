/*
 * Wraps an inflated deposit-conditions screen in an object whose fields point at its views, so
 * callers reach them without their own lookups. The inflate methods inflate the layout and hand
 * the root to bind. bind finds twenty-two required views in a fixed order and throws at the first
 * one absent; otherwise it passes them with the root to the private constructor. The constructor
 * stores them and then finds nine more views itself, which bind's check does not cover. Instances
 * come only from bind, and every field is final.
 */
package com.bank;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.checkbox.MaterialCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_deposit_conditions: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentDepositConditionsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the very view bind received, cast to
     * LinearLayout, so a layout whose root is another type fails in bind with a ClassCastException
     * rather than here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final AppCompatTextView tvFondFop;

    @NonNull
    public final AppCompatTextView tvCheckBoxTitle;

    @NonNull
    public final AppCompatTextView tvCheckBoxDescription;

    @NonNull
    public final AppCompatTextView tvCRSCheckBoxTitle;

    @NonNull
    public final AppCompatCheckBox cbAgree;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final AppCompatImageView ivDepositLogo;

    @NonNull
    public final MaterialCardView mcvDepositInfoBlock;

    @NonNull
    public final MaterialCardView mcvDepositMoreInfoBlock;

    @NonNull
    public final MaterialCardView mcvEmailBlock;

    @NonNull
    public final AppCompatCheckBox cbCRSCheckBox;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositDescription;

    @NonNull
    public final AppCompatTextView tvUrl;

    @NonNull
    public final AppCompatEditText etEmail;

    /**
     * This and the eight deposit fields after it are not constructor parameters; the constructor
     * fills them by searching rootView after the twenty-two checked views are stored.
     */
    @NonNull
    public final MaterialCheckBox noEmailCheckBox;

    @NonNull
    public final AppCompatTextView depositAmountTitle;

    @NonNull
    public final AppCompatTextView depositAmountValue;

    @NonNull
    public final AppCompatTextView depositInterestTitle;

    @NonNull
    public final AppCompatTextView depositInterestValue;

    @NonNull
    public final AppCompatTextView depositTermTitle;

    @NonNull
    public final AppCompatTextView depositTermValue;

    @NonNull
    public final AppCompatTextView depositExtraConditionsTitle;

    @NonNull
    public final AppCompatTextView depositExtraConditionsValue;

    @NonNull
    public final ConstraintLayout clCheckBoxBlock;

    /**
     * Private, so bind is the only way to get an instance. The parameter order must match the
     * argument list in bind exactly, because neighbours often share a type (nine are
     * AppCompatTextView) and a swap would still compile.
     */
    private FragmentDepositConditionsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvButtonBlock,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvMailTitle,
            @NonNull AppCompatTextView tvFondFop,
            @NonNull AppCompatTextView tvCheckBoxTitle,
            @NonNull AppCompatTextView tvCheckBoxDescription,
            @NonNull AppCompatTextView tvCRSCheckBoxTitle,
            @NonNull AppCompatCheckBox cbAgree,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull AppCompatImageView ivDepositLogo,
            @NonNull MaterialCardView mcvDepositInfoBlock,
            @NonNull MaterialCardView mcvDepositMoreInfoBlock,
            @NonNull MaterialCardView mcvEmailBlock,
            @NonNull AppCompatCheckBox cbCRSCheckBox,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositDescription,
            @NonNull AppCompatTextView tvUrl,
            @NonNull AppCompatEditText etEmail,
            @NonNull ConstraintLayout clCheckBoxBlock) {
        this.rootView = rootView;
        this.mcvButtonBlock = mcvButtonBlock;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.tvScreenTitle = tvScreenTitle;
        this.tvMailTitle = tvMailTitle;
        this.tvFondFop = tvFondFop;
        this.tvCheckBoxTitle = tvCheckBoxTitle;
        this.tvCheckBoxDescription = tvCheckBoxDescription;
        this.tvCRSCheckBoxTitle = tvCRSCheckBoxTitle;
        this.cbAgree = cbAgree;
        this.ivTitleBackground = ivTitleBackground;
        this.ivDepositLogo = ivDepositLogo;
        this.mcvDepositInfoBlock = mcvDepositInfoBlock;
        this.mcvDepositMoreInfoBlock = mcvDepositMoreInfoBlock;
        this.mcvEmailBlock = mcvEmailBlock;
        this.cbCRSCheckBox = cbCRSCheckBox;
        this.tvDepositName = tvDepositName;
        this.tvDepositDescription = tvDepositDescription;
        this.tvUrl = tvUrl;
        this.etEmail = etEmail;
        this.clCheckBoxBlock = clCheckBoxBlock;
        // Each of these nine searches rootView's subtree for its id and stores what
        // ViewBindings.findChildViewById returns, without the null checks bind applies to the
        // passed-in views. They do not depend on the fields assigned above, so their place among
        // the assignments does not change the result.
        this.noEmailCheckBox = ViewBindings.findChildViewById(rootView, R.id.noEmailCheckBox);
        this.depositAmountTitle = ViewBindings.findChildViewById(rootView, R.id.depositAmountTitle);
        this.depositAmountValue = ViewBindings.findChildViewById(rootView, R.id.depositAmountValue);
        this.depositInterestTitle = ViewBindings.findChildViewById(rootView, R.id.depositInterestTitle);
        this.depositInterestValue = ViewBindings.findChildViewById(rootView, R.id.depositInterestValue);
        this.depositTermTitle = ViewBindings.findChildViewById(rootView, R.id.depositTermTitle);
        this.depositTermValue = ViewBindings.findChildViewById(rootView, R.id.depositTermValue);
        this.depositExtraConditionsTitle = ViewBindings.findChildViewById(rootView, R.id.depositExtraConditionsTitle);
        this.depositExtraConditionsValue = ViewBindings.findChildViewById(rootView, R.id.depositExtraConditionsValue);
    }

    /**
     * Returns the same root that bind was given, so a fragment can return it as its view. The
     * inflate methods have already added it to the parent when attachToParent was true.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent the inflater has no ViewGroup
     * to create layout params from, so the root's layout_ attributes are not applied and the
     * caller must attach the root itself.
     */
    @NonNull
    public static FragmentDepositConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is
     * true, parent must be non-null, since it is dereferenced to add the view.
     */
    @NonNull
    public static FragmentDepositConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so parent serves only to build the root's layout
        // params; adding the view is left to the next step, after inflation has finished.
        View root = inflater.inflate(R.layout.fragment_deposit_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so if a required view is missing the exception is
        // thrown with the root already attached to parent.
        return bind(root);
    }

    /**
     * Finds the required views in the order their ids are assigned below, breaking out of the
     * labelled block at the first null. Only rootView's subtree is searched, so the view passed in
     * must be the root of this layout or contain these ids.
     */
    @NonNull
    public static FragmentDepositConditionsBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value is still in scope after a break, when it is
        // used to build the error message.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvButtonBlock;
            // findChildViewById is generic, so the cast to MaterialCardView happens at this
            // assignment. A view of another type under this id throws ClassCastException here
            // rather than being reported as missing.
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvMailTitle;
            AppCompatTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.tvFondFop;
            AppCompatTextView tvFondFop = ViewBindings.findChildViewById(rootView, id);
            if (tvFondFop == null) {
                break missingId;
            }

            id = R.id.tvCheckBoxTitle;
            AppCompatTextView tvCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckBoxTitle == null) {
                break missingId;
            }

            id = R.id.tvCheckBoxDescription;
            AppCompatTextView tvCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckBoxDescription == null) {
                break missingId;
            }

            id = R.id.tvCRSCheckBoxTitle;
            AppCompatTextView tvCRSCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCRSCheckBoxTitle == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.ivDepositLogo;
            AppCompatImageView ivDepositLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositLogo == null) {
                break missingId;
            }

            id = R.id.mcvDepositInfoBlock;
            MaterialCardView mcvDepositInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvDepositInfoBlock == null) {
                break missingId;
            }

            id = R.id.mcvDepositMoreInfoBlock;
            MaterialCardView mcvDepositMoreInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvDepositMoreInfoBlock == null) {
                break missingId;
            }

            id = R.id.mcvEmailBlock;
            MaterialCardView mcvEmailBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvEmailBlock == null) {
                break missingId;
            }

            id = R.id.cbCRSCheckBox;
            AppCompatCheckBox cbCRSCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCRSCheckBox == null) {
                break missingId;
            }

            id = R.id.tvDepositName;
            AppCompatTextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tvDepositDescription;
            AppCompatTextView tvDepositDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositDescription == null) {
                break missingId;
            }

            id = R.id.tvUrl;
            AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            // Last of the twenty-two checks; falling through it means every required view was
            // found and the return below is reached.
            id = R.id.clCheckBoxBlock;
            ConstraintLayout clCheckBoxBlock = ViewBindings.findChildViewById(rootView, id);
            if (clCheckBoxBlock == null) {
                break missingId;
            }

            // Only reached when every check passed. The constructor then looks up the nine
            // unchecked deposit views, so those lookups run after these twenty-two.
            return new FragmentDepositConditionsBinding((LinearLayout) rootView, mcvButtonBlock, btnNext, ivBack, scrollView, tvScreenTitle, tvMailTitle, tvFondFop, tvCheckBoxTitle, tvCheckBoxDescription, tvCRSCheckBoxTitle, cbAgree, ivTitleBackground, ivDepositLogo, mcvDepositInfoBlock, mcvDepositMoreInfoBlock, mcvEmailBlock, cbCRSCheckBox, tvDepositName, tvDepositDescription, tvUrl, etEmail, clCheckBoxBlock);
        }
        // Only reached through a break, so id holds the first failing lookup. For example, if both
        // btnNext and tvUrl are absent, btnNext is checked second and tvUrl twentieth, so id is
        // R.id.btnNext and the later ids are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name, so the message ends with
        // something like :id/btnNext. The exception is unchecked, so callers of inflate or bind
        // see it without a declared throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
