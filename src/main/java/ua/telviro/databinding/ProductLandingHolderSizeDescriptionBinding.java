/*
 * Binds the product_landing_holder_size_description layout, whose ProductSizeDescriptionItem root
 * holds a single description text view. inflate passes the inflated root to bind. bind either
 * returns a binding with that text view or throws, naming the missing id.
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
import ua.telviro.ui.product.landing.sections.size.description.ProductSizeDescriptionItem;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderSizeDescriptionBinding implements ViewBinding {
    @NonNull
    private final ProductSizeDescriptionItem rootView;

    @NonNull
    public final MKTextView sizeDescriptionTextView;

    private ProductLandingHolderSizeDescriptionBinding(@NonNull ProductSizeDescriptionItem rootView,
            @NonNull MKTextView sizeDescriptionTextView) {
        this.rootView = rootView;
        this.sizeDescriptionTextView = sizeDescriptionTextView;
    }

    @Override
    @NonNull
    public ProductSizeDescriptionItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingHolderSizeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's XML layout params are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingHolderSizeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root view that bind casts; attaching is
        // done separately.
        View root = inflater.inflate(R.layout.product_landing_holder_size_description, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingHolderSizeDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the only break out of this block happens when the text view is
        // absent.
        missingId: {
            id = R.id.size_description_text_view;
            // Searches only below the root; null means no descendant has the id.
            MKTextView sizeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (sizeDescriptionTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ProductSizeDescriptionItem.
            return new ProductLandingHolderSizeDescriptionBinding((ProductSizeDescriptionItem) rootView,
                    sizeDescriptionTextView);
        }
        // The message takes a name of the form package:id/size_description_text_view, resolved
        // from the id kept in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
