/*
 * Concrete binding for the info layout, built in one pass. The static table maps fifteen view ids
 * to slots, mapBindings fills a 16-slot array with the root at slot 0, and the private constructor
 * casts each slot to its field. The layout has no variables or observed fields, so the dirty flag
 * only tracks whether a rebind was requested since the last executeBindings.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;

public class NewItemProductAllContentInfoX2BindingImpl extends NewItemProductAllContentInfoX2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 follow this order. Slot 0 is the root LinearLayout, which becomes
        // itemProductDescriptionContentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regular_price_with_nortazo_card, 1);
        sViewsWithIds.put(R.id.text_old_price, 2);
        sViewsWithIds.put(R.id.text_price, 3);
        sViewsWithIds.put(R.id.nortazo_card_price, 4);
        sViewsWithIds.put(R.id.nortazo_card_price_icon, 5);
        sViewsWithIds.put(R.id.button_buy, 6);
        sViewsWithIds.put(R.id.button_buy_image_view, 7);
        sViewsWithIds.put(R.id.buttons_layout, 8);
        sViewsWithIds.put(R.id.product_list_info_promo, 9);
        sViewsWithIds.put(R.id.product_list_promo_text, 10);
        sViewsWithIds.put(R.id.count_down_campaign, 11);
        sViewsWithIds.put(R.id.black_info_container, 12);
        sViewsWithIds.put(R.id.black_info_title, 13);
        sViewsWithIds.put(R.id.black_info_icon, 14);
        sViewsWithIds.put(R.id.product_name_full, 15);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewItemProductAllContentInfoX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NewItemProductAllContentInfoX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since nothing here is observed. Each cast must match
        // the view class at that slot in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (ua.telviro.ui.view.MKImageView) bindings[14]
                , (ua.telviro.ui.view.MKTextView) bindings[13]
                , (android.widget.FrameLayout) bindings[6]
                , (ua.telviro.ui.view.MKImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (ua.telviro.ui.view.CountDownLabel) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
                , (ua.telviro.ui.view.MKTextView) bindings[4]
                , (ua.telviro.ui.view.MKImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (ua.telviro.ui.view.MKTextView) bindings[10]
                , (ua.telviro.ui.view.MKTextView) bindings[15]
                , (ua.telviro.ui.view.MKTextView) bindings[1]
                , (ua.telviro.ui.view.MKTextView) bindings[2]
                , (ua.telviro.ui.view.MKTextView) bindings[3]
        );
        this.itemProductDescriptionContentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist, so every id and value is ignored and the call still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are written here.
            mDirtyFlags = 0;
        }
    }
}
