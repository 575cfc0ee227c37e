/*
 * Binds the empty_wishlist_view layout, rooted at a LinearLayout, to five typed child views: a
 * back layout, an MKButton, two images and a title. Callers either inflate it detached or attach
 * it to a parent, and both paths end in bind, which resolves each child by id and builds a binding
 * only when every one is found.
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
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class EmptyWishlistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final MKButton backToPurchases;

  @NonNull
  public final ImageView emptyWishlistImage;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final MKTextView textTitle;

  private EmptyWishlistViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull MKButton backToPurchases,
      @NonNull ImageView emptyWishlistImage, @NonNull ImageView imageUp,
      @NonNull MKTextView textTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.backToPurchases = backToPurchases;
    this.emptyWishlistImage = emptyWishlistImage;
    this.imageUp = imageUp;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWishlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWishlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards only when attachToParent is set,
    // so a null parent is accepted unless attachment is requested.
    View root = inflater.inflate(R.layout.empty_wishlist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWishlistViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups stop at the first missing view, so the exception reports one id even when several
    // are absent; for example, if image_up and text_title are both missing, only image_up is
    // named.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_to_purchases;
      MKButton backToPurchases = ViewBindings.findChildViewById(rootView, id);
      if (backToPurchases == null) {
        break missingId;
      }

      id = R.id.empty_wishlist_image;
      ImageView emptyWishlistImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistImage == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed, so a missing
      // child is reported before any ClassCastException from a wrong root type.
      return new EmptyWishlistViewBinding((LinearLayout) rootView, backLayout, backToPurchases,
          emptyWishlistImage, imageUp, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
