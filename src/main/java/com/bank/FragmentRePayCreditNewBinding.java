/*
 * Gives typed access to the views of the credit repayment screen: the amount entry, send button,
 * credit and card information blocks, error card, scroll view and a progress block. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up each id in
 * a fixed order. The progress view is wrapped at once in its own ProgressBinding, and the other
 * views are kept as they are. A binding is built only when every lookup succeeds; otherwise bind
 * throws with the name of the first missing id. getRoot returns the top LinearLayout that callers
 * attach or return as the screen's view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_re_pay_credit_new: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentRePayCreditNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final MaterialCardView mcvCreditInfo;

    @NonNull
    public final AppCompatTextView tvCreditName;

    @NonNull
    public final MaterialCardView mcvError;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialCardView mcvReplenishCardBlock;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final AppCompatTextView tvErrorAmount;

    /**
     * Private, so only bind creates instances, and it does so only after all eighteen lookups have
     * succeeded. The second argument is the nested ProgressBinding, not the found view.
     */
    private FragmentRePayCreditNewBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatEditText etAmount,
            @NonNull MaterialButton btnSend,
            @NonNull MaterialCardView mcvCreditInfo,
            @NonNull AppCompatTextView tvCreditName,
            @NonNull MaterialCardView mcvError,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatImageView ivBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialCardView mcvReplenishCardBlock,
            @NonNull ConstraintLayout clOpenNewCard,
            @NonNull ConstraintLayout clCardInfo,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull AppCompatTextView tvOpenNewCard,
            @NonNull AppCompatTextView tvErrorAmount) {
        this.rootView = rootView;
        this.progress = progress;
        this.etAmount = etAmount;
        this.btnSend = btnSend;
        this.mcvCreditInfo = mcvCreditInfo;
        this.tvCreditName = tvCreditName;
        this.mcvError = mcvError;
        this.scrollView = scrollView;
        this.ivBackground = ivBackground;
        this.ivBack = ivBack;
        this.mcvReplenishCardBlock = mcvReplenishCardBlock;
        this.clOpenNewCard = clOpenNewCard;
        this.clCardInfo = clCardInfo;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
        this.ivCardLogo = ivCardLogo;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvOpenNewCard = tvOpenNewCard;
        this.tvErrorAmount = tvErrorAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRePayCreditNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRePayCreditNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater shape the root's layout params for parent
        // while leaving the root detached until the next step.
        View root = inflater.inflate(R.layout.fragment_re_pay_credit_new, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; a null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRePayCreditNewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            // Fetched as a plain View because it is passed straight to ProgressBinding.bind rather
            // than stored. A null result breaks out the same way as any other lookup.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // This runs before any later lookup. Whatever ProgressBinding.bind does with this
            // subtree has already happened even if a later id turns out to be missing and bind
            // throws.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.etAmount;
            // The assignment types the result, so a view under this id that is not an
            // AppCompatEditText throws ClassCastException here.
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.mcvCreditInfo;
            MaterialCardView mcvCreditInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvCreditInfo == null) {
                break missingId;
            }

            id = R.id.tvCreditName;
            AppCompatTextView tvCreditName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditName == null) {
                break missingId;
            }

            id = R.id.mcvError;
            MaterialCardView mcvError = ViewBindings.findChildViewById(rootView, id);
            if (mcvError == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.mcvReplenishCardBlock;
            MaterialCardView mcvReplenishCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvReplenishCardBlock == null) {
                break missingId;
            }

            id = R.id.clOpenNewCard;
            // Every id is searched from the root and not from an enclosing card. The order of
            // these lookups therefore says nothing about how the views are nested.
            ConstraintLayout clOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (clOpenNewCard == null) {
                break missingId;
            }

            id = R.id.clCardInfo;
            ConstraintLayout clCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCardInfo == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.tvOpenNewCard;
            AppCompatTextView tvOpenNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNewCard == null) {
                break missingId;
            }

            id = R.id.tvErrorAmount;
            AppCompatTextView tvErrorAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorAmount == null) {
                // For example, if every earlier view is found but tvErrorAmount is not, id still
                // holds R.id.tvErrorAmount when the block ends, so that is the name in the
                // message.
                break missingId;
            }

            // Reached only when all eighteen lookups found a view. The cast requires the root to
            // be a LinearLayout, otherwise it throws ClassCastException.
            return new FragmentRePayCreditNewBinding((LinearLayout) rootView, binding_progress, etAmount, btnSend, mcvCreditInfo, tvCreditName, mcvError, scrollView, ivBackground, ivBack, mcvReplenishCardBlock, clOpenNewCard, clCardInfo, tvCardBalance, tvCardName, ivCardLogo, tvCurrencySymbol, tvOpenNewCard, tvErrorAmount);
        }
        // getResourceName gives the full package:id/entry name of the id that failed, and the
        // exception replaces any null return from this @NonNull method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
