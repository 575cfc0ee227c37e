/*
 * Inflates the size-type filter value row and binds its LinearLayout root. Two required
 * MKTextViews are bound with it, one for a count and one for a title. bind finds the count text
 * first, then the title text. It returns the binding only when both exist; otherwise it throws
 * with the resource name of the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemFilterSizeTypeValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id item_filter_size_type_count_text. Code that fills this row writes to the view
   * held here.
   */
  @NonNull
  public final MKTextView itemFilterSizeTypeCountText;

  @NonNull
  public final MKTextView itemFilterSizeTypeTitleText;

  private ItemFilterSizeTypeValueBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView itemFilterSizeTypeCountText,
      @NonNull MKTextView itemFilterSizeTypeTitleText) {
    this.rootView = rootView;
    this.itemFilterSizeTypeCountText = itemFilterSizeTypeCountText;
    this.itemFilterSizeTypeTitleText = itemFilterSizeTypeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeTypeValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeTypeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Adding the view to parent is a separate
    // step.
    View root = inflater.inflate(R.layout.item_filter_size_type_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeTypeValueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides the message. If both views are missing, only
    // item_filter_size_type_count_text is named, because the block exits at the first failure.
    missingId: {
      id = R.id.item_filter_size_type_count_text;
      MKTextView itemFilterSizeTypeCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterSizeTypeCountText == null) {
        break missingId;
      }

      id = R.id.item_filter_size_type_title_text;
      MKTextView itemFilterSizeTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterSizeTypeTitleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the top element of the layout is a
      // LinearLayout.
      return new ItemFilterSizeTypeValueBinding((LinearLayout) rootView,
          itemFilterSizeTypeCountText, itemFilterSizeTypeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
