/*
 * Inflates or wraps the deposit replenish layout and exposes its views as typed fields. bind is
 * the entry point: it looks up twenty-three required children in a fixed order and throws on the
 * first one missing. It then hands them to the private constructor, which looks up ten more views
 * without checking them. inflate builds the view tree from the layout resource and calls bind,
 * attaching to the parent itself when asked.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

/**
 * Binding for R.layout.fragment_opened_deposit_replenish: holds the views that its users read, each looked up by
 * the id of the same name.
 */
public final class FragmentOpenedDepositReplenishBinding implements ViewBinding {
    /**
     * Cast from the View given to bind, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * First of five fields filled by a lookup in the constructor, not by bind. bind does not check
     * them, and findChildViewById returns null for an id it cannot find.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvSavingsInfo;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositDescription;

    @NonNull
    public final AppCompatTextView tvInterestRate;
    @NonNull
    public final MaterialButton btnDepositReplenish;
    @NonNull
    public final ConstraintLayout clCardInfo;
    @NonNull
    public final ConstraintLayout clOpenNewCard;
    @NonNull
    public final AppCompatEditText etAmount;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCard;
    @NonNull
    public final ShapeableImageView ivTitleBackground;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final MaterialCardView mcvButtonBlock;
    @NonNull
    public final MaterialCardView mcvError;
    @NonNull
    public final MaterialCardView mcvReplenishCardBlock;
    /**
     * Required, and built by ProgressBinding.bind over the child with id progress; distinct from
     * layoutProgress, which uses its own id and is not required.
     */
    @NonNull
    public final ProgressBinding progress;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvCardBalance;
    @NonNull
    public final AppCompatTextView tvCardName;
    @NonNull
    public final AppCompatTextView tvComment;
    @NonNull
    public final AppCompatTextView tvCurrencySymbol;
    @NonNull
    public final AppCompatTextView tvEquivalent;
    @NonNull
    public final AppCompatTextView tvErrorAmount;
    @NonNull
    public final AppCompatTextView tvOpenNewCard;
    @NonNull
    public final AppCompatTextView tvReplenishDocInfo;
    @NonNull
    public final AppCompatTextView tvReplenishInfo;

    /**
     * Wraps whatever the constructor finds under id layoutProgress; unlike progress, bind never
     * tests for it.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final AppCompatTextView tvCurrency;

    @NonNull
    public final AppCompatTextView tvDepositMaxAmount;

    @NonNull
    public final AppCompatTextView tvDepositMinAmount;
    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * Set last in the constructor by a lookup of its own id; not among bind's required views.
     */
    @NonNull
    public final AppCompatImageView ivComment;

