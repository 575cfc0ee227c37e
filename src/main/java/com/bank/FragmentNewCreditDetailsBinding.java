/*
 * Holds typed references to the views of the new-credit-details layout, whose root is a
 * MotionLayout. inflate creates the view tree and passes it to bind, and bind also serves callers
 * that already have the tree. bind looks up thirty-eight required views one after another and
 * keeps the current id, so the first miss can be reported by its resource name. Only when every
 * lookup succeeds does it call the private constructor. The constructor just stores what it is
 * given, so each field of a returned binding refers to a view found in that tree.
 */
package com.bank;

import androidx.constraintlayout.motion.widget.MotionLayout;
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
import android.widget.TextView;
import android.widget.ImageView;
import com.bank.creditdnepr.view.SemiCircleProgressView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_new_credit_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNewCreditDetailsBinding implements ViewBinding {
    /**
     * Root view. bind casts the given tree to MotionLayout only after every child lookup succeeds,
     * so a root of another class fails there with ClassCastException.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Declared first here but passed to the constructor right after tvCreditDocument. Field order
     * does not matter; only bind's call and the constructor's parameter list must line up.
     */
    @NonNull
    public final AppCompatTextView tvInstallmentName;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvAskQuestion;

    @NonNull
    public final AppCompatTextView tvRename;

    @NonNull
    public final AppCompatTextView tvChangeNameDescription;

    @NonNull
    public final AppCompatTextView tvCreditPay;

    @NonNull
    public final AppCompatTextView tvPayAll;

    @NonNull
    public final AppCompatTextView tvSendRequisites;

    /**
     * The only field typed ShapeableImageView. A view at this id of a class that is not a
     * ShapeableImageView makes bind fail with ClassCastException rather than with the missing-view
     * message.
     */
    @NonNull
    public final ShapeableImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivPayAll;

    @NonNull
    public final AppCompatImageView ivChangeName;

    @NonNull
    public final AppCompatImageView ivAskQuestion;

    @NonNull
    public final AppCompatImageView ivCreditDocument;

    @NonNull
    public final AppCompatImageView ivSendRequisites;

    @NonNull
    public final MaterialCardView mcvNextPayDetails;

    @NonNull
    public final MaterialCardView mcvActions;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvCreditAmount;

    @NonNull
    public final AppCompatTextView tvCreditSum;

    @NonNull
    public final AppCompatTextView tvNextPayDate;

    @NonNull
    public final AppCompatTextView tvNextPayAmount;

    @NonNull
    public final AppCompatTextView tvCreditAmountDescription;

    /**
     * One of two SemiCircleProgressView fields. This one and cpvProgress come from different ids
     * and are looked up and stored independently.
     */
    @NonNull
    public final SemiCircleProgressView semiCircleProgressView;

    /**
     * One of five LinearLayout fields, llAskQuestion through llSendRequisites, that bind looks up
     * in a row right after semiCircleProgressView.
     */
    @NonNull
    public final LinearLayout llAskQuestion;

    @NonNull
    public final LinearLayout llChangeName;

    @NonNull
    public final LinearLayout llPayAll;

    @NonNull
    public final LinearLayout llCreditDocument;

    @NonNull
    public final LinearLayout llSendRequisites;

    @NonNull
    public final AppCompatTextView tvCreditSumTitle;

    @NonNull
    public final AppCompatTextView tvCreditPayTitle;

    @NonNull
    public final AppCompatTextView tvCreditDocument;

    /**
     * Typed as the platform TextView, like tvCreditDetailsAmountDateValue, so any TextView
     * subclass at this id is accepted, whereas most text fields here require AppCompatTextView.
     */
    @NonNull
    public final TextView tvEntityName;

    /**
     * Typed as the platform ImageView, unlike the other image fields here, so any ImageView
     * subclass at this id is accepted.
     */
    @NonNull
    public final ImageView ivEntityImage;

    @NonNull
    public final TextView tvCreditDetailsAmountDateValue;

    /**
     * Second SemiCircleProgressView, looked up by the id cpvProgress well after
     * semiCircleProgressView, between tvCreditDetailsAmountDateValue and tvCreditDetailsPayCredit.
     */
    @NonNull
    public final SemiCircleProgressView cpvProgress;

    @NonNull
    public final AppCompatTextView tvCreditDetailsPayCredit;

    @NonNull
    public final AppCompatTextView tvCreditDetailsResidueValue;

    @NonNull
    public final AppCompatTextView tvLoanAmount;

    /**
     * bind's call must follow this parameter order, not the field order. Many parameters share
     * AppCompatTextView, and several share AppCompatImageView or LinearLayout. Passing two of the
     * same type in swapped positions still compiles and quietly points each field at the other's
     * view.
     */
    private FragmentNewCreditDetailsBinding(@NonNull MotionLayout rootView,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvAskQuestion,
            @NonNull AppCompatTextView tvRename,
            @NonNull AppCompatTextView tvChangeNameDescription,
            @NonNull AppCompatTextView tvCreditPay,
            @NonNull AppCompatTextView tvPayAll,
            @NonNull AppCompatTextView tvSendRequisites,
            @NonNull ShapeableImageView ivBackground,
            @NonNull AppCompatImageView ivPayAll,
            @NonNull AppCompatImageView ivChangeName,
            @NonNull AppCompatImageView ivAskQuestion,
            @NonNull AppCompatImageView ivCreditDocument,
            @NonNull AppCompatImageView ivSendRequisites,
            @NonNull MaterialCardView mcvNextPayDetails,
            @NonNull MaterialCardView mcvActions,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvCreditAmount,
            @NonNull AppCompatTextView tvCreditSum,
            @NonNull AppCompatTextView tvNextPayDate,
            @NonNull AppCompatTextView tvNextPayAmount,
            @NonNull AppCompatTextView tvCreditAmountDescription,
            @NonNull SemiCircleProgressView semiCircleProgressView,
            @NonNull LinearLayout llAskQuestion,
            @NonNull LinearLayout llChangeName,
            @NonNull LinearLayout llPayAll,
            @NonNull LinearLayout llCreditDocument,
            @NonNull LinearLayout llSendRequisites,
            @NonNull AppCompatTextView tvCreditSumTitle,
            @NonNull AppCompatTextView tvCreditPayTitle,
            @NonNull AppCompatTextView tvCreditDocument,
            @NonNull AppCompatTextView tvInstallmentName,
            @NonNull TextView tvEntityName,
            @NonNull ImageView ivEntityImage,
            @NonNull TextView tvCreditDetailsAmountDateValue,
            @NonNull SemiCircleProgressView cpvProgress,
            @NonNull AppCompatTextView tvCreditDetailsPayCredit,
            @NonNull AppCompatTextView tvCreditDetailsResidueValue,
            @NonNull AppCompatTextView tvLoanAmount) {
        // tvInstallmentName is assigned before rootView. The order of these assignments has no
        // effect, since each one only copies an argument into its own final field.
        this.tvInstallmentName = tvInstallmentName;
        this.rootView = rootView;
        this.tvScreenTitle = tvScreenTitle;
        this.tvAskQuestion = tvAskQuestion;
        this.tvRename = tvRename;
        this.tvChangeNameDescription = tvChangeNameDescription;
        this.tvCreditPay = tvCreditPay;
        this.tvPayAll = tvPayAll;
        this.tvSendRequisites = tvSendRequisites;
        this.ivBackground = ivBackground;
        this.ivPayAll = ivPayAll;
        this.ivChangeName = ivChangeName;
        this.ivAskQuestion = ivAskQuestion;
        this.ivCreditDocument = ivCreditDocument;
        this.ivSendRequisites = ivSendRequisites;
        this.mcvNextPayDetails = mcvNextPayDetails;
        this.mcvActions = mcvActions;
        this.ivBack = ivBack;
        this.tvCreditAmount = tvCreditAmount;
        this.tvCreditSum = tvCreditSum;
        this.tvNextPayDate = tvNextPayDate;
        this.tvNextPayAmount = tvNextPayAmount;
        this.tvCreditAmountDescription = tvCreditAmountDescription;
        this.semiCircleProgressView = semiCircleProgressView;
        this.llAskQuestion = llAskQuestion;
        this.llChangeName = llChangeName;
        this.llPayAll = llPayAll;
        this.llCreditDocument = llCreditDocument;
        this.llSendRequisites = llSendRequisites;
        this.tvCreditSumTitle = tvCreditSumTitle;
        this.tvCreditPayTitle = tvCreditPayTitle;
        this.tvCreditDocument = tvCreditDocument;
        this.tvEntityName = tvEntityName;
        this.ivEntityImage = ivEntityImage;
        this.tvCreditDetailsAmountDateValue = tvCreditDetailsAmountDateValue;
        this.cpvProgress = cpvProgress;
        this.tvCreditDetailsPayCredit = tvCreditDetailsPayCredit;
        this.tvCreditDetailsResidueValue = tvCreditDetailsResidueValue;
        this.tvLoanAmount = tvLoanAmount;
    }

    /**
     * Declared to return MotionLayout rather than View. Callers get the motion root without
     * casting.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes have no parent to turn them into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the MotionLayout root, which bind
        // needs. With true it would return the parent, and bind's lookups and root cast would run
        // against the wrong view.
        View root = inflater.inflate(R.layout.fragment_new_credit_details, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentNewCreditDetailsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. Each step sets it before searching, so after a break it
        // names the view that was absent.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The lookup order decides which id is reported when several views are missing:
            // tvScreenTitle is checked first and tvLoanAmount last.
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvAskQuestion;
            AppCompatTextView tvAskQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvAskQuestion == null) {
                break missingId;
            }

            id = R.id.tvRename;
            AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            id = R.id.tvChangeNameDescription;
            AppCompatTextView tvChangeNameDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeNameDescription == null) {
                break missingId;
            }

            id = R.id.tvCreditPay;
            AppCompatTextView tvCreditPay = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditPay == null) {
                break missingId;
            }

            id = R.id.tvPayAll;
            AppCompatTextView tvPayAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAll == null) {
                break missingId;
            }

            id = R.id.tvSendRequisites;
            AppCompatTextView tvSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (tvSendRequisites == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            // findChildViewById returns its generic type through an unchecked cast, so the class
            // check falls on this assignment. A view of another class here throws
            // ClassCastException, not the missing-view error.
            ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivPayAll;
            AppCompatImageView ivPayAll = ViewBindings.findChildViewById(rootView, id);
            if (ivPayAll == null) {
                break missingId;
            }

            id = R.id.ivChangeName;
            AppCompatImageView ivChangeName = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeName == null) {
                break missingId;
            }

            id = R.id.ivAskQuestion;
            AppCompatImageView ivAskQuestion = ViewBindings.findChildViewById(rootView, id);
            if (ivAskQuestion == null) {
                break missingId;
            }

            id = R.id.ivCreditDocument;
            AppCompatImageView ivCreditDocument = ViewBindings.findChildViewById(rootView, id);
            if (ivCreditDocument == null) {
                break missingId;
            }

            id = R.id.ivSendRequisites;
            AppCompatImageView ivSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (ivSendRequisites == null) {
                break missingId;
            }

            id = R.id.mcvNextPayDetails;
            MaterialCardView mcvNextPayDetails = ViewBindings.findChildViewById(rootView, id);
            if (mcvNextPayDetails == null) {
                break missingId;
            }

            id = R.id.mcvActions;
            MaterialCardView mcvActions = ViewBindings.findChildViewById(rootView, id);
            if (mcvActions == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCreditAmount;
            AppCompatTextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditAmount == null) {
                break missingId;
            }

            id = R.id.tvCreditSum;
            AppCompatTextView tvCreditSum = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditSum == null) {
                break missingId;
            }

            id = R.id.tvNextPayDate;
            AppCompatTextView tvNextPayDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextPayDate == null) {
                break missingId;
            }

            id = R.id.tvNextPayAmount;
            AppCompatTextView tvNextPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNextPayAmount == null) {
                break missingId;
            }

            id = R.id.tvCreditAmountDescription;
            AppCompatTextView tvCreditAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditAmountDescription == null) {
                break missingId;
            }

            // The first of the two SemiCircleProgressView lookups. If both it and cpvProgress are
            // missing, the error names semiCircleProgressView, because it comes first.
            id = R.id.semiCircleProgressView;
            SemiCircleProgressView semiCircleProgressView = ViewBindings.findChildViewById(rootView, id);
            if (semiCircleProgressView == null) {
                break missingId;
            }

            id = R.id.llAskQuestion;
            LinearLayout llAskQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llAskQuestion == null) {
                break missingId;
            }

            id = R.id.llChangeName;
            LinearLayout llChangeName = ViewBindings.findChildViewById(rootView, id);
            if (llChangeName == null) {
                break missingId;
            }

            id = R.id.llPayAll;
            LinearLayout llPayAll = ViewBindings.findChildViewById(rootView, id);
            if (llPayAll == null) {
                break missingId;
            }

            id = R.id.llCreditDocument;
            LinearLayout llCreditDocument = ViewBindings.findChildViewById(rootView, id);
            if (llCreditDocument == null) {
                break missingId;
            }

            id = R.id.llSendRequisites;
            LinearLayout llSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (llSendRequisites == null) {
                break missingId;
            }

            id = R.id.tvCreditSumTitle;
            AppCompatTextView tvCreditSumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditSumTitle == null) {
                break missingId;
            }

            id = R.id.tvCreditPayTitle;
            AppCompatTextView tvCreditPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditPayTitle == null) {
                break missingId;
            }

            id = R.id.tvCreditDocument;
            AppCompatTextView tvCreditDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditDocument == null) {
                break missingId;
            }

            // Looked up after tvCreditDocument, matching where the constructor expects it.
            id = R.id.tvInstallmentName;
            AppCompatTextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentName == null) {
                  break missingId;
            }

            // From here on, three lookups use platform types (TextView, ImageView, TextView), so
            // they accept any subclass of those at their ids.
            id = R.id.tvEntityName;
            TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
            if (tvEntityName == null) {
                break missingId;
            }

            id = R.id.ivEntityImage;
            ImageView ivEntityImage = ViewBindings.findChildViewById(rootView, id);
            if (ivEntityImage == null) {
                break missingId;
            }

            id = R.id.tvCreditDetailsAmountDateValue;
            TextView tvCreditDetailsAmountDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditDetailsAmountDateValue == null) {
                break missingId;
            }

            // The second SemiCircleProgressView lookup, stored separately from
            // semiCircleProgressView.
            id = R.id.cpvProgress;
            SemiCircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpvProgress == null) {
                break missingId;
            }

            id = R.id.tvCreditDetailsPayCredit;
            AppCompatTextView tvCreditDetailsPayCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditDetailsPayCredit == null) {
                break missingId;
            }

            id = R.id.tvCreditDetailsResidueValue;
            AppCompatTextView tvCreditDetailsResidueValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditDetailsResidueValue == null) {
                break missingId;
            }

            id = R.id.tvLoanAmount;
            AppCompatTextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanAmount == null) {
                break missingId;
            }

            // Reached only when all thirty-eight lookups succeeded. The root cast happens here, so
            // a missing child is reported before a wrong root class. Arguments follow the
            // constructor's parameter order, with tvInstallmentName after tvCreditDocument.
            return new FragmentNewCreditDetailsBinding((MotionLayout) rootView, tvScreenTitle, tvAskQuestion, tvRename, tvChangeNameDescription, tvCreditPay, tvPayAll, tvSendRequisites, ivBackground, ivPayAll, ivChangeName, ivAskQuestion, ivCreditDocument, ivSendRequisites, mcvNextPayDetails, mcvActions, ivBack, tvCreditAmount, tvCreditSum, tvNextPayDate, tvNextPayAmount, tvCreditAmountDescription, semiCircleProgressView, llAskQuestion, llChangeName, llPayAll, llCreditDocument, llSendRequisites, tvCreditSumTitle, tvCreditPayTitle, tvCreditDocument, tvInstallmentName, tvEntityName, ivEntityImage, tvCreditDetailsAmountDateValue, cpvProgress, tvCreditDetailsPayCredit, tvCreditDetailsResidueValue, tvLoanAmount);
        }
        // Example: the first thirty-seven lookups succeed and tvLoanAmount is absent. id still
        // holds R.id.tvLoanAmount, and getResourceName gives a name of the form
        // package:id/tvLoanAmount for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind either return a binding with
        // every field set or fail with the name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
