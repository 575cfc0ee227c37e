/*
 * Binds the card PIN entry screen. inflate builds the layout, and bind looks up six required
 * children of the root in a fixed order. bind wraps two of them, cardInfo and progress, in their
 * own bindings because they are included layouts. A missing id stops bind with a
 * NullPointerException that names it; otherwise the public constructor stores the found views and
 * getRoot returns the ConstraintLayout root.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bank.creditdnepr.view.KeyboardNewDesignView;
import com.bank.creditdnepr.view.PinView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_enter_card_pin: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterCardPinBinding implements ViewBinding {
    /**
     * bind casts the given root to ConstraintLayout, so the layout's top view must be of that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardInfoBlockBinding cardInfo;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores its arguments without checking them; bind is the path that checks each one before
     * calling it.
     */
    public FragmentEnterCardPinBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardInfoBlockBinding cardInfo,
            @NonNull KeyboardNewDesignView keyboardView,
            @NonNull PinView pinView,
            @NonNull ProgressBinding progress,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cardInfo = cardInfo;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
        this.progress = progress;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterCardPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterCardPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent only to get layout params for it; it is added to parent
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_enter_card_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterCardPinBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.cardInfo;
            View cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }
            // cardInfo is an included layout, so the found view is wrapped by
            // CardInfoBlockBinding.bind before the next id is checked.
            CardInfoBlockBinding binding_cardInfo = CardInfoBlockBinding.bind(cardInfo);

            id = R.id.keyboardView;
            KeyboardNewDesignView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.pinView;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.progress;
            // Typed as a plain View because it is only passed on to ProgressBinding.bind, which
            // wraps the included overlay.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new FragmentEnterCardPinBinding((ConstraintLayout) rootView, binding_cardInfo, keyboardView, pinView, binding_progress, scrollView, title);
        }
        // After a break, id holds the first missing id. For example, if pinView is absent,
        // cardInfo and keyboardView were found and the message names pinView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