    /**
     * Private, so instances come only from bind, which has already tested every argument against
     * null.
     */
    private FragmentOpenedDepositReplenishBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnDepositReplenish, @NonNull ConstraintLayout clCardInfo, @NonNull ConstraintLayout clOpenNewCard, @NonNull AppCompatEditText etAmount, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCard, @NonNull ShapeableImageView ivTitleBackground, @NonNull LinearLayout llComment, @NonNull MaterialCardView mcvButtonBlock, @NonNull MaterialCardView mcvError, @NonNull MaterialCardView mcvReplenishCardBlock, @NonNull ProgressBinding progress, @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvCardBalance, @NonNull AppCompatTextView tvCardName, @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCurrencySymbol, @NonNull AppCompatTextView tvEquivalent, @NonNull AppCompatTextView tvErrorAmount, @NonNull AppCompatTextView tvOpenNewCard, @NonNull AppCompatTextView tvReplenishDocInfo, @NonNull AppCompatTextView tvReplenishInfo, @NonNull AppCompatTextView tvScreenTitle) {
        this.rootView = rootView;
        // Looked up here rather than in bind, so a layout without this id still binds without an
        // exception.
        this.ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        this.tvSavingsInfo = ViewBindings.findChildViewById(rootView, R.id.tvSavingsInfo);
        this.tvDepositName = ViewBindings.findChildViewById(rootView, R.id.tvDepositName);
        this.tvDepositDescription = ViewBindings.findChildViewById(rootView, R.id.tvDepositDescription);
        this.tvInterestRate = ViewBindings.findChildViewById(rootView, R.id.tvInterestRate);
        // From here to tvScreenTitle, the fields take the views that bind already found and
        // checked.
        this.btnDepositReplenish = btnDepositReplenish;
        this.clCardInfo = clCardInfo;
        this.clOpenNewCard = clOpenNewCard;
        this.etAmount = etAmount;
        this.ivBack = ivBack;
        this.ivCard = ivCard;
        this.ivTitleBackground = ivTitleBackground;
        this.llComment = llComment;
        this.mcvButtonBlock = mcvButtonBlock;
        this.mcvError = mcvError;
        this.mcvReplenishCardBlock = mcvReplenishCardBlock;
        this.progress = progress;
        this.scrollView = scrollView;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
        this.tvComment = tvComment;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvEquivalent = tvEquivalent;
        this.tvErrorAmount = tvErrorAmount;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvReplenishDocInfo = tvReplenishDocInfo;
        this.tvReplenishInfo = tvReplenishInfo;
        this.tvScreenTitle = tvScreenTitle;
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        // These three, like ivComment after them, come from lookups here and stay unchecked.
        this.tvCurrency = ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
        this.tvDepositMaxAmount = ViewBindings.findChildViewById(rootView, R.id.tvDepositMaxAmount);
        this.tvDepositMinAmount = ViewBindings.findChildViewById(rootView, R.id.tvDepositMinAmount);
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.ivComment = ViewBindings.findChildViewById(rootView, R.id.ivComment);
    }

    /**
     * Returns the FrameLayout that bind cast and stored, the same view that inflate created or
     * bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params derived
     * from a parent.
     */
    @NonNull
    public static FragmentOpenedDepositReplenishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenedDepositReplenishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so that bind runs on the layout's own root; with true, inflate
        // would return the parent instead. The parent is still passed so that layout params are
        // generated for it.
        View root = inflater.inflate(R.layout.fragment_opened_deposit_replenish, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing required view throws only once the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Lookups follow the constructor's parameter order after the root, so the reported id is the
     * earliest missing one in that order, even when later views are missing too.
     */
    @NonNull
    public static FragmentOpenedDepositReplenishBinding bind(@NonNull View rootView) {
        // The first view not found ends the block, and id then names it.
        int id;
        missingId: {
            // Example: if only etAmount is missing, the first three lookups succeed, id becomes
            // R.id.etAmount, and the break leaves that id for the message.
            id = R.id.btnDepositReplenish;
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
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

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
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

            id = R.id.ivTitleBackground;
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.llComment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.mcvButtonBlock;
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                break missingId;
            }

            id = R.id.mcvError;
            MaterialCardView mcvError = ViewBindings.findChildViewById(rootView, id);
            if (mcvError == null) {
                break missingId;
            }

            id = R.id.mcvReplenishCardBlock;
            MaterialCardView mcvReplenishCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvReplenishCardBlock == null) {
                break missingId;
            }

            id = R.id.progress;
            // Fetched as a plain View because the required progress child is stored wrapped in a
            // ProgressBinding.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Wrapping comes only after the null test, so ProgressBinding.bind here always gets a
            // found view.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.tvComment;
            AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.tvEquivalent;
            AppCompatTextView tvEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvEquivalent == null) {
                break missingId;
            }

            id = R.id.tvErrorAmount;
            AppCompatTextView tvErrorAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorAmount == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvReplenishDocInfo;
            AppCompatTextView tvReplenishDocInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishDocInfo == null) {
                break missingId;
            }

            id = R.id.tvReplenishInfo;
            AppCompatTextView tvReplenishInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishInfo == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded; the cast assumes the layout's
            // root is a FrameLayout.
            return new FragmentOpenedDepositReplenishBinding((FrameLayout) rootView, btnDepositReplenish, clCardInfo, clOpenNewCard, etAmount, ivBack, ivCard, ivTitleBackground, llComment, mcvButtonBlock, mcvError, mcvReplenishCardBlock, progress, scrollView, tvCardBalance, tvCardName, tvComment, tvCurrencySymbol, tvEquivalent, tvErrorAmount, tvOpenNewCard, tvReplenishDocInfo, tvReplenishInfo, tvScreenTitle);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/etAmount, and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing required view surfaces as this NullPointerException, whatever its type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
