/*
 * Wraps an inflated R.layout.fragment_more_new_design tree whose root is a NestedScrollView and
 * keeps 37 of its views in final fields: nine cards, seventeen text views, ten image views and the
 * scroll view, which is the root itself. The inflate overloads build the tree and pass its root to
 * bind. bind takes the root by cast, resolves the other 36 views by id in one fixed sequence, and
 * calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first view not found, so no partial
 * binding is returned.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_more_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentMoreNewDesignBinding implements ViewBinding {
    /**
     * The same object as scrollView, because bind passes its cast root for both parameters.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared first, but it is the constructor's last parameter and bind's last lookup; an added
     * view must be kept in step in all three places.
     */
    @NonNull
    public final AppCompatImageView ivUserPhoto;

    /**
     * Not looked up by id but taken from the root, so a layout whose root is not a
     * NestedScrollView fails with ClassCastException before any lookup runs.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialCardView mcvAddUsersBlock;

    @NonNull
    public final MaterialCardView mcvLimitsBlock;

    @NonNull
    public final MaterialCardView mcvCurrencyInfo;

    @NonNull
    public final MaterialCardView mcvSettingsBlock;

    @NonNull
    public final MaterialCardView mcvBranchesBlock;

    @NonNull
    public final MaterialCardView mcvSupportBlock;

    @NonNull
    public final MaterialCardView mcvReidentification;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSupport;

    @NonNull
    public final AppCompatTextView tvBranches;

    @NonNull
    public final AppCompatTextView tvLimits;

    @NonNull
    public final AppCompatTextView tvLimitsSubtitle;

    @NonNull
    public final AppCompatTextView tvAddUsersTitle;

    @NonNull
    public final AppCompatTextView tvSettings;

    @NonNull
    public final AppCompatTextView tvIdentificationTitle;

    @NonNull
    public final AppCompatTextView tvFirstCurrencyName;

    @NonNull
    public final AppCompatTextView tvFirstCurrencyValue;

    @NonNull
    public final AppCompatTextView tvSecondCurrencyName;

    @NonNull
    public final AppCompatTextView tvSecondCurrencyValue;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final AppCompatTextView tvUserPhone;

    @NonNull
    public final AppCompatImageView ivReidentification;

    @NonNull
    public final AppCompatImageView ivTermsAndConditions;

    /**
     * Looked up after ivTermsAndConditions and before mcvTermsAndConditions, away from the other
     * cards; this position decides which id a failure reports.
     */
    @NonNull
    public final MaterialCardView mcvUserBlockInfo;

    @NonNull
    public final MaterialCardView mcvTermsAndConditions;

    @NonNull
    public final AppCompatTextView tvTermsAndConditions;

    @NonNull
    public final AppCompatImageView ivLimitsLogo;

    @NonNull
    public final AppCompatImageView ivFirstCurrency;

    @NonNull
    public final AppCompatImageView ivSecondCurrency;

    @NonNull
    public final AppCompatImageView ivBranchesLogo;

    @NonNull
    public final AppCompatTextView tvIdentificationDescription;

    @NonNull
    public final AppCompatImageView ivSettingsLogo;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatImageView ivAddUsersLogo;

    @NonNull
    public final AppCompatTextView tvAddUsersDescription;

    /**
     * Takes the root plus 37 views by position: 17 AppCompatTextView, 10 AppCompatImageView, 9
     * MaterialCardView and the NestedScrollView. With so many shared types, two arguments swapped
     * in bind's call still compile and bind the wrong views. A new view therefore needs a
     * parameter, an assignment and an argument at the same position.
     */
    private FragmentMoreNewDesignBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialCardView mcvAddUsersBlock,
            @NonNull MaterialCardView mcvLimitsBlock,
            @NonNull MaterialCardView mcvCurrencyInfo,
            @NonNull MaterialCardView mcvSettingsBlock,
            @NonNull MaterialCardView mcvBranchesBlock,
            @NonNull MaterialCardView mcvSupportBlock,
            @NonNull MaterialCardView mcvReidentification,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSupport,
            @NonNull AppCompatTextView tvBranches,
            @NonNull AppCompatTextView tvLimits,
            @NonNull AppCompatTextView tvLimitsSubtitle,
            @NonNull AppCompatTextView tvAddUsersTitle,
            @NonNull AppCompatTextView tvSettings,
            @NonNull AppCompatTextView tvIdentificationTitle,
            @NonNull AppCompatTextView tvFirstCurrencyName,
            @NonNull AppCompatTextView tvFirstCurrencyValue,
            @NonNull AppCompatTextView tvSecondCurrencyName,
            @NonNull AppCompatTextView tvSecondCurrencyValue,
            @NonNull AppCompatTextView tvUserName,
            @NonNull AppCompatTextView tvUserPhone,
            @NonNull AppCompatImageView ivReidentification,
            @NonNull AppCompatImageView ivTermsAndConditions,
            @NonNull MaterialCardView mcvUserBlockInfo,
            @NonNull MaterialCardView mcvTermsAndConditions,
            @NonNull AppCompatTextView tvTermsAndConditions,
            @NonNull AppCompatImageView ivLimitsLogo,
            @NonNull AppCompatImageView ivFirstCurrency,
            @NonNull AppCompatImageView ivSecondCurrency,
            @NonNull AppCompatImageView ivBranchesLogo,
            @NonNull AppCompatTextView tvIdentificationDescription,
            @NonNull AppCompatImageView ivSettingsLogo,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatImageView ivAddUsersLogo,
            @NonNull AppCompatTextView tvAddUsersDescription,
            @NonNull AppCompatImageView ivUserPhoto) {
        // Assignment order carries no meaning, since each field is set exactly once; ivUserPhoto,
        // the last parameter, can be set first.
        this.ivUserPhoto = ivUserPhoto;
        // bind passes the same cast root here and to scrollView, so getRoot() == scrollView holds
        // for every instance bind builds.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.mcvAddUsersBlock = mcvAddUsersBlock;
        this.mcvLimitsBlock = mcvLimitsBlock;
        this.mcvCurrencyInfo = mcvCurrencyInfo;
        this.mcvSettingsBlock = mcvSettingsBlock;
        this.mcvBranchesBlock = mcvBranchesBlock;
        this.mcvSupportBlock = mcvSupportBlock;
        this.mcvReidentification = mcvReidentification;
        this.tvTitle = tvTitle;
        this.tvSupport = tvSupport;
        this.tvBranches = tvBranches;
        this.tvLimits = tvLimits;
        this.tvLimitsSubtitle = tvLimitsSubtitle;
        this.tvAddUsersTitle = tvAddUsersTitle;
        this.tvSettings = tvSettings;
        this.tvIdentificationTitle = tvIdentificationTitle;
        this.tvFirstCurrencyName = tvFirstCurrencyName;
        this.tvFirstCurrencyValue = tvFirstCurrencyValue;
        this.tvSecondCurrencyName = tvSecondCurrencyName;
        this.tvSecondCurrencyValue = tvSecondCurrencyValue;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.ivReidentification = ivReidentification;
        this.ivTermsAndConditions = ivTermsAndConditions;
        this.mcvUserBlockInfo = mcvUserBlockInfo;
        this.mcvTermsAndConditions = mcvTermsAndConditions;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.ivLimitsLogo = ivLimitsLogo;
        this.ivFirstCurrency = ivFirstCurrency;
        this.ivSecondCurrency = ivSecondCurrency;
        this.ivBranchesLogo = ivBranchesLogo;
        this.tvIdentificationDescription = tvIdentificationDescription;
        this.ivSettingsLogo = ivSettingsLogo;
        this.ivSupportLogo = ivSupportLogo;
        this.ivAddUsersLogo = ivAddUsersLogo;
        this.tvAddUsersDescription = tvAddUsersDescription;
    }

    /**
     * Declared as NestedScrollView rather than View, so callers can use its NestedScrollView
     * methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params are built for the root from one, and the tree is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated NestedScrollView itself;
        // with true the inflater would return the parent, and bind would cast that instead.
        View root = inflater.inflate(R.layout.fragment_more_new_design, parent, false);
        if (attachToParent) {
            // Attaching happens only here and only when asked. It needs a non-null parent and runs
            // before bind, which does not depend on attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreNewDesignBinding bind(@NonNull View rootView) {
        // Every break follows an assignment to id, so id is always set when the message below is
        // built.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // the root itself
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The root is taken by cast above because findChildViewById searches only below the
            // view it is given and cannot return the root; every lookup from here on searches that
            // subtree.
            id = R.id.mcvAddUsersBlock;
            MaterialCardView mcvAddUsersBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvAddUsersBlock == null) {
                break missingId;
            }

            // Example: with both mcvLimitsBlock and tvTitle absent, the search stops at this
            // second lookup, so only mcvLimitsBlock is named and tvTitle is never looked up.
            id = R.id.mcvLimitsBlock;
            MaterialCardView mcvLimitsBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvLimitsBlock == null) {
                break missingId;
            }

            id = R.id.mcvCurrencyInfo;
            MaterialCardView mcvCurrencyInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvCurrencyInfo == null) {
                break missingId;
            }

            id = R.id.mcvSettingsBlock;
            MaterialCardView mcvSettingsBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvSettingsBlock == null) {
                break missingId;
            }

            id = R.id.mcvBranchesBlock;
            MaterialCardView mcvBranchesBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvBranchesBlock == null) {
                break missingId;
            }

            id = R.id.mcvSupportBlock;
            MaterialCardView mcvSupportBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvSupportBlock == null) {
                break missingId;
            }

            id = R.id.mcvReidentification;
            MaterialCardView mcvReidentification = ViewBindings.findChildViewById(rootView, id);
            if (mcvReidentification == null) {
                break missingId;
            }

            // Each result is cast to its declared type at assignment, so a view with this id of
            // another class throws ClassCastException here instead of reaching the null check.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSupport;
            AppCompatTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport == null) {
                break missingId;
            }

            id = R.id.tvBranches;
            AppCompatTextView tvBranches = ViewBindings.findChildViewById(rootView, id);
            if (tvBranches == null) {
                break missingId;
            }

            id = R.id.tvLimits;
            AppCompatTextView tvLimits = ViewBindings.findChildViewById(rootView, id);
            if (tvLimits == null) {
                break missingId;
            }

            id = R.id.tvLimitsSubtitle;
            AppCompatTextView tvLimitsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitsSubtitle == null) {
                break missingId;
            }

            id = R.id.tvAddUsersTitle;
            AppCompatTextView tvAddUsersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddUsersTitle == null) {
                break missingId;
            }

            id = R.id.tvSettings;
            AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tvIdentificationTitle;
            AppCompatTextView tvIdentificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentificationTitle == null) {
                break missingId;
            }

            // The two currency rows take four separate text lookups, one each for a name and a
            // value, and any single one that is absent fails the whole bind.
            id = R.id.tvFirstCurrencyName;
            AppCompatTextView tvFirstCurrencyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstCurrencyName == null) {
                break missingId;
            }

            id = R.id.tvFirstCurrencyValue;
            AppCompatTextView tvFirstCurrencyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstCurrencyValue == null) {
                break missingId;
            }

            id = R.id.tvSecondCurrencyName;
            AppCompatTextView tvSecondCurrencyName = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondCurrencyName == null) {
                break missingId;
            }

            id = R.id.tvSecondCurrencyValue;
            AppCompatTextView tvSecondCurrencyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondCurrencyValue == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvUserPhone;
            AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.ivReidentification;
            AppCompatImageView ivReidentification = ViewBindings.findChildViewById(rootView, id);
            if (ivReidentification == null) {
                break missingId;
            }

            id = R.id.ivTermsAndConditions;
            AppCompatImageView ivTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (ivTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.mcvUserBlockInfo;
            MaterialCardView mcvUserBlockInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvUserBlockInfo == null) {
                break missingId;
            }

            id = R.id.mcvTermsAndConditions;
            MaterialCardView mcvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (mcvTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.ivLimitsLogo;
            AppCompatImageView ivLimitsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitsLogo == null) {
                break missingId;
            }

            id = R.id.ivFirstCurrency;
            AppCompatImageView ivFirstCurrency = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstCurrency == null) {
                break missingId;
            }

            id = R.id.ivSecondCurrency;
            AppCompatImageView ivSecondCurrency = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondCurrency == null) {
                break missingId;
            }

            id = R.id.ivBranchesLogo;
            AppCompatImageView ivBranchesLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBranchesLogo == null) {
                break missingId;
            }

            id = R.id.tvIdentificationDescription;
            AppCompatTextView tvIdentificationDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentificationDescription == null) {
                break missingId;
            }

            id = R.id.ivSettingsLogo;
            AppCompatImageView ivSettingsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsLogo == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.ivAddUsersLogo;
            AppCompatImageView ivAddUsersLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAddUsersLogo == null) {
                break missingId;
            }

            id = R.id.tvAddUsersDescription;
            AppCompatTextView tvAddUsersDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAddUsersDescription == null) {
                break missingId;
            }

            // The 36th and last lookup; reaching the return below means none of the earlier
            // lookups broke out.
            id = R.id.ivUserPhoto;
            AppCompatImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivUserPhoto == null) {
                  break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order: the cast
            // root fills both of the first two slots, and ivUserPhoto comes last.
            return new FragmentMoreNewDesignBinding(scrollView, scrollView, mcvAddUsersBlock, mcvLimitsBlock, mcvCurrencyInfo, mcvSettingsBlock, mcvBranchesBlock, mcvSupportBlock, mcvReidentification, tvTitle, tvSupport, tvBranches, tvLimits, tvLimitsSubtitle, tvAddUsersTitle, tvSettings, tvIdentificationTitle, tvFirstCurrencyName, tvFirstCurrencyValue, tvSecondCurrencyName, tvSecondCurrencyValue, tvUserName, tvUserPhone, ivReidentification, ivTermsAndConditions, mcvUserBlockInfo, mcvTermsAndConditions, tvTermsAndConditions, ivLimitsLogo, ivFirstCurrency, ivSecondCurrency, ivBranchesLogo, tvIdentificationDescription, ivSettingsLogo, ivSupportLogo, ivAddUsersLogo, tvAddUsersDescription, ivUserPhoto);
        }
        // id holds the step that broke out. For example, an absent ivUserPhoto gives "Missing
        // required view with ID: <package>:id/ivUserPhoto" after 35 successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
