/*
 * Binds the views of the dialog_next_credit_payment layout to typed fields for the code that shows
 * this dialog. The inflate methods build the tree and pass its root to bind, which finds eight
 * views by id in a fixed order and builds the binding only when every one is present. Otherwise it
 * throws a NullPointerException that names the first missing id. getRoot returns the root
 * LinearLayout under which all the other views were found.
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

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_next_credit_payment: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogNextCreditPaymentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to LinearLayout by bind; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    /**
     * A ConstraintLayout nested under the LinearLayout root; its children are reached through the
     * other fields, since each lookup searches the whole tree below the root.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvNeedPayTitle;

    @NonNull
    public final AppCompatTextView tvNeedPayAmount;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvDate;

    /**
     * Private; bind is its only caller and passes only views it has checked for null.
     */
    private DialogNextCreditPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvNeedPayTitle,
            @NonNull AppCompatTextView tvNeedPayAmount,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialButton btnPay,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.clToolBar = clToolBar;
        this.tvNeedPayTitle = tvNeedPayTitle;
        this.tvNeedPayAmount = tvNeedPayAmount;
        this.tvTitle = tvTitle;
        this.btnPay = btnPay;
        this.ivClose = ivClose;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNextCreditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates with a null parent and without attaching, so the caller adds getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNextCreditPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent; when
        // attachToParent is true, parent must be non-null for the addView step.
        View root = inflater.inflate(R.layout.dialog_next_credit_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order, so if both tvTitle and tvDate are absent, the error names
     * tvTitle, whose check comes first.
     */
    @NonNull
    public static DialogNextCreditPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvNeedPayTitle;
            AppCompatTextView tvNeedPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedPayTitle == null) {
                break missingId;
            }

            id = R.id.tvNeedPayAmount;
            AppCompatTextView tvNeedPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedPayAmount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnPay;
            MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast requires the root element to
            // be a LinearLayout, and another class throws ClassCastException.
            return new DialogNextCreditPaymentBinding((LinearLayout) rootView, blurView, clToolBar, tvNeedPayTitle, tvNeedPayAmount, tvTitle, btnPay, ivClose, tvDate);
        }
        // id still holds the value set just before the failed lookup, so getResourceName gives the
        // missing view's name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
