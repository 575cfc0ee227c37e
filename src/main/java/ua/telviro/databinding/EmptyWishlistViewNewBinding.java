/*
 * Exposes the views of the empty_wishlist_view_new layout as typed fields under a LinearLayout
 * root: backLayout, the backToPurchases MKButton, emptyWishlistImage, imageUp and textTitle. The
 * static inflate overloads create the view and pass it to bind, the only place that resolves
 * children, and bind either returns a complete binding or throws NullPointerException naming the
 * absent view.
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

public final class EmptyWishlistViewNewBinding implements ViewBinding {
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

  private EmptyWishlistViewNewBinding(@NonNull LinearLayout rootView,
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
  public static EmptyWishlistViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWishlistViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_wishlist_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWishlistViewNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Every lookup writes its id before searching, so at the break id holds the first view not
    // found; with backLayout present but back_to_purchases missing, the message names
    // back_to_purchases.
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

      // The root is cast last, so an absent child is reported ahead of a root that is not a
      // LinearLayout.
      return new EmptyWishlistViewNewBinding((LinearLayout) rootView, backLayout, backToPurchases,
          emptyWishlistImage, imageUp, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
