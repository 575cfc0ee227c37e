/*
 * Binds the empty_wishlist_view_simple layout, a LinearLayout root holding a CardView, a
 * FrameLayout, three MKTextView texts and an image, to typed fields. inflate produces the view,
 * optionally adds it to a parent and passes it to bind, which resolves six children by id and
 * treats the root itself as emptyViewContainer. A binding is returned only when all six children
 * are found; otherwise bind throws with the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class EmptyWishlistViewSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView backToPurchases;

  @NonNull
  public final FrameLayout button;

  @NonNull
  public final MKTextView emptyTextButton;

  @NonNull
  public final MKTextView emptyTextDescription;

  @NonNull
  public final MKTextView emptyTextTitle;

  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final ImageView emptyWishlistImage;

  private EmptyWishlistViewSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView backToPurchases, @NonNull FrameLayout button,
      @NonNull MKTextView emptyTextButton, @NonNull MKTextView emptyTextDescription,
      @NonNull MKTextView emptyTextTitle, @NonNull LinearLayout emptyViewContainer,
      @NonNull ImageView emptyWishlistImage) {
    this.rootView = rootView;
    this.backToPurchases = backToPurchases;
    this.button = button;
    this.emptyTextButton = emptyTextButton;
    this.emptyTextDescription = emptyTextDescription;
    this.emptyTextTitle = emptyTextTitle;
    this.emptyViewContainer = emptyViewContainer;
    this.emptyWishlistImage = emptyWishlistImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWishlistViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWishlistViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while passing parent keeps the parent's layout parameters; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.empty_wishlist_view_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWishlistViewSimpleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookup order decides which id is reported: if empty_text_title and empty_wishlist_image are
    // both missing, the exception names empty_text_title because it is checked first.
    missingId: {
      id = R.id.back_to_purchases;
      CardView backToPurchases = ViewBindings.findChildViewById(rootView, id);
      if (backToPurchases == null) {
        break missingId;
      }

      id = R.id.button;
      FrameLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.empty_text_button;
      MKTextView emptyTextButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextButton == null) {
        break missingId;
      }

      id = R.id.empty_text_description;
      MKTextView emptyTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextDescription == null) {
        break missingId;
      }

      id = R.id.empty_text_title;
      MKTextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTitle == null) {
        break missingId;
      }

      // emptyViewContainer is the root cast, so it and getRoot are one object; this cast runs
      // before the image lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when empty_wishlist_image is also missing.
      LinearLayout emptyViewContainer = (LinearLayout) rootView;

      id = R.id.empty_wishlist_image;
      ImageView emptyWishlistImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistImage == null) {
        break missingId;
      }

      return new EmptyWishlistViewSimpleBinding((LinearLayout) rootView, backToPurchases, button,
          emptyTextButton, emptyTextDescription, emptyTextTitle, emptyViewContainer,
          emptyWishlistImage);
    }
    // This is reached only by a break; id then names the view that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
