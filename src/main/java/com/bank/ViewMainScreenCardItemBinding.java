/*
 * Wraps an inflated view_main_screen_card_item layout. inflate builds the tree unattached, adds it
 * to a parent when asked, and passes the root to bind. bind looks up eighteen views in a fixed
 * order, stops at the first one missing and throws with its resource name. Only when all eighteen
 * are found does bind call the constructor, so every public field is set from a view that was
 * found; getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.view_main_screen_card_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ViewMainScreenCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared first but looked up last in bind and passed as the constructor's last parameter.
     */
    @NonNull
    public final AppCompatTextView tvCardBalance;

    /**
     * bind only finds this view; nothing in this class sets it up.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Typed as plain View, so any view class under R.id.viewDoubleClick satisfies the lookup.
     */
    @NonNull
    public final View viewDoubleClick;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final ConstraintLayout clBlockedCardBlock;

    @NonNull
    public final AppCompatImageView ivLockedImage;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatImageView ivNortazoLogo;

    @NonNull
    public final AppCompatImageView ivCardDiyaProviderType;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatImageView ivESupport;

    @NonNull
    public final AppCompatImageView ivCardType;

    @NonNull
    public final LinearLayout llCreditLimitInfo;

    @NonNull
    public final AppCompatTextView tvUsedCreditLimitTitle;

    @NonNull
    public final AppCompatTextView tvUsedCreditLimitValue;

    @NonNull
    public final AppCompatTextView tvOwnMoney;

    /**
     * Parameters follow bind's lookup order with tvCardBalance at the end; many share a type, so a
     * reordering that still compiles would put the wrong view in a field, such as tvCardName into
     * tvCardNumber.
     */
    private ViewMainScreenCardItemBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatTextView tvMessage,
            @NonNull View viewDoubleClick,
            @NonNull MaterialCardView mcvCard,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull ConstraintLayout clBlockedCardBlock,
            @NonNull AppCompatImageView ivLockedImage,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatImageView ivNortazoLogo,
            @NonNull AppCompatImageView ivCardDiyaProviderType,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatImageView ivESupport,
            @NonNull AppCompatImageView ivCardType,
            @NonNull LinearLayout llCreditLimitInfo,
            @NonNull AppCompatTextView tvUsedCreditLimitTitle,
            @NonNull AppCompatTextView tvUsedCreditLimitValue,
            @NonNull AppCompatTextView tvOwnMoney,
            @NonNull AppCompatTextView tvCardBalance) {
        this.tvCardBalance = tvCardBalance;
        this.rootView = rootView;
        this.blurView = blurView;
        this.tvMessage = tvMessage;
        this.viewDoubleClick = viewDoubleClick;
        this.mcvCard = mcvCard;
        this.tvCardNumber = tvCardNumber;
        this.clBlockedCardBlock = clBlockedCardBlock;
        this.ivLockedImage = ivLockedImage;
        this.ivCardLogo = ivCardLogo;
        this.ivNortazoLogo = ivNortazoLogo;
        this.ivCardDiyaProviderType = ivCardDiyaProviderType;
        this.tvCardName = tvCardName;
        this.ivESupport = ivESupport;
        this.ivCardType = ivCardType;
        this.llCreditLimitInfo = llCreditLimitInfo;
        this.tvUsedCreditLimitTitle = tvUsedCreditLimitTitle;
        this.tvUsedCreditLimitValue = tvUsedCreditLimitValue;
        this.tvOwnMoney = tvOwnMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainScreenCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root's layout_ attributes get no
        // parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainScreenCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps layout params from the parent;
        // addView below attaches only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_main_screen_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainScreenCardItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups follow this order, not the field order; if blurView and tvCardBalance are
            // both missing, the block breaks here and the message names blurView only.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.viewDoubleClick;
            View viewDoubleClick = ViewBindings.findChildViewById(rootView, id);
            if (viewDoubleClick == null) {
                break missingId;
            }

            id = R.id.mcvCard;
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            // Expected as a ConstraintLayout; a view of another class under this id fails with
            // ClassCastException, not with the missing-view message.
            id = R.id.clBlockedCardBlock;
            ConstraintLayout clBlockedCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (clBlockedCardBlock == null) {
                break missingId;
            }

            id = R.id.ivLockedImage;
            AppCompatImageView ivLockedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLockedImage == null) {
                break missingId;
            }

            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.ivNortazoLogo;
            AppCompatImageView ivNortazoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNortazoLogo == null) {
                break missingId;
            }

            id = R.id.ivCardDiyaProviderType;
            AppCompatImageView ivCardDiyaProviderType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardDiyaProviderType == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.ivESupport;
            AppCompatImageView ivESupport = ViewBindings.findChildViewById(rootView, id);
            if (ivESupport == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.llCreditLimitInfo;
            LinearLayout llCreditLimitInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCreditLimitInfo == null) {
                break missingId;
            }

            id = R.id.tvUsedCreditLimitTitle;
            AppCompatTextView tvUsedCreditLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedCreditLimitTitle == null) {
                break missingId;
            }

            id = R.id.tvUsedCreditLimitValue;
            AppCompatTextView tvUsedCreditLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedCreditLimitValue == null) {
                break missingId;
            }

            id = R.id.tvOwnMoney;
            AppCompatTextView tvOwnMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnMoney == null) {
                break missingId;
            }

            // Last lookup: a layout missing only this view passes the seventeen checks above
            // before breaking here with id set to R.id.tvCardBalance.
            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                  break missingId;
            }

            // The cast runs after all eighteen lookups, so a root that is not a LinearLayout fails
            // here with ClassCastException even when every view exists.
            return new ViewMainScreenCardItemBinding((LinearLayout) rootView, blurView, tvMessage, viewDoubleClick, mcvCard, tvCardNumber, clBlockedCardBlock, ivLockedImage, ivCardLogo, ivNortazoLogo, ivCardDiyaProviderType, tvCardName, ivESupport, ivCardType, llCreditLimitInfo, tvUsedCreditLimitTitle, tvUsedCreditLimitValue, tvOwnMoney, tvCardBalance);
        }
        // Reached only through a break; id still holds the value set just before the failed
        // lookup, and getResourceName turns it into the package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
