/*
 * Gives typed access to the thirty views of the fragment_send_credit_requisites layout and to its
 * root. The inflate overloads build that layout and pass its root to bind. bind finds each
 * required view by id beneath the root in a fixed order, stops at the first one that is absent and
 * throws with its name. Otherwise it passes all thirty views to the private constructor. The
 * constructor only stores them in final fields, so an instance never changes and exists only for a
 * layout in which every one of these views was found.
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
 * Binding for R.layout.fragment_send_credit_requisites: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CreditRequisitesBinding implements ViewBinding {
    /**
     * The layout's root, held as a LinearLayout because bind casts the view it receives to that
     * type. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * tvMessage is the first view bind checks, so a root that holds none of these ids is reported
     * as missing tvMessage.
     */
    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Required like every other view here, even though it is a container rather than a single
     * widget. bind checks it second, right after tvMessage.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The Early and Schedule sets each have a title, a description and a copy icon for Recipient,
     * Iban, Egrpou and PurposeOfPayment. That makes twenty-four views in all, each checked
     * separately in bind.
     */
    @NonNull
    public final AppCompatTextView tvEarlyRecipientTitle;

    @NonNull
    public final AppCompatTextView tvEarlyIbanTitle;

    @NonNull
    public final AppCompatTextView tvEarlyEgrpouTitle;

    @NonNull
    public final AppCompatTextView tvEarlyPurposeOfPaymentTitle;

    @NonNull
    public final AppCompatTextView tvScheduleRecipientTitle;

    @NonNull
    public final AppCompatTextView tvScheduleIbanTitle;

    @NonNull
    public final AppCompatTextView tvScheduleEgrpouTitle;

    @NonNull
    public final AppCompatTextView tvSchedulePurposeOfPaymentTitle;

    @NonNull
    public final MaterialButton btnSendRequisites;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Declared and checked before the Early descriptions, apart from the other Schedule
     * descriptions. This order decides which id bind reports when several views are missing.
     */
    @NonNull
    public final AppCompatTextView tvSchedulePurposeOfPaymentDescription;

    @NonNull
    public final AppCompatTextView tvEarlyRecipientDescription;

    @NonNull
    public final AppCompatTextView tvEarlyIbanDescription;

    @NonNull
    public final AppCompatTextView tvEarlyEgrpouDescription;

    @NonNull
    public final AppCompatTextView tvEarlyPurposeOfPaymentDescription;

    @NonNull
    public final AppCompatTextView tvScheduleRecipientDescription;

    @NonNull
    public final AppCompatTextView tvScheduleIbanDescription;

    @NonNull
    public final AppCompatTextView tvScheduleEgrpouDescription;

    /**
     * Also out of the Schedule order: the Schedule PurposeOfPayment copy icon comes before every
     * Early icon, both in the fields and in bind.
     */
    @NonNull
    public final AppCompatImageView icCopySchedulePurposeOfPayment;

    @NonNull
    public final AppCompatImageView icCopyEarlyRecipient;

    @NonNull
    public final AppCompatImageView icCopyEarlyIban;

    @NonNull
    public final AppCompatImageView icCopyEarlyEgrpou;

    @NonNull
    public final AppCompatImageView icCopyEarlyPurposeOfPayment;

    @NonNull
    public final AppCompatImageView icCopyScheduleRecipient;

    @NonNull
    public final AppCompatImageView icCopyScheduleIban;

    @NonNull
    public final AppCompatImageView icCopyScheduleEgrpou;

    /**
     * Private and called only from bind. Many parameters share a type, so only their order ties
     * each found view to its field; the parameter order, the field order and bind's argument list
     * have to stay matched.
     */
    private CreditRequisitesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvMessage,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvEarlyRecipientTitle,
            @NonNull AppCompatTextView tvEarlyIbanTitle,
            @NonNull AppCompatTextView tvEarlyEgrpouTitle,
            @NonNull AppCompatTextView tvEarlyPurposeOfPaymentTitle,
            @NonNull AppCompatTextView tvScheduleRecipientTitle,
            @NonNull AppCompatTextView tvScheduleIbanTitle,
            @NonNull AppCompatTextView tvScheduleEgrpouTitle,
            @NonNull AppCompatTextView tvSchedulePurposeOfPaymentTitle,
            @NonNull MaterialButton btnSendRequisites,
            @NonNull AppCompatImageView ivBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvSchedulePurposeOfPaymentDescription,
            @NonNull AppCompatTextView tvEarlyRecipientDescription,
            @NonNull AppCompatTextView tvEarlyIbanDescription,
            @NonNull AppCompatTextView tvEarlyEgrpouDescription,
            @NonNull AppCompatTextView tvEarlyPurposeOfPaymentDescription,
            @NonNull AppCompatTextView tvScheduleRecipientDescription,
            @NonNull AppCompatTextView tvScheduleIbanDescription,
            @NonNull AppCompatTextView tvScheduleEgrpouDescription,
            @NonNull AppCompatImageView icCopySchedulePurposeOfPayment,
            @NonNull AppCompatImageView icCopyEarlyRecipient,
            @NonNull AppCompatImageView icCopyEarlyIban,
            @NonNull AppCompatImageView icCopyEarlyEgrpou,
            @NonNull AppCompatImageView icCopyEarlyPurposeOfPayment,
            @NonNull AppCompatImageView icCopyScheduleRecipient,
            @NonNull AppCompatImageView icCopyScheduleIban,
            @NonNull AppCompatImageView icCopyScheduleEgrpou) {
        // Only assigns; no view is looked up or checked here, so all checking happens in bind.
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.clToolBar = clToolBar;
        this.tvTitle = tvTitle;
        this.tvEarlyRecipientTitle = tvEarlyRecipientTitle;
        this.tvEarlyIbanTitle = tvEarlyIbanTitle;
        this.tvEarlyEgrpouTitle = tvEarlyEgrpouTitle;
        this.tvEarlyPurposeOfPaymentTitle = tvEarlyPurposeOfPaymentTitle;
        this.tvScheduleRecipientTitle = tvScheduleRecipientTitle;
        this.tvScheduleIbanTitle = tvScheduleIbanTitle;
        this.tvScheduleEgrpouTitle = tvScheduleEgrpouTitle;
        this.tvSchedulePurposeOfPaymentTitle = tvSchedulePurposeOfPaymentTitle;
        this.btnSendRequisites = btnSendRequisites;
        this.ivBackground = ivBackground;
        this.ivBack = ivBack;
        this.tvSchedulePurposeOfPaymentDescription = tvSchedulePurposeOfPaymentDescription;
        this.tvEarlyRecipientDescription = tvEarlyRecipientDescription;
        this.tvEarlyIbanDescription = tvEarlyIbanDescription;
        this.tvEarlyEgrpouDescription = tvEarlyEgrpouDescription;
        this.tvEarlyPurposeOfPaymentDescription = tvEarlyPurposeOfPaymentDescription;
        this.tvScheduleRecipientDescription = tvScheduleRecipientDescription;
        this.tvScheduleIbanDescription = tvScheduleIbanDescription;
        this.tvScheduleEgrpouDescription = tvScheduleEgrpouDescription;
        this.icCopySchedulePurposeOfPayment = icCopySchedulePurposeOfPayment;
        this.icCopyEarlyRecipient = icCopyEarlyRecipient;
        this.icCopyEarlyIban = icCopyEarlyIban;
        this.icCopyEarlyEgrpou = icCopyEarlyEgrpou;
        this.icCopyEarlyPurposeOfPayment = icCopyEarlyPurposeOfPayment;
        this.icCopyScheduleRecipient = icCopyScheduleRecipient;
        this.icCopyScheduleIban = icCopyScheduleIban;
        this.icCopyScheduleEgrpou = icCopyScheduleEgrpou;
    }

    /**
     * Returns the LinearLayout given to bind itself, not a child of it or a wrapper around it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The inflater then creates no LayoutParams
     * for the root from its layout_ attributes.
     */
    @NonNull
    public static CreditRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the attach step never runs on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditRequisitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, which then returns the layout's own root rather
        // than parent, so bind receives that root. When parent is given, it still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_send_credit_requisites, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing view throws while root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any root whose descendants carry these ids. findChildViewById searches beneath
     * rootView, and for an id that occurs twice, the first match it reaches is used.
     */
    @NonNull
    public static CreditRequisitesBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The lookups run top to bottom and leave the labelled block at the first miss. For
            // example, if tvMessage is present but clToolBar and tvTitle are both absent, the
            // break comes at clToolBar and tvTitle is never searched.
            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The four Early titles are checked before the four Schedule titles, so if one title
            // from each set is missing, the Early one is named.
            id = R.id.tvEarlyRecipientTitle;
            AppCompatTextView tvEarlyRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tvEarlyIbanTitle;
            AppCompatTextView tvEarlyIbanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyIbanTitle == null) {
                break missingId;
            }

            id = R.id.tvEarlyEgrpouTitle;
            AppCompatTextView tvEarlyEgrpouTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyEgrpouTitle == null) {
                break missingId;
            }

            id = R.id.tvEarlyPurposeOfPaymentTitle;
            AppCompatTextView tvEarlyPurposeOfPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyPurposeOfPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tvScheduleRecipientTitle;
            AppCompatTextView tvScheduleRecipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleRecipientTitle == null) {
                break missingId;
            }

            id = R.id.tvScheduleIbanTitle;
            AppCompatTextView tvScheduleIbanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleIbanTitle == null) {
                break missingId;
            }

            id = R.id.tvScheduleEgrpouTitle;
            AppCompatTextView tvScheduleEgrpouTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleEgrpouTitle == null) {
                break missingId;
            }

            id = R.id.tvSchedulePurposeOfPaymentTitle;
            AppCompatTextView tvSchedulePurposeOfPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulePurposeOfPaymentTitle == null) {
                break missingId;
            }

            // btnSendRequisites is checked after all eight titles, so a layout that lacks both a
            // title and this button reports the title.
            id = R.id.btnSendRequisites;
            MaterialButton btnSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRequisites == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Checked here, before any Early description. For example, if this view and
            // tvEarlyIbanDescription are both missing, the message names
            // tvSchedulePurposeOfPaymentDescription.
            id = R.id.tvSchedulePurposeOfPaymentDescription;
            AppCompatTextView tvSchedulePurposeOfPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulePurposeOfPaymentDescription == null) {
                break missingId;
            }

            // After the Schedule entry above, the four Early descriptions follow, then the
            // remaining three Schedule descriptions.
            id = R.id.tvEarlyRecipientDescription;
            AppCompatTextView tvEarlyRecipientDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyRecipientDescription == null) {
                break missingId;
            }

            id = R.id.tvEarlyIbanDescription;
            AppCompatTextView tvEarlyIbanDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyIbanDescription == null) {
                break missingId;
            }

            id = R.id.tvEarlyEgrpouDescription;
            AppCompatTextView tvEarlyEgrpouDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyEgrpouDescription == null) {
                break missingId;
            }

            id = R.id.tvEarlyPurposeOfPaymentDescription;
            AppCompatTextView tvEarlyPurposeOfPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyPurposeOfPaymentDescription == null) {
                break missingId;
            }

            id = R.id.tvScheduleRecipientDescription;
            AppCompatTextView tvScheduleRecipientDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleRecipientDescription == null) {
                break missingId;
            }

            id = R.id.tvScheduleIbanDescription;
            AppCompatTextView tvScheduleIbanDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleIbanDescription == null) {
                break missingId;
            }

            id = R.id.tvScheduleEgrpouDescription;
            AppCompatTextView tvScheduleEgrpouDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleEgrpouDescription == null) {
                break missingId;
            }

            // The copy icons are checked last, so any missing title, description, button or image
            // among the earlier views is reported before a missing icon.
            id = R.id.icCopySchedulePurposeOfPayment;
            AppCompatImageView icCopySchedulePurposeOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (icCopySchedulePurposeOfPayment == null) {
                break missingId;
            }

            id = R.id.icCopyEarlyRecipient;
            AppCompatImageView icCopyEarlyRecipient = ViewBindings.findChildViewById(rootView, id);
            if (icCopyEarlyRecipient == null) {
                break missingId;
            }

            id = R.id.icCopyEarlyIban;
            AppCompatImageView icCopyEarlyIban = ViewBindings.findChildViewById(rootView, id);
            if (icCopyEarlyIban == null) {
                break missingId;
            }

            id = R.id.icCopyEarlyEgrpou;
            AppCompatImageView icCopyEarlyEgrpou = ViewBindings.findChildViewById(rootView, id);
            if (icCopyEarlyEgrpou == null) {
                break missingId;
            }

            id = R.id.icCopyEarlyPurposeOfPayment;
            AppCompatImageView icCopyEarlyPurposeOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (icCopyEarlyPurposeOfPayment == null) {
                break missingId;
            }

            id = R.id.icCopyScheduleRecipient;
            AppCompatImageView icCopyScheduleRecipient = ViewBindings.findChildViewById(rootView, id);
            if (icCopyScheduleRecipient == null) {
                break missingId;
            }

            id = R.id.icCopyScheduleIban;
            AppCompatImageView icCopyScheduleIban = ViewBindings.findChildViewById(rootView, id);
            if (icCopyScheduleIban == null) {
                break missingId;
            }

            // This is the last check; once it passes, the constructor call below is reached.
            id = R.id.icCopyScheduleEgrpou;
            AppCompatImageView icCopyScheduleEgrpou = ViewBindings.findChildViewById(rootView, id);
            if (icCopyScheduleEgrpou == null) {
                break missingId;
            }

            // Reached only if all thirty lookups succeeded, because the return sits inside the
            // block that every break leaves. The cast requires rootView to be a LinearLayout and
            // throws ClassCastException otherwise.
            return new CreditRequisitesBinding((LinearLayout) rootView, tvMessage, clToolBar, tvTitle, tvEarlyRecipientTitle, tvEarlyIbanTitle, tvEarlyEgrpouTitle, tvEarlyPurposeOfPaymentTitle, tvScheduleRecipientTitle, tvScheduleIbanTitle, tvScheduleEgrpouTitle, tvSchedulePurposeOfPaymentTitle, btnSendRequisites, ivBackground, ivBack, tvSchedulePurposeOfPaymentDescription, tvEarlyRecipientDescription, tvEarlyIbanDescription, tvEarlyEgrpouDescription, tvEarlyPurposeOfPaymentDescription, tvScheduleRecipientDescription, tvScheduleIbanDescription, tvScheduleEgrpouDescription, icCopySchedulePurposeOfPayment, icCopyEarlyRecipient, icCopyEarlyIban, icCopyEarlyEgrpou, icCopyEarlyPurposeOfPayment, icCopyScheduleRecipient, icCopyScheduleIban, icCopyScheduleEgrpou);
        }
        // Reached only by a break, with id set to the lookup that failed. getResourceName returns
        // the full package:type/entry name, so a missing tvTitle shows as a name ending in
        // :id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing required view ends bind with this exception, and no partly filled binding
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
