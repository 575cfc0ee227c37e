/*
 * Wraps the wish-list delete dialog layout, whose root is a DeleteWishListDialog view, exposing
 * its title, message, scrollable content and two buttons as typed final fields. Both inflate
 * overloads end in bind, which casts the root first and then checks the five children in a fixed
 * order. The binding is built only when all are present; otherwise bind throws, naming the missing
 * ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.dialogs.DeleteWishListDialog;
import ua.telviro.ui.view.MKTextView;

public final class WishListDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final DeleteWishListDialog rootView;

  /**
   * The same object as the root, exposed under the root's own ID.
   */
  @NonNull
  public final DeleteWishListDialog callMeBackView;

  @NonNull
  public final MKTextView closeButton;

  @NonNull
  public final MKTextView deleteButton;

  @NonNull
  public final ScrollView deleteWishListDialogContent;

  @NonNull
  public final MKTextView deleteWishListDialogMessage;

  @NonNull
  public final MKTextView deleteWishListDialogTitle;

  /**
   * Private; instances come only from bind after each child has passed its null check.
   */
  private WishListDeleteDialogBinding(@NonNull DeleteWishListDialog rootView,
      @NonNull DeleteWishListDialog callMeBackView, @NonNull MKTextView closeButton,
      @NonNull MKTextView deleteButton, @NonNull ScrollView deleteWishListDialogContent,
      @NonNull MKTextView deleteWishListDialogMessage,
      @NonNull MKTextView deleteWishListDialogTitle) {
    this.rootView = rootView;
    this.callMeBackView = callMeBackView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.deleteWishListDialogContent = deleteWishListDialogContent;
    this.deleteWishListDialogMessage = deleteWishListDialogMessage;
    this.deleteWishListDialogTitle = deleteWishListDialogTitle;
  }

  @Override
  @NonNull
  public DeleteWishListDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the dialog's root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog root is what gets bound; attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wish_list_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListDeleteDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root's own ID cannot be found among its children, so it is taken by cast. This runs
      // before id is first assigned, so a root of the wrong type throws ClassCastException here
      // rather than reaching the missing-ID message.
      DeleteWishListDialog callMeBackView = (DeleteWishListDialog) rootView;

      // From here on id is set before each lookup, so a break leaves it holding the ID of the
      // absent view.
      id = R.id.close_button;
      MKTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MKTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The ScrollView that holds the dialog's content.
      id = R.id.delete_wish_list_dialog_content;
      ScrollView deleteWishListDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (deleteWishListDialogContent == null) {
        break missingId;
      }

      id = R.id.delete_wish_list_dialog_message;
      MKTextView deleteWishListDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteWishListDialogMessage == null) {
        break missingId;
      }

      id = R.id.delete_wish_list_dialog_title;
      MKTextView deleteWishListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteWishListDialogTitle == null) {
        break missingId;
      }

      // The root is cast again for the root field; both fields refer to the same object.
      return new WishListDeleteDialogBinding((DeleteWishListDialog) rootView, callMeBackView,
          closeButton, deleteButton, deleteWishListDialogContent, deleteWishListDialogMessage,
          deleteWishListDialogTitle);
    }
    // Only a break lands here; the failed ID's resource name is built into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
