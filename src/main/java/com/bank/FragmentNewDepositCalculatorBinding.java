package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_new_deposit_calculator: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNewDepositCalculatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTermValue;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialCardView mcvContent;

    @NonNull
    public final MaterialCardView cardSender;

    @NonNull
    public final AppCompatTextView tvPercentPayValue;

    @NonNull
    public final AppCompatTextView tvPercentRate;

    private FragmentNewDepositCalculatorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTermValue,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialCardView mcvContent,
            @NonNull MaterialCardView cardSender,
            @NonNull AppCompatTextView tvPercentPayValue,
            @NonNull AppCompatTextView tvPercentRate) {
        this.rootView = rootView;
        this.tvTermValue = tvTermValue;
        this.scrollView = scrollView;
        this.mcvContent = mcvContent;
        this.cardSender = cardSender;
        this.tvPercentPayValue = tvPercentPayValue;
        this.tvPercentRate = tvPercentRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDepositCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDepositCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_deposit_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDepositCalculatorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTermValue;
            AppCompatTextView tvTermValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTermValue == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.mcvContent;
            MaterialCardView mcvContent = ViewBindings.findChildViewById(rootView, id);
            if (mcvContent == null) {
                break missingId;
            }

            id = R.id.cardSender;
            MaterialCardView cardSender = ViewBindings.findChildViewById(rootView, id);
            if (cardSender == null) {
                break missingId;
            }

            id = R.id.tvPercentPayValue;
            AppCompatTextView tvPercentPayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentPayValue == null) {
                break missingId;
            }

            id = R.id.tvPercentRate;
            AppCompatTextView tvPercentRate = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentRate == null) {
                break missingId;
            }

            return new FragmentNewDepositCalculatorBinding((LinearLayout) rootView, tvTermValue, scrollView, mcvContent, cardSender, tvPercentPayValue, tvPercentRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
