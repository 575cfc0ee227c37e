/*
 * Concrete binding for discount_value_view that writes discountValue into a text view that has no
 * id. Construction maps the layout into an eight-slot array: slot 0 is the root DiscountValueView,
 * slot 1 is the text view without an id, and slots 2 to 7 are the views listed in sViewsWithIds.
 * Changes are tracked in mDirtyFlags. setDiscountValue and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears the bits under the same lock, then sets the text if
 * either bit was set.
 */
package ua.telviro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;

public class DiscountValueViewBindingImpl extends DiscountValueViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array passed to the private constructor,
        // which casts each index to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discount_value_container, 2);
        sViewsWithIds.put(R.id.discount_container, 3);
        sViewsWithIds.put(R.id.discount_value_divider, 4);
        sViewsWithIds.put(R.id.countdown_image, 5);
        sViewsWithIds.put(R.id.count_down, 6);
        sViewsWithIds.put(R.id.campaign_time_end, 7);
    }
    @NonNull
    private final ua.telviro.ui.view.MKTextView mboundView1;

    public DiscountValueViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiscountValueViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ua.telviro.ui.view.MKTextView) bindings[7]
            , (ua.telviro.ui.view.CountDownLabel) bindings[6]
            , (ua.telviro.ui.view.MKImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (ua.telviro.ui.view.MKTextView) bindings[4]
            , (ua.telviro.ui.products.views.DiscountValueView) bindings[0]
            );
        this.discountValueView.setTag(null);
        this.mboundView1 = (ua.telviro.ui.view.MKTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. executeBindings treats it like a discountValue
                // change, so the text is set from the current value, which is null right after
                // construction.
                mDirtyFlags = 0x2L;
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
        // 2 is the generated id of the discountValue variable
        if (2 == variableId) {
            setDiscountValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountValue(@Nullable String DiscountValue) {
        this.mDiscountValue = DiscountValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same id that setVariable accepts, so observers of the discountValue property
        // hear of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountValue = mDiscountValue;
        // 0x3 covers both flags: a new discountValue (0x1) or an invalidateAll (0x2). With 0x1
        // read, 0x1 & 0x3 is nonzero and the text view is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, discountValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountValue
        flag 1 (0x2L): null
    flag mapping end*/
}
