/*
 * Binds the supplier tab item layout. inflate builds the view from its layout resource, may add it
 * to a parent, and passes it to bind. bind finds the tab label and unread count text views under
 * the LinearLayout root. It checks tab_text before unreadCount, and the first one it cannot find
 * ends binding with a NullPointerException naming that id.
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

public final class ChatsSupplierTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView tabText;

  @NonNull
  public final MKTextView unreadCount;

  private ChatsSupplierTabItemBinding(@NonNull LinearLayout rootView, @NonNull MKTextView tabText,
      @NonNull MKTextView unreadCount) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsSupplierTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsSupplierTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is false, so the returned view
    // stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.chats_supplier_tab_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsSupplierTabItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.tab_text;
      // findChildViewById casts the found view to MKTextView. If a view of another class carries
      // this id, the result is a ClassCastException, not a break to the error.
      MKTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      MKTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ChatsSupplierTabItemBinding((LinearLayout) rootView, tabText, unreadCount);
    }
    // id still holds the lookup that failed. If unreadCount is absent, the message names
    // unreadCount even though tab_text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
