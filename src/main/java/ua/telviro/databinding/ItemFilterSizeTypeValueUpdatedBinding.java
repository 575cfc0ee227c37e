/*
 * Inflates the updated size-type filter value row, whose root is a FrameLayout. Three required
 * descendants are bound with it: count and title MKTextViews and a LinearLayout container. inflate
 * always finishes in bind. bind resolves count text, title text and container in that order,
 * builds the binding once all three are found, and otherwise throws naming the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemFilterSizeTypeValueUpdatedBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout. sizeTypeFilterContainer is a separate
   * LinearLayout inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView itemFilterSizeTypeCountText;

  @NonNull
  public final MKTextView itemFilterSizeTypeTitleText;

  /**
   * Found by the id size_type_filter_container among the root's descendants.
   */
  @NonNull
  public final LinearLayout sizeTypeFilterContainer;

  private ItemFilterSizeTypeValueUpdatedBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView itemFilterSizeTypeCountText,
      @NonNull MKTextView itemFilterSizeTypeTitleText,
      @NonNull LinearLayout sizeTypeFilterContainer) {
    this.rootView = rootView;
    this.itemFilterSizeTypeCountText = itemFilterSizeTypeCountText;
    this.itemFilterSizeTypeTitleText = itemFilterSizeTypeTitleText;
    this.sizeTypeFilterContainer = sizeTypeFilterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeTypeValueUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeTypeValueUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the FrameLayout root take parent-specific layout params without yet
    // being added to parent.
    View root = inflater.inflate(R.layout.item_filter_size_type_value_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeTypeValueUpdatedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // For example, if the title text is found but the container is not, id holds
    // R.id.size_type_filter_container when the block is left, and that name appears in the
    // exception.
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

      id = R.id.size_type_filter_container;
      LinearLayout sizeTypeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeTypeFilterContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. A LinearLayout root would
      // fail here.
      return new ItemFilterSizeTypeValueUpdatedBinding((FrameLayout) rootView,
          itemFilterSizeTypeCountText, itemFilterSizeTypeTitleText, sizeTypeFilterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
