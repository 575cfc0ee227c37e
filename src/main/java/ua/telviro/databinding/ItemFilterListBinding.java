/*
 * Inflates a filter-list row and binds its LinearLayout root with four required descendants: a
 * checkbox ImageView, an inner LinearLayout called item, and two MKTextViews. inflate hands the
 * new view to bind. bind resolves the children in the order checkbox, item, textItem, title, then
 * either returns a binding holding all four or throws with the resource name of the first one
 * absent.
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

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * A LinearLayout found below the root by id. It is separate from rootView, which only getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final MKTextView textItem;

  @NonNull
  public final MKTextView title;

  private ItemFilterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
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
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to parent solely by the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The found views are local to this block, so the constructor runs only after all four lookups
    // succeed. For example, if textItem is missing, id holds R.id.textItem when the break lands,
    // and the message names it.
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

      // Assumes the layout's top element is a LinearLayout.
      return new ItemFilterListBinding((LinearLayout) rootView, checkbox, item, textItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
