/*
 * Binds the filter preview layout, whose root view is a FilterPreviewLayoutUpdated, to typed
 * fields for its count and name labels, the open-all row, the selected-filters list and the
 * show-all container. The inflate overloads build the view tree and then pass it to bind, or a
 * caller can hand an existing tree to bind directly. bind looks up every required child, and the
 * private constructor only stores what it found, so a binding exists only when all views are
 * present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated;
import ua.telviro.ui.view.MKTextView;

public final class ProductNewFiltersPreviewLayoutUpdatedBinding implements ViewBinding {
  /**
   * Holds the same object as filterPreviewLayout, since both come from the one view passed to
   * bind.
   */
  @NonNull
  private final FilterPreviewLayoutUpdated rootView;

  @NonNull
  public final MKTextView filterPreviewCount;

  @NonNull
  public final FilterPreviewLayoutUpdated filterPreviewLayout;

  @NonNull
  public final MKTextView filterPreviewName;

  @NonNull
  public final RelativeLayout openAllTypeFilter;

  @NonNull
  public final RecyclerView selectedPreviewFiltersRecyclerView;

  @NonNull
  public final LinearLayout showAllFilterItems;

  private ProductNewFiltersPreviewLayoutUpdatedBinding(@NonNull FilterPreviewLayoutUpdated rootView,
      @NonNull MKTextView filterPreviewCount, @NonNull FilterPreviewLayoutUpdated filterPreviewLayout,
      @NonNull MKTextView filterPreviewName, @NonNull RelativeLayout openAllTypeFilter,
      @NonNull RecyclerView selectedPreviewFiltersRecyclerView,
      @NonNull LinearLayout showAllFilterItems) {
    this.rootView = rootView;
    this.filterPreviewCount = filterPreviewCount;
    this.filterPreviewLayout = filterPreviewLayout;
    this.filterPreviewName = filterPreviewName;
    this.openAllTypeFilter = openAllTypeFilter;
    this.selectedPreviewFiltersRecyclerView = selectedPreviewFiltersRecyclerView;
    this.showAllFilterItems = showAllFilterItems;
  }

  @Override
  @NonNull
  public FilterPreviewLayoutUpdated getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ProductNewFiltersPreviewLayoutUpdatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNewFiltersPreviewLayoutUpdatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. The add happens below, and only when it is asked for.
    View root = inflater.inflate(R.layout.product_new_filters_preview_layout_updated, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNewFiltersPreviewLayoutUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id first. On a missing view, the break therefore
    // leaves id holding the first id that failed, in the order checked here.
    missingId: {
      id = R.id.filter_preview_count;
      MKTextView filterPreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewCount == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches beneath the root.
      // A root of any other type throws ClassCastException here.
      FilterPreviewLayoutUpdated filterPreviewLayout = (FilterPreviewLayoutUpdated) rootView;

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

      id = R.id.selected_preview_filters_recycler_view;
      RecyclerView selectedPreviewFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPreviewFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_all_filter_items;
      LinearLayout showAllFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (showAllFilterItems == null) {
        break missingId;
      }

      return new ProductNewFiltersPreviewLayoutUpdatedBinding((FilterPreviewLayoutUpdated) rootView,
          filterPreviewCount, filterPreviewLayout, filterPreviewName, openAllTypeFilter,
          selectedPreviewFiltersRecyclerView, showAllFilterItems);
    }
    // Turns the failing id into its resource name for the message. For example, if
    // filter_preview_count is found but filter_preview_name is not, the message names
    // filter_preview_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
