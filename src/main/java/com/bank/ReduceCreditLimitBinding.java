/*
 * Inflates or binds the reduce-credit-limit layout and keeps typed references to its views. Both
 * inflate overloads end in bind. Bind looks up thirteen views in a fixed order and calls the
 * constructor only when all of them are present; the first one absent raises a
 * NullPointerException naming its resource. The constructor then looks up eleven more views by
 * itself, including a second included progress view under R.id.progress, so those take no part in
 * bind's missing-view check. The root is cast to LinearLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.appcompat.widget.AppCompatImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_reduce_credit_limit_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ReduceCreditLimitBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final AppCompatTextView tvLimit;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Binding of the include found in bind under R.id.progressLayout. It is distinct from
     * progress, which the constructor binds from R.id.progress.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvDepositName;

    @NonNull
    public final AppCompatTextView tvDepositRate;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    /**
     * Set in the constructor from its own lookup of R.id.progress, not passed in by bind.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * This field and the ones after it are filled by the constructor's own lookups, not by
     * parameters, so bind never names them in its exception.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvLimitTitle;

    @NonNull
    public final AppCompatTextView tvCreditLimit;

    @NonNull
    public final AppCompatTextView tvUsedLimit;

    @NonNull
    public final AppCompatTextView tvMinSum;

    @NonNull
    public final AppCompatTextView tvCurrency;

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final ShapeableImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final MaterialCardView cardInfoBlock;

    /**
     * Takes the root plus the thirteen views bind found, in bind's lookup order. The remaining
     * eleven fields are looked up in the body, after the parameters are stored.
     */
    private ReduceCreditLimitBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull MaterialButton btnConfirm,
            @NonNull AppCompatTextView tvLimit,
            @NonNull AppCompatEditText etAmount,
            @NonNull ProgressBinding progressLayout,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvDepositName,
            @NonNull AppCompatTextView tvDepositRate,
            @NonNull FrameLayout container,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnConfirmCreditLimit) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.tvScreenTitle = tvScreenTitle;
        this.btnConfirm = btnConfirm;
        this.tvLimit = tvLimit;
        this.etAmount = etAmount;
        this.progressLayout = progressLayout;
        this.tvError = tvError;
        this.tvDepositName = tvDepositName;
        this.tvDepositRate = tvDepositRate;
        this.container = container;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        // ProgressBinding.bind receives whatever findChildViewById returns for R.id.progress; bind
        // has no lookup for this id.
        this.progress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progress));
        // Like the lookups in bind, each one searches the descendants of rootView and takes its
        // expected class from the field it is assigned to.
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        this.tvLimitTitle = ViewBindings.findChildViewById(rootView, R.id.tvLimitTitle);
        this.tvCreditLimit = ViewBindings.findChildViewById(rootView, R.id.tvCreditLimit);
        this.tvUsedLimit = ViewBindings.findChildViewById(rootView, R.id.tvUsedLimit);
        this.tvMinSum = ViewBindings.findChildViewById(rootView, R.id.tvMinSum);
        this.tvCurrency = ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
        this.cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
        this.ivCardBackground = ViewBindings.findChildViewById(rootView, R.id.ivCardBackground);
        this.ivCard = ViewBindings.findChildViewById(rootView, R.id.ivCard);
        // Last of the constructor's own lookups; adding a view here, rather than to bind, keeps it
        // out of the missing-view message.
        this.cardInfoBlock = ViewBindings.findChildViewById(rootView, R.id.cardInfoBlock);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReduceCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReduceCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout params here; with
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_reduce_credit_limit_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ReduceCreditLimitBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the code after the labelled block can report it.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvLimit;
            AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
                break missingId;
            }

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found, before the seven later views are
            // checked.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvDepositName;
            AppCompatTextView tvDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositName == null) {
                break missingId;
            }

            id = R.id.tvDepositRate;
            AppCompatTextView tvDepositRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositRate == null) {
                break missingId;
            }

            // The assignment makes container a FrameLayout, unlike the LinearLayout root.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            // Last checked lookup; btnConfirmCreditLimit and btnConfirm are separate buttons under
            // different ids, and both must exist.
            id = R.id.btnConfirmCreditLimit;
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. A root that is not a LinearLayout
            // fails this cast with ClassCastException, and then the constructor's own eleven
            // lookups run.
            return new ReduceCreditLimitBinding((LinearLayout) rootView, clToolBar, tvScreenTitle, btnConfirm, tvLimit, etAmount, binding_progressLayout, tvError, tvDepositName, tvDepositRate, container, llProgressContainer, tvProgressTitle, btnConfirmCreditLimit);
        }
        // getResourceName gives the package:type/entry form, so an absent etAmount is reported by
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so for the thirteen checked views callers
        // get either all of them or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
