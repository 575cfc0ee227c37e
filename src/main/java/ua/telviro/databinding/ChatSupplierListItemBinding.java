/*
 * Wraps the supplier list item layout, whose root is a ChatsSupplierItemView and which binds no
 * child views. inflate builds the view and may attach it to a parent, and bind only checks the
 * root for null and casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.chat.ChatsSupplierItemView;

public final class ChatSupplierListItemBinding implements ViewBinding {
  @NonNull
  private final ChatsSupplierItemView rootView;

  private ChatSupplierListItemBinding(@NonNull ChatsSupplierItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatsSupplierItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSupplierListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSupplierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_supplier_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSupplierListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is any other view type, this cast throws ClassCastException.
    return new ChatSupplierListItemBinding((ChatsSupplierItemView) rootView);
  }
}
