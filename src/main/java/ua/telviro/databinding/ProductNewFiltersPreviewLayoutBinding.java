/*
 * Binds the filter preview row, whose root is a FilterPreviewLayout holding an arrow image, a
 * count text, a details text and a name text. inflate builds the root and hands it to bind. bind
 * resolves the four children and exposes the root twice: once through getRoot and once as the
 * public filterPreviewLayout field. A child that cannot be found stops binding with a
 * NullPointerException naming its ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.FilterPreviewLayout;
import ua.telviro.ui.view.MKTextView;

public final class ProductNewFiltersPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FilterPreviewLayout rootView;

  @NonNull
  public final ImageView filterPreviewArrow;

  @NonNull
  public final MKTextView filterPreviewCount;

  @NonNull
  public final MKTextView filterPreviewDetails;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root rather than by a child
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final FilterPreviewLayout filterPreviewLayout;

  @NonNull
  public final MKTextView filterPreviewName;

  private ProductNewFiltersPreviewLayoutBinding(@NonNull FilterPreviewLayout rootView,
      @NonNull ImageView filterPreviewArrow, @NonNull MKTextView filterPreviewCount,
      @NonNull MKTextView filterPreviewDetails,
      @NonNull FilterPreviewLayout filterPreviewLayout, @NonNull MKTextView filterPreviewName) {
    this.rootView = rootView;
    this.filterPreviewArrow = filterPreviewArrow;
    this.filterPreviewCount = filterPreviewCount;
    this.filterPreviewDetails = filterPreviewDetails;
    this.filterPreviewLayout = filterPreviewLayout;
    this.filterPreviewName = filterPreviewName;
  }

  @Override
  @NonNull
  public FilterPreviewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductNewFiltersPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNewFiltersPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.product_new_filters_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNewFiltersPreviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_preview_arrow;
      ImageView filterPreviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewArrow == null) {
        break missingId;
      }

      id = R.id.filter_preview_count;
      MKTextView filterPreviewCount = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewCount == null) {
        break missingId;
      }

      id = R.id.filter_preview_details;
      MKTextView filterPreviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewDetails == null) {
        break missingId;
      }

      // No lookup and no break here; the root is reused, so a wrong root type throws
      // ClassCastException instead of the missing-view error. Because this line runs after three
      // lookups, a missing arrow, count or details child is reported first.
      FilterPreviewLayout filterPreviewLayout = (FilterPreviewLayout) rootView;

      id = R.id.filter_preview_name;
      MKTextView filterPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewName == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so the first and fifth arguments are
      // the same reference.
      return new ProductNewFiltersPreviewLayoutBinding((FilterPreviewLayout) rootView,
          filterPreviewArrow, filterPreviewCount, filterPreviewDetails, filterPreviewLayout,
          filterPreviewName);
    }
    // For example, if all other children exist but filter_preview_name does not, id still holds
    // that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
