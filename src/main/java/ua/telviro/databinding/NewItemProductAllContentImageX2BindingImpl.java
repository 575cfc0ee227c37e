/*
 * Concrete binding for the image layout: it finds the views by id, passes them to the parent
 * constructor and keeps one dirty flag. With no variables and no observed fields, a rebind only
 * clears that flag, so the class does no work beyond locating views.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;

public class NewItemProductAllContentImageX2BindingImpl extends NewItemProductAllContentImageX2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // eight ids plus the root give the size 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pre_loading_item_img, 1);
        sViewsWithIds.put(R.id.product_image_preview_list, 2);
        sViewsWithIds.put(R.id.product_list_item_stickers_container, 3);
        sViewsWithIds.put(R.id.age_restriction_view, 4);
        sViewsWithIds.put(R.id.card18plus, 5);
        sViewsWithIds.put(R.id.age_restriction_title, 6);
        sViewsWithIds.put(R.id.btn_yes, 7);
        sViewsWithIds.put(R.id.btn_no, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewItemProductAllContentImageX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 9 views, placing views by id
        // through the table above and the root RoundedLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewItemProductAllContentImageX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ua.telviro.ui.view.MKTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (ua.telviro.ui.view.MKButton) bindings[8]
                , (ua.telviro.ui.view.MKButton) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.view.View) bindings[1]
                , (ua.telviro.ui.view.RoundedLayout) bindings[0]
                , (ua.telviro.ui.products.ProductItemViewPager) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        // Clears the root's tag after mapping. setRootTag then attaches this binding to the root,
        // so a later bind on the same view can find it.
        this.productImagePreviewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, and 0x1 is the only bit this class sets.
            // hasPendingBindings returns true until executeBindings resets the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
