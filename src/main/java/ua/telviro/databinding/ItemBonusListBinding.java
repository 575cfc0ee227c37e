/*
 * Binds the item_bonus_list layout, whose root is a CheckableFrameLayout, and exposes the
 * MKTextView with id textItem inside it. Either inflate overload passes the new tree to bind. bind
 * throws a NullPointerException naming textItem when that child is absent, and a
 * ClassCastException when the root is another type.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.CheckableFrameLayout;
import ua.telviro.ui.view.MKTextView;

public final class ItemBonusListBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final MKTextView textItem;

  private ItemBonusListBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull MKTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Not attaching here keeps the returned view
    // the CheckableFrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_bonus_list, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.textItem;
      MKTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The root is cast only after textItem is found, so a missing child is reported ahead of a
      // wrong root type.
      return new ItemBonusListBinding((CheckableFrameLayout) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
