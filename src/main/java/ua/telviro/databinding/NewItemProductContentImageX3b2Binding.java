/*
 * Gives typed access to the child views of the new_item_product_content_image_x3b2 layout, whose
 * root must be a RoundedLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called directly on a tree that was inflated elsewhere. bind looks up each child
 * by id and only then calls the private constructor, so a caller gets either a binding with every
 * field set or an exception, never a partly filled one.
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
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class NewItemProductContentImageX3b2Binding implements ViewBinding
{
    /**
     * Set only by bind after its cast succeeds, so it is the exact view that bind received.
     */
    @NonNull
    private final RoundedLayout rootView;

    @NonNull
    public final ImageView buttonWishlist;

    @NonNull
    public final MKTextView discountValue;

    @NonNull
    public final View preLoadingItemImg;

    @NonNull
    public final ProductItemViewPager productImagePreviewList;

    @NonNull
    public final LinearLayout productListItemStickersContainer;

    private NewItemProductContentImageX3b2Binding(
            @NonNull RoundedLayout rootView, @NonNull ImageView buttonWishlist,
            @NonNull MKTextView discountValue, @NonNull View preLoadingItemImg,
            @NonNull ProductItemViewPager productImagePreviewList,
            @NonNull LinearLayout productListItemStickersContainer)
    {
        this.rootView = rootView;
        this.buttonWishlist = buttonWishlist;
        this.discountValue = discountValue;
        this.preLoadingItemImg = preLoadingItemImg;
        this.productImagePreviewList = productImagePreviewList;
        this.productListItemStickersContainer = productListItemStickersContainer;
    }

    /**
     * The return type is narrowed to RoundedLayout, so callers can use the root's own type without
     * a cast.
     */
    @Override
    @NonNull
    public RoundedLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static NewItemProductContentImageX3b2Binding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent, LayoutInflater builds no layout params for the root from the XML,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewItemProductContentImageX3b2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot stays false even when a parent is given. LayoutInflater then returns the
        // layout's own root rather than the parent, which is the view bind expects. The parent is
        // still passed so the root's layout params can be built from it.
        View root = inflater.inflate(R.layout.new_item_product_content_image_x3b2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if(attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemProductContentImageX3b2Binding bind(@NonNull View rootView)
    {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each step writes its id into id before the lookup, so a break leaves id naming the view
        // that was absent. If several views are absent, only the first in this order is reported.
        missingId:
        {
            id = R.id.button_wishlist;
            ImageView buttonWishlist = ViewBindings.findChildViewById(rootView, id);
            if(buttonWishlist == null)
            {
                break missingId;
            }

            id = R.id.discount_value;
            MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
            if(discountValue == null)
            {
                break missingId;
            }

            id = R.id.pre_loading_item_img;
            View preLoadingItemImg = ViewBindings.findChildViewById(rootView, id);
            if(preLoadingItemImg == null)
            {
                break missingId;
            }

            id = R.id.product_image_preview_list;
            ProductItemViewPager productImagePreviewList = ViewBindings.findChildViewById(rootView, id);
            if(productImagePreviewList == null)
            {
                break missingId;
            }

            id = R.id.product_list_item_stickers_container;
            LinearLayout productListItemStickersContainer = ViewBindings.findChildViewById(rootView, id);
            if(productListItemStickersContainer == null)
            {
                break missingId;
            }

            // The cast runs only after all five children are found. A root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new NewItemProductContentImageX3b2Binding((RoundedLayout) rootView, buttonWishlist,
                    discountValue, preLoadingItemImg, productImagePreviewList,
                    productListItemStickersContainer);
        }
        // Example: if discount_value is absent, getResourceName gives its full name in
        // package:type/entry form, and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
