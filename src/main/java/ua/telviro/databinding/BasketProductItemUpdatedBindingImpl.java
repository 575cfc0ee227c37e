/*
 * Concrete binding for basket_product_item_updated. The constructor maps the root and fourteen
 * id'd views into one array, hands the views to the parent class, tags the root with this binding
 * and requests a first bind. Dirty state is kept in mDirtyFlags under a lock on this:
 * invalidateAll sets it and executeBindings clears it.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.basket.update.BasketProductItemUpdated;

public class BasketProductItemUpdatedBindingImpl extends BasketProductItemUpdatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so the ids take slots 1 to 14 and mapBindings
        // is asked for 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basket_item_img_content_layout, 1);
        sViewsWithIds.put(R.id.image_product, 2);
        sViewsWithIds.put(R.id.text_name, 3);
        sViewsWithIds.put(R.id.count_down_campaign, 4);
        sViewsWithIds.put(R.id.product_quantity_pane, 5);
        sViewsWithIds.put(R.id.price_container, 6);
        sViewsWithIds.put(R.id.text_price, 7);
        sViewsWithIds.put(R.id.text_nortazo_card_price, 8);
        sViewsWithIds.put(R.id.sold_mask_view, 9);
        sViewsWithIds.put(R.id.sold_view, 10);
        sViewsWithIds.put(R.id.prolong_view, 11);
        sViewsWithIds.put(R.id.count_down_product, 12);
        sViewsWithIds.put(R.id.add_wishlist, 13);
        sViewsWithIds.put(R.id.remove, 14);
    }
    @NonNull
    private final BasketProductItemUpdated mboundView0;

    public BasketProductItemUpdatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BasketProductItemUpdatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.telviro.ui.view.MKImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ua.telviro.ui.view.CountDownLabel) bindings[4]
            , (ua.telviro.ui.view.CountDownLabel) bindings[12]
            , (ua.telviro.ui.view.MKImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (ua.telviro.ui.basket.update.ProductQuantityPaneUpdated) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (ua.telviro.ui.view.MKImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (ua.telviro.ui.view.MKTextView) bindings[10]
            , (ua.telviro.ui.view.MKTextView) bindings[8]
            , (ua.telviro.ui.view.MKTextView) bindings[3]
            , (ua.telviro.ui.view.MKTextView) bindings[7]
            );
        // The root in slot 0 must be a BasketProductItemUpdated view; clearing its tag drops the
        // layout marker after mapping, and setRootTag stores this binding on root so it can be
        // found from the view again.
        this.mboundView0 = (ua.telviro.ui.basket.update.BasketProductItemUpdated) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, and until executeBindings resets the flags
                // hasPendingBindings returns true.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count passed up is 0, so no
        // change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
