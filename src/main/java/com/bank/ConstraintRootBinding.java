/*
 * View binding whose root is a ConstraintLayout; the constructor also takes a text view but keeps
 * only the root, which getRoot returns.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView innerUserInfoDeliveryTitle) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
