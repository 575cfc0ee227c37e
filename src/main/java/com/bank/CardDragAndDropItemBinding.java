/*
 * Inflates the draggable card item layout and resolves its child views into final fields, so
 * callers reach them without repeated lookups. inflate looks up six required children in turn, one
 * nested null check per view, and builds the binding only when every one is found; otherwise it
 * throws with the resource name of the first missing view. The drag icon and info block are
 * checked for presence but not kept, so only the logo, balance, name and number views and the root
 * are exposed.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

public final class CardDragAndDropItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCardLogo;
    @NonNull
    public final AppCompatTextView cardNumber;
    @NonNull
    public final AppCompatTextView cardName;
    @NonNull
    public final AppCompatTextView tvCardBalance;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public static CardDragAndDropItemBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent) {
        // Passing false leaves the view detached: parent only supplies layout parameters, and the
        // caller must attach root itself.
        View root = inflater.inflate(R.layout.layout_my_card_drag_and_drop_item, parent, false);
        // id is reassigned before each lookup so that, when one returns null, it still holds the
        // id of the missing view, which the error message below reads.
        int id = R.id.ivCardLogo;
        AppCompatImageView ivCardLogo = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
        if (ivCardLogo != null) {
            id = R.id.ivDragAndDrop;
            AppCompatImageView dndIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, id);
            if (dndIcon != null) {
                id = R.id.mcvDepositInfoBlock;
                MaterialCardView infoBlock = (MaterialCardView)ViewBindings.findChildViewById(root, id);
                if (infoBlock != null) {
                    id = R.id.tvCardBalance;
                    AppCompatTextView tvCardBalance = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                    if (tvCardBalance != null) {
                        id = R.id.tvCardName;
                        AppCompatTextView cardName = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                        if (cardName != null) {
                            // This id is resolved through ua.telviro.R, not through the R class
                            // imported above.
                            id = ua.telviro.R.id.tvCardNumber;
                            AppCompatTextView cardNumber = (AppCompatTextView)ViewBindings.findChildViewById(root, id);
                            if (cardNumber != null) {
                                // root is cast to ConstraintLayout, so a layout whose root is
                                // another view type throws ClassCastException here.
                                return new CardDragAndDropItemBinding((ConstraintLayout)root, ivCardLogo, tvCardBalance, cardName, cardNumber);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the saved id is turned into its resource name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Stores the views exactly as given, without null checks.
     */
    public CardDragAndDropItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCardLogo, @NonNull AppCompatTextView tvCardBalance, @NonNull AppCompatTextView cardName, @NonNull AppCompatTextView cardNumber) {
        this.rootView = rootView;
        this.ivCardLogo = ivCardLogo;
        this.tvCardBalance = tvCardBalance;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return (View)rootView;
    }
}
