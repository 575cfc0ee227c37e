/*
 * Integer range seek bar used as a price filter, receiving its `FilterController` by injection
 * when inflation finishes. Every change to the thumb values is pushed to the controller as a price
 * range. `updateView` does the reverse: it takes absolute bounds from the controller's product
 * price filter and places the selected thumbs at the controller's chosen prices. A thumb falls
 * back to its bound when no positive price is set.
 */
package ua.telviro.ui.catalogue.filter.view;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import ua.telviro.ui.catalogue.ViewScope;
import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.view.HorizontalRangeSeekBar;

public class PriceFilterView extends HorizontalRangeSeekBar<Integer> implements FilterView, HorizontalRangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

    @Inject
    FilterController mFilterController;

    public PriceFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void clearView() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // Injection precedes listener registration so the controller is in place before any
            // change callback reaches it.
            ViewScope.viewScope(getContext()).inject(this);
            setOnRangeSeekBarChangeListener(this);
        }
    }

    @Override
    public void onRangeSeekBarValuesChanged(HorizontalRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
        // Forwards each thumb change as the new minimum and maximum price.
        mFilterController.setPrice(minValue, maxValue);
    }

    @Override
    public void updateView() {
        // Does nothing when the controller has no product price filter, leaving the bar as it was.
        if (mFilterController.getProductPriceFilter() != null) {
            int rangeMinValue = mFilterController.getProductPriceFilter().first;
            int rangeMaxValue = mFilterController.getProductPriceFilter().second;
            // Bounds are set before the selected values so the `getAbsoluteMin/MaxValue` fallbacks
            // below read the new bounds.
            setRangeValues(rangeMinValue, rangeMaxValue);
            int minPrice = mFilterController.getMinPrice();
            // Zero or less means no minimum is chosen, e.g. with bounds 100 to 900 and minPrice 0
            // the thumb goes to 100.
            if (minPrice > 0) {
                setSelectedMinValue(minPrice);
            } else {
                setSelectedMinValue(getAbsoluteMinValue());
            }
            int maxPrice = mFilterController.getMaxPrice();
            // Same rule for the maximum: with bounds 100 to 900 and maxPrice 0 the thumb goes to
            // 900.
            if (maxPrice > 0) {
                setSelectedMaxValue(maxPrice);
            } else {
                setSelectedMaxValue(getAbsoluteMaxValue());
            }
        }

    }
}
