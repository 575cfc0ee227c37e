/*
 * Concrete binding for the label layout, which has no variables: setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the dirty flags. The
 * constructor maps the root's views into a two-slot array, fills the parent's fields from it, tags
 * the root, and marks everything dirty so that a rebind is requested.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.products.views.ProductInfoLabelView;
import ua.telviro.ui.view.MKTextView;

public class NewItemProductLabelBindingImpl extends NewItemProductLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root container and the text view is assigned slot 1, which is why
        // mapBindings is asked for 2 slots below.
        sViewsWithIds.put(R.id.product_label_text, 1);
    }

    public NewItemProductLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewItemProductLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProductInfoLabelView) bindings[0]
            , (MKTextView) bindings[1]
            );
        this.productLabelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because only the whole layout can be invalid; requestRebind
            // then schedules executeBindings.
            mDirtyFlags = 0x1L;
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
