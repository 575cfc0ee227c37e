/*
 * Gives typed access to the views of the card_cvv layout, including an included progress layout
 * wrapped in its own binding. Either inflate method inflates the layout and passes its root to
 * bind. bind looks up every field's view under that root in a fixed order and builds the binding
 * only when each one is found; the first id not found is named in the exception it throws. The
 * constructor only stores what bind found, so every field of a built instance comes from that one
 * lookup pass.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.card_cvv: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardCvvBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout there; getRoot hands it back.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included layout whose root has the id progress, not a view itself;
     * its own views are reached through it.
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
     * Kept as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View contentView;

    /**
     * Private, so instances come only from bind. Parameter order must match the call at the end of
     * bind: several parameters share a type (three edit texts, two buttons, two cards), and a
     * swapped pair would still compile.
     */
    private CardCvvBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnDepositReplenish,
            @NonNull AppCompatEditText etIban,
            @NonNull AppCompatEditText etCardNumber,
            @NonNull LinearLayout llCardReceiverBlock,
            @NonNull MaterialCardView mcvShimmerCardReceiver,
            @NonNull MaterialCardView cardReceiver,
            @NonNull AppCompatTextView tvFee,
            @NonNull MaterialButton btnTopUp,
            @NonNull AppCompatEditText etAmount,
            @NonNull View contentView) {
        this.rootView = rootView;
        this.progress = progress;
        this.btnDepositReplenish = btnDepositReplenish;
        this.etIban = etIban;
        this.etCardNumber = etCardNumber;
        this.llCardReceiverBlock = llCardReceiverBlock;
        this.mcvShimmerCardReceiver = mcvShimmerCardReceiver;
        this.cardReceiver = cardReceiver;
        this.tvFee = tvFee;
        this.btnTopUp = btnTopUp;
        this.etAmount = etAmount;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root gets no layout params from a container, and nothing is
     * attached.
     */
    @NonNull
    public static CardCvvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCvvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params; when
        // attaching is asked for, the view is added explicitly before bind runs.
        View root = inflater.inflate(R.layout.card_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the view when a required id is absent, and
     * ClassCastException when a found view's type differs from its field's type or the root is not
     * a LinearLayout.
     */
    @NonNull
    public static CardCvvBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checked first, so a layout missing both progress and a later view is reported as
            // missing progress.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Wraps the found view before the remaining lookups, so what ProgressBinding.bind does
            // with that view happens before any later id is checked.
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

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded.
            return new CardCvvBinding((LinearLayout) rootView, binding_progress, btnDepositReplenish, etIban, etCardNumber, llCardReceiverBlock, mcvShimmerCardReceiver, cardReceiver, tvFee, btnTopUp, etAmount, contentView);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the missing
        // view by its id entry name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
