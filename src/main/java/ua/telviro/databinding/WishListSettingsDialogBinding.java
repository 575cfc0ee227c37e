/*
 * Gives typed access to the wish-list settings dialog layout under a LinearLayout root: a close
 * frame, the edit-title text, a progress view, and the edit and remove rows. bind looks up each
 * child by ID in a fixed order and constructs the binding only when all are present. Otherwise it
 * reports the first absent ID. The root LinearLayout doubles as the container field, so getRoot
 * and container return the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class WishListSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout close;

  /**
   * Same object as rootView. It comes from the root cast, not from a lookup among the children.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MKTextView editWishListTitle;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final LinearLayout wishListEditView;

  @NonNull
  public final LinearLayout wishListRemoveView;

  private WishListSettingsDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout close,
      @NonNull LinearLayout container, @NonNull MKTextView editWishListTitle,
      @NonNull ProgressView progressView, @NonNull LinearLayout wishListEditView,
      @NonNull LinearLayout wishListRemoveView) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.editWishListTitle = editWishListTitle;
    this.progressView = progressView;
    this.wishListEditView = wishListEditView;
    this.wishListRemoveView = wishListRemoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached by the inflater. attachToParent true
    // then adds it explicitly and needs parent to be non-null.
    View root = inflater.inflate(R.layout.wish_list_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListSettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id just before each lookup means a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast sits after the close lookup. A missing close is therefore reported before a wrong
      // root type could throw ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.edit_wish_list_title;
      MKTextView editWishListTitle = ViewBindings.findChildViewById(rootView, id);
      if (editWishListTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.wish_list_edit_view;
      LinearLayout wishListEditView = ViewBindings.findChildViewById(rootView, id);
      if (wishListEditView == null) {
        break missingId;
      }

      id = R.id.wish_list_remove_view;
      LinearLayout wishListRemoveView = ViewBindings.findChildViewById(rootView, id);
      if (wishListRemoveView == null) {
        break missingId;
      }

      // rootView is cast again to fill the root field, and container holds the identical
      // reference.
      return new WishListSettingsDialogBinding((LinearLayout) rootView, close, container,
          editWishListTitle, progressView, wishListEditView, wishListRemoveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
