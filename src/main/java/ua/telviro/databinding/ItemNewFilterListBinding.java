/*
 * Binds item_new_filter_list: a LinearLayout root with a nested LinearLayout item, four text views
 * and an ImageView checkbox. Callers inflate through either overload or pass an inflated root to
 * bind. bind checks the six children in a fixed order and throws on the first absent one, so an
 * existing instance has all six set. The field names, IDs and lookup order match
 * ItemNewFilterListBinding's sibling ItemNewFilterListUpdatedBinding, which inflates a different
 * layout resource.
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

public final class ItemNewFilterListBinding implements ViewBinding {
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
   * Private, so only bind constructs an instance, and only after all six lookups succeed.
   */
  private ItemNewFilterListBinding(@NonNull LinearLayout rootView,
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
  public static ItemNewFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_new_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFilterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bigTextItem, checkbox, count, item, textItem, title, and id tracks the current
    // one. With both count and title missing, the message names count and title is never looked
    // up.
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

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemNewFilterListBinding((LinearLayout) rootView, bigTextItem, checkbox, count,
          item, textItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
