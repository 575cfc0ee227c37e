/*
 * Binds the price filter preview layout, whose root is a FilterPricePreviewLayoutUpdated, to typed
 * fields for its count and name labels, the open-all row, the show-all container, two price edit
 * texts and a range slider. The inflate overloads build the tree and delegate to bind, or a caller
 * can pass an existing tree to bind. bind resolves every required child before the private
 * constructor stores them, so a binding never holds a null view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class ProductNewFiltersPricePreviewLayoutUpdatedBinding implements ViewBinding {
  /**
   * Holds the same object as filterPreviewLayout, since both come from the view given to bind.
   */
  @NonNull
  private final FilterPricePreviewLayoutUpdated rootView;

  @NonNull
  public final MKTextView filterPreviewCount;

  @NonNull
  public final FilterPricePreviewLayoutUpdated filterPreviewLayout;

  @NonNull
  public final MKTextView filterPreviewName;

  @NonNull
  public final RelativeLayout openAllTypeFilter;

  @NonNull
  public final MKEditText priceFromEditText;

  /**
   * This class only hands out the slider and the two price edit texts; it keeps no link between
   * their values.
   */
  @NonNull
  public final RangeSlider priceRangeSlider;

  @NonNull
  public final MKEditText priceToEditText;

  @NonNull
  public final LinearLayout showAllFilterItems;

  private ProductNewFiltersPricePreviewLayoutUpdatedBinding(@NonNull FilterPricePreviewLayoutUpdated rootView,
      @NonNull MKTextView filterPreviewCount, @NonNull FilterPricePreviewLayoutUpdated filterPreviewLayout,
      @NonNull MKTextView filterPreviewName, @NonNull RelativeLayout openAllTypeFilter,
      @NonNull MKEditText priceFromEditText, @NonNull RangeSlider priceRangeSlider,
      @NonNull MKEditText priceToEditText, @NonNull LinearLayout showAllFilterItems) {
    this.rootView = rootView;
    this.filterPreviewCount = filterPreviewCount;
    this.filterPreviewLayout = filterPreviewLayout;
    this.filterPreviewName = filterPreviewName;
    this.openAllTypeFilter = openAllTypeFilter;
    this.priceFromEditText = priceFromEditText;
    this.priceRangeSlider = priceRangeSlider;
    this.priceToEditText = priceToEditText;
    this.showAllFilterItems = showAllFilterItems;
  }

  @Override
  @NonNull
  public FilterPricePreviewLayoutUpdated getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ProductNewFiltersPricePreviewLayoutUpdatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNewFiltersPricePreviewLayoutUpdatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.product_new_filters_price_preview_layout_updated, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNewFiltersPricePreviewLayoutUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: count, name, open-all, from, slider, to, show-all. id is
    // updated before each lookup, so a break leaves id holding the first missing view.
    missingId: {
      id = R.id.filter_preview_count;
      MKTextView filterPreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewCount == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only beneath
      // it. A root of another type fails here with ClassCastException, and only after
      // filter_preview_count was found.
      FilterPricePreviewLayoutUpdated filterPreviewLayout = (FilterPricePreviewLayoutUpdated) rootView;

      id = R.id.filter_preview_name;
      MKTextView filterPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewName == null) {
        break missingId;
      }

      id = R.id.open_all_type_filter;
      RelativeLayout openAllTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (openAllTypeFilter == null) {
        break missingId;
      }

      id = R.id.price_from_edit_text;
      MKEditText priceFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceFromEditText == null) {
        break missingId;
      }

      id = R.id.price_range_slider;
      RangeSlider priceRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSlider == null) {
        break missingId;
      }

      id = R.id.price_to_edit_text;
      MKEditText priceToEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceToEditText == null) {
        break missingId;
      }

      id = R.id.show_all_filter_items;
      LinearLayout showAllFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (showAllFilterItems == null) {
        break missingId;
      }

      return new ProductNewFiltersPricePreviewLayoutUpdatedBinding((FilterPricePreviewLayoutUpdated) rootView,
          filterPreviewCount, filterPreviewLayout, filterPreviewName, openAllTypeFilter,
          priceFromEditText, priceRangeSlider, priceToEditText, showAllFilterItems);
    }
    // Builds the error text from the resource name of the failing id. For example, if both
    // price_from_edit_text and price_to_edit_text are absent, the message names
    // price_from_edit_text because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
