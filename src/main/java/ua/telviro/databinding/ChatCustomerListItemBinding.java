/*
 * Binds the chat_customer_list_item layout, whose root is itself a ChatsCustomerItemView, so the
 * binding exposes only that root with its specific type. inflate builds the tree and hands it to
 * bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.chat.ChatsCustomerItemView;

public final class ChatCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final ChatsCustomerItemView rootView;

  private ChatCustomerListItemBinding(@NonNull ChatsCustomerItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatsCustomerItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_customer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCustomerListItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a ChatsCustomerItemView; any other root throws
    // ClassCastException here.
    return new ChatCustomerListItemBinding((ChatsCustomerItemView) rootView);
  }
}
