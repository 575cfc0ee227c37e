/*
 * Wraps an inflated early-termination screen for a deposit, holding twenty-two views under a
 * ConstraintLayout root. The inflate methods inflate the layout and pass the root to bind. bind
 * looks up the ids in alphabetical order of the field names, throws at the first one absent, and
 * wraps the view under progress in a ProgressBinding. Unlike the other bindings here, the
 * constructor is public, so code can build an instance from views it already has without going
 * through bind's lookups.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_early_terminations_deposit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEarlyTerminationsDepositBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind gets it by casting the view it is given to ConstraintLayout, so a
     * root of another type throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDecideLater;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final ShapeableImageView ivDepositBackground;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    @NonNull
    public final MaterialCardView mcvReplenishCardBlock;

    /**
     * Holds the result of ProgressBinding.bind on the view found under R.id.progress, not the view
     * itself; it is the only nested binding in this class.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView tvAmountStatus;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final AppCompatTextView tvDepositDescription;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvSavingsAmount;

    @NonNull
    public final AppCompatTextView tvSavingsTitle;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * Public, unlike the matching constructors in the other bindings, so callers outside this
     * class can create instances. It only stores its twenty-three arguments, with no lookup or
     * null check, so bind's guarantees apply only to instances bind itself returns.
     */
    public FragmentEarlyTerminationsDepositBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDecideLater,
            @NonNull MaterialButton btnSend,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etAmount,
            @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCard,
            @NonNull ShapeableImageView ivDepositBackground,
            @NonNull MaterialCardView mcvButtonBlock,
            @NonNull MaterialCardView mcvReplenishCardBlock,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatTextView tvAmountStatus,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull AppCompatTextView tvDepositDescription,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvSavingsAmount,
            @NonNull AppCompatTextView tvSavingsTitle,
            @NonNull AppCompatTextView tvScreenTitle) {
        this.rootView = rootView;
        this.btnDecideLater = btnDecideLater;
        this.btnSend = btnSend;
        this.clCardInfo = clCardInfo;
        this.clOpenNewCard = clOpenNewCard;
        this.clToolBar = clToolBar;
        this.etAmount = etAmount;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivCard = ivCard;
        this.ivDepositBackground = ivDepositBackground;
        this.mcvButtonBlock = mcvButtonBlock;
        this.mcvReplenishCardBlock = mcvReplenishCardBlock;
        this.progress = progress;
        this.tvAmountStatus = tvAmountStatus;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvDepositDescription = tvDepositDescription;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvSavingsAmount = tvSavingsAmount;
        this.tvSavingsTitle = tvSavingsTitle;
        this.tvScreenTitle = tvScreenTitle;
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout rather than the plain
     * View of the interface.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The root gets no parent, so the inflater
     * cannot create layout params for it and the caller attaches it.
     */
    @NonNull
    public static FragmentEarlyTerminationsDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment switched off and adds the root to parent only when attachToParent
     * is true (parent must then be non-null). It binds last, so a missing view is reported after
     * the root is already attached.
     */
    @NonNull
    public static FragmentEarlyTerminationsDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so it can build layout params for the root; passing
        // false keeps the inflater from adding the view itself.
        View root = inflater.inflate(R.layout.fragment_early_terminations_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks twenty-two ids in alphabetical order of the field names and stops at the first absent
     * one. For example, if ivCard and tvCardName are both missing, ivCard comes ninth and
     * tvCardName sixteenth, so the message names ivCard.
     */
    @NonNull
    public static FragmentEarlyTerminationsDepositBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so that after a break it still holds the id of the
        // failed lookup.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnDecideLater;
            // findChildViewById is generic, so the cast to MaterialButton happens here. A view of
            // another type under this id throws ClassCastException instead of being reported as
            // missing.
            MaterialButton btnDecideLater = ViewBindings.findChildViewById(rootView, id);
            if (btnDecideLater == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            id = R.id.clOpenNewCard;
            ConstraintLayout clOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (clOpenNewCard == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCard;
            AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.ivDepositBackground;
            ShapeableImageView ivDepositBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositBackground == null) {
                break missingId;
            }

            id = R.id.mcvButtonBlock;
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                break missingId;
            }

            id = R.id.mcvReplenishCardBlock;
            MaterialCardView mcvReplenishCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvReplenishCardBlock == null) {
                break missingId;
            }

            id = R.id.progress;
            // Fetched as a plain View because it is wrapped in a ProgressBinding once the null
            // check passes.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Built before tvAmountStatus is looked up, so any exception from ProgressBinding.bind
            // comes before later missing ids are reported.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.tvAmountStatus;
            AppCompatTextView tvAmountStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountStatus == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.tvDepositDescription;
            AppCompatTextView tvDepositDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositDescription == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvSavingsAmount;
            AppCompatTextView tvSavingsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingsAmount == null) {
                break missingId;
            }

            id = R.id.tvSavingsTitle;
            AppCompatTextView tvSavingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingsTitle == null) {
                break missingId;
            }

            // Last required id; passing this check means all twenty-two views were found.
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // Passes binding_progress, not the raw progress view. The argument order matches the
            // constructor's parameter list and must be kept in step with it when views are added.
            return new FragmentEarlyTerminationsDepositBinding((ConstraintLayout) rootView, btnDecideLater, btnSend, clCardInfo, clOpenNewCard, clToolBar, etAmount, ivArrow, ivBack, ivCard, ivDepositBackground, mcvButtonBlock, mcvReplenishCardBlock, binding_progress, tvAmountStatus, tvCardBalance, tvCardName, tvCurrencySymbol, tvDepositDescription, tvOpenNewCard, tvSavingsAmount, tvSavingsTitle, tvScreenTitle);
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so inflate and bind declare no throws clause and
        // callers see it at the inflate or bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
