package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardViewBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final AppCompatTextView titleView;

    public CardViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView rootCard, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.rootCard = rootCard;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
