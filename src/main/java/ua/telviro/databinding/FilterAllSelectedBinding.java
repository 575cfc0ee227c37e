/*
 * Wraps the all-selected-filters layout, whose root is an AllSelectedFiltersView holding a
 * FlexboxLayout and a count text view. Inflation goes through bind, which casts the root and then
 * resolves both children in order. It throws NullPointerException naming the first child not
 * found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.preview.all.AllSelectedFiltersView;
import ua.telviro.ui.view.MKTextView;

public final class FilterAllSelectedBinding implements ViewBinding {
  @NonNull
  private final AllSelectedFiltersView rootView;

  /**
   * Same object as the root returned by getRoot(), not a child view.
   */
  @NonNull
  public final AllSelectedFiltersView allSelectedContainer;

  @NonNull
  public final FlexboxLayout allSelectedFiltersFlexboxLayout;

  @NonNull
  public final MKTextView selectedAllFiltersCount;

  private FilterAllSelectedBinding(@NonNull AllSelectedFiltersView rootView,
      @NonNull AllSelectedFiltersView allSelectedContainer,
      @NonNull FlexboxLayout allSelectedFiltersFlexboxLayout,
      @NonNull MKTextView selectedAllFiltersCount) {
    this.rootView = rootView;
    this.allSelectedContainer = allSelectedContainer;
    this.allSelectedFiltersFlexboxLayout = allSelectedFiltersFlexboxLayout;
    this.selectedAllFiltersCount = selectedAllFiltersCount;
  }

  @Override
  @NonNull
  public AllSelectedFiltersView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAllSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAllSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.filter_all_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAllSelectedBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of another type throws ClassCastException
    // rather than the missing-view exception.
    AllSelectedFiltersView allSelectedContainer = (AllSelectedFiltersView) rootView;

    int id;
    // Lookups run in field order. If both children are absent, id still holds the flexbox ID when
    // the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.all_selected_filters_flexbox_Layout;
      FlexboxLayout allSelectedFiltersFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (allSelectedFiltersFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.selected_all_filters_count;
      MKTextView selectedAllFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedAllFiltersCount == null) {
        break missingId;
      }

      return new FilterAllSelectedBinding((AllSelectedFiltersView) rootView, allSelectedContainer,
          allSelectedFiltersFlexboxLayout, selectedAllFiltersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
