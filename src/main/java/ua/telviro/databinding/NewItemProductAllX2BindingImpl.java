/*
 * Concrete binding for the list cell that owns the two nested bindings of the included image and
 * info layouts. The static tables tell mapBindings where the includes and the id'd views sit, and
 * the constructor casts the slots and links the children to this parent. Invalidation, pending
 * checks, the lifecycle owner and rebinds all fan out from here to both children, so a caller only
 * needs to drive this outer binding. Change events from a child arrive through onFieldChange as
 * local field 0 or 1 and set a bit in the dirty flag.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;

public class NewItemProductAllX2BindingImpl extends NewItemProductAllX2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has eleven slots: 0 is the root, 1 the content layout, 2 and 3 the included
        // bindings, and 4 to 10 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 1 contains both includes: the image layout goes to slot 2
        // and the info layout to slot 3, each inflated from the named layout.
        sIncludes.setIncludes(1,
                new String[]{"new_item_product_all_content_image_x2", "new_item_product_all_content_info_x2"},
                new int[]{2, 3},
                new int[]{R.layout.new_item_product_all_content_image_x2,
                        R.layout.new_item_product_all_content_info_x2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sold_mask_view, 4);
        sViewsWithIds.put(R.id.available_sizes, 5);
        sViewsWithIds.put(R.id.sale_status, 6);
        sViewsWithIds.put(R.id.product_list_rating_bar_container, 7);
        sViewsWithIds.put(R.id.product_list_raiting, 8);
        sViewsWithIds.put(R.id.button_wishlist, 9);
        sViewsWithIds.put(R.id.wishlist_image, 10);
    }
    // dirty flag: 0x1L productImage changed, 0x2L productContent changed, 0x4L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewItemProductAllX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NewItemProductAllX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves id 0 for productImage and id 1 for productContent, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ua.telviro.ui.view.MKTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (ua.telviro.databinding.NewItemProductAllContentInfoX2Binding) bindings[3]
                , (ua.telviro.databinding.NewItemProductAllContentImageX2Binding) bindings[2]
                , (ua.telviro.ui.products.NewProductItemViewKt) bindings[0]
                , (ua.telviro.ui.view.MKTextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (ua.telviro.ui.view.MKTextView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (ua.telviro.ui.view.MKImageView) bindings[10]
        );
        this.itemProductContentLayout.setTag(null);
        // Links each child to this binding so that its rebind requests go through the parent.
        setContainedBinding(this.productContent);
        setContainedBinding(this.productImage);
        this.productItemViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, then invalidates both children before scheduling, so
            // each child's own flag is set too.
            mDirtyFlags = 0x4L;
        }
        productImage.invalidateAll();
        productContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flag. A pending child therefore keeps
        // the whole cell pending even when this flag is 0.
        if (productImage.hasPendingBindings()) {
            return true;
        }
        if (productContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Casts the sender according to its slot. Field id 0 is the only one that marks the
            // parent dirty.
            case 0:
                return onChangeProductImage((ua.telviro.databinding.NewItemProductAllContentImageX2Binding) object, fieldId);
            case 1:
                return onChangeProductContent((ua.telviro.databinding.NewItemProductAllContentInfoX2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProductImage(ua.telviro.databinding.NewItemProductAllContentImageX2Binding ProductImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductContent(ua.telviro.databinding.NewItemProductAllContentInfoX2Binding ProductContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the children's bindings after this binding's flag is cleared, image first and then
        // info.
        executeBindingsOn(productImage);
        executeBindingsOn(productContent);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so the whole cell shares one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        productImage.setLifecycleOwner(lifecycleOwner);
        productContent.setLifecycleOwner(lifecycleOwner);
    }
}
