/*
 * Inflates the updated filter-list row and binds its LinearLayout root. Four required descendants
 * are bound as well: an ImageView checkbox, a nested LinearLayout item, and the textItem and title
 * MKTextViews. Each inflate path goes through bind. bind checks the ids in a fixed order and
 * throws as soon as one is absent, reporting that id's resource name. When all are present, it
 * returns a binding that holds all four.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemFilterListUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * A nested LinearLayout found by id among the root's descendants. getRoot does not return it.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final MKTextView textItem;

  @NonNull
  public final MKTextView title;

  private ItemFilterListUpdatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull LinearLayout item, @NonNull MKTextView textItem, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.item = item;
    this.textItem = textItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to parent. Whether
    // it joins parent is decided by the flag below.
    View root = inflater.inflate(R.layout.item_filter_list_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListUpdatedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Breaking out leaves id set to the failed lookup. Only the first missing view in the order
    // checkbox, item, textItem, title is reported, even if later ones are missing too.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.textItem;
      MKTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other top element type fails the cast.
      return new ItemFilterListUpdatedBinding((LinearLayout) rootView, checkbox, item, textItem,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
