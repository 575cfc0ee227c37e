/*
 * Wraps the payment row, a LinearLayout holding one MKTextView, as a typed holder. inflate builds
 * the view tree and passes it to bind, which finds the payment text or throws a
 * NullPointerException naming its resource id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MKTextView paymentText;

    private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull MKTextView paymentText) {
        this.rootView = rootView;
        this.paymentText = paymentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens separately so that
        // bind always receives the row's own root rather than the parent. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.payment_text;
            MKTextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws a
            // ClassCastException.
            return new ItemPaymentBinding((LinearLayout) rootView, paymentText);
        }
        // Reached only when the labelled block is left early, so id holds payment_text, the single
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
