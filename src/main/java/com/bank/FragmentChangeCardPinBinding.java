/*
 * Turns an inflated change-card-PIN screen into one object whose final fields point at its
 * toolbar, back icon, two PIN prompt blocks, PIN entry view, keypad and two nested bindings.
 * Callers can inflate through either inflate overload, both of which end in bind, or they can pass
 * an already inflated root straight to bind. bind looks up all twelve child ids in a fixed order
 * and builds CardInfoBlockBinding and ProgressBinding from their included roots. Only after that
 * does it call the private constructor, so each instance holds all thirteen references.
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
import com.bank.creditdnepr.view.KeyboardNewDesignView;
import com.bank.creditdnepr.view.PinView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_change_card_pin: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentChangeCardPinBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the incoming view to LinearLayout, so a layout with
     * another root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Not a view but the binding of an included layout, made by CardInfoBlockBinding.bind from the
     * view found under the cardInfoBlock id.
     */
    @NonNull
    public final CardInfoBlockBinding cardInfoBlock;

    @NonNull
    public final LinearLayout llCreatePin;

    @NonNull
    public final AppCompatTextView tvCreatePinTitle;

    @NonNull
    public final AppCompatTextView tvCreatePinDescription;

    @NonNull
    public final LinearLayout llRepeatPin;

    @NonNull
    public final AppCompatTextView tvRepeatPinTitle;

    @NonNull
    public final AppCompatTextView tvRepeatPinDescription;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

    /**
     * Stored as the included layout's binding rather than as the raw View found under
     * progressLayout.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Private, so instances come only from bind, which checks every argument for null first;
     * arguments must follow this parameter order.
     */
    private FragmentChangeCardPinBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull CardInfoBlockBinding cardInfoBlock,
            @NonNull LinearLayout llCreatePin,
            @NonNull AppCompatTextView tvCreatePinTitle,
            @NonNull AppCompatTextView tvCreatePinDescription,
            @NonNull LinearLayout llRepeatPin,
            @NonNull AppCompatTextView tvRepeatPinTitle,
            @NonNull AppCompatTextView tvRepeatPinDescription,
            @NonNull PinView pinView,
            @NonNull KeyboardNewDesignView keyboardView,
            @NonNull ProgressBinding progressLayout) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.cardInfoBlock = cardInfoBlock;
        this.llCreatePin = llCreatePin;
        this.tvCreatePinTitle = tvCreatePinTitle;
        this.tvCreatePinDescription = tvCreatePinDescription;
        this.llRepeatPin = llRepeatPin;
        this.tvRepeatPinTitle = tvRepeatPinTitle;
        this.tvRepeatPinDescription = tvRepeatPinDescription;
        this.pinView = pinView;
        this.keyboardView = keyboardView;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params; to show the screen, a
     * caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentChangeCardPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeCardPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is what bind needs; a non-null parent still supplies that root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_change_card_pin, parent, false);
        // Attaching by hand calls addView on parent, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeCardPinBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it can still be read after a break leaves the
        // block.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // The generic result takes the declared type, so a view of another class under this id
            // fails with ClassCastException at the assignment instead of yielding null.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.cardInfoBlock;
            View cardInfoBlockView = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoBlockView == null) {
                break missingId;
            }
            // Runs only after the null check, so CardInfoBlockBinding.bind never receives null;
            // anything it throws leaves this method unchanged.
            CardInfoBlockBinding cardInfoBlock = CardInfoBlockBinding.bind(cardInfoBlockView);

            id = R.id.llCreatePin;
            LinearLayout llCreatePin = ViewBindings.findChildViewById(rootView, id);
            if (llCreatePin == null) {
                break missingId;
            }

            id = R.id.tvCreatePinTitle;
            AppCompatTextView tvCreatePinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePinTitle == null) {
                break missingId;
            }

            id = R.id.tvCreatePinDescription;
            AppCompatTextView tvCreatePinDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePinDescription == null) {
                break missingId;
            }

            id = R.id.llRepeatPin;
            LinearLayout llRepeatPin = ViewBindings.findChildViewById(rootView, id);
            if (llRepeatPin == null) {
                break missingId;
            }

            id = R.id.tvRepeatPinTitle;
            AppCompatTextView tvRepeatPinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatPinTitle == null) {
                break missingId;
            }

            id = R.id.tvRepeatPinDescription;
            AppCompatTextView tvRepeatPinDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatPinDescription == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.keyboardView;
            KeyboardNewDesignView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            ProgressBinding progressLayout = ProgressBinding.bind(progressLayoutView);

            // Reached only when all twelve lookups succeeded; the cast to LinearLayout happens
            // here, after every child was found.
            return new FragmentChangeCardPinBinding((LinearLayout) rootView, clToolBar, ivBack, cardInfoBlock, llCreatePin, tvCreatePinTitle, tvCreatePinDescription, llRepeatPin, tvRepeatPinTitle, tvRepeatPinDescription, pinView, keyboardView, progressLayout);
        }
        // Reached only through a break. Lookup order decides what is reported: if ivBack and
        // keyboardView are both absent, the ivBack check breaks first and only ivBack is named, in
        // full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
