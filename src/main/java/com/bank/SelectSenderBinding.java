/*
 * Wraps the view tree of R.layout.select_sender, whose root is a LinearLayout, in one object whose
 * final fields point at views inside it. Several of those fields are not views but bindings of
 * included layouts: ProgressBinding, FragmentSaveTemplateBinding, ProductInfoBinding, CardBinding
 * and the two recipient block bindings, each built from the view that bind found at the include's
 * id. inflate builds the tree and passes its root to bind, or callers call bind on a root they
 * already have. bind searches the root for each required id in a fixed order, stops at the first
 * absent one and reports it in a NullPointerException, and otherwise passes everything to the
 * private constructor. The constructor stores those values and looks up scrollContainer itself;
 * nothing is reassigned afterwards.
 */
package com.bank;

import androidx.core.widget.NestedScrollView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.select_sender: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SelectSenderBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout only after every required lookup passed.
     * getRoot returns it, and every other field was found under it or wraps a view found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first of four ProgressBinding fields, with layoutProgress, progressBinding and progress.
     * Each is built from a different included view, so which progress view a caller drives depends
     * on choosing the right name.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Typed as plain View, so only View methods are available without a cast. bind still requires
     * the id to exist.
     */
    @NonNull
    public final View pdfView;

    @NonNull
    public final FrameLayout limitsContainer;

    @NonNull
    public final ConstraintLayout clTermination;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final MaterialButton btnSend;

    /**
     * The binding that ProductInfoBinding.bind made from the view at id receiverLayout. The
     * included layout's inner views are reached through it, not through fields of this class.
     */
    @NonNull
    public final ProductInfoBinding receiverLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Shares its binding type with toolbar. The two wrap different views, each passed separately
     * to FragmentSaveTemplateBinding.bind, so they point into different parts of the tree despite
     * the matching type.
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
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatTextView tvSearchResult;

    @NonNull
    public final AppCompatTextView tvEquivalent;

    @NonNull
    public final MaterialCardView mcvAction;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    /**
     * Another plain View field. Callers needing its real class must cast, and bind accepts any
     * view class at this id.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final AppCompatEditText etIban;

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
     * A FragmentSaveTemplateBinding built from the view at id toolbar, not the found view itself,
     * so toolbar-area views are reached through this wrapper.
     */
    @NonNull
    public final FragmentSaveTemplateBinding toolbar;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatEditText etCardNumber;

    /**
     * Typed as plain View, so any view class carrying the passwordInput id satisfies bind.
     */
    @NonNull
    public final View passwordInput;

    @NonNull
    public final AppCompatEditText etPurposeOfPayment;

    @NonNull
    public final LinearLayout llAdditionalFields;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatTextView tvBankName;

    @NonNull
    public final AppCompatEditText etReceiverCode;

    @NonNull
    public final MaterialButton btnAllow;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final AppCompatImageView ivDiscountImage;

    @NonNull
    public final AppCompatTextView tvAddPromo;

    /**
     * A ProgressBinding wrapping the view at id progressBinding. Here, as for every field in this
     * class, the field name matches the id bind searched for.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final AppCompatTextView tvIncreaseLimitDescription;

    @NonNull
    public final ConstraintLayout clCardForPercentBlock;

    @NonNull
    public final AppCompatTextView tvPayCardTitle;

    @NonNull
    public final AppCompatTextView tvPercentPay;

    @NonNull
    public final MaterialCardView mcvError;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The binding that CardBinding.bind built from the view at id recipient, so the included
     * card's views are read through it.
     */
    @NonNull
    public final CardBinding recipient;

    /**
     * Wraps the view at id recipientCardNumberBlock with its own binding class. It sits beside
     * recipientIbanBlock below, and each is built from a separate found view.
     */
    @NonNull
    public final IncludeRecipientCardNumberBlockBinding recipientCardNumberBlock;

    /**
     * Wraps the view at id recipientIbanBlock. Like the other include fields, it is created in
     * bind only after that view's null check has passed.
     */
    @NonNull
    public final IncludeRecipientIbanBlockBinding recipientIbanBlock;

    @NonNull
    public final AppCompatTextView amountField;

    @NonNull
    public final AppCompatTextView instantPaymentText;

    @NonNull
    public final MaterialCardView mcvIsInstantPaymentAvailable;

    /**
     * Typed as SwitchCompat, so its checked state is available without a cast. The assignment cast
     * in bind throws ClassCastException if this id holds a view of another class.
     */
    @NonNull
    public final SwitchCompat instantPaymentSwitch;

    @NonNull
    public final AppCompatImageView ivScreenBackground;

    @NonNull
    public final AppCompatTextView cardOtherBankText;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnContinueAgreement;

    @NonNull
    public final MaterialButton btnSendRequisites;

    @NonNull
    public final AppCompatImageView ivClearSelectedTags;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final AppCompatEditText etInput;

    /**
     * The only field not passed in by bind. The constructor finds it under rootView by id, bind
     * does not require that id, and it is not among the constructor's parameters.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Filled from the last lookup in bind, which is also the last constructor argument.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Private, so instances come only from bind. Parameter order matches both the lookup order and
     * the argument order in bind's call. Many parameters share a type, such as the
     * AppCompatEditText and ProgressBinding ones, so a shifted argument still compiles and binds
     * the wrong view to a field.
     */
    private SelectSenderBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progressLayout,
            @NonNull View pdfView,
            @NonNull FrameLayout limitsContainer,
            @NonNull ConstraintLayout clTermination,
            @NonNull AppCompatTextView tvFee,
            @NonNull MaterialButton btnSend,
            @NonNull ProductInfoBinding receiverLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatEditText etAmount,
            @NonNull FragmentSaveTemplateBinding progressContainer,
            @NonNull ConstraintLayout clIncreaseLimit,
            @NonNull ConstraintLayout clReduceLimit,
            @NonNull LinearLayout llCreditsEmptyState,
            @NonNull LinearLayout llCreditsList,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatTextView tvSearchResult,
            @NonNull AppCompatTextView tvEquivalent,
            @NonNull MaterialCardView mcvAction,
            @NonNull AppCompatImageView ivAction,
            @NonNull AppCompatTextView tvAction,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnOpenDeposit,
            @NonNull View contentView,
            @NonNull AppCompatEditText etIban,
            @NonNull AppCompatEditText etInn,
            @NonNull AppCompatEditText etPassport,
            @NonNull AppCompatEditText etPassportPrc,
            @NonNull AppCompatEditText etActualPayeeName,
            @NonNull AppCompatEditText etReceiverName,
            @NonNull FragmentSaveTemplateBinding toolbar,
            @NonNull LinearLayout llSwitchContainer,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull View passwordInput,
            @NonNull AppCompatEditText etPurposeOfPayment,
            @NonNull LinearLayout llAdditionalFields,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatTextView tvBankName,
            @NonNull AppCompatEditText etReceiverCode,
            @NonNull MaterialButton btnAllow,
            @NonNull MaterialButton btnSkip,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llDiscount,
            @NonNull AppCompatImageView ivDiscountImage,
            @NonNull AppCompatTextView tvAddPromo,
            @NonNull ProgressBinding progressBinding,
            @NonNull AppCompatTextView tvIncreaseLimitDescription,
            @NonNull ConstraintLayout clCardForPercentBlock,
            @NonNull AppCompatTextView tvPayCardTitle,
            @NonNull AppCompatTextView tvPercentPay,
            @NonNull MaterialCardView mcvError,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView titleText,
            @NonNull CardBinding recipient,
            @NonNull IncludeRecipientCardNumberBlockBinding recipientCardNumberBlock,
            @NonNull IncludeRecipientIbanBlockBinding recipientIbanBlock,
            @NonNull AppCompatTextView amountField,
            @NonNull AppCompatTextView instantPaymentText,
            @NonNull MaterialCardView mcvIsInstantPaymentAvailable,
            @NonNull SwitchCompat instantPaymentSwitch,
            @NonNull AppCompatImageView ivScreenBackground,
            @NonNull AppCompatTextView cardOtherBankText,
            @NonNull MaterialButton btnShare,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnContinueAgreement,
            @NonNull MaterialButton btnSendRequisites,
            @NonNull AppCompatImageView ivClearSelectedTags,
            @NonNull RecyclerView rvTransactions,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatCheckBox checkBox) {
        // Assignments follow parameter order. Java requires every final field to be assigned
        // exactly once in the constructor, so scrollContainer, which has no parameter, is assigned
        // by lookup at the end.
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.pdfView = pdfView;
        this.limitsContainer = limitsContainer;
        this.clTermination = clTermination;
        this.tvFee = tvFee;
        this.btnSend = btnSend;
        this.receiverLayout = receiverLayout;
        this.contentLayout = contentLayout;
        this.etAmount = etAmount;
        this.progressContainer = progressContainer;
        this.clIncreaseLimit = clIncreaseLimit;
        this.clReduceLimit = clReduceLimit;
        this.llCreditsEmptyState = llCreditsEmptyState;
        this.llCreditsList = llCreditsList;
        this.etSearch = etSearch;
        this.tvSearchResult = tvSearchResult;
        this.tvEquivalent = tvEquivalent;
        this.mcvAction = mcvAction;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
        this.layoutProgress = layoutProgress;
        this.btnOpenDeposit = btnOpenDeposit;
        this.contentView = contentView;
        this.etIban = etIban;
        this.etInn = etInn;
        this.etPassport = etPassport;
        this.etPassportPrc = etPassportPrc;
        this.etActualPayeeName = etActualPayeeName;
        this.etReceiverName = etReceiverName;
        this.toolbar = toolbar;
        this.llSwitchContainer = llSwitchContainer;
        this.btnNext = btnNext;
        this.etCardNumber = etCardNumber;
        this.passwordInput = passwordInput;
        this.etPurposeOfPayment = etPurposeOfPayment;
        this.llAdditionalFields = llAdditionalFields;
        this.btnContinue = btnContinue;
        this.tvBankName = tvBankName;
        this.etReceiverCode = etReceiverCode;
        this.btnAllow = btnAllow;
        this.btnSkip = btnSkip;
        this.ivLogo = ivLogo;
        this.llDiscount = llDiscount;
        this.ivDiscountImage = ivDiscountImage;
        this.tvAddPromo = tvAddPromo;
        this.progressBinding = progressBinding;
        this.tvIncreaseLimitDescription = tvIncreaseLimitDescription;
        this.clCardForPercentBlock = clCardForPercentBlock;
        this.tvPayCardTitle = tvPayCardTitle;
        this.tvPercentPay = tvPercentPay;
        this.mcvError = mcvError;
        this.tvError = tvError;
        this.titleText = titleText;
        this.recipient = recipient;
        this.recipientCardNumberBlock = recipientCardNumberBlock;
        this.recipientIbanBlock = recipientIbanBlock;
        this.amountField = amountField;
        this.instantPaymentText = instantPaymentText;
        this.mcvIsInstantPaymentAvailable = mcvIsInstantPaymentAvailable;
        this.instantPaymentSwitch = instantPaymentSwitch;
        this.ivScreenBackground = ivScreenBackground;
        this.cardOtherBankText = cardOtherBankText;
        this.btnShare = btnShare;
        this.progress = progress;
        this.btnContinueAgreement = btnContinueAgreement;
        this.btnSendRequisites = btnSendRequisites;
        this.ivClearSelectedTags = ivClearSelectedTags;
        this.rvTransactions = rvTransactions;
        this.etInput = etInput;
        this.checkBox = checkBox;
        // Looked up by id under rootView at construction time and stored as returned; no check of
        // the kind bind applies to other ids runs for it.
        this.scrollContainer = ViewBindings.findChildViewById(rootView, R.id.scrollContainer);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which Java allows for an override,
     * so callers get LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static SelectSenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies the layout params for the inflated root. When attachToParent is
     * true, the root is also added to that parent, so a non-null parent is needed in that case
     * because addView is called on it.
     */
    @NonNull
    public static SelectSenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. With true, LayoutInflater returns the parent instead of the
        // inflated root, and bind needs that root to search and to cast to LinearLayout.
        View root = inflater.inflate(R.layout.select_sender, parent, false);
        if (attachToParent) {
            // Done before bind, so when bind throws for an absent id, the inflated tree has
            // already been added to parent.
            parent.addView(root);
        }
        // Any exception from bind propagates out of inflate unchanged. On success the returned
        // binding's getRoot is the view just inflated.
        return bind(root);
    }

    /**
     * Accepts a root inflated from this layout by inflate or by a caller. It runs the lookups in a
     * fixed order, wraps each include in its binding class as soon as it is found, and builds the
     * object only after the last check passes.
     */
    @NonNull
    public static SelectSenderBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when the labeled block is left early it holds the id of
        // the first view that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // First required view. If it is absent, no other lookup runs and the message names
            // progressLayout.
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wrapped only after its null check, so ProgressBinding.bind receives a found view.
            // The local with the binding_ prefix is the wrapper, and the constructor receives that
            // wrapper rather than the raw view.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.pdfView;
            // Looked up as plain View, so any class at this id passes. Lookups typed to a narrower
            // class, such as the FrameLayout one next, throw ClassCastException on assignment when
            // the class differs.
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.limitsContainer;
            FrameLayout limitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (limitsContainer == null) {
                break missingId;
            }

            id = R.id.clTermination;
            ConstraintLayout clTermination = ViewBindings.findChildViewById(rootView, id);
            if (clTermination == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.receiverLayout;
            View receiverLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiverLayout == null) {
                break missingId;
            }
            // Built only after the receiverLayout view passed its null check. If a later lookup
            // fails, this ProductInfoBinding is dropped along with the rest.
            ProductInfoBinding binding_receiverLayout = ProductInfoBinding.bind(receiverLayout);

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            View progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            // The first of two FragmentSaveTemplateBinding wrappers. The second is built from the
            // view at id toolbar, and both are kept separately.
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

            id = R.id.tvEquivalent;
            AppCompatTextView tvEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvEquivalent == null) {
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

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.etIban;
            AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
            if (etIban == null) {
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

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the view at id toolbar in the same binding class as progressContainer, giving
            // a second, independent instance.
            FragmentSaveTemplateBinding binding_toolbar = FragmentSaveTemplateBinding.bind(toolbar);

            id = R.id.llSwitchContainer;
            LinearLayout llSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchContainer == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            // Plain View lookup, so the check requires only that the id exists somewhere under
            // rootView.
            View passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.etPurposeOfPayment;
            AppCompatEditText etPurposeOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (etPurposeOfPayment == null) {
                break missingId;
            }

            id = R.id.llAdditionalFields;
            LinearLayout llAdditionalFields = ViewBindings.findChildViewById(rootView, id);
            if (llAdditionalFields == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.etReceiverCode;
            AppCompatEditText etReceiverCode = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverCode == null) {
                break missingId;
            }

            id = R.id.btnAllow;
            MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llDiscount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ivDiscountImage;
            AppCompatImageView ivDiscountImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountImage == null) {
                break missingId;
            }

            id = R.id.tvAddPromo;
            AppCompatTextView tvAddPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPromo == null) {
                break missingId;
            }

            id = R.id.progressBinding;
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // The wrapper for the view at id progressBinding. It goes to the constructor as
            // binding_progressBinding, and the raw view held by the local progressBinding is not
            // kept.
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.tvIncreaseLimitDescription;
            AppCompatTextView tvIncreaseLimitDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseLimitDescription == null) {
                break missingId;
            }

            id = R.id.clCardForPercentBlock;
            ConstraintLayout clCardForPercentBlock = ViewBindings.findChildViewById(rootView, id);
            if (clCardForPercentBlock == null) {
                break missingId;
            }

            id = R.id.tvPayCardTitle;
            AppCompatTextView tvPayCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCardTitle == null) {
                break missingId;
            }

            id = R.id.tvPercentPay;
            AppCompatTextView tvPercentPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentPay == null) {
                break missingId;
            }

            id = R.id.mcvError;
            MaterialCardView mcvError = ViewBindings.findChildViewById(rootView, id);
            if (mcvError == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recipient;
            View recipient = ViewBindings.findChildViewById(rootView, id);
            if (recipient == null) {
                break missingId;
            }
            // CardBinding built from the recipient view. The two recipient block bindings that
            // follow use the same check-then-wrap order.
            CardBinding binding_recipient = CardBinding.bind(recipient);

            id = R.id.recipientCardNumberBlock;
            View recipientCardNumberBlock = ViewBindings.findChildViewById(rootView, id);
            if (recipientCardNumberBlock == null) {
                break missingId;
            }
            IncludeRecipientCardNumberBlockBinding binding_recipientCardNumberBlock = IncludeRecipientCardNumberBlockBinding.bind(recipientCardNumberBlock);

            id = R.id.recipientIbanBlock;
            View recipientIbanBlock = ViewBindings.findChildViewById(rootView, id);
            if (recipientIbanBlock == null) {
                break missingId;
            }
            IncludeRecipientIbanBlockBinding binding_recipientIbanBlock = IncludeRecipientIbanBlockBinding.bind(recipientIbanBlock);

            id = R.id.amountField;
            AppCompatTextView amountField = ViewBindings.findChildViewById(rootView, id);
            if (amountField == null) {
                break missingId;
            }

            id = R.id.instantPaymentText;
            AppCompatTextView instantPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (instantPaymentText == null) {
                break missingId;
            }

            id = R.id.mcvIsInstantPaymentAvailable;
            MaterialCardView mcvIsInstantPaymentAvailable = ViewBindings.findChildViewById(rootView, id);
            if (mcvIsInstantPaymentAvailable == null) {
                break missingId;
            }

            id = R.id.instantPaymentSwitch;
            // The assignment casts to SwitchCompat, so a view of another class at this id throws
            // ClassCastException here and never reaches the absent-view message.
            SwitchCompat instantPaymentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (instantPaymentSwitch == null) {
                break missingId;
            }

            id = R.id.ivScreenBackground;
            AppCompatImageView ivScreenBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenBackground == null) {
                break missingId;
            }

            id = R.id.cardOtherBankText;
            AppCompatTextView cardOtherBankText = ViewBindings.findChildViewById(rootView, id);
            if (cardOtherBankText == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnContinueAgreement;
            MaterialButton btnContinueAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueAgreement == null) {
                break missingId;
            }

            id = R.id.btnSendRequisites;
            MaterialButton btnSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRequisites == null) {
                break missingId;
            }

            id = R.id.ivClearSelectedTags;
            AppCompatImageView ivClearSelectedTags = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSelectedTags == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.checkBox;
            // Last required id. The constructor runs only when this lookup also succeeds.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Arguments are positional and pass the binding_ wrappers for every include. The cast
            // needs a LinearLayout root; any other root passes every lookup and then fails here
            // with ClassCastException.
            return new SelectSenderBinding((LinearLayout) rootView, binding_progressLayout, pdfView, limitsContainer, clTermination, tvFee, btnSend, binding_receiverLayout, contentLayout, etAmount, binding_progressContainer, clIncreaseLimit, clReduceLimit, llCreditsEmptyState, llCreditsList, etSearch, tvSearchResult, tvEquivalent, mcvAction, ivAction, tvAction, binding_layoutProgress, btnOpenDeposit, contentView, etIban, etInn, etPassport, etPassportPrc, etActualPayeeName, etReceiverName, binding_toolbar, llSwitchContainer, btnNext, etCardNumber, passwordInput, etPurposeOfPayment, llAdditionalFields, btnContinue, tvBankName, etReceiverCode, btnAllow, btnSkip, ivLogo, llDiscount, ivDiscountImage, tvAddPromo, binding_progressBinding, tvIncreaseLimitDescription, clCardForPercentBlock, tvPayCardTitle, tvPercentPay, mcvError, tvError, titleText, binding_recipient, binding_recipientCardNumberBlock, binding_recipientIbanBlock, amountField, instantPaymentText, mcvIsInstantPaymentAvailable, instantPaymentSwitch, ivScreenBackground, cardOtherBankText, btnShare, binding_progress, btnContinueAgreement, btnSendRequisites, ivClearSelectedTags, rvTransactions, etInput, checkBox);
        }
        // Turns the numeric id into its resource name, in the package:type/entry form that Android
        // resources use. Example: if btnSend is absent, the five earlier lookups from
        // progressLayout to tvFee succeeded and id equals R.id.btnSend, so the name ends in
        // id/btnSend and the ProgressBinding already built is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended to the message, so the caller sees which id the tree lacked instead
        // of meeting a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
