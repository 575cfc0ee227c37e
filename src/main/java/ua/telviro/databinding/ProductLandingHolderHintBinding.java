/*
 * Binds the product_landing_hint layout's container, icon, label and left line to typed fields,
 * with a ProductSectionHintHolder as root. inflate builds the layout and passes its root to bind.
 * bind looks up the four children in order and either returns a complete binding or throws, naming
 * the first id it could not find.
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
import ua.telviro.ui.product.landing.sections.hint.ProductSectionHintHolder;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Only bind creates instances, and every field refers to a view inside the one tree that was
 * bound.
 */
public final class ProductLandingHolderHintBinding implements ViewBinding {
    @NonNull
    private final ProductSectionHintHolder rootView;

    @NonNull
    public final LinearLayout hintContainer;

    @NonNull
    public final MKImageView hintIcon;

    @NonNull
    public final MKTextView hintLabel;

    /**
     * Typed as plain View, so the layout may use any View class under this id.
     */
    @NonNull
    public final View hintLeftLine;

    private ProductLandingHolderHintBinding(@NonNull ProductSectionHintHolder rootView,
            @NonNull LinearLayout hintContainer, @NonNull MKImageView hintIcon,
            @NonNull MKTextView hintLabel, @NonNull View hintLeftLine) {
        this.rootView = rootView;
        this.hintContainer = hintContainer;
        this.hintIcon = hintIcon;
        this.hintLabel = hintLabel;
        this.hintLeftLine = hintLeftLine;
    }

    @Override
    @NonNull
    public ProductSectionHintHolder getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingHolderHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the XML root are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingHolderHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root, not the parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.product_landing_holder_hint, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingHolderHintBinding bind(@NonNull View rootView) {
        // After a break, id holds the last id tried, which is the one whose view was absent.
        int id;
        missingId: {
            id = R.id.hint_container;
            LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
            if (hintContainer == null) {
                break missingId;
            }

            id = R.id.hint_icon;
            MKImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
            if (hintIcon == null) {
                break missingId;
            }

            id = R.id.hint_label;
            MKTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            id = R.id.hint_left_line;
            // Lookup covers only descendants of the root and yields null when the id is absent.
            View hintLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (hintLeftLine == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the layout root is not a
            // ProductSectionHintHolder.
            return new ProductLandingHolderHintBinding((ProductSectionHintHolder) rootView, hintContainer,
                    hintIcon, hintLabel, hintLeftLine);
        }
        // Example: a layout lacking hint_icon stops at that lookup, so the message ends with a
        // name of the form package:id/hint_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
