/*
 * Binds the views of the dialog_iban_pay_info layout to typed fields for the code that shows this
 * dialog. The inflate methods build the tree and pass its root to bind, which checks fourteen
 * views by id in order and throws naming the first one missing. It then calls the constructor,
 * which stores those views and also looks up eight more text views itself. Those eight are read
 * without any check, so unlike the fourteen, an absent id leaves its field null rather than
 * stopping the binding. getRoot returns the root LinearLayout under which all of these views are
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_iban_pay_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogIbanPayInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to LinearLayout by bind; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvInfo;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvBankNameTitle;

    @NonNull
    public final AppCompatTextView tvBankNameValue;

    @NonNull
    public final LinearLayout llTargetCode;

    @NonNull
    public final AppCompatTextView tvTargetCodeTitle;

    @NonNull
    public final AppCompatTextView tvTargetCodeValue;

    @NonNull
    public final LinearLayout llPaymentReference;

    @NonNull
    public final AppCompatTextView tvPaymentReferenceTitle;

    @NonNull
    public final AppCompatTextView tvPaymentReferenceValue;

    @NonNull
    public final LinearLayout llDisplayInfo;

    @NonNull
    public final AppCompatTextView tvDisplayInfoTitle;

    @NonNull
    public final AppCompatTextView tvDisplayInfoValue;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * This field and the seven after it are not constructor parameters; the constructor fills them
     * by its own lookups under rootView, and bind never checks them.
     */
    @NonNull
    public final AppCompatTextView tvIbanTitle;

    @NonNull
    public final AppCompatTextView tvIbanValue;

    @NonNull
    public final AppCompatTextView tvRecipientTitle;

    @NonNull
    public final AppCompatTextView tvRecipientValue;

    @NonNull
    public final AppCompatTextView tvIpnTitle;

    @NonNull
    public final AppCompatTextView tvIpnValue;

    @NonNull
    public final AppCompatTextView tvPayInfoTitle;

    @NonNull
    public final AppCompatTextView tvPayInfoValue;

    /**
     * Takes the fourteen views bind has verified, then looks up eight further views itself, so
     * constructing a binding still depends on rootView holding the whole tree.
     */
    private DialogIbanPayInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvInfo,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvBankNameTitle,
            @NonNull AppCompatTextView tvBankNameValue,
            @NonNull LinearLayout llTargetCode,
            @NonNull AppCompatTextView tvTargetCodeTitle,
            @NonNull AppCompatTextView tvTargetCodeValue,
            @NonNull LinearLayout llPaymentReference,
            @NonNull AppCompatTextView tvPaymentReferenceTitle,
            @NonNull AppCompatTextView tvPaymentReferenceValue,
            @NonNull LinearLayout llDisplayInfo,
            @NonNull AppCompatTextView tvDisplayInfoTitle,
            @NonNull AppCompatTextView tvDisplayInfoValue,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.mcvInfo = mcvInfo;
        this.tvScreenTitle = tvScreenTitle;
        this.tvBankNameTitle = tvBankNameTitle;
        this.tvBankNameValue = tvBankNameValue;
        this.llTargetCode = llTargetCode;
        this.tvTargetCodeTitle = tvTargetCodeTitle;
        this.tvTargetCodeValue = tvTargetCodeValue;
        this.llPaymentReference = llPaymentReference;
        this.tvPaymentReferenceTitle = tvPaymentReferenceTitle;
        this.tvPaymentReferenceValue = tvPaymentReferenceValue;
        this.llDisplayInfo = llDisplayInfo;
        this.tvDisplayInfoTitle = tvDisplayInfoTitle;
        this.tvDisplayInfoValue = tvDisplayInfoValue;
        this.ivClose = ivClose;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.tvIbanTitle = ViewBindings.findChildViewById(rootView, R.id.tvIbanTitle);
        // As with tvIbanTitle above, none of these results is checked: an id absent from the
        // layout leaves its field null instead of making bind throw, so code reading these fields
        // may find null.
        this.tvIbanValue = ViewBindings.findChildViewById(rootView, R.id.tvIbanValue);
        this.tvRecipientTitle = ViewBindings.findChildViewById(rootView, R.id.tvRecipientTitle);
        this.tvRecipientValue = ViewBindings.findChildViewById(rootView, R.id.tvRecipientValue);
        this.tvIpnTitle = ViewBindings.findChildViewById(rootView, R.id.tvIpnTitle);
        this.tvIpnValue = ViewBindings.findChildViewById(rootView, R.id.tvIpnValue);
        this.tvPayInfoTitle = ViewBindings.findChildViewById(rootView, R.id.tvPayInfoTitle);
        this.tvPayInfoValue = ViewBindings.findChildViewById(rootView, R.id.tvPayInfoValue);
    }

    /**
     * Returns the same root on every call; every field holds a view found beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIbanPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates with a null parent and without attaching, leaving the caller to place
        // getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIbanPayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_iban_pay_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the fourteen required views: if, for example, both tvBankNameTitle and ivClose
     * are missing, only tvBankNameTitle is reported, because its check runs earlier.
     */
    @NonNull
    public static DialogIbanPayInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvInfo;
            MaterialCardView mcvInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvInfo == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvBankNameTitle;
            AppCompatTextView tvBankNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNameTitle == null) {
                break missingId;
            }

            id = R.id.tvBankNameValue;
            AppCompatTextView tvBankNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNameValue == null) {
                break missingId;
            }

            id = R.id.llTargetCode;
            LinearLayout llTargetCode = ViewBindings.findChildViewById(rootView, id);
            if (llTargetCode == null) {
                break missingId;
            }

            id = R.id.tvTargetCodeTitle;
            AppCompatTextView tvTargetCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetCodeTitle == null) {
                break missingId;
            }

            id = R.id.tvTargetCodeValue;
            AppCompatTextView tvTargetCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetCodeValue == null) {
                break missingId;
            }

            id = R.id.llPaymentReference;
            LinearLayout llPaymentReference = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentReference == null) {
                break missingId;
            }

            id = R.id.tvPaymentReferenceTitle;
            AppCompatTextView tvPaymentReferenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentReferenceTitle == null) {
                break missingId;
            }

            id = R.id.tvPaymentReferenceValue;
            AppCompatTextView tvPaymentReferenceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentReferenceValue == null) {
                break missingId;
            }

            id = R.id.llDisplayInfo;
            LinearLayout llDisplayInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDisplayInfo == null) {
                break missingId;
            }

            id = R.id.tvDisplayInfoTitle;
            AppCompatTextView tvDisplayInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvDisplayInfoValue;
            AppCompatTextView tvDisplayInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayInfoValue == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // All fourteen checks have passed here; the cast then requires the root element to be
            // a LinearLayout, and another class throws ClassCastException.
            return new DialogIbanPayInfoBinding((LinearLayout) rootView, mcvInfo, tvScreenTitle, tvBankNameTitle, tvBankNameValue, llTargetCode, tvTargetCodeTitle, tvTargetCodeValue, llPaymentReference, tvPaymentReferenceTitle, tvPaymentReferenceValue, llDisplayInfo, tvDisplayInfoTitle, tvDisplayInfoValue, ivClose);
        }
        // Reached only by a break, so id is the missing view's id, turned into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
