/*
 * Binds the make-public wish-list dialog layout, whose root must itself be a
 * MakePublicWishListDialog. bind first casts the root. It then finds the close and make-public
 * text views, the scrolling content, and the dialog's message and title. It stops at the first
 * absent ID with a NullPointerException that names it. The root is reachable through both getRoot
 * and callMeBackView. Both inflate overloads end in bind, so every route yields the same fully
 * resolved binding.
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
import ua.telviro.ui.favourites.dialogs.MakePublicWishListDialog;
import ua.telviro.ui.view.MKTextView;

public final class WishListMakePublicDialogBinding implements ViewBinding {
  @NonNull
  private final MakePublicWishListDialog rootView;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final MakePublicWishListDialog callMeBackView;

  @NonNull
  public final MKTextView closeButton;

  @NonNull
  public final MKTextView makePublicButton;

  /**
   * Looked up beneath the root like the other children. bind checks only that each ID is present,
   * not how the views are nested inside one another.
   */
  @NonNull
  public final ScrollView makePublicWishListDialogContent;

  @NonNull
  public final MKTextView makePublicWishListDialogMessage;

  @NonNull
  public final MKTextView makePublicWishListDialogTitle;

  private WishListMakePublicDialogBinding(@NonNull MakePublicWishListDialog rootView,
      @NonNull MakePublicWishListDialog callMeBackView, @NonNull MKTextView closeButton,
      @NonNull MKTextView makePublicButton, @NonNull ScrollView makePublicWishListDialogContent,
      @NonNull MKTextView makePublicWishListDialogMessage,
      @NonNull MKTextView makePublicWishListDialogTitle) {
    this.rootView = rootView;
    this.callMeBackView = callMeBackView;
    this.closeButton = closeButton;
    this.makePublicButton = makePublicButton;
    this.makePublicWishListDialogContent = makePublicWishListDialogContent;
    this.makePublicWishListDialogMessage = makePublicWishListDialogMessage;
    this.makePublicWishListDialogTitle = makePublicWishListDialogTitle;
  }

  @Override
  @NonNull
  public MakePublicWishListDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListMakePublicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListMakePublicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply. Adding to parent
    // happens only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.wish_list_make_public_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListMakePublicDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a lookup fails and the block is left, id still
    // holds the ID that was not found. Lookup order decides which ID is reported when several are
    // absent.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even if children are also missing.
      MakePublicWishListDialog callMeBackView = (MakePublicWishListDialog) rootView;

      id = R.id.close_button;
      MKTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.make_public_button;
      MKTextView makePublicButton = ViewBindings.findChildViewById(rootView, id);
      if (makePublicButton == null) {
        break missingId;
      }

      id = R.id.make_public_wish_list_dialog_content;
      ScrollView makePublicWishListDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (makePublicWishListDialogContent == null) {
        break missingId;
      }

      id = R.id.make_public_wish_list_dialog_message;
      MKTextView makePublicWishListDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (makePublicWishListDialogMessage == null) {
        break missingId;
      }

      id = R.id.make_public_wish_list_dialog_title;
      MKTextView makePublicWishListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (makePublicWishListDialogTitle == null) {
        break missingId;
      }

      return new WishListMakePublicDialogBinding((MakePublicWishListDialog) rootView,
          callMeBackView, closeButton, makePublicButton, makePublicWishListDialogContent,
          makePublicWishListDialogMessage, makePublicWishListDialogTitle);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
