/*
 * Gives typed access to the views of one inflated layout whose root is a FrameLayout. The inflate
 * methods inflate it and hand the root to bind, which requires seventeen ids in a fixed order and
 * throws naming the first one absent. Only when all are found does bind call the private
 * constructor. The constructor stores those seventeen, then resolves seventeen more views and two
 * nested bindings by its own lookups under the root, so those later fields take no part in bind's
 * missing-id check.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/**
 * Binding for R.layout.fragment_swift_requisits_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentBindingHolder implements ViewBinding {
    /**
     * The layout's top view as cast by bind; read only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnSendRequisites;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llAllSwiftInfo;

    /**
     * A nested binding, built in bind by ProgressBinding.bind from the view found under
     * R.id.progress.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView tvBankAddress;

    @NonNull
    public final AppCompatTextView tvBankName;

    @NonNull
    public final AppCompatTextView tvClientName;

    @NonNull
    public final AppCompatTextView tvIbanNumber;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvPaymentDetails;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvSwiftCode;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * This field and the sixteen declared after it through ivTitleBackground are not constructor
     * parameters; the constructor fills each one by its own lookup under the root.
     */
    @NonNull
    public final AppCompatTextView tvIban;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvBankBeneficiary;

    @NonNull
    public final AppCompatTextView tvBankSite;

    @NonNull
    public final AppCompatTextView tvPaymentPurpose;

    @NonNull
    public final AppCompatTextView tvReceiverLocal;

    @NonNull
    public final AppCompatTextView tvIbanLocal;

    @NonNull
    public final AppCompatTextView tvClientLocal;

    @NonNull
    public final AppCompatTextView tvAddressLocal;

    @NonNull
    public final AppCompatTextView tvBankBeneficiaryLocal;

    @NonNull
    public final AppCompatTextView tvBankRecipientLocal;

    @NonNull
    public final AppCompatTextView tvBankAddressLocal;

    @NonNull
    public final AppCompatTextView tvSwiftCodeLocal;

    @NonNull
    public final AppCompatTextView tvBankSiteLocal;

    @NonNull
    public final AppCompatTextView tvPaymentPurposeLocal;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    /**
     * Passed from bind like the fields above tvIban, although it is declared after the
     * constructor-filled ones; it is the last id bind checks.
     */
    @NonNull
    public final AppCompatTextView valueView;

    /**
     * Built in the constructor by handing CardBinding.bind the view found under R.id.layoutCard.
     */
    @NonNull
    public final CardBinding layoutCard;

    /**
     * Built in the constructor by handing IncludeAccountInfoBinding.bind the view found under
     * R.id.layoutAccount.
     */
    @NonNull
    public final IncludeAccountInfoBinding layoutAccount;

    /**
     * Takes the root first and then the seventeen views bind checked, in bind's order. Since most
     * share the type AppCompatTextView, swapping two arguments in bind's call would compile and
     * bind the wrong views.
     */
    private FragmentBindingHolder(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSendRequisites, @NonNull ConstraintLayout clToolBar, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAllSwiftInfo, @NonNull ProgressBinding progress, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvBankAddress, @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvClientName, @NonNull AppCompatTextView tvIbanNumber, @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvPaymentDetails, @NonNull AppCompatTextView tvScreenTitle, @NonNull AppCompatTextView tvSwiftCode, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView valueView) {
        this.rootView = rootView;
        this.btnSendRequisites = btnSendRequisites;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.llAllSwiftInfo = llAllSwiftInfo;
        this.progress = progress;
        this.titleText = titleText;
        this.titleView = titleView;
        this.tvBankAddress = tvBankAddress;
        this.tvBankName = tvBankName;
        this.tvClientName = tvClientName;
        this.tvIbanNumber = tvIbanNumber;
        this.tvMessage = tvMessage;
        this.tvPaymentDetails = tvPaymentDetails;
        this.tvScreenTitle = tvScreenTitle;
        this.tvSwiftCode = tvSwiftCode;
        this.valueText = valueText;
        this.valueView = valueView;
        // These seventeen lookups run after bind's checks, so their order here has no effect on
        // which id bind reports. The type each lookup returns is set by the field it is assigned
        // to.
        this.tvIban = ViewBindings.findChildViewById(rootView, R.id.tvIban);
        this.tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        this.tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
        this.tvBankBeneficiary = ViewBindings.findChildViewById(rootView, R.id.tvBankBeneficiary);
        this.tvBankSite = ViewBindings.findChildViewById(rootView, R.id.tvBankSite);
        this.tvPaymentPurpose = ViewBindings.findChildViewById(rootView, R.id.tvPaymentPurpose);
        this.tvReceiverLocal = ViewBindings.findChildViewById(rootView, R.id.tvReceiverLocal);
        this.tvIbanLocal = ViewBindings.findChildViewById(rootView, R.id.tvIbanLocal);
        this.tvClientLocal = ViewBindings.findChildViewById(rootView, R.id.tvClientLocal);
        this.tvAddressLocal = ViewBindings.findChildViewById(rootView, R.id.tvAddressLocal);
        this.tvBankBeneficiaryLocal = ViewBindings.findChildViewById(rootView, R.id.tvBankBeneficiaryLocal);
        this.tvBankRecipientLocal = ViewBindings.findChildViewById(rootView, R.id.tvBankRecipientLocal);
        this.tvBankAddressLocal = ViewBindings.findChildViewById(rootView, R.id.tvBankAddressLocal);
        this.tvSwiftCodeLocal = ViewBindings.findChildViewById(rootView, R.id.tvSwiftCodeLocal);
        this.tvBankSiteLocal = ViewBindings.findChildViewById(rootView, R.id.tvBankSiteLocal);
        this.tvPaymentPurposeLocal = ViewBindings.findChildViewById(rootView, R.id.tvPaymentPurposeLocal);
        this.ivTitleBackground = ViewBindings.findChildViewById(rootView, R.id.ivTitleBackground);
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.layoutCard = CardBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutCard));
        // Runs after the plain field lookups; like layoutCard, it passes
        // IncludeAccountInfoBinding.bind the result of findChildViewById directly.
        this.layoutAccount = IncludeAccountInfoBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutAccount));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The same object that was passed to bind, after its cast to FrameLayout.
        return rootView;
    }

    @NonNull
    public static FragmentBindingHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is attached
        // nowhere; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindingHolder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below so the call
        // returns the layout's root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_swift_requisits_new_design, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires seventeen ids under rootView, checked in the order below. A view under a listed id
     * whose class differs from its local variable raises ClassCastException at that assignment
     * rather than the missing-view error.
     */
    @NonNull
    public static FragmentBindingHolder bind(@NonNull View rootView) {
        // The first view not found ends the block, and id then names it.
        int id;
        missingId: {
            // Example: if every id is present except titleView and tvMessage, the first six checks
            // pass and the block breaks at titleView. The message names titleView alone, and
            // tvMessage is never looked up.
            id = R.id.btnSendRequisites;
            MaterialButton btnSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRequisites == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llAllSwiftInfo;
            LinearLayout llAllSwiftInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAllSwiftInfo == null) {
                break missingId;
            }

            id = R.id.progress;
            // Held as a plain View under a different local name because progress is the name of
            // the ProgressBinding built from it below.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Built once its view is found; if a later check fails, this binding is dropped along
            // with the other locals.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvBankAddress;
            AppCompatTextView tvBankAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAddress == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvClientName;
            AppCompatTextView tvClientName = ViewBindings.findChildViewById(rootView, id);
            if (tvClientName == null) {
                break missingId;
            }

            id = R.id.tvIbanNumber;
            AppCompatTextView tvIbanNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIbanNumber == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPaymentDetails;
            AppCompatTextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDetails == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvSwiftCode;
            AppCompatTextView tvSwiftCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwiftCode == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.valueView;
            AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Reached only when all seventeen checks passed; the root must be a FrameLayout or
            // this cast throws ClassCastException.
            return new FragmentBindingHolder((FrameLayout) rootView, btnSendRequisites, clToolBar, ivBack, llAllSwiftInfo, progress, titleText, titleView, tvBankAddress, tvBankName, tvClientName, tvIbanNumber, tvMessage, tvPaymentDetails, tvScreenTitle, tvSwiftCode, valueText, valueView);
        }
        // id still holds the value assigned just before the failed lookup, so the name read here,
        // of the form package:id/name, is that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
