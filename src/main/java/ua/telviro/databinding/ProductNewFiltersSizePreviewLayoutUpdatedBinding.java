/*
 * Binds the size filter preview layout, whose root is a FilterSizePreviewLayoutUpdated, to typed
 * fields. These are its count and name labels, the open-all row, the selected-filters list, the
 * show-all container, and a table-type row with its container, name and title. The inflate
 * overloads create the view tree and delegate to bind, or an existing tree goes to bind directly.
 * bind must find all nine children before the private constructor stores them, so every field of a
 * built binding is non-null.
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
import ua.telviro.ui.products.filter.updated.view.preview.size.FilterSizePreviewLayoutUpdated;
import ua.telviro.ui.view.MKTextView;

public final class ProductNewFiltersSizePreviewLayoutUpdatedBinding implements ViewBinding {
  /**
   * Holds the same object as filterPreviewLayout, since both come from the single view passed to
   * bind.
   */
  @NonNull
  private final FilterSizePreviewLayoutUpdated rootView;

  @NonNull
  public final MKTextView filterPreviewCount;

  @NonNull
  public final FilterSizePreviewLayoutUpdated filterPreviewLayout;

  @NonNull
  public final MKTextView filterPreviewName;

  @NonNull
  public final RelativeLayout openAllTypeFilter;

  @NonNull
  public final RecyclerView selectedPreviewFiltersRecyclerView;

  @NonNull
  public final LinearLayout showAllFilterItems;

  @NonNull
  public final RelativeLayout tableTypeContainer;

  @NonNull
  public final MKTextView tableTypeName;

  @NonNull
  public final MKTextView tableTypeTitle;

  private ProductNewFiltersSizePreviewLayoutUpdatedBinding(@NonNull FilterSizePreviewLayoutUpdated rootView,
      @NonNull MKTextView filterPreviewCount, @NonNull FilterSizePreviewLayoutUpdated filterPreviewLayout,
      @NonNull MKTextView filterPreviewName, @NonNull RelativeLayout openAllTypeFilter,
      @NonNull RecyclerView selectedPreviewFiltersRecyclerView,
      @NonNull LinearLayout showAllFilterItems, @NonNull RelativeLayout tableTypeContainer,
      @NonNull MKTextView tableTypeName, @NonNull MKTextView tableTypeTitle) {
    this.rootView = rootView;
    this.filterPreviewCount = filterPreviewCount;
    this.filterPreviewLayout = filterPreviewLayout;
    this.filterPreviewName = filterPreviewName;
    this.openAllTypeFilter = openAllTypeFilter;
    this.selectedPreviewFiltersRecyclerView = selectedPreviewFiltersRecyclerView;
    this.showAllFilterItems = showAllFilterItems;
    this.tableTypeContainer = tableTypeContainer;
    this.tableTypeName = tableTypeName;
    this.tableTypeTitle = tableTypeTitle;
  }

  @Override
  @NonNull
  public FilterSizePreviewLayoutUpdated getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and stays detached.
   */
  @NonNull
  public static ProductNewFiltersSizePreviewLayoutUpdatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNewFiltersSizePreviewLayoutUpdatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes layout params.
    // Attachment happens below when requested.
    View root = inflater.inflate(R.layout.product_new_filters_size_preview_layout_updated, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNewFiltersSizePreviewLayoutUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, ending with the three table-type views. id is set before
    // each lookup, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.filter_preview_count;
      MKTextView filterPreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewCount == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only beneath the
      // root. A root of another type throws ClassCastException here, once filter_preview_count has
      // been found.
      FilterSizePreviewLayoutUpdated filterPreviewLayout = (FilterSizePreviewLayoutUpdated) rootView;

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

      id = R.id.table_type_container;
      RelativeLayout tableTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableTypeContainer == null) {
        break missingId;
      }

      id = R.id.table_type_name;
      MKTextView tableTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tableTypeName == null) {
        break missingId;
      }

      id = R.id.table_type_title;
      MKTextView tableTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTypeTitle == null) {
        break missingId;
      }

      return new ProductNewFiltersSizePreviewLayoutUpdatedBinding((FilterSizePreviewLayoutUpdated) rootView,
          filterPreviewCount, filterPreviewLayout, filterPreviewName, openAllTypeFilter,
          selectedPreviewFiltersRecyclerView, showAllFilterItems, tableTypeContainer, tableTypeName,
          tableTypeTitle);
    }
    // Reports the resource name of the failing id. For example, if table_type_name and
    // table_type_title are both missing, the message names table_type_name, which is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
