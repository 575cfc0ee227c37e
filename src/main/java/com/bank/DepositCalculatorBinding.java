/*
 * Collects the views of an inflated deposit_calculator layout into final fields and exposes the
 * root LinearLayout through getRoot. Control runs from inflate to bind to the private constructor.
 * inflate builds the view tree, bind finds each required id among the root's descendants, and the
 * constructor only stores what bind found. Two fields, progressContainer and layoutProgress, are
 * nested bindings built from the views found under those ids rather than the views themselves.
 * Every lookup is required, so bind either returns an instance with all fields filled or throws.
 * bind can also be called directly on a view tree that is already inflated.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.deposit_calculator: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DepositCalculatorBinding implements ViewBinding {
    /**
     * The layout's top-level view, obtained by the cast in bind. It stays private, so callers
     * reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding, not a view: bind passes the view found under progressContainer to
     * FragmentSaveTemplateBinding.bind and stores the result here.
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
    public final AppCompatTextView tvFee;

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

    /**
     * Also a nested binding, made by ProgressBinding.bind from the view found under
     * layoutProgress, so this field's type differs from the type of that view.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final AppCompatEditText etCardNumber;

    /**
     * Declared as plain View, so bind assumes no widget class for it; callers that need a specific
     * widget must cast it themselves.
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
    public final AppCompatEditText etReceiverName;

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

    @NonNull
    public final MaterialButton btnContinueAgreement;

    @NonNull
    public final MaterialButton btnSendRequisites;

    @NonNull
    public final AppCompatImageView ivClearSelectedTags;

    /**
     * Looked up last in bind, so every earlier id has been checked before this one can fail.
     */
    @NonNull
    public final RecyclerView rvTransactions;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. Many parameters share a type, so if two were swapped here or at the call site the
     * code would still compile but would fill the wrong fields.
     */
    private DepositCalculatorBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentSaveTemplateBinding progressContainer,
            @NonNull ConstraintLayout clIncreaseLimit,
            @NonNull ConstraintLayout clReduceLimit,
            @NonNull LinearLayout llCreditsEmptyState,
            @NonNull LinearLayout llCreditsList,
            @NonNull MaterialButton btnSend,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatTextView tvSearchResult,
            @NonNull AppCompatTextView tvEquivalent,
            @NonNull MaterialCardView mcvAction,
            @NonNull AppCompatImageView ivAction,
            @NonNull AppCompatTextView tvAction,
            @NonNull ProgressBinding layoutProgress,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull View passwordInput,
            @NonNull AppCompatEditText etPurposeOfPayment,
            @NonNull LinearLayout llAdditionalFields,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatTextView tvBankName,
            @NonNull AppCompatEditText etReceiverCode,
            @NonNull AppCompatEditText etReceiverName,
            @NonNull MaterialButton btnAllow,
            @NonNull MaterialButton btnSkip,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llDiscount,
            @NonNull AppCompatImageView ivDiscountImage,
            @NonNull AppCompatTextView tvAddPromo,
            @NonNull MaterialButton btnContinueAgreement,
            @NonNull MaterialButton btnSendRequisites,
            @NonNull AppCompatImageView ivClearSelectedTags,
            @NonNull RecyclerView rvTransactions) {
        // Only assigns references with no checks of its own, because bind has already checked
        // every view.
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.clIncreaseLimit = clIncreaseLimit;
        this.clReduceLimit = clReduceLimit;
        this.llCreditsEmptyState = llCreditsEmptyState;
        this.llCreditsList = llCreditsList;
        this.btnSend = btnSend;
        this.tvFee = tvFee;
        this.etSearch = etSearch;
        this.tvSearchResult = tvSearchResult;
        this.tvEquivalent = tvEquivalent;
        this.mcvAction = mcvAction;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
        this.layoutProgress = layoutProgress;
        this.etCardNumber = etCardNumber;
        this.passwordInput = passwordInput;
        this.etPurposeOfPayment = etPurposeOfPayment;
        this.llAdditionalFields = llAdditionalFields;
        this.btnContinue = btnContinue;
        this.tvBankName = tvBankName;
        this.etReceiverCode = etReceiverCode;
        this.etReceiverName = etReceiverName;
        this.btnAllow = btnAllow;
        this.btnSkip = btnSkip;
        this.ivLogo = ivLogo;
        this.llDiscount = llDiscount;
        this.ivDiscountImage = ivDiscountImage;
        this.tvAddPromo = tvAddPromo;
        this.btnContinueAgreement = btnContinueAgreement;
        this.btnSendRequisites = btnSendRequisites;
        this.ivClearSelectedTags = ivClearSelectedTags;
        this.rvTransactions = rvTransactions;
    }

    /**
     * Returns the same LinearLayout that bind received. inflate has either left it detached or
     * already added it to the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
     * builds no LayoutParams from the root's layout_* attributes, so a container that adds this
     * root later has to supply them.
     */
    @NonNull
    public static DepositCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, LayoutInflater uses it to build the root's layout params even though
     * attachment is handled separately below.
     */
    @NonNull
    public static DepositCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when the caller asked to attach. With true,
        // LayoutInflater returns the parent instead of the new layout root, and bind needs that
        // root.
        View root = inflater.inflate(R.layout.deposit_calculator, parent, false);
        // Adding the root after inflation gives the same tree as inflating with attachment, while
        // root still points at the new layout. On this path parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups then run against the tree just inflated, so a missing id here means the
        // layout and this class do not agree on their ids.
        return bind(root);
    }

    /**
     * Searches the root's descendants for each required id in field order and builds the two
     * nested bindings as it goes. It constructs the instance only if every view is found;
     * otherwise it throws, naming the first id that is absent. The root must be a LinearLayout
     * because of the cast at the end.
     */
    @NonNull
    public static DepositCalculatorBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Each lookup first sets id, so the error path reports the right name. For example, if
            // clIncreaseLimit is found but clReduceLimit is not, id holds R.id.clReduceLimit when
            // the block is left.
            id = R.id.progressContainer;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view matches.
            View progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            // Creates the nested binding from the found view at once, before any later id is
            // looked up.
            FragmentSaveTemplateBinding binding_progressContainer = FragmentSaveTemplateBinding.bind(progressContainer);

            // From here each view is assigned straight to its declared widget type. Because the
            // lookup's return type is generic, a view of another class under this id fails with
            // ClassCastException at the assignment, not at the null check.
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

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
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

            // Kept as a plain View because it goes to ProgressBinding.bind instead of into a
            // field.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Only the nested binding reaches the constructor; the raw view found here is not
            // stored.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.etCardNumber;
            AppCompatEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            // Left as a plain View to match its field, so any view class under this id is
            // accepted.
            id = R.id.passwordInput;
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

            id = R.id.etReceiverName;
            AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverName == null) {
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

            // The last required lookup. Getting past this check means all thirty-two ids were
            // found.
            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after every lookup. A root of another
            // type therefore passes all the lookups and then fails with ClassCastException. The
            // arguments must stay in constructor parameter order.
            return new DepositCalculatorBinding((LinearLayout) rootView, binding_progressContainer, clIncreaseLimit, clReduceLimit, llCreditsEmptyState, llCreditsList, btnSend, tvFee, etSearch, tvSearchResult, tvEquivalent, mcvAction, ivAction, tvAction, binding_layoutProgress, etCardNumber, passwordInput, etPurposeOfPayment, llAdditionalFields, btnContinue, tvBankName, etReceiverCode, etReceiverName, btnAllow, btnSkip, ivLogo, llDiscount, ivDiscountImage, tvAddPromo, btnContinueAgreement, btnSendRequisites, ivClearSelectedTags, rvTransactions);
        }
        // Reached only through a break. getResourceName turns the failing id into its full name in
        // the form package:type/entry for the message, and throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as an unchecked NullPointerException, so neither bind nor
        // inflate needs a throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
