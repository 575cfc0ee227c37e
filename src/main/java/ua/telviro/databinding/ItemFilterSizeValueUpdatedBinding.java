/*
 * Inflates the updated size filter value layout, whose root is a FrameLayout. Three required
 * descendants are bound with it: a LinearLayout, a CardView and a plain TextView. Both inflate
 * overloads feed the new view to bind. bind searches for the layout, the placeholder and the text
 * in that order, then returns a binding holding all three or throws naming the first id not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class ItemFilterSizeValueUpdatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by size_filter_item_layout below the FrameLayout root. It is not the root itself.
   */
  @NonNull
  public final LinearLayout sizeFilterItemLayout;

  @NonNull
  public final CardView sizeFilterItemPlaceholder;

  /**
   * Typed as a plain TextView, unlike the MKTextView fields of the other filter bindings, so only
   * TextView members are available through it.
   */
  @NonNull
  public final TextView sizeFilterItemText;

  private ItemFilterSizeValueUpdatedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout sizeFilterItemLayout, @NonNull CardView sizeFilterItemPlaceholder,
      @NonNull TextView sizeFilterItemText) {
    this.rootView = rootView;
    this.sizeFilterItemLayout = sizeFilterItemLayout;
    this.sizeFilterItemPlaceholder = sizeFilterItemPlaceholder;
    this.sizeFilterItemText = sizeFilterItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeValueUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeValueUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root params from parent while leaving the attach
    // decision to attachToParent.
    View root = inflater.inflate(R.layout.item_filter_size_value_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeValueUpdatedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The break carries the current id to the error path. For example, with the layout and
    // placeholder present but the text missing, the message names size_filter_item_text.
    missingId: {
      id = R.id.size_filter_item_layout;
      LinearLayout sizeFilterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterItemLayout == null) {
        break missingId;
      }

      id = R.id.size_filter_item_placeholder;
      CardView sizeFilterItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterItemPlaceholder == null) {
        break missingId;
      }

      id = R.id.size_filter_item_text;
      TextView sizeFilterItemText = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterItemText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemFilterSizeValueUpdatedBinding((FrameLayout) rootView, sizeFilterItemLayout,
          sizeFilterItemPlaceholder, sizeFilterItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
