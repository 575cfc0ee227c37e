/*
 * Wraps the selected-filters header layout, whose root is a SelectedFiltersHeaderView containing a
 * clear text view, a LinearLayout container and a RecyclerView. Both inflate overloads end in
 * bind, which resolves the three children in a fixed order. If every one is present, bind casts
 * the root twice to fill getRoot and selectedHeaderContainer. A missing child ends binding with
 * NullPointerException naming that child's resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.header.SelectedFiltersHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class FilterSelectedHeaderBinding implements ViewBinding {
  @NonNull
  private final SelectedFiltersHeaderView rootView;

  @NonNull
  public final MKTextView filtersHeaderClean;

  @NonNull
  public final LinearLayout headerSelectedContainer;

  @NonNull
  public final RecyclerView selectedFiltersRecyclerView;

  /**
   * Holds the same view as getRoot(), not a child.
   */
  @NonNull
  public final SelectedFiltersHeaderView selectedHeaderContainer;

  private FilterSelectedHeaderBinding(@NonNull SelectedFiltersHeaderView rootView,
      @NonNull MKTextView filtersHeaderClean, @NonNull LinearLayout headerSelectedContainer,
      @NonNull RecyclerView selectedFiltersRecyclerView,
      @NonNull SelectedFiltersHeaderView selectedHeaderContainer) {
    this.rootView = rootView;
    this.filtersHeaderClean = filtersHeaderClean;
    this.headerSelectedContainer = headerSelectedContainer;
    this.selectedFiltersRecyclerView = selectedFiltersRecyclerView;
    this.selectedHeaderContainer = selectedHeaderContainer;
  }

  @Override
  @NonNull
  public SelectedFiltersHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. The addView call below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_selected_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectedHeaderBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run in the order clean text, container, then list. The first null leaves the block,
    // so later children are never searched and id names the first absent one.
    missingId: {
      id = R.id.filters_header_clean;
      MKTextView filtersHeaderClean = ViewBindings.findChildViewById(rootView, id);
      if (filtersHeaderClean == null) {
        break missingId;
      }

      id = R.id.header_selected_container;
      LinearLayout headerSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectedContainer == null) {
        break missingId;
      }

      id = R.id.selected_filters_recycler_view;
      RecyclerView selectedFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      SelectedFiltersHeaderView selectedHeaderContainer = (SelectedFiltersHeaderView) rootView;

      return new FilterSelectedHeaderBinding((SelectedFiltersHeaderView) rootView,
          filtersHeaderClean, headerSelectedContainer, selectedFiltersRecyclerView,
          selectedHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
