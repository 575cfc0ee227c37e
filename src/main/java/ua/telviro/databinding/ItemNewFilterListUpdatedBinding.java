/*
 * Binds item_new_filter_list_updated to six typed child views under a LinearLayout root: four
 * MKTextViews, an ImageView checkbox and a nested LinearLayout item. Its fields, IDs and lookup
 * order are the same as ItemNewFilterListBinding, so callers can use the same field names with
 * either binding. The two classes share no type beyond ViewBinding. Both inflate overloads end in
 * bind, which throws when any child is missing.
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

public final class ItemNewFilterListUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView bigTextItem;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final MKTextView count;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final MKTextView textItem;

  @NonNull
  public final MKTextView title;

  /**
   * Only bind calls this, so each field is a view that was found under the root.
   */
  private ItemNewFilterListUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView bigTextItem, @NonNull ImageView checkbox, @NonNull MKTextView count,
      @NonNull LinearLayout item, @NonNull MKTextView textItem, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.bigTextItem = bigTextItem;
    this.checkbox = checkbox;
    this.count = count;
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
  public static ItemNewFilterListUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFilterListUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while attachToRoot stays false. attachToParent then
    // decides whether addView is called, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.item_new_filter_list_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFilterListUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If checkbox is the first missing ID, the chain stops there with id holding R.id.checkbox,
    // and the message carries that resource's name. The lookups for count, item, textItem and
    // title never run.
    missingId: {
      id = R.id.bigTextItem;
      MKTextView bigTextItem = ViewBindings.findChildViewById(rootView, id);
      if (bigTextItem == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.count;
      MKTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemNewFilterListUpdatedBinding((LinearLayout) rootView, bigTextItem, checkbox,
          count, item, textItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
