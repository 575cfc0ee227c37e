/*
 * Ties the views of the iban layout to typed fields. inflate builds the tree and hands its root to
 * bind, which looks up the binding's views in field order and throws on the first one absent,
 * naming its id. The constructor takes the root and twenty-seven views as arguments, then fetches
 * twenty-four more under the root itself. A binding built through bind therefore relies on bind
 * having already checked all of those but the last. Two included layouts, under the ids
 * progressBinding and progress, are each wrapped as a nested ProgressBinding. The binding only
 * finds and stores views; it sets no listener or value on any of them.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.iban: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class IbanBinding implements ViewBinding {
    /**
     * The tree the binding was built on. The constructor's own lookups search beneath it, and
     * getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * From here through tvScreenTitle, each field is set from a constructor argument, in the same
     * order as the parameters and as bind's first lookups.
     */
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Every field is final and set once, so the binding keeps pointing at the views found at
     * construction even if the tree is changed afterwards.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatEditText etActualRecipient;

    @NonNull
    public final AppCompatEditText etDocActualRecipient;

    @NonNull
    public final AppCompatEditText etEgrpou;

    /**
     * etInputIban and etIban, further down, are separate ids; bind requires both to be present.
     */
    @NonNull
    public final AppCompatEditText etInputIban;

    @NonNull
    public final AppCompatEditText etNameBankRecipient;

    @NonNull
    public final AppCompatEditText etPurposeOfPayment;

    @NonNull
    public final AppCompatEditText etRecipient;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llActualRecipientInfo;

    @NonNull
    public final LinearLayout llContainerAdditionalFields;

    @NonNull
    public final LinearLayout llContainerDocFields;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final MaterialCardView mcvDisplayInfo;

    /**
     * Wraps the include found under R.id.progressBinding. The progress field below wraps a second
     * include found under R.id.progress, so the two belong to different views.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final SwitchCompat switchActualRecipient;

    @NonNull
    public final TextInputLayout tilActualRecipientTitle;

    @NonNull
    public final TextInputLayout tilDocActualRecipient;

    @NonNull
    public final TextInputLayout tilEgrpouTitle;

    @NonNull
    public final TextInputLayout tilIban;

    @NonNull
    public final TextInputLayout tilNameBankRecipientTitle;

    @NonNull
    public final TextInputLayout tilPurposeOfPaymentTitle;

    @NonNull
    public final TextInputLayout tilRecipientTitle;

    @NonNull
    public final AppCompatTextView tvActualRecipient;

    @NonNull
    public final AppCompatTextView tvDisplayedInfo;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * From here on, each field is filled by a lookup inside the constructor rather than by an
     * argument.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnDepositReplenish;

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
    public final AppCompatTextView tvFee;

    @NonNull
    public final MaterialButton btnTopUp;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Held as a plain View, so any view class under this id is accepted, both here and in bind.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final MaterialButton btnOpenCreditProduct;

    @NonNull
    public final AppCompatTextView tvPaymentDetails;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    @NonNull
    public final MaterialButton btnSend;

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
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvRecipientName;

    /**
     * The only looked-up field that bind does not check beforehand; the constructor stores
     * whatever the lookup returns for it.
     */
    @NonNull
    public final AppCompatTextView tvBankName;

    /**
     * Public, so a caller may pass views it found itself. The lookups at the end still search
     * under rootView and need those ids to be there. bind calls it only after all of its checks
     * have passed.
     */
    public IbanBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etActualRecipient,
            @NonNull AppCompatEditText etDocActualRecipient,
            @NonNull AppCompatEditText etEgrpou,
            @NonNull AppCompatEditText etInputIban,
            @NonNull AppCompatEditText etNameBankRecipient,
            @NonNull AppCompatEditText etPurposeOfPayment,
            @NonNull AppCompatEditText etRecipient,
            @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayout llActualRecipientInfo,
            @NonNull LinearLayout llContainerAdditionalFields,
            @NonNull LinearLayout llContainerDocFields,
            @NonNull LinearLayout llSwitchContainer,
            @NonNull MaterialCardView mcvDisplayInfo,
            @NonNull ProgressBinding progressBinding,
            @NonNull SwitchCompat switchActualRecipient,
            @NonNull TextInputLayout tilActualRecipientTitle,
            @NonNull TextInputLayout tilDocActualRecipient,
            @NonNull TextInputLayout tilEgrpouTitle,
            @NonNull TextInputLayout tilIban,
            @NonNull TextInputLayout tilNameBankRecipientTitle,
            @NonNull TextInputLayout tilPurposeOfPaymentTitle,
            @NonNull TextInputLayout tilRecipientTitle,
            @NonNull AppCompatTextView tvActualRecipient,
            @NonNull AppCompatTextView tvDisplayedInfo,
            @NonNull AppCompatTextView tvScreenTitle) {
        // The lookups below read only the rootView parameter, so they do not depend on these
        // assignments having run first.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clToolBar = clToolBar;
        this.etActualRecipient = etActualRecipient;
        this.etDocActualRecipient = etDocActualRecipient;
        this.etEgrpou = etEgrpou;
        this.etInputIban = etInputIban;
        this.etNameBankRecipient = etNameBankRecipient;
        this.etPurposeOfPayment = etPurposeOfPayment;
        this.etRecipient = etRecipient;
        this.ivBack = ivBack;
        this.llActualRecipientInfo = llActualRecipientInfo;
        this.llContainerAdditionalFields = llContainerAdditionalFields;
        this.llContainerDocFields = llContainerDocFields;
        this.llSwitchContainer = llSwitchContainer;
        this.mcvDisplayInfo = mcvDisplayInfo;
        this.progressBinding = progressBinding;
        this.switchActualRecipient = switchActualRecipient;
        this.tilActualRecipientTitle = tilActualRecipientTitle;
        this.tilDocActualRecipient = tilDocActualRecipient;
        this.tilEgrpouTitle = tilEgrpouTitle;
        this.tilIban = tilIban;
        this.tilNameBankRecipientTitle = tilNameBankRecipientTitle;
        this.tilPurposeOfPaymentTitle = tilPurposeOfPaymentTitle;
        this.tilRecipientTitle = tilRecipientTitle;
        this.tvActualRecipient = tvActualRecipient;
        this.tvDisplayedInfo = tvDisplayedInfo;
        this.tvScreenTitle = tvScreenTitle;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.progress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progress));
        // Each of these searches the tree again. bind has already found the same ids, but only the
        // first twenty-seven views reach the constructor as arguments.
        this.btnDepositReplenish = ViewBindings.findChildViewById(rootView, R.id.btnDepositReplenish);
        this.etIban = ViewBindings.findChildViewById(rootView, R.id.etIban);
        this.etCardNumber = ViewBindings.findChildViewById(rootView, R.id.etCardNumber);
        this.llCardReceiverBlock = ViewBindings.findChildViewById(rootView, R.id.llCardReceiverBlock);
        this.mcvShimmerCardReceiver = ViewBindings.findChildViewById(rootView, R.id.mcvShimmerCardReceiver);
        this.cardReceiver = ViewBindings.findChildViewById(rootView, R.id.cardReceiver);
        this.tvFee = ViewBindings.findChildViewById(rootView, R.id.tvFee);
        this.btnTopUp = ViewBindings.findChildViewById(rootView, R.id.btnTopUp);
        this.etAmount = ViewBindings.findChildViewById(rootView, R.id.etAmount);
        this.contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
        this.ivInfo = ViewBindings.findChildViewById(rootView, R.id.ivInfo);
        this.btnOpenCreditProduct = ViewBindings.findChildViewById(rootView, R.id.btnOpenCreditProduct);
        this.tvPaymentDetails = ViewBindings.findChildViewById(rootView, R.id.tvPaymentDetails);
        this.btnOpenDeposit = ViewBindings.findChildViewById(rootView, R.id.btnOpenDeposit);
        this.btnSend = ViewBindings.findChildViewById(rootView, R.id.btnSend);
        this.etInn = ViewBindings.findChildViewById(rootView, R.id.etInn);
        this.etPassport = ViewBindings.findChildViewById(rootView, R.id.etPassport);
        this.etPassportPrc = ViewBindings.findChildViewById(rootView, R.id.etPassportPrc);
        this.etActualPayeeName = ViewBindings.findChildViewById(rootView, R.id.etActualPayeeName);
        this.etReceiverName = ViewBindings.findChildViewById(rootView, R.id.etReceiverName);
        this.btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
        this.tvRecipientName = ViewBindings.findChildViewById(rootView, R.id.tvRecipientName);
        // Last lookup, with no check here or in bind; on a tree without this id the field is left
        // null.
        this.tvBankName = ViewBindings.findChildViewById(rootView, R.id.tvBankName);
    }

    /**
     * Returns the root as a ConstraintLayout, the type bind cast it to before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IbanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from one and stays detached from any view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets a given parent supply only the root's layout params. The addView
        // below attaches the root when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.iban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order. First come the twenty-seven views that become constructor
     * arguments, then twenty-three of the views the constructor fetches for itself, from progress
     * through tvRecipientName.
     */
    @NonNull
    public static IbanBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Example: on a tree holding every view but etEgrpou, the lookups for btnContinue,
            // clToolBar, etActualRecipient and etDocActualRecipient succeed. id then stays at
            // R.id.etEgrpou after the break and no later view is checked, so the exception names
            // etEgrpou even if others are absent too.
            id = R.id.btnContinue;
            // findChildViewById returns through a generic cast, so a view of another class under
            // this id throws ClassCastException here instead of the missing-view error.
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.etActualRecipient;
            AppCompatEditText etActualRecipient = ViewBindings.findChildViewById(rootView, id);
            if (etActualRecipient == null) {
                break missingId;
            }

            id = R.id.etDocActualRecipient;
            AppCompatEditText etDocActualRecipient = ViewBindings.findChildViewById(rootView, id);
            if (etDocActualRecipient == null) {
                break missingId;
            }

            id = R.id.etEgrpou;
            AppCompatEditText etEgrpou = ViewBindings.findChildViewById(rootView, id);
            if (etEgrpou == null) {
                break missingId;
            }

            id = R.id.etInputIban;
            AppCompatEditText etInputIban = ViewBindings.findChildViewById(rootView, id);
            if (etInputIban == null) {
                break missingId;
            }

            id = R.id.etNameBankRecipient;
            AppCompatEditText etNameBankRecipient = ViewBindings.findChildViewById(rootView, id);
            if (etNameBankRecipient == null) {
                break missingId;
            }

            id = R.id.etPurposeOfPayment;
            AppCompatEditText etPurposeOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (etPurposeOfPayment == null) {
                break missingId;
            }

            id = R.id.etRecipient;
            AppCompatEditText etRecipient = ViewBindings.findChildViewById(rootView, id);
            if (etRecipient == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llActualRecipientInfo;
            LinearLayout llActualRecipientInfo = ViewBindings.findChildViewById(rootView, id);
            if (llActualRecipientInfo == null) {
                break missingId;
            }

            id = R.id.llContainerAdditionalFields;
            LinearLayout llContainerAdditionalFields = ViewBindings.findChildViewById(rootView, id);
            if (llContainerAdditionalFields == null) {
                break missingId;
            }

            id = R.id.llContainerDocFields;
            LinearLayout llContainerDocFields = ViewBindings.findChildViewById(rootView, id);
            if (llContainerDocFields == null) {
                break missingId;
            }

            id = R.id.llSwitchContainer;
            LinearLayout llSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchContainer == null) {
                break missingId;
            }

            id = R.id.mcvDisplayInfo;
            MaterialCardView mcvDisplayInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvDisplayInfo == null) {
                break missingId;
            }

            // The include is found as a plain View and wrapped only after the null check, so
            // ProgressBinding.bind is always given a found view.
            id = R.id.progressBinding;
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.switchActualRecipient;
            SwitchCompat switchActualRecipient = ViewBindings.findChildViewById(rootView, id);
            if (switchActualRecipient == null) {
                break missingId;
            }

            id = R.id.tilActualRecipientTitle;
            TextInputLayout tilActualRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilActualRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tilDocActualRecipient;
            TextInputLayout tilDocActualRecipient = ViewBindings.findChildViewById(rootView, id);
            if (tilDocActualRecipient == null) {
                break missingId;
            }

            id = R.id.tilEgrpouTitle;
            TextInputLayout tilEgrpouTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilEgrpouTitle == null) {
                break missingId;
            }

            id = R.id.tilIban;
            TextInputLayout tilIban = ViewBindings.findChildViewById(rootView, id);
            if (tilIban == null) {
                break missingId;
            }

            id = R.id.tilNameBankRecipientTitle;
            TextInputLayout tilNameBankRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilNameBankRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tilPurposeOfPaymentTitle;
            TextInputLayout tilPurposeOfPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilPurposeOfPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tilRecipientTitle;
            TextInputLayout tilRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tvActualRecipient;
            AppCompatTextView tvActualRecipient = ViewBindings.findChildViewById(rootView, id);
            if (tvActualRecipient == null) {
                break missingId;
            }

            id = R.id.tvDisplayedInfo;
            AppCompatTextView tvDisplayedInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayedInfo == null) {
                break missingId;
            }

            // Last of the views passed as arguments; everything found up to here goes into the
            // constructor call in this order.
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // From here bind checks the views the constructor fetches for itself, so a tree
            // lacking one of them fails here, naming its id, before the constructor runs. Example:
            // with only etAmount missing, all argument views and the first nine of these pass, and
            // the exception names etAmount.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Wrapped after its null check, the same way as the progressBinding include above.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnDepositReplenish;
            MaterialButton btnDepositReplenish = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositReplenish == null) {
                break missingId;
            }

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

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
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

            // Accepted as any View class, matching the field's type.
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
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

            id = R.id.btnOpenDeposit;
            MaterialButton btnOpenDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDeposit == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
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

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Last check before construction; tvBankName, which the constructor also fetches, has
            // no check here.
            id = R.id.tvRecipientName;
            AppCompatTextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientName == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout, else it throws ClassCastException.
            // The twenty-seven found views go in as arguments in parameter order, and the views
            // from the later checks are found again by the constructor.
            return new IbanBinding((ConstraintLayout) rootView, btnContinue, clToolBar, etActualRecipient, etDocActualRecipient, etEgrpou, etInputIban, etNameBankRecipient, etPurposeOfPayment, etRecipient, ivBack, llActualRecipientInfo, llContainerAdditionalFields, llContainerDocFields, llSwitchContainer, mcvDisplayInfo, binding_progressBinding, switchActualRecipient, tilActualRecipientTitle, tilDocActualRecipient, tilEgrpouTitle, tilIban, tilNameBankRecipientTitle, tilPurposeOfPaymentTitle, tilRecipientTitle, tvActualRecipient, tvDisplayedInfo, tvScreenTitle);
        }
        // getResourceName turns the id left by the break into its full package:id/entry name. If
        // btnContinue, the first lookup, is absent, the message ends in id/btnContinue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
