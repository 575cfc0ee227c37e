/*
 * Concrete binding for the similar-content info layout. Its public constructor maps the inflated
 * tree into a 14-slot array using the ID table built below. It then casts each slot into the
 * parent's fields and marks the binding dirty. No variables are stored here, so executeBindings
 * only clears the dirty flags.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public class NewItemProductSimilarContentInfoX1BindingImpl extends NewItemProductSimilarContentInfoX1Binding {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view IDs and values are slot indexes in the array that mapBindings returns. No
        // ID here maps to slot 0; that slot reaches the constructor as
        // itemProductDescriptionContentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regular_price_with_nortazo_card, 1);
        sViewsWithIds.put(R.id.text_old_price, 2);
        sViewsWithIds.put(R.id.text_price, 3);
        sViewsWithIds.put(R.id.nortazo_card_price, 4);
        sViewsWithIds.put(R.id.nortazo_card_price_icon, 5);
        sViewsWithIds.put(R.id.buttons_layout, 6);
        sViewsWithIds.put(R.id.product_list_info_promo, 7);
        sViewsWithIds.put(R.id.product_list_promo_text, 8);
        sViewsWithIds.put(R.id.count_down_campaign, 9);
        sViewsWithIds.put(R.id.product_name_full, 10);
        sViewsWithIds.put(R.id.sale_status, 11);
        sViewsWithIds.put(R.id.product_list_rating_bar_container, 12);
        sViewsWithIds.put(R.id.product_list_raiting, 13);
    }

    public NewItemProductSimilarContentInfoX1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest index in sViewsWithIds, so slots 0 through 13 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewItemProductSimilarContentInfoX1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot from sViewsWithIds: R.id.buttons_layout was stored with 6, so
        // bindings[6] becomes buttonsLayout. The leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (CountDownLabel) bindings[9]
            , (LinearLayout) bindings[0]
            , (MKTextView) bindings[4]
            , (MKImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (MKTextView) bindings[8]
            , (MKTextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (MKTextView) bindings[10]
            , (MKTextView) bindings[1]
            , (MKTextView) bindings[11]
            , (MKTextView) bindings[2]
            , (MKTextView) bindings[3]
            );
        // Clears the tag left on this view for mapping. setRootTag then records this binding on
        // root so the binding can be found from the view later.
        this.itemProductDescriptionContentLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned. This
        // call lowers it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any non-zero value makes hasPendingBindings report true
                // until executeBindings runs.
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
            // Every variableId is reported as set, and nothing is stored, so calls have no effect
            // on the views.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 1 during construction through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
