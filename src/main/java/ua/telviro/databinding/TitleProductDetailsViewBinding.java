/*
 * Binds the product-details title bar layout to typed fields for its eight children, including the
 * share and wishlist containers and a toolbar shadow view. inflate creates the tree, attaches it
 * to a parent if asked, and passes it to bind. bind finds each child by id in a fixed order. The
 * first lookup that fails stops the process with a NullPointerException naming that id's resource.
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

/**
 * A view binding class for a layout <code>/res/layout/title_product_details_view.xml</code>.
 */
public final class TitleProductDetailsViewBinding implements ViewBinding {
    /**
     * Root of the tree, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final ImageView imageUp;

    @NonNull
    public final LinearLayout mkTitleContent;

    @NonNull
    public final LinearLayout productShare;

    @NonNull
    public final LinearLayout productWishlist;

    @NonNull
    public final MKTextView textTitle;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Typed as plain View, so the layout may use any view class for the element with this id.
     */
    @NonNull
    public final View toolbarShadow;

    /**
     * Only bind calls this, after all eight lookups succeed, so no field is null in a built
     * instance.
     */
    private TitleProductDetailsViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout iconLayout, @NonNull ImageView imageUp,
            @NonNull LinearLayout mkTitleContent, @NonNull LinearLayout productShare,
            @NonNull LinearLayout productWishlist, @NonNull MKTextView textTitle,
            @NonNull LinearLayout titleLayout, @NonNull View toolbarShadow) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.imageUp = imageUp;
        this.mkTitleContent = mkTitleContent;
        this.productShare = productShare;
        this.productWishlist = productWishlist;
        this.textTitle = textTitle;
        this.titleLayout = titleLayout;
        this.toolbarShadow = toolbarShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleProductDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleProductDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The parent only shapes layout params, and addView
        // performs the attachment.
        View root = inflater.inflate(R.layout.title_product_details_view, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleProductDetailsViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.icon_layout;
            // findChildViewById searches descendants of the root only and returns null when the id
            // is absent.
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.image_up;
            ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
            if (imageUp == null) {
                break missingId;
            }

            id = R.id.mk_title_content;
            LinearLayout mkTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (mkTitleContent == null) {
                break missingId;
            }

            id = R.id.product_share;
            LinearLayout productShare = ViewBindings.findChildViewById(rootView, id);
            if (productShare == null) {
                break missingId;
            }

            id = R.id.product_wishlist;
            LinearLayout productWishlist = ViewBindings.findChildViewById(rootView, id);
            if (productWishlist == null) {
                break missingId;
            }

            id = R.id.text_title;
            MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_shadow;
            // No narrower type is required for the shadow, so any view found with this id is
            // accepted.
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new TitleProductDetailsViewBinding((LinearLayout) rootView, iconLayout, imageUp,
                    mkTitleContent, productShare, productWishlist, textTitle, titleLayout,
                    toolbarShadow);
        }
        // Turns the numeric id into its "package:type/name" form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
