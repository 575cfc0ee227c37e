/*
 * Gives typed access to the views of the send-requisites layout. Either inflate overload inflates
 * the layout and passes its root to bind, which looks up twenty-one views one id at a time and
 * throws a NullPointerException naming the first id it cannot find; when all are found it calls
 * the private constructor. The constructor stores them, then looks up one more view itself, the
 * loading progress layout, and wraps it in a ProgressBinding, so that view lies outside bind's
 * checks. Fields are final and set once, and the root is reached through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_send_requisites_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSendRequisitesNewDesignBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; it is private and exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvBankTitle;

    @NonNull
    public final AppCompatTextView tvBankDescription;

    @NonNull
    public final AppCompatTextView tvRecipientTitle;

    @NonNull
    public final AppCompatTextView tvRecipientDescription;

    @NonNull
    public final AppCompatTextView tvIbanTitle;

    @NonNull
    public final AppCompatTextView tvIbanDescription;

    @NonNull
    public final AppCompatTextView tvEgrpouTitle;

    @NonNull
    public final AppCompatTextView tvEgrpouDescription;

    @NonNull
    public final AppCompatTextView tvPurposeOfPaymentTitle;

    @NonNull
    public final AppCompatTextView tvPurposeOfPaymentDescription;

    /**
     * Each of the five Block containers is a required view in its own right; bind fails if any one
     * of them lacks its id, even when the matching title and description views are present.
     */
    @NonNull
    public final LinearLayout llBankBlock;

    @NonNull
    public final LinearLayout llRecipientBlock;

    @NonNull
    public final LinearLayout llIbanBlock;

    @NonNull
    public final LinearLayout llEgrpouBlock;

    @NonNull
    public final LinearLayout llPurposeOfPaymentBlock;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton btnSendRequisites;

    @NonNull
    public final MaterialButton btnGenerateQRCode;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Not passed in by bind: the constructor wraps whatever it finds under R.id.loading with
     * ProgressBinding.bind, so bind's missing-id message never names R.id.loading.
     */
    @NonNull
    public final ProgressBinding loading;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Private and reached only from bind. Twelve of these parameters are AppCompatTextView, so
     * bind's call must keep this order exactly: swapping tvIbanTitle and tvIbanDescription would
     * still compile but put each view in the other's field.
     */
    private FragmentSendRequisitesNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvBankTitle,
            @NonNull AppCompatTextView tvBankDescription,
            @NonNull AppCompatTextView tvRecipientTitle,
            @NonNull AppCompatTextView tvRecipientDescription,
            @NonNull AppCompatTextView tvIbanTitle,
            @NonNull AppCompatTextView tvIbanDescription,
            @NonNull AppCompatTextView tvEgrpouTitle,
            @NonNull AppCompatTextView tvEgrpouDescription,
            @NonNull AppCompatTextView tvPurposeOfPaymentTitle,
            @NonNull AppCompatTextView tvPurposeOfPaymentDescription,
            @NonNull LinearLayout llBankBlock,
            @NonNull LinearLayout llRecipientBlock,
            @NonNull LinearLayout llIbanBlock,
            @NonNull LinearLayout llEgrpouBlock,
            @NonNull LinearLayout llPurposeOfPaymentBlock,
            @NonNull ConstraintLayout clToolBar,
            @NonNull MaterialButton btnSendRequisites,
            @NonNull MaterialButton btnGenerateQRCode,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatImageView ivBack) {
        this.rootView = rootView;
        this.tvScreenTitle = tvScreenTitle;
        this.tvBankTitle = tvBankTitle;
        this.tvBankDescription = tvBankDescription;
        this.tvRecipientTitle = tvRecipientTitle;
        this.tvRecipientDescription = tvRecipientDescription;
        this.tvIbanTitle = tvIbanTitle;
        this.tvIbanDescription = tvIbanDescription;
        this.tvEgrpouTitle = tvEgrpouTitle;
        this.tvEgrpouDescription = tvEgrpouDescription;
        this.tvPurposeOfPaymentTitle = tvPurposeOfPaymentTitle;
        this.tvPurposeOfPaymentDescription = tvPurposeOfPaymentDescription;
        this.llBankBlock = llBankBlock;
        this.llRecipientBlock = llRecipientBlock;
        this.llIbanBlock = llIbanBlock;
        this.llEgrpouBlock = llEgrpouBlock;
        this.llPurposeOfPaymentBlock = llPurposeOfPaymentBlock;
        this.clToolBar = clToolBar;
        this.btnSendRequisites = btnSendRequisites;
        this.btnGenerateQRCode = btnGenerateQRCode;
        this.tvMessage = tvMessage;
        this.ivBack = ivBack;
        // Searches under the root as bind does and passes the result straight to
        // ProgressBinding.bind, so whatever that method does with an absent view decides the
        // outcome.
        this.loading = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading));
    }

    /**
     * Returns the LinearLayout the constructor received: the inflated top-level view, or the view
     * given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it.
     */
    @NonNull
    public static FragmentSendRequisitesNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendRequisitesNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so this returns the layout's own root
        // rather than the parent; the parent still lends layout params for that root.
        View root = inflater.inflate(R.layout.fragment_send_requisites_new_design, parent, false);
        // Attaching is done here instead; a true attachToParent with a null parent makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast before construction throws ClassCastException.
     * The twenty-one checks run in the written order: texts first, then blocks, toolbar, buttons,
     * tvMessage and ivBack. If tvBankTitle and ivBack are both absent, the message names
     * tvBankTitle.
     */
    @NonNull
    public static FragmentSendRequisitesNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvBankTitle;
            AppCompatTextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankTitle == null) {
                break missingId;
            }

            id = R.id.tvBankDescription;
            AppCompatTextView tvBankDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBankDescription == null) {
                break missingId;
            }

            id = R.id.tvRecipientTitle;
            AppCompatTextView tvRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tvRecipientDescription;
            AppCompatTextView tvRecipientDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientDescription == null) {
                break missingId;
            }

            id = R.id.tvIbanTitle;
            AppCompatTextView tvIbanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIbanTitle == null) {
                break missingId;
            }

            id = R.id.tvIbanDescription;
            AppCompatTextView tvIbanDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvIbanDescription == null) {
                break missingId;
            }

            id = R.id.tvEgrpouTitle;
            AppCompatTextView tvEgrpouTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEgrpouTitle == null) {
                break missingId;
            }

            id = R.id.tvEgrpouDescription;
            AppCompatTextView tvEgrpouDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEgrpouDescription == null) {
                break missingId;
            }

            id = R.id.tvPurposeOfPaymentTitle;
            AppCompatTextView tvPurposeOfPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPurposeOfPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tvPurposeOfPaymentDescription;
            AppCompatTextView tvPurposeOfPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPurposeOfPaymentDescription == null) {
                break missingId;
            }

            // Container checks start here, after all eleven title and description texts are found;
            // a layout lacking both a text and a container reports the text.
            id = R.id.llBankBlock;
            LinearLayout llBankBlock = ViewBindings.findChildViewById(rootView, id);
            if (llBankBlock == null) {
                break missingId;
            }

            id = R.id.llRecipientBlock;
            LinearLayout llRecipientBlock = ViewBindings.findChildViewById(rootView, id);
            if (llRecipientBlock == null) {
                break missingId;
            }

            id = R.id.llIbanBlock;
            LinearLayout llIbanBlock = ViewBindings.findChildViewById(rootView, id);
            if (llIbanBlock == null) {
                break missingId;
            }

            id = R.id.llEgrpouBlock;
            LinearLayout llEgrpouBlock = ViewBindings.findChildViewById(rootView, id);
            if (llEgrpouBlock == null) {
                break missingId;
            }

            id = R.id.llPurposeOfPaymentBlock;
            LinearLayout llPurposeOfPaymentBlock = ViewBindings.findChildViewById(rootView, id);
            if (llPurposeOfPaymentBlock == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.btnSendRequisites;
            MaterialButton btnSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRequisites == null) {
                break missingId;
            }

            id = R.id.btnGenerateQRCode;
            MaterialButton btnGenerateQRCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateQRCode == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // ivBack is the last check, so its absence is reported only when every other required
            // view was found.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The arguments follow the
            // constructor's parameter order, which matches the lookup order above, and the loading
            // view is left for the constructor to find.
            return new FragmentSendRequisitesNewDesignBinding((LinearLayout) rootView, tvScreenTitle, tvBankTitle, tvBankDescription, tvRecipientTitle, tvRecipientDescription, tvIbanTitle, tvIbanDescription, tvEgrpouTitle, tvEgrpouDescription, tvPurposeOfPaymentTitle, tvPurposeOfPaymentDescription, llBankBlock, llRecipientBlock, llIbanBlock, llEgrpouBlock, llPurposeOfPaymentBlock, clToolBar, btnSendRequisites, btnGenerateQRCode, tvMessage, ivBack);
        }
        // getResourceName returns the package:type/entry form, so an absent btnGenerateQRCode
        // gives a message ending in :id/btnGenerateQRCode; an id unknown to these resources throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller of bind or inflate receives a
        // binding with a bind-checked field unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
