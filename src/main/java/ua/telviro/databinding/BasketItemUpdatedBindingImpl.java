/*
 * Concrete binding for basket_item_updated. On construction it collects the root and sixteen id'd
 * views into one array, passes them to the parent class, tags the root with this binding and
 * schedules a first bind. basketList can be set through setBasketList or through setVariable.
 * Dirty state lives in mDirtyFlags, guarded by synchronizing on this. executeBindings only clears
 * that state, so no view is written from the basket list.
 */
package ua.telviro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.basket.update.BasketItemUpdated;

public class BasketItemUpdatedBindingImpl extends BasketItemUpdatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 16 and the array needs 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.supplier_info_layout, 1);
        sViewsWithIds.put(R.id.supplier_name, 2);
        sViewsWithIds.put(R.id.image_up, 3);
        sViewsWithIds.put(R.id.list_basket, 4);
        sViewsWithIds.put(R.id.bottom_button_container, 5);
        sViewsWithIds.put(R.id.total_products_count, 6);
        sViewsWithIds.put(R.id.old_price, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.nortazo_card_price_container, 9);
        sViewsWithIds.put(R.id.nortazo_card_price_button, 10);
        sViewsWithIds.put(R.id.nortazo_card_price, 11);
        sViewsWithIds.put(R.id.first_buy_badge_basket, 12);
        sViewsWithIds.put(R.id.basket_secondary_view, 13);
        sViewsWithIds.put(R.id.basket_main_view, 14);
        sViewsWithIds.put(R.id.checkout_button_view, 15);
        sViewsWithIds.put(R.id.checkout_button, 16);
    }
    @NonNull
    private final BasketItemUpdated mboundView0;

    public BasketItemUpdatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 17 entries placed according to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BasketItemUpdatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.telviro.ui.basket.update.BasketMainButtonView) bindings[14]
            , (ua.telviro.ui.basket.update.BasketSecondaryButtonView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (ua.telviro.ui.view.MKButton) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (ua.telviro.ui.view.MKTextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (ua.telviro.ui.view.MKTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ua.telviro.ui.view.MKTextView) bindings[7]
            , (ua.telviro.ui.view.MKTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (ua.telviro.ui.view.MKTextView) bindings[2]
            , (ua.telviro.ui.view.MKTextView) bindings[6]
            );
        // The root in slot 0 is cast to BasketItemUpdated, so the layout's top element must be
        // that view; clearing its tag drops the layout marker after mapping, and setRootTag stores
        // this binding on root so it can be found from the view again.
        this.mboundView0 = (ua.telviro.ui.basket.update.BasketItemUpdated) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags; a non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 2;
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
        // 1 is the id of the basketList variable
        if (1 == variableId) {
            // The cast throws ClassCastException if variable is not a BasketList, while null
            // passes through.
            setBasketList((ua.telviro.data.rest.entities.api2.BasketList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasketList(@Nullable ua.telviro.data.rest.entities.api2.BasketList basketList) {
        this.mBasketList = basketList;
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
