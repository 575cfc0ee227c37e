/*
 * Gives the deposit screen's code typed fields for the views of its layout. inflate inflates the
 * layout and passes the root to bind. bind looks up every id it needs under the root, stops at the
 * first one that is absent and throws with that id's resource name. On success it calls the
 * constructor with the views the constructor takes as arguments, and the constructor looks up the
 * rest again by id, wrapping included layouts in their own bindings. The order of the checks in
 * bind decides which missing id an error reports.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.deposit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DepositBinding implements ViewBinding {
    /**
     * The view passed to bind, which bind casts to ConstraintLayout. getRoot returns it, and it is
     * the view inflate adds to a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared first, but it is the constructor's last argument and bind's last check. If it and
     * an earlier-checked view are both missing, the error names the earlier one.
     */
    @NonNull
    public final AppCompatEditText etType;

    /**
     * From here to tvScreenTitle, each field is set from a constructor argument, in the order in
     * which bind found them.
     */
    @NonNull
    public final MaterialButton btnDepositReplenish;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivComment;

    @NonNull
    public final AppCompatImageView ivDepositLogo;

    @NonNull
    public final AppCompatImageView ivReplenishCardBackground;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    @NonNull
    public final MaterialCardView mcvDepositInfoBlock;

    @NonNull
    public final MaterialCardView mcvReplenishCardBlock;

    /**
     * Holds the binding of the included layout with id progress, not the view itself. bind wraps
     * that view with ProgressBinding.bind once it is found.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final AppCompatTextView tvDepositAmount;

    @NonNull
    public final AppCompatTextView tvDepositDescription;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvEquivalent;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvReplenishmentInfo;

    /**
     * This is the last field filled from an argument. The fields below are filled by lookups
     * inside the constructor.
     */
    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * Set by the constructor's own lookup under the root. When the constructor runs from bind,
     * bind has already found this id under the same root, so the same view comes back.
     */
    @NonNull
    public final AppCompatEditText etIban;

    @NonNull
    public final AppCompatEditText etCardNumber;

    @NonNull
    public final LinearLayout llCardReceiverBlock;

    @NonNull
    public final MaterialCardView mcvShimmerCardReceiver;

    @NonNull
    public final MaterialCardView cardReceiver;

    @NonNull
    public final MaterialButton btnTopUp;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Typed as a plain View, so callers need a cast to use any widget-specific method.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final AppCompatEditText emailEditText;

    @NonNull
    public final AppCompatEditText noEmailCheckBox;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final SwitchCompat subscribeCheckBox;

    /**
     * Holds the binding of an included layout rather than its root view, so callers reach the
     * include's views through that binding.
     */
    @NonNull
    public final FragmentSaveTemplateBinding progressContainer;

    @NonNull
    public final ConstraintLayout clIncreaseLimit;

    @NonNull
    public final ConstraintLayout clReduceLimit;

    @NonNull
    public final LinearLayout llCreditsEmptyState;

    @NonNull
    public final LinearLayout llCreditsList;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatTextView tvSearchResult;

    @NonNull
    public final MaterialCardView mcvAction;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final MaterialButton btnOpenCreditProduct;

    @NonNull
    public final AppCompatTextView tvPaymentDetails;

    /**
     * A second include wrapped in the same binding type as progressContainer. Only the ids,
     * progressIndicator and progressContainer, tell the two apart.
     */
    @NonNull
    public final FragmentSaveTemplateBinding progressIndicator;

    /**
     * Like progress, this is a ProgressBinding. The layout has two such includes under different
     * ids.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    @NonNull
    public final AppCompatEditText etInn;

    @NonNull
    public final AppCompatEditText etPassport;

    @NonNull
    public final AppCompatEditText etPassportPrc;

    @NonNull
    public final AppCompatEditText etActualPayeeName;

    @NonNull
    public final AppCompatEditText etReceiverName;

    /**
     * The toolbar include, also wrapped as a FragmentSaveTemplateBinding.
     */
    @NonNull
    public final FragmentSaveTemplateBinding toolbar;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvTariffName;

    @NonNull
    public final FrameLayout shimmerOtherPay;

    @NonNull
    public final RecyclerView rvCategories;

    /**
     * The last field: the content include, bound like the other FragmentSaveTemplateBinding
     * fields.
     */
    @NonNull
    public final FragmentSaveTemplateBinding content;

    /**
     * Public, so code that already holds these views can build a binding directly. The views it
     * does not take are still searched for under rootView.
     */
    public DepositBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivComment,
            @NonNull AppCompatImageView ivDepositLogo,
            @NonNull AppCompatImageView ivReplenishCardBackground,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull LinearLayout llComment,
            @NonNull MaterialCardView mcvButtonBlock,
            @NonNull MaterialCardView mcvDepositInfoBlock,
            @NonNull MaterialCardView mcvReplenishCardBlock,
            @NonNull ProgressBinding progress,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvComment,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull AppCompatTextView tvDepositAmount,
            @NonNull AppCompatTextView tvDepositDescription,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvEquivalent,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvReplenishmentInfo,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatEditText etType) {
        // etType is stored first though it is passed last. Each assignment sets a separate final
        // field, so their order has no effect.
        this.etType = etType;
        this.rootView = rootView;
        this.btnDepositReplenish = btnDepositReplenish;
        this.clCardInfo = clCardInfo;
        this.clOpenNewCard = clOpenNewCard;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.ivDepositLogo = ivDepositLogo;
        this.ivReplenishCardBackground = ivReplenishCardBackground;
        this.ivTitleBackground = ivTitleBackground;
        this.llComment = llComment;
        this.mcvButtonBlock = mcvButtonBlock;
        this.mcvDepositInfoBlock = mcvDepositInfoBlock;
        this.mcvReplenishCardBlock = mcvReplenishCardBlock;
        this.progress = progress;
        this.scrollView = scrollView;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
        this.tvComment = tvComment;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvDepositAmount = tvDepositAmount;
        this.tvDepositDescription = tvDepositDescription;
        this.tvDepositName = tvDepositName;
        this.tvEquivalent = tvEquivalent;
        this.tvFee = tvFee;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvReplenishmentInfo = tvReplenishmentInfo;
        this.tvScreenTitle = tvScreenTitle;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.etIban = ViewBindings.findChildViewById(rootView, R.id.etIban);
        this.etCardNumber = ViewBindings.findChildViewById(rootView, R.id.etCardNumber);
        this.llCardReceiverBlock = ViewBindings.findChildViewById(rootView, R.id.llCardReceiverBlock);
        this.mcvShimmerCardReceiver = ViewBindings.findChildViewById(rootView, R.id.mcvShimmerCardReceiver);
        this.cardReceiver = ViewBindings.findChildViewById(rootView, R.id.cardReceiver);
        this.btnTopUp = ViewBindings.findChildViewById(rootView, R.id.btnTopUp);
        this.etAmount = ViewBindings.findChildViewById(rootView, R.id.etAmount);
        this.contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
        this.emailEditText = ViewBindings.findChildViewById(rootView, R.id.emailEditText);
        this.noEmailCheckBox = ViewBindings.findChildViewById(rootView, R.id.noEmailCheckBox);
        // Like every field here, btnNext is final and set once, so it keeps the view found at
        // construction even if the view tree changes later.
        this.btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
        this.subscribeCheckBox = ViewBindings.findChildViewById(rootView, R.id.subscribeCheckBox);
        // The include is found as a View and handed to FragmentSaveTemplateBinding.bind, and the
        // binding that call returns is what the field stores.
        this.progressContainer = FragmentSaveTemplateBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progressContainer));
        this.clIncreaseLimit = ViewBindings.findChildViewById(rootView, R.id.clIncreaseLimit);
        this.clReduceLimit = ViewBindings.findChildViewById(rootView, R.id.clReduceLimit);
        this.llCreditsEmptyState = ViewBindings.findChildViewById(rootView, R.id.llCreditsEmptyState);
        this.llCreditsList = ViewBindings.findChildViewById(rootView, R.id.llCreditsList);
        this.btnSend = ViewBindings.findChildViewById(rootView, R.id.btnSend);
        // Each lookup searches the root's descendants from scratch, so the tree is walked once per
        // id here, after bind has already walked it for the same ids.
        this.etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
        this.tvSearchResult = ViewBindings.findChildViewById(rootView, R.id.tvSearchResult);
        this.mcvAction = ViewBindings.findChildViewById(rootView, R.id.mcvAction);
        this.ivAction = ViewBindings.findChildViewById(rootView, R.id.ivAction);
        this.tvAction = ViewBindings.findChildViewById(rootView, R.id.tvAction);
        this.ivInfo = ViewBindings.findChildViewById(rootView, R.id.ivInfo);
        this.btnOpenCreditProduct = ViewBindings.findChildViewById(rootView, R.id.btnOpenCreditProduct);
        this.tvPaymentDetails = ViewBindings.findChildViewById(rootView, R.id.tvPaymentDetails);
        this.progressIndicator = FragmentSaveTemplateBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progressIndicator));
        // layoutProgress goes through ProgressBinding.bind, the same wrapping bind uses for
        // progress.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.btnOpenDeposit = ViewBindings.findChildViewById(rootView, R.id.btnOpenDeposit);
        this.etInn = ViewBindings.findChildViewById(rootView, R.id.etInn);
        this.etPassport = ViewBindings.findChildViewById(rootView, R.id.etPassport);
        this.etPassportPrc = ViewBindings.findChildViewById(rootView, R.id.etPassportPrc);
        this.etActualPayeeName = ViewBindings.findChildViewById(rootView, R.id.etActualPayeeName);
        this.etReceiverName = ViewBindings.findChildViewById(rootView, R.id.etReceiverName);
        // toolbar, and content below it, are wrapped the same way as progressContainer.
        this.toolbar = FragmentSaveTemplateBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toolbar));
        this.llSwitchContainer = ViewBindings.findChildViewById(rootView, R.id.llSwitchContainer);
        this.checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        this.tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
        this.tvTariffName = ViewBindings.findChildViewById(rootView, R.id.tvTariffName);
        this.shimmerOtherPay = ViewBindings.findChildViewById(rootView, R.id.shimmerOtherPay);
        this.rvCategories = ViewBindings.findChildViewById(rootView, R.id.rvCategories);
        // This is the last lookup. After it, every field of the binding has been assigned.
        this.content = FragmentSaveTemplateBinding.bind(ViewBindings.findChildViewById(rootView, R.id.content));
    }

    /**
     * Returns the view bind received, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes null and false, so the result is never attached and the
        // root's layout_ attributes have no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a new view tree, and nothing is cached between calls.
     */
    @NonNull
    public static DepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Adding the view afterwards still lets the parent supply
        // layout params, and bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.deposit, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws even though the root is already in
        // the parent.
        return bind(root);
    }

    /**
     * Every id the binding uses is required here: a missing one throws instead of leaving a null
     * field.
     */
    @NonNull
    public static DepositBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read it. It is
        // assigned just before each lookup, so it holds the last id tried.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checks follow the constructor's argument order, then cover the views the constructor
            // looks up itself, then etType. For example, if both btnDepositReplenish and tvFee are
            // missing, the error names btnDepositReplenish.
            id = R.id.btnDepositReplenish;
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
                // break leaves the block at once, so no later lookup runs and id keeps
                // R.id.btnDepositReplenish.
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

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivComment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.ivDepositLogo;
            AppCompatImageView ivDepositLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositLogo == null) {
                break missingId;
            }

            id = R.id.ivReplenishCardBackground;
            AppCompatImageView ivReplenishCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivReplenishCardBackground == null) {
                break missingId;
            }

            // findChildViewById casts to the variable's type, so a view of another class under
            // this id throws ClassCastException here instead of the missing-view error.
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

            id = R.id.mcvDepositInfoBlock;
            MaterialCardView mcvDepositInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvDepositInfoBlock == null) {
                break missingId;
            }

            id = R.id.mcvReplenishCardBlock;
            MaterialCardView mcvReplenishCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvReplenishCardBlock == null) {
                break missingId;
            }

            // progress is an include: it is found as a plain View and null-checked, and only then
            // passed to ProgressBinding.bind, so that bind never receives null.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The constructor receives this binding for progress, not the View found above.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvDepositAmount;
            AppCompatTextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAmount == null) {
                break missingId;
            }

            id = R.id.tvDepositDescription;
            AppCompatTextView tvDepositDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositDescription == null) {
                break missingId;
            }

            id = R.id.tvDepositName;
            AppCompatTextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tvEquivalent;
            AppCompatTextView tvEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvEquivalent == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvReplenishmentInfo;
            AppCompatTextView tvReplenishmentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenishmentInfo == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // From etIban to content, these views are checked here but not passed on. The
            // constructor looks each one up again by the same id.
            id = R.id.etIban;
            AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
            if (etIban == null) {
                break missingId;
            }

            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.llCardReceiverBlock;
            LinearLayout llCardReceiverBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardReceiverBlock == null) {
                break missingId;
            }

            id = R.id.mcvShimmerCardReceiver;
            MaterialCardView mcvShimmerCardReceiver = ViewBindings.findChildViewById(rootView, id);
            if (mcvShimmerCardReceiver == null) {
                break missingId;
            }

            id = R.id.cardReceiver;
            MaterialCardView cardReceiver = ViewBindings.findChildViewById(rootView, id);
            if (cardReceiver == null) {
                break missingId;
            }

            id = R.id.btnTopUp;
            MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
            if (btnTopUp == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            // contentView is checked as a plain View, matching its field type.
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.noEmailCheckBox;
            AppCompatEditText noEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (noEmailCheckBox == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.subscribeCheckBox;
            SwitchCompat subscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (subscribeCheckBox == null) {
                break missingId;
            }

            // An include like progress, but wrapped as a FragmentSaveTemplateBinding.
            id = R.id.progressContainer;
            View progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_progressContainer = FragmentSaveTemplateBinding.bind(progressContainer);

            id = R.id.clIncreaseLimit;
            ConstraintLayout clIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (clIncreaseLimit == null) {
                break missingId;
            }

            id = R.id.clReduceLimit;
            ConstraintLayout clReduceLimit = ViewBindings.findChildViewById(rootView, id);
            if (clReduceLimit == null) {
                break missingId;
            }

            id = R.id.llCreditsEmptyState;
            LinearLayout llCreditsEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llCreditsEmptyState == null) {
                break missingId;
            }

            id = R.id.llCreditsList;
            LinearLayout llCreditsList = ViewBindings.findChildViewById(rootView, id);
            if (llCreditsList == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.tvSearchResult;
            AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResult == null) {
                break missingId;
            }

            id = R.id.mcvAction;
            MaterialCardView mcvAction = ViewBindings.findChildViewById(rootView, id);
            if (mcvAction == null) {
                break missingId;
            }

            id = R.id.ivAction;
            AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.tvAction;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.btnOpenCreditProduct;
            MaterialButton btnOpenCreditProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCreditProduct == null) {
                break missingId;
            }

            id = R.id.tvPaymentDetails;
            AppCompatTextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDetails == null) {
                break missingId;
            }

            // Found under the id progressIndicator, then wrapped the same way as
            // progressContainer.
            id = R.id.progressIndicator;
            View progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_progressIndicator = FragmentSaveTemplateBinding.bind(progressIndicator);

            // The second ProgressBinding include. Its lookup and wrapping follow those for
            // progress.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnOpenDeposit;
            MaterialButton btnOpenDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDeposit == null) {
                break missingId;
            }

            id = R.id.etInn;
            AppCompatEditText etInn = ViewBindings.findChildViewById(rootView, id);
            if (etInn == null) {
                break missingId;
            }

            id = R.id.etPassport;
            AppCompatEditText etPassport = ViewBindings.findChildViewById(rootView, id);
            if (etPassport == null) {
                break missingId;
            }

            id = R.id.etPassportPrc;
            AppCompatEditText etPassportPrc = ViewBindings.findChildViewById(rootView, id);
            if (etPassportPrc == null) {
                break missingId;
            }

            id = R.id.etActualPayeeName;
            AppCompatEditText etActualPayeeName = ViewBindings.findChildViewById(rootView, id);
            if (etActualPayeeName == null) {
                break missingId;
            }

            id = R.id.etReceiverName;
            AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverName == null) {
                break missingId;
            }

            // toolbar is an include as well: it is found as a View and wrapped after its null
            // check.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_toolbar = FragmentSaveTemplateBinding.bind(toolbar);

            id = R.id.llSwitchContainer;
            LinearLayout llSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchContainer == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvTariffName;
            AppCompatTextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffName == null) {
                break missingId;
            }

            id = R.id.shimmerOtherPay;
            FrameLayout shimmerOtherPay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOtherPay == null) {
                break missingId;
            }

            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            // This is the last include checked. As with the others, a missing include is reported
            // under its own id.
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_content = FragmentSaveTemplateBinding.bind(content);

            // Checked last, although it is the first field. Its absence is reported only when
            // every other id was found.
            id = R.id.etType;
            AppCompatEditText etType = ViewBindings.findChildViewById(rootView, id);
            // If only etType is missing, every other lookup has already run, and the error names
            // etType.
            if (etType == null) {
                  break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout's root is a
            // ConstraintLayout, and any other root gives ClassCastException rather than the
            // missing-view error.
            return new DepositBinding((ConstraintLayout) rootView, btnDepositReplenish, clCardInfo, clOpenNewCard, ivBack, ivComment, ivDepositLogo, ivReplenishCardBackground, ivTitleBackground, llComment, mcvButtonBlock, mcvDepositInfoBlock, mcvReplenishCardBlock, binding_progress, scrollView, tvCardBalance, tvCardName, tvComment, tvCurrencySymbol, tvDepositAmount, tvDepositDescription, tvDepositName, tvEquivalent, tvFee, tvOpenNewCard, tvReplenishmentInfo, tvScreenTitle, etType);
        }
        // Reached only through a break. getResourceName turns the id into its full resource name,
        // of the form package:id/name, so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The same kind of error, with the same message prefix, that the date item binding throws
        // for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
