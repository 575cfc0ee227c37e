/*
 * Binds item_landing_gallery, a CardView holding an image, a text view and a LinearLayout
 * container. Both inflate overloads end in bind, which looks up the three children in the order
 * img, product_preview_layout, text. It throws on the first one absent, so the public fields are
 * never null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ItemLandingGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MKImageView img;

  @NonNull
  public final LinearLayout productPreviewLayout;

  @NonNull
  public final MKTextView text;

  private ItemLandingGalleryBinding(@NonNull CardView rootView, @NonNull MKImageView img,
      @NonNull LinearLayout productPreviewLayout, @NonNull MKTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.productPreviewLayout = productPreviewLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_landing_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. So if img and product_preview_layout are found but text is
    // not, the message names text.
    missingId: {
      id = R.id.img;
      MKImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.product_preview_layout;
      LinearLayout productPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewLayout == null) {
        break missingId;
      }

      id = R.id.text;
      MKTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type throws ClassCastException here, even
      // after the children were found.
      return new ItemLandingGalleryBinding((CardView) rootView, img, productPreviewLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
