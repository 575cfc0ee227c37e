/*
 * Holds typed references to the forty-one views that the deposit-amount layout must contain, each
 * found once by id so callers work with fields. inflate builds the tree from the layout and passes
 * its root to bind. bind checks the ids in a fixed order and wraps four included layouts in nested
 * bindings: progressIndicator and toolbar with FragmentSaveTemplateBinding, nbuLimitNotification
 * with StatusBarBinding, and layoutProgress with ProgressBinding. Only after every lookup succeeds
 * does bind call the private constructor. The first missing id ends bind with an exception naming
 * that id, so no partly filled binding is ever returned.
 */
package com.bank;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_set_deposit_amount: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSetDepositAmountBinding implements ViewBinding {
    /**
     * The view bind received; bind casts it to LinearLayout, so the layout's top element must be
     * one, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * mcvButtonBlock, llDiscount, llAmountDeposit, ivDepositLogo, ivBack and ivActionImage are
     * declared first but come last in the constructor's parameters and in bind's lookups.
     */
    @NonNull
    public final MaterialCardView mcvButtonBlock;

    /**
     * Declared as MaterialCardView, so bind's lookup casts the view with id llDiscount to that
     * class and throws ClassCastException if it is anything else.
     */
    @NonNull
    public final MaterialCardView llDiscount;

    @NonNull
    public final LinearLayout llAmountDeposit;

    @NonNull
    public final AppCompatImageView ivDepositLogo;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivActionImage;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final MaterialButton btnOpenCreditProduct;

    @NonNull
    public final AppCompatTextView tvPaymentDetails;

    @NonNull
    public final MaterialButton btnDepositReplenish;

    /**
     * A nested binding: bind finds the view with id progressIndicator and wraps it with
     * FragmentSaveTemplateBinding.bind. The toolbar field is a second binding of the same class
     * over a different id.
     */
    @NonNull
    public final FragmentSaveTemplateBinding progressIndicator;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Typed only as View, so any view with this id satisfies bind, and callers need a cast for
     * subtype methods; setupViews and contentView are held the same way.
     */
    @NonNull
    public final View setupDesign;

    @NonNull
    public final View setupViews;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final AppCompatEditText etDepositAmount;

    @NonNull
    public final AppCompatTextView minAmountTextView;

    @NonNull
    public final AppCompatTextView maxAmountTextView;

    /**
     * A nested binding made by StatusBarBinding.bind from the view with id nbuLimitNotification.
     */
    @NonNull
    public final StatusBarBinding nbuLimitNotification;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialCardView mcvAction;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final MaterialCardView mcvDepositInfoBlock;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositDescription;

    @NonNull
    public final AppCompatTextView tvDiscount;

    @NonNull
    public final AppCompatImageView ivDiscountImage;

    /**
     * A nested binding made by ProgressBinding.bind from the view with id layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final View contentView;

    @NonNull
    public final MaterialButton btnSend;

    /**
     * etIban, etInn, etPassport, etPassportPrc, etActualPayeeName and etReceiverName are each
     * bound to their own id, and bind requires all of them.
     */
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

    /**
     * Called only from bind once all 41 lookups pass. The parameters run in lookup order, with the
     * six fields declared first placed last, so the call in bind must keep exactly this order.
     * Seven parameters are AppCompatEditText and nine are AppCompatTextView, so a swapped pair
     * would compile and silently point fields at the wrong views.
     */
    private FragmentSetDepositAmountBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivInfo,
            @NonNull MaterialButton btnOpenCreditProduct,
            @NonNull AppCompatTextView tvPaymentDetails,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull FragmentSaveTemplateBinding progressIndicator,
            @NonNull MaterialButton btnNext,
            @NonNull View setupDesign,
            @NonNull View setupViews,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull AppCompatEditText etDepositAmount,
            @NonNull AppCompatTextView minAmountTextView,
            @NonNull AppCompatTextView maxAmountTextView,
            @NonNull StatusBarBinding nbuLimitNotification,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialCardView mcvAction,
            @NonNull AppCompatTextView tvAction,
            @NonNull MaterialCardView mcvDepositInfoBlock,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositDescription,
            @NonNull AppCompatTextView tvDiscount,
            @NonNull AppCompatImageView ivDiscountImage,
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
            @NonNull AppCompatImageView ivActionImage,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivDepositLogo,
            @NonNull LinearLayout llAmountDeposit,
            @NonNull MaterialCardView llDiscount,
            @NonNull MaterialCardView mcvButtonBlock) {
        this.mcvButtonBlock = mcvButtonBlock;
        this.llDiscount = llDiscount;
        this.llAmountDeposit = llAmountDeposit;
        this.ivDepositLogo = ivDepositLogo;
        this.ivBack = ivBack;
        this.ivActionImage = ivActionImage;
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.btnOpenCreditProduct = btnOpenCreditProduct;
        this.tvPaymentDetails = tvPaymentDetails;
        this.btnDepositReplenish = btnDepositReplenish;
        this.progressIndicator = progressIndicator;
        this.btnNext = btnNext;
        this.setupDesign = setupDesign;
        this.setupViews = setupViews;
        this.ivTitleBackground = ivTitleBackground;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.etDepositAmount = etDepositAmount;
        this.minAmountTextView = minAmountTextView;
        this.maxAmountTextView = maxAmountTextView;
        this.nbuLimitNotification = nbuLimitNotification;
        this.scrollView = scrollView;
        this.mcvAction = mcvAction;
        this.tvAction = tvAction;
        this.mcvDepositInfoBlock = mcvDepositInfoBlock;
        this.tvDepositName = tvDepositName;
        this.tvDepositDescription = tvDepositDescription;
        this.tvDiscount = tvDiscount;
        this.ivDiscountImage = ivDiscountImage;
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
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind; after inflate with attachToParent true, it is already a
        // child of that parent.
        return rootView;
    }

    @NonNull
    public static FragmentSetDepositAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no parent-made layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetDepositAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attachment stays false and is done by hand
        // below, so bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_set_deposit_amount, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetDepositAmountBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the id that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivInfo;
            // findChildViewById searches below rootView, not rootView itself, and returns null if
            // no view has this id. The result is cast on assignment, so a view of another class
            // with this id throws ClassCastException instead of reaching the check.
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
            // Only its presence is checked here, so it is fetched as plain View; typed access goes
            // through the nested binding made on the next line.
            View progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            // Wrapped immediately, before the remaining lookups run; a later missing id discards
            // it.
            FragmentSaveTemplateBinding binding_progressIndicator = FragmentSaveTemplateBinding.bind(progressIndicator);

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.setupDesign;
            View setupDesign = ViewBindings.findChildViewById(rootView, id);
            if (setupDesign == null) {
                break missingId;
            }

            id = R.id.setupViews;
            View setupViews = ViewBindings.findChildViewById(rootView, id);
            if (setupViews == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            // Cast to ShapeableImageView, so the view with this id must be that class or a
            // subclass.
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.etDepositAmount;
            AppCompatEditText etDepositAmount = ViewBindings.findChildViewById(rootView, id);
            if (etDepositAmount == null) {
                break missingId;
            }

            id = R.id.minAmountTextView;
            AppCompatTextView minAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (minAmountTextView == null) {
                break missingId;
            }

            id = R.id.maxAmountTextView;
            AppCompatTextView maxAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxAmountTextView == null) {
                break missingId;
            }

            id = R.id.nbuLimitNotification;
            View nbuLimitNotification = ViewBindings.findChildViewById(rootView, id);
            if (nbuLimitNotification == null) {
                break missingId;
            }
            // The one StatusBarBinding in this binding, built from the view found just above.
            StatusBarBinding binding_nbuLimitNotification = StatusBarBinding.bind(nbuLimitNotification);

            id = R.id.scrollView;
            // Cast to NestedScrollView, so a plain ScrollView with this id would fail here.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.mcvAction;
            MaterialCardView mcvAction = ViewBindings.findChildViewById(rootView, id);
            if (mcvAction == null) {
                break missingId;
            }

            id = R.id.tvAction;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.mcvDepositInfoBlock;
            MaterialCardView mcvDepositInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvDepositInfoBlock == null) {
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

            id = R.id.tvDiscount;
            AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.ivDiscountImage;
            AppCompatImageView ivDiscountImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountImage == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Third of the four nested bindings, made with ProgressBinding.bind.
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
            // Held as plain View, so any view type with id contentView passes.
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
            // Second FragmentSaveTemplateBinding, over id toolbar and independent of
            // binding_progressIndicator.
            FragmentSaveTemplateBinding binding_toolbar = FragmentSaveTemplateBinding.bind(toolbar);

            id = R.id.llSwitchContainer;
            // Here the lookup casts to LinearLayout, so a view with this id must be one.
            LinearLayout llSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchContainer == null) {
                break missingId;
            }

            id = R.id.ivActionImage;
            // Start of the six trailing lookups. If ivActionImage, the thirty-sixth id, is absent,
            // thirty-five views and all four nested bindings have already been built and are
            // dropped when the break runs.
            AppCompatImageView ivActionImage = ViewBindings.findChildViewById(rootView, id);
            if (ivActionImage == null) {
                  break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                  break missingId;
            }

            id = R.id.ivDepositLogo;
            AppCompatImageView ivDepositLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDepositLogo == null) {
                  break missingId;
            }

            id = R.id.llAmountDeposit;
            LinearLayout llAmountDeposit = ViewBindings.findChildViewById(rootView, id);
            if (llAmountDeposit == null) {
                  break missingId;
            }

            id = R.id.llDiscount;
            // Cast to MaterialCardView, matching the field's type.
            MaterialCardView llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                  break missingId;
            }

            id = R.id.mcvButtonBlock;
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                  break missingId;
            }

            // Reached only when all 41 lookups found a view. The cast throws if rootView is not a
            // LinearLayout. Arguments must stay in the constructor's parameter order.
            return new FragmentSetDepositAmountBinding((LinearLayout) rootView, ivInfo, btnOpenCreditProduct, tvPaymentDetails, btnDepositReplenish, binding_progressIndicator, btnNext, setupDesign, setupViews, ivTitleBackground, tvCurrencySymbol, etDepositAmount, minAmountTextView, maxAmountTextView, binding_nbuLimitNotification, scrollView, mcvAction, tvAction, mcvDepositInfoBlock, tvDepositName, tvDepositDescription, tvDiscount, ivDiscountImage, binding_layoutProgress, btnOpenDeposit, tvFee, contentView, btnSend, etIban, etInn, etPassport, etPassportPrc, etActualPayeeName, etReceiverName, binding_toolbar, llSwitchContainer, ivActionImage, ivBack, ivDepositLogo, llAmountDeposit, llDiscount, mcvButtonBlock);
        }
        // Reached only through a break, so id names the first missing view in check order. If both
        // etIban and ivBack were absent, the lookups stop at etIban, the twenty-ninth check, and
        // the message gives only its resource name, in package:id/etIban form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate get either a complete
        // binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
