/*
 * Extends the base preview binding for the price filter. It adds an open-all control, a
 * RangeSlider, and two MKEditText fields for the lower and upper price. The constructor calls
 * super first, so the shared name, count and list fields are bound before the price ones. unbind
 * clears the price fields and then delegates to super.unbind, which checks and clears its own
 * separate target reference.
 */
package ua.telviro.ui.products.filter.updated.view.preview.price;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.slider.RangeSlider;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated_ViewBinding;
import ua.telviro.ui.view.MKEditText;

public class FilterPricePreviewLayoutUpdated_ViewBinding extends FilterPreviewLayoutUpdated_ViewBinding {
  /**
   * Separate from the parent's private target; both point at the same object until each unbind
   * clears its own copy.
   */
  private FilterPricePreviewLayoutUpdated target;

  @UiThread
  public FilterPricePreviewLayoutUpdated_ViewBinding(FilterPricePreviewLayoutUpdated target) {
    this(target, target);
  }

  @UiThread
  public FilterPricePreviewLayoutUpdated_ViewBinding(FilterPricePreviewLayoutUpdated target, View source) {
    super(target, source);

    this.target = target;

    target.openAllTypeFilter = Utils.findRequiredView(source, R.id.open_all_type_filter, "field 'openAllTypeFilter'");
    target.priceRangeSlider = Utils.findRequiredViewAsType(source, R.id.price_range_slider, "field 'priceRangeSlider'", RangeSlider.class);
    // Fills the lower-bound field from the price_from id; priceMaxEditText below uses price_to.
    target.priceMinEditText = Utils.findRequiredViewAsType(source, R.id.price_from_edit_text, "field 'priceMinEditText'", MKEditText.class);
    target.priceMaxEditText = Utils.findRequiredViewAsType(source, R.id.price_to_edit_text, "field 'priceMaxEditText'", MKEditText.class);
  }

  @Override
  public void unbind() {
    FilterPricePreviewLayoutUpdated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openAllTypeFilter = null;
    target.priceRangeSlider = null;
    target.priceMinEditText = null;
    target.priceMaxEditText = null;

    // Runs last so the base fields are cleared too; leaving it out would keep the base binding's
    // fields and target set.
    super.unbind();
  }
}
