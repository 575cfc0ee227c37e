/*
 * Gives typed access to an error panel's description and title texts, its image and its retry
 * card. Callers supply a ViewGroup that receives the layout's views. bind then searches that
 * parent for four ids in a fixed order and either builds the holder or throws for the first id
 * that is absent. bind can also wrap a parent whose children were added by other means, as long as
 * all four ids are present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * Binds nortazo_error_view, a layout merged into a caller's parent; the root is that parent, not a
 * view from the layout.
 */
public final class NortazoErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView emptyTextDescription;

  @NonNull
  public final MKTextView emptyTextTitle;

  @NonNull
  public final ImageView emptyWishlistImage;

  /**
   * Typed as CardView, so the view found under text_retry must be a CardView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView textRetry;

  private NortazoErrorViewBinding(@NonNull View rootView, @NonNull MKTextView emptyTextDescription,
      @NonNull MKTextView emptyTextTitle, @NonNull ImageView emptyWishlistImage,
      @NonNull CardView textRetry) {
    this.rootView = rootView;
    this.emptyTextDescription = emptyTextDescription;
    this.emptyTextTitle = emptyTextTitle;
    this.emptyWishlistImage = emptyWishlistImage;
    this.textRetry = textRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs up front so a null parent is reported by name. The inflate call below needs a
    // parent to attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, which is why bind is given
    // parent and not the result of this call.
    inflater.inflate(R.layout.nortazo_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NortazoErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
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

      id = R.id.empty_wishlist_image;
      ImageView emptyWishlistImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistImage == null) {
        break missingId;
      }

      id = R.id.text_retry;
      CardView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      return new NortazoErrorViewBinding(rootView, emptyTextDescription, emptyTextTitle,
          emptyWishlistImage, textRetry);
    }
    // Worked case: if the description and title are present but empty_wishlist_image is not, id is
    // left at that image's id, so the message names it and text_retry is never checked.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
