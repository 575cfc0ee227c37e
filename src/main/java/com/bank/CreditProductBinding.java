/*
 * Gives typed access to the views of the fragment_credits_list layout. Both inflate overloads
 * build that layout and pass its root to bind. bind looks up thirty-two required views by id
 * beneath the root, wraps the three included layouts in their own bindings, and hands everything
 * to the private constructor. The constructor also finds eleven more views itself, without
 * checking them. If any required view is absent, bind throws with that id's name, so no instance
 * is built from a layout that lacks one. All fields are final, so an instance does not change
 * after construction.
 */
package com.bank;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_credits_list: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CreditProductBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it receives to LinearLayout, and getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivInfo is the first view bind requires, so a root that holds none of the required ids is
     * reported as missing ivInfo.
     */
    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final MaterialButton btnOpenCreditProduct;

    @NonNull
    public final AppCompatTextView tvPaymentDetails;

    @NonNull
    public final MaterialButton btnDepositReplenish;

    /**
     * Holds the included layout's binding rather than its root view. bind finds the view with this
     * id and wraps it with FragmentSaveTemplateBinding.bind, as it also does for toolbar.
     */
    @NonNull
    public final FragmentSaveTemplateBinding progressIndicator;

    /**
     * This is also an included layout, wrapped with ProgressBinding.bind instead of being kept as
     * a view.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    @NonNull
    public final AppCompatTextView tvFee;

    /**
     * Typed only as View, the type bind looks it up as, so only View methods are available without
     * a cast. passwordInput is held the same way.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final MaterialButton btnSend;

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

    @NonNull
    public final FragmentSaveTemplateBinding toolbar;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatEditText etCardNumber;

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

    /**
     * ivTitleBackground, mcvCredits and every field from tvEmptyCreditInfo down to clToolBar are
     * not constructor parameters. The constructor finds these eleven itself by id beneath
     * rootView, and bind never checks them, so their lookups cannot make bind throw.
     */
    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final MaterialCardView mcvCredits;

    @NonNull
    public final AppCompatTextView tvAddPromo;

    @NonNull
    public final AppCompatTextView tvEmptyCreditInfo;

    @NonNull
    public final AppCompatImageView ivArchive;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final RecyclerView rvCredits;

    @NonNull
    public final LinearLayout llCreditsEmptyState;

    @NonNull
    public final LinearLayout llCreditsList;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private, so instances come only through bind. The parameters follow the order in which bind
     * finds the views, and the eleven unchecked fields are filled at the end from rootView.
     */
    private CreditProductBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivInfo,
            @NonNull MaterialButton btnOpenCreditProduct,
            @NonNull AppCompatTextView tvPaymentDetails,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull FragmentSaveTemplateBinding progressIndicator,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnOpenDeposit,
            @NonNull AppCompatTextView tvFee,
            @NonNull View contentView,
            @NonNull MaterialButton btnSend,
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
            @NonNull AppCompatTextView tvAddPromo) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.btnOpenCreditProduct = btnOpenCreditProduct;
        this.tvPaymentDetails = tvPaymentDetails;
        this.btnDepositReplenish = btnDepositReplenish;
        this.progressIndicator = progressIndicator;
        this.layoutProgress = layoutProgress;
        this.btnOpenDeposit = btnOpenDeposit;
        this.tvFee = tvFee;
        this.contentView = contentView;
        this.btnSend = btnSend;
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
        // Each of these fields gets whatever findChildViewById returns for its id. Nothing here or
        // in bind compares the result with null.
        this.ivTitleBackground = ViewBindings.findChildViewById(rootView, R.id.ivTitleBackground);
        this.mcvCredits = ViewBindings.findChildViewById(rootView, R.id.mcvCredits);
        this.tvEmptyCreditInfo = ViewBindings.findChildViewById(rootView, R.id.tvEmptyCreditInfo);
        this.ivArchive = ViewBindings.findChildViewById(rootView, R.id.ivArchive);
        this.tvScreenTitle = ViewBindings.findChildViewById(rootView, R.id.tvScreenTitle);
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        this.srLayout = ViewBindings.findChildViewById(rootView, R.id.srLayout);
        this.rvCredits = ViewBindings.findChildViewById(rootView, R.id.rvCredits);
        this.llCreditsEmptyState = ViewBindings.findChildViewById(rootView, R.id.llCreditsEmptyState);
        this.llCreditsList = ViewBindings.findChildViewById(rootView, R.id.llCreditsList);
        this.clToolBar = ViewBindings.findChildViewById(rootView, R.id.clToolBar);
    }

    /**
     * Returns the LinearLayout given to bind, which on the inflate path is the freshly inflated
     * layout root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, the inflater builds no
     * LayoutParams for the root from its layout_ attributes.
     */
    @NonNull
    public static CreditProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the attach branch is skipped on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the layout's own root
        // instead of parent, which is the view bind needs. A non-null parent still lets the
        // inflater build LayoutParams for that root.
        View root = inflater.inflate(R.layout.fragment_credits_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the add, so if a required view is missing, the exception is thrown
        // with root already a child of parent.
        return bind(root);
    }

    /**
     * Works on any root, for example one inflated elsewhere. findChildViewById searches beneath
     * rootView, and if an id occurs more than once, the first match it reaches is used.
     */
    @NonNull
    public static CreditProductBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in field order, so the first missing view in that order is the one
            // reported. For example, if tvFee and btnSend are both absent, the break comes at
            // tvFee and btnSend is never searched.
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

            id = R.id.btnDepositReplenish;
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            View progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            // The included view is found as a plain View and then converted. If
            // FragmentSaveTemplateBinding.bind throws, the exception leaves this method before
            // layoutProgress or any later view is searched.
            FragmentSaveTemplateBinding binding_progressIndicator = FragmentSaveTemplateBinding.bind(progressIndicator);

            // layoutProgress is checked only after progressIndicator has already been wrapped, so
            // its absence is reported only when that earlier bind succeeded.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Same pattern as progressIndicator, with ProgressBinding.bind doing the wrapping.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnOpenDeposit;
            MaterialButton btnOpenDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDeposit == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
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
            // toolbar is wrapped with the same binding class as progressIndicator, so both expose
            // the fields of FragmentSaveTemplateBinding.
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

            // Like contentView, passwordInput is only required to exist; its type is not narrowed
            // past View.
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

            // Reached only when all thirty-two lookups succeeded. The cast requires the root to be
            // a LinearLayout and throws ClassCastException here for any other view. The three
            // included views go in as their bindings, not as the raw views found above.
            return new CreditProductBinding((LinearLayout) rootView, ivInfo, btnOpenCreditProduct, tvPaymentDetails, btnDepositReplenish, binding_progressIndicator, binding_layoutProgress, btnOpenDeposit, tvFee, contentView, btnSend, etIban, etInn, etPassport, etPassportPrc, etActualPayeeName, etReceiverName, binding_toolbar, llSwitchContainer, btnNext, etCardNumber, passwordInput, etPurposeOfPayment, llAdditionalFields, btnContinue, tvBankName, etReceiverCode, btnAllow, btnSkip, ivLogo, llDiscount, ivDiscountImage, tvAddPromo);
        }
        // Reached only by a break, with id holding the lookup that failed. getResourceName gives a
        // name in package:type/entry form, so a missing tvFee would appear as a name ending in
        // :id/tvFee.
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing required view ends bind with this exception, and no binding is returned in
        // that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
