/*
 * Turns an inflated dialog_my_cards view tree into a typed holder of nine child views: a blur
 * view, a toolbar with its title, close icon and my-cards entry, two recycler views and an
 * open-card button with its text. inflate feeds bind, which finds each id below the root in a
 * fixed order. The binding is built only when all nine are found; otherwise bind throws a
 * NullPointerException that names the first missing id. Every field is final and set once, in the
 * private constructor.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_my_cards: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BottomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView myCardsButton;

    @NonNull
    public final ImageView ivClose;

    /**
     * cardsRecycler and recyclerView are distinct ids of the same class, so mixing them up still
     * compiles.
     */
    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final MaterialButton btnOpenCard;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, reached only through bind. Parameter order must follow the new call there; with
     * three TextView and two RecyclerView parameters, a swap still compiles.
     */
    private BottomDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull TextView titleText,
            @NonNull TextView myCardsButton,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView cardsRecycler,
            @NonNull MaterialButton btnOpenCard,
            @NonNull TextView buttonText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.clToolBar = clToolBar;
        this.titleText = titleText;
        this.myCardsButton = myCardsButton;
        this.ivClose = ivClose;
        this.cardsRecycler = cardsRecycler;
        this.btnOpenCard = btnOpenCard;
        this.buttonText = buttonText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.dialog_my_cards, whose name differs from the class's. attachToRoot is
        // false so the layout's own root comes back for bind, and with it the parent's
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_my_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            // Searches below rootView only. A view found under R.id.blurView but of another class
            // fails the implied cast with ClassCastException rather than the null check.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.myCardsButton;
            TextView myCardsButton = ViewBindings.findChildViewById(rootView, id);
            if (myCardsButton == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.cardsRecycler;
            RecyclerView cardsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cardsRecycler == null) {
                break missingId;
            }

            id = R.id.btnOpenCard;
            MaterialButton btnOpenCard = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCard == null) {
                break missingId;
            }

            id = R.id.buttonText;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout.
            return new BottomDialogBinding((LinearLayout) rootView, blurView, clToolBar, titleText, myCardsButton, ivClose, cardsRecycler, btnOpenCard, buttonText, recyclerView);
        }
        // Example: if ivClose is absent, id still equals R.id.ivClose, so the message names
        // ivClose and the four lookups from cardsRecycler to recyclerView never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
