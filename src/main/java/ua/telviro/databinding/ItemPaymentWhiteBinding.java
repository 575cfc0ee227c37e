/*
 * Wraps the white payment row, a LinearLayout with an icon and a text, and exposes both as typed
 * fields. inflate creates the tree and delegates to bind. bind checks for the icon first and then
 * the text, builds the holder when both exist, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemPaymentWhiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final MKTextView paymentText;

    /**
     * Only bind calls this, and only after every required child has been found, so no field of a
     * built holder is null.
     */
    private ItemPaymentWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView paymentIcon,
                                    @NonNull MKTextView paymentText) {
        this.rootView = rootView;
        this.paymentIcon = paymentIcon;
        this.paymentText = paymentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentWhiteBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done below so that bind
        // always gets this row's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_payment_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentWhiteBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The icon is checked before the text, so if both are missing the error names
            // payment_icon.
            id = R.id.payment_icon;
            ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.payment_text;
            MKTextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) {
                break missingId;
            }

            return new ItemPaymentWhiteBinding((LinearLayout) rootView, paymentIcon, paymentText);
        }
        // Converts the numeric id left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
