/*
 * Holds typed references to the views of the cashback withdrawal layout, so callers read them as
 * fields instead of searching the view tree. inflate creates the layout and hands its root to
 * bind. bind looks up each required view by id in a fixed order. It then either calls the
 * constructor with all of them or throws, naming the first view it could not find. The constructor
 * stores what it is given and itself looks up two more views, the progress include and the amount
 * field. Instances keep no state beyond these final references.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_cashback_withdaw: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CashbackWithdrawBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAgree;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivCardSenderBackground;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final LinearLayout llFeeRow;

    @NonNull
    public final MaterialCardView mcvAlert;

    @NonNull
    public final MaterialCardView mcvCashbackDestination;

    @NonNull
    public final MaterialCardView mcvFeeRow;

    /**
     * A nested binding rather than a view: bind finds the included view by R.id.progressBinding
     * and wraps it with ProgressBinding.bind before the constructor receives it.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final AppCompatTextView tvCardSenderBalance;

    @NonNull
    public final AppCompatTextView tvCardSenderName;

    @NonNull
    public final TextView tvCashbackAmount;

    @NonNull
    public final AppCompatTextView tvCashbackAmountDescription;

    @NonNull
    public final AppCompatTextView tvHeaderInfo;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvWithDrawAlert;

    /**
     * Looked up in the constructor rather than in bind, so bind's missing-view check and its error
     * message do not cover this field.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Filled the same way as layoutProgress, outside the checks that bind performs.
     */
    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Takes the root and the 20 views that bind verifies, in the order bind passes them; being
     * public, it can also be called with views that did not come from bind.
     */
    public CashbackWithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAgree,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull ShapeableImageView ivBackground,
            @NonNull AppCompatImageView ivCardSenderBackground,
            @NonNull AppCompatImageView ivInfo,
            @NonNull LinearLayout llFeeRow,
            @NonNull MaterialCardView mcvAlert,
            @NonNull MaterialCardView mcvCashbackDestination,
            @NonNull MaterialCardView mcvFeeRow,
            @NonNull ProgressBinding progressBinding,
            @NonNull AppCompatTextView tvCardSenderBalance,
            @NonNull AppCompatTextView tvCardSenderName,
            @NonNull TextView tvCashbackAmount,
            @NonNull AppCompatTextView tvCashbackAmountDescription,
            @NonNull AppCompatTextView tvHeaderInfo,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvWithDrawAlert) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.clCardInfo = clCardInfo;
        this.clOpenNewCard = clOpenNewCard;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivCardSenderBackground = ivCardSenderBackground;
        this.ivInfo = ivInfo;
        this.llFeeRow = llFeeRow;
        this.mcvAlert = mcvAlert;
        this.mcvCashbackDestination = mcvCashbackDestination;
        this.mcvFeeRow = mcvFeeRow;
        this.progressBinding = progressBinding;
        this.tvCardSenderBalance = tvCardSenderBalance;
        this.tvCardSenderName = tvCardSenderName;
        this.tvCashbackAmount = tvCashbackAmount;
        this.tvCashbackAmountDescription = tvCashbackAmountDescription;
        this.tvHeaderInfo = tvHeaderInfo;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvWithDrawAlert = tvWithDrawAlert;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.etAmount = ViewBindings.findChildViewById(rootView, R.id.etAmount);
    }

    /**
     * This is the view bind received, to be returned from a fragment's onCreateView or passed to
     * setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static CashbackWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashbackWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // and bind needs that root; the parent, if given, only supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_cashback_withdaw, parent, false);
        // Attaching needs a non-null parent whenever attachToParent is true; the one-argument
        // inflate never asks for it.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so inflating a layout that lacks a view fails exactly as
        // binding an existing view tree would.
        return bind(root);
    }

    /**
     * Works on any already inflated root, such as a fragment's view, and returns only when all 20
     * required views exist; otherwise it throws, so none of these fields is ever null in a binding
     * built here.
     */
    @NonNull
    public static CashbackWithdrawBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found, and
        // the code after the block reads it.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnAgree;
            MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            // For example, if btnAgree and clCardInfo exist but clOpenNewCard does not, this check
            // breaks with id equal to R.id.clOpenNewCard, and clToolBar and every later view are
            // never searched.
            id = R.id.clOpenNewCard;
            ConstraintLayout clOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (clOpenNewCard == null) {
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

            id = R.id.ivBackground;
            ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivCardSenderBackground;
            AppCompatImageView ivCardSenderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSenderBackground == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.llFeeRow;
            LinearLayout llFeeRow = ViewBindings.findChildViewById(rootView, id);
            if (llFeeRow == null) {
                break missingId;
            }

            id = R.id.mcvAlert;
            MaterialCardView mcvAlert = ViewBindings.findChildViewById(rootView, id);
            if (mcvAlert == null) {
                break missingId;
            }

            id = R.id.mcvCashbackDestination;
            MaterialCardView mcvCashbackDestination = ViewBindings.findChildViewById(rootView, id);
            if (mcvCashbackDestination == null) {
                break missingId;
            }

            id = R.id.mcvFeeRow;
            MaterialCardView mcvFeeRow = ViewBindings.findChildViewById(rootView, id);
            if (mcvFeeRow == null) {
                break missingId;
            }

            id = R.id.progressBinding;
            // The include is first found as a plain View, so a missing include is reported under
            // its own id before anything tries to wrap it.
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // Wrapping happens right after the null check and before the remaining lookups; any
            // checks inside the included layout are left to ProgressBinding.bind.
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.tvCardSenderBalance;
            AppCompatTextView tvCardSenderBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderBalance == null) {
                break missingId;
            }

            id = R.id.tvCardSenderName;
            AppCompatTextView tvCardSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderName == null) {
                break missingId;
            }

            id = R.id.tvCashbackAmount;
            TextView tvCashbackAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackAmount == null) {
                break missingId;
            }

            id = R.id.tvCashbackAmountDescription;
            AppCompatTextView tvCashbackAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackAmountDescription == null) {
                break missingId;
            }

            id = R.id.tvHeaderInfo;
            AppCompatTextView tvHeaderInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderInfo == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvWithDrawAlert;
            AppCompatTextView tvWithDrawAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvWithDrawAlert == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; the argument order must match the
            // constructor's, since swapping same-typed neighbours such as the three
            // ConstraintLayouts would still compile.
            return new CashbackWithdrawBinding((ConstraintLayout) rootView, btnAgree, clCardInfo, clOpenNewCard, clToolBar, ivBack, ivBackground, ivCardSenderBackground, ivInfo, llFeeRow, mcvAlert, mcvCashbackDestination, mcvFeeRow, binding_progressBinding, tvCardSenderBalance, tvCardSenderName, tvCashbackAmount, tvCashbackAmountDescription, tvHeaderInfo, tvOpenNewCard, tvWithDrawAlert);
        }
        // Runs only after a break; getResourceName turns the numeric id into its package-qualified
        // name, so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised here, when binding, rather than later when a caller reads a field
        // and finds nothing there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
