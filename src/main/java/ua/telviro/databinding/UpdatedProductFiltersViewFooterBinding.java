/*
 * Binds the updated_product_filters_view_footer layout, whose root is a FiltersFooterItem holding
 * two FrameLayout children. Both inflate overloads hand the inflated root to bind. bind finds the
 * two children by ID in order and throws a NullPointerException naming the first one that is
 * missing. Otherwise it casts the root and stores all three views.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.FiltersFooterItem;

public final class UpdatedProductFiltersViewFooterBinding implements ViewBinding {
  @NonNull
  private final FiltersFooterItem rootView;

  @NonNull
  public final FrameLayout filtersViewColumnsBtnOne;

  @NonNull
  public final FrameLayout filtersViewColumnsBtnTwo;

  private UpdatedProductFiltersViewFooterBinding(@NonNull FiltersFooterItem rootView,
      @NonNull FrameLayout filtersViewColumnsBtnOne, @NonNull FrameLayout filtersViewColumnsBtnTwo) {
    this.rootView = rootView;
    this.filtersViewColumnsBtnOne = filtersViewColumnsBtnOne;
    this.filtersViewColumnsBtnTwo = filtersViewColumnsBtnTwo;
  }

  @Override
  @NonNull
  public FiltersFooterItem getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedProductFiltersViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedProductFiltersViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.updated_product_filters_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedProductFiltersViewFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the first lookup fails, id still holds R.id.filters_view_columns_btn_one, so the second
    // button is never searched for and the error names the first.
    missingId: {
      id = R.id.filters_view_columns_btn_one;
      FrameLayout filtersViewColumnsBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewColumnsBtnOne == null) {
        break missingId;
      }

      id = R.id.filters_view_columns_btn_two;
      FrameLayout filtersViewColumnsBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewColumnsBtnTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FiltersFooterItem, even if both
      // children were found.
      return new UpdatedProductFiltersViewFooterBinding((FiltersFooterItem) rootView,
          filtersViewColumnsBtnOne, filtersViewColumnsBtnTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
