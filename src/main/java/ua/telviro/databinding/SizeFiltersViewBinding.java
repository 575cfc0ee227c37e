/*
 * Binds the size_filters_view layout, whose views are merged into a caller-supplied parent instead
 * of having their own root. inflate adds the clear icon, the SizeFilterFlowLayout and the title
 * text into parent and binds parent, so getRoot returns the caller's view. The root is never cast,
 * so any View holding those three children by id can be bound.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.size.SizeFilterFlowLayout;
import ua.telviro.ui.view.MKTextView;

public final class SizeFiltersViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clearSizeFilter;

  @NonNull
  public final SizeFilterFlowLayout sizeFilterFlowLayout;

  @NonNull
  public final MKTextView title;

  private SizeFiltersViewBinding(@NonNull View rootView, @NonNull ImageView clearSizeFilter,
      @NonNull SizeFilterFlowLayout sizeFilterFlowLayout, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.clearSizeFilter = clearSizeFilter;
    this.sizeFilterFlowLayout = sizeFilterFlowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check is needed because the annotation alone does not stop a null at run
    // time, and the views need a parent to land in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches whenever parent is non-null, which the check above guarantees.
    // Binding parent then finds the newly added children.
    inflater.inflate(R.layout.size_filters_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SizeFiltersViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups go clear_size_filter, then size_filter_flow_layout, then title. If the flow layout
    // and title are both absent, only size_filter_flow_layout is reported.
    missingId: {
      id = R.id.clear_size_filter;
      ImageView clearSizeFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearSizeFilter == null) {
        break missingId;
      }

      id = R.id.size_filter_flow_layout;
      SizeFilterFlowLayout sizeFilterFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterFlowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SizeFiltersViewBinding(rootView, clearSizeFilter, sizeFilterFlowLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
