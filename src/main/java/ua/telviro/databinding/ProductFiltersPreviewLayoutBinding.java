/*
 * Binds the product_filters_preview_layout layout, whose root is itself a FilterPreviewLayout
 * holding an arrow image and three texts for name, count and details. Both inflate overloads build
 * that root and hand it to bind. bind looks up the arrow, count and details, casts the root, and
 * then looks up the name. It throws if any of the four children is missing.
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

public final class ProductFiltersPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FilterPreviewLayout rootView;

  @NonNull
  public final ImageView filterPreviewArrow;

  @NonNull
  public final MKTextView filterPreviewCount;

  @NonNull
  public final MKTextView filterPreviewDetails;

  /**
   * Same object as rootView: bind casts the root once for this field and once for the private
   * root.
   */
  @NonNull
  public final FilterPreviewLayout filterPreviewLayout;

  @NonNull
  public final MKTextView filterPreviewName;

  private ProductFiltersPreviewLayoutBinding(@NonNull FilterPreviewLayout rootView,
      @NonNull ImageView filterPreviewArrow, @NonNull MKTextView filterPreviewCount,
      @NonNull MKTextView filterPreviewDetails, @NonNull FilterPreviewLayout filterPreviewLayout,
      @NonNull MKTextView filterPreviewName) {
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
  public static ProductFiltersPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFiltersPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is its own root, and it is then added to parent
    // only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.product_filters_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFiltersPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so whichever lookup breaks out leaves id naming that
    // view for the message.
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

      // The cast sits after three lookups, so a root of another type with arrow, count and details
      // present throws ClassCastException here, while a root missing one of those first gets the
      // missing-view error.
      FilterPreviewLayout filterPreviewLayout = (FilterPreviewLayout) rootView;

      // For example, a root with every child but filter_preview_name passes the cast above and
      // then exits with id set to filter_preview_name.
      id = R.id.filter_preview_name;
      MKTextView filterPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewName == null) {
        break missingId;
      }

      return new ProductFiltersPreviewLayoutBinding((FilterPreviewLayout) rootView, filterPreviewArrow,
          filterPreviewCount, filterPreviewDetails, filterPreviewLayout, filterPreviewName);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
