/*
 * Binds the views of the new_item_product_content_image_x3b layout to typed fields under a
 * RoundedLayout root. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind checks five children by id and builds the immutable holder. A missing child stops the
 * process with an exception that names its resource id.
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

public final class NewItemProductContentImageX3bBinding implements ViewBinding
{
    /**
     * Private and final. It is reachable only through getRoot and always holds the view passed to
     * bind.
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

    private NewItemProductContentImageX3bBinding(@NonNull RoundedLayout rootView,
            @NonNull ImageView buttonWishlist, @NonNull MKTextView discountValue,
            @NonNull View preLoadingItemImg, @NonNull ProductItemViewPager productImagePreviewList,
            @NonNull LinearLayout productListItemStickersContainer)
    {
        this.rootView = rootView;
        this.buttonWishlist = buttonWishlist;
        this.discountValue = discountValue;
        this.preLoadingItemImg = preLoadingItemImg;
        this.productImagePreviewList = productImagePreviewList;
        this.productListItemStickersContainer = productListItemStickersContainer;
    }

    @Override
    @NonNull
    public RoundedLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static NewItemProductContentImageX3bBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Convenience form with no parent. The root is left detached, and its XML layout params
        // are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewItemProductContentImageX3bBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false so that the returned view is the inflated root, not the parent.
        // Attaching is done separately below when it is asked for.
        View root = inflater.inflate(R.layout.new_item_product_content_image_x3b, parent, false);
        // attachToParent true with a null parent fails at addView. Callers that attach must supply
        // a parent.
        if(attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemProductContentImageX3bBinding bind(@NonNull View rootView)
    {
        // Stops at the first missing child view and reports its id.
        int id;
        // id always holds the id of the lookup in progress. Breaking out of this labelled block
        // therefore leaves the failing id for the message below, and later views are not checked.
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

            // A ClassCastException is raised here if the root is not a RoundedLayout. This only
            // happens once every child lookup has passed.
            return new NewItemProductContentImageX3bBinding((RoundedLayout) rootView, buttonWishlist,
                    discountValue, preLoadingItemImg, productImagePreviewList,
                    productListItemStickersContainer);
        }
        // The message carries the resource name, not the raw integer. For example, a missing
        // stickers container is reported with its full name ending in
        // id/product_list_item_stickers_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
