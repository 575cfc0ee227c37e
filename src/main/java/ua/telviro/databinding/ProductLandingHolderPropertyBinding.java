/*
 * Binds the product_landing_holder_property layout, a ProductPropertyView root holding a label and
 * a value text view, to typed fields. inflate builds the layout and passes its root to bind. bind
 * casts the root, finds both text views, and either returns the binding or throws, naming the
 * missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.properties.adapter.ProductPropertyView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderPropertyBinding implements ViewBinding {
    @NonNull
    private final ProductPropertyView rootView;

    /**
     * The same object as rootView, exposed publicly under the container's id name.
     */
    @NonNull
    public final ProductPropertyView productPropertyContainer;

    @NonNull
    public final MKTextView propertyLabel;

    @NonNull
    public final MKTextView propertyValue;

    private ProductLandingHolderPropertyBinding(@NonNull ProductPropertyView rootView,
            @NonNull ProductPropertyView productPropertyContainer,
            @NonNull MKTextView propertyLabel, @NonNull MKTextView propertyValue) {
        this.rootView = rootView;
        this.productPropertyContainer = productPropertyContainer;
        this.propertyLabel = propertyLabel;
        this.propertyValue = propertyValue;
    }

    @Override
    @NonNull
    public ProductPropertyView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingHolderPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingHolderPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root itself; any attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.product_landing_holder_property, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingHolderPropertyBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another class fails with
        // ClassCastException before any id is checked. findChildViewById never returns the root
        // itself, which is why it is taken directly.
        ProductPropertyView productPropertyContainer = (ProductPropertyView) rootView;

        int id;
        // A null lookup breaks to the throw below while id still names that view, so only the
        // first missing view is reported.
        missingId: {
            id = R.id.property_label;
            MKTextView propertyLabel = ViewBindings.findChildViewById(rootView, id);
            if (propertyLabel == null) {
                break missingId;
            }

            id = R.id.property_value;
            MKTextView propertyValue = ViewBindings.findChildViewById(rootView, id);
            if (propertyValue == null) {
                break missingId;
            }

            return new ProductLandingHolderPropertyBinding((ProductPropertyView) rootView,
                    productPropertyContainer, propertyLabel, propertyValue);
        }
        // Example: without property_value, the label lookup succeeds and the second one breaks,
        // giving a message ending in package:id/property_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
