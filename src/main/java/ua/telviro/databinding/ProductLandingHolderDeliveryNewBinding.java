/*
 * Binds the product_landing_holder_delivery_new layout to typed fields, so callers reach the
 * delivery icon, name, price and hint views without repeated lookups. Either inflate overload
 * builds the layout and passes its root to bind. bind finds each required child by id and returns
 * a fully populated instance, or throws if one is absent. The root must be a
 * ProductDeliveryItemNew, which getRoot exposes. All fields are final, so an instance stays tied
 * to the one view tree it was built from.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.adapter.ProductDeliveryItemNew;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Instances come only from bind, because the constructor is private, and each public field holds a
 * child that bind has already found.
 */
public final class ProductLandingHolderDeliveryNewBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type is narrowed from View to the
     * custom root class.
     */
    @NonNull
    private final ProductDeliveryItemNew rootView;

    @NonNull
    public final MKImageView deliveryIcon;

    /**
     * bind only checks that this list exists; nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView deliveryInfoExtraHintsList;

    @NonNull
    public final MKTextView deliveryInfoHint;

    @NonNull
    public final MKTextView deliveryName;

    @NonNull
    public final LinearLayout deliveryNameContainer;

    @NonNull
    public final LinearLayout deliveryPriceContainer;

    @NonNull
    public final MKTextView deliveryPriceDot;

    @NonNull
    public final MKTextView deliveryPriceNew;

    /**
     * Stores views that bind has already checked and does no checks of its own.
     */
    private ProductLandingHolderDeliveryNewBinding(@NonNull ProductDeliveryItemNew rootView,
            @NonNull MKImageView deliveryIcon,
            @NonNull RecyclerView deliveryInfoExtraHintsList, @NonNull MKTextView deliveryInfoHint,
            @NonNull MKTextView deliveryName, @NonNull LinearLayout deliveryNameContainer,
            @NonNull LinearLayout deliveryPriceContainer, @NonNull MKTextView deliveryPriceDot,
            @NonNull MKTextView deliveryPriceNew) {
        this.rootView = rootView;
        this.deliveryIcon = deliveryIcon;
        this.deliveryInfoExtraHintsList = deliveryInfoExtraHintsList;
        this.deliveryInfoHint = deliveryInfoHint;
        this.deliveryName = deliveryName;
        this.deliveryNameContainer = deliveryNameContainer;
        this.deliveryPriceContainer = deliveryPriceContainer;
        this.deliveryPriceDot = deliveryPriceDot;
        this.deliveryPriceNew = deliveryPriceNew;
    }

    @Override
    @NonNull
    public ProductDeliveryItemNew getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductLandingHolderDeliveryNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are not applied, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLandingHolderDeliveryNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root rather than the
        // parent, which bind needs for its cast. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.product_landing_holder_delivery_new, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductLandingHolderDeliveryNewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Lookups run in
        // field order and stop at the first absence, so later ids are never checked.
        missingId: {
            id = R.id.delivery_icon;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view has the id. A view of the wrong class fails with ClassCastException at
            // the assignment.
            MKImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIcon == null) {
                break missingId;
            }

            id = R.id.delivery_info_extra_hints_list;
            RecyclerView deliveryInfoExtraHintsList = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfoExtraHintsList == null) {
                break missingId;
            }

            id = R.id.delivery_info_hint;
            MKTextView deliveryInfoHint = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfoHint == null) {
                break missingId;
            }

            id = R.id.delivery_name;
            MKTextView deliveryName = ViewBindings.findChildViewById(rootView, id);
            if (deliveryName == null) {
                break missingId;
            }

            id = R.id.delivery_name_container;
            LinearLayout deliveryNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryNameContainer == null) {
                break missingId;
            }

            id = R.id.delivery_price_container;
            LinearLayout deliveryPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceContainer == null) {
                break missingId;
            }

            id = R.id.delivery_price_dot;
            MKTextView deliveryPriceDot = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceDot == null) {
                break missingId;
            }

            id = R.id.delivery_price_new;
            MKTextView deliveryPriceNew = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceNew == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a
            // ProductDeliveryItemNew.
            return new ProductLandingHolderDeliveryNewBinding((ProductDeliveryItemNew) rootView, deliveryIcon,
                    deliveryInfoExtraHintsList, deliveryInfoHint, deliveryName, deliveryNameContainer,
                    deliveryPriceContainer, deliveryPriceDot, deliveryPriceNew);
        }
        // Example: if delivery_name is missing, id still equals R.id.delivery_name, and the
        // message ends with a name in the form package:id/delivery_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
