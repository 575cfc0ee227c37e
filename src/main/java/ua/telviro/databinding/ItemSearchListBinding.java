/*
 * Binds a view inflated from item_search_list, whose root is a LinearLayout with two required
 * MKTextView children, textItem and textItem2. The inflate overloads create the view and pass it
 * to bind, which looks up each child by id and either returns an instance with both fields set or
 * throws naming the first child it could not find.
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

public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView textItem;

  @NonNull
  public final MKTextView textItem2;

  private ItemSearchListBinding(@NonNull LinearLayout rootView, @NonNull MKTextView textItem,
      @NonNull MKTextView textItem2) {
    this.rootView = rootView;
    this.textItem = textItem;
    this.textItem2 = textItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // textItem is searched before textItem2, so when both are missing only textItem is named in
    // the message.
    missingId: {
      id = R.id.textItem;
      MKTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.textItem2;
      MKTextView textItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textItem2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ItemSearchListBinding((LinearLayout) rootView, textItem, textItem2);
    }
    // Reached only by a break, with id holding the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
