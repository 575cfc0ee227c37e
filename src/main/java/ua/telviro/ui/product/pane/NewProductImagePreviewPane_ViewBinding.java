/*
 * Connects a NewProductImagePreviewPane to the views in its layout. The constructor looks up the
 * preview list, the preview view and the up image, stores them in the pane's fields, and gives the
 * wishlist button a debounced click handler that calls onWishlistClicked. Each lookup here is
 * optional, so a layout without one of these ids leaves that field null instead of failing. unbind
 * clears the fields and removes the handler, and a second call throws.
 */
package ua.telviro.ui.product.pane;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class NewProductImagePreviewPane_ViewBinding implements Unbinder {
    private NewProductImagePreviewPane target;

    /**
     * Kept here so unbind can remove the listener after the pane's wishlistBtn field has been
     * cleared; null when the layout has no wishlist button.
     */
    private View wishlistBtnView;

    @UiThread
    public NewProductImagePreviewPane_ViewBinding(NewProductImagePreviewPane target) {
        // Uses the pane itself as the search root, so its own inflated children are bound.
        this(target, target);
    }

    @UiThread
    public NewProductImagePreviewPane_ViewBinding(final NewProductImagePreviewPane target, View source) {
        this.target = target;

        target.mPhoneListPreview = Utils.findOptionalViewAsType(source, R.id.pager_preview, "field 'mPhoneListPreview'", RecyclerView.class);
        target.preview = source.findViewById(R.id.preview);
        target.imageUp = source.findViewById(R.id.product_image_up);

        View view = source.findViewById(R.id.product_preview_wishlist_btn);
        target.wishlistBtn = view;
        if (view != null) {
            wishlistBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onWishlistClicked();
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        NewProductImagePreviewPane target = this.target;
        // target is set to null just below, so this check is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneListPreview = null;
        target.preview = null;
        target.imageUp = null;
        target.wishlistBtn = null;

        if (wishlistBtnView != null) {
            wishlistBtnView.setOnClickListener(null);
            wishlistBtnView = null;
        }
    }
}
