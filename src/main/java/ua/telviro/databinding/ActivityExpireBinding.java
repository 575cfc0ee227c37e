/*
 * Binds a layout rooted at a LinearLayout with three MKTextView children: go-to-basket, product
 * description and product name. All creation passes through bind, which returns a binding only
 * when the three lookups succeed and otherwise throws. Fields are therefore never null once a
 * binding exists.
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

public final class ActivityExpireBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MKTextView goToBasket;

    @NonNull
    public final MKTextView productDescription;

    @NonNull
    public final MKTextView productName;

    /**
     * All three fields share the MKTextView type, so swapping arguments here or in bind would
     * compile and silently cross the views. The order is goToBasket, productDescription,
     * productName.
     */
    private ActivityExpireBinding(@NonNull LinearLayout rootView, @NonNull MKTextView goToBasket,
            @NonNull MKTextView productDescription, @NonNull MKTextView productName) {
        this.rootView = rootView;
        this.goToBasket = goToBasket;
        this.productDescription = productDescription;
        this.productName = productName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the root bind expects. With attachToParent
        // true the root is added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_expire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpireBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this block at the first null carries the current id to the exception below. With
        // go_to_basket present but product_description missing, the message names
        // product_description.
        missingId: {
            id = R.id.go_to_basket;
            MKTextView goToBasket = ViewBindings.findChildViewById(rootView, id);
            if (goToBasket == null) {
                break missingId;
            }

            id = R.id.product_description;
            MKTextView productDescription = ViewBindings.findChildViewById(rootView, id);
            if (productDescription == null) {
                break missingId;
            }

            id = R.id.product_name;
            MKTextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            return new ActivityExpireBinding((LinearLayout) rootView, goToBasket,
                    productDescription, productName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
