/*
 * View binding for a row laid out in a ConstraintLayout, with a title text view and a value text
 * view. The constructor only stores the three views, and getRoot hands back the layout.
 */
package com.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * All three views must already be inflated and non-null, because nothing is looked up here.
     */
    public ConstraintItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
