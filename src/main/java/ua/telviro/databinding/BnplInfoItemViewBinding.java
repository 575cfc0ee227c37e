/*
 * Binds the bnpl_info_item_view layout, whose root is a BnplInfoItemView, to its two children: an
 * image and a text view. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up both children in order and builds the binding only when both exist; otherwise it
 * throws, naming the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.registration.intro.adapter.BnplInfoItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final BnplInfoItemView rootView;

  @NonNull
  public final MKImageView bnplListItemImage;

  @NonNull
  public final MKTextView bnplListItemText;

  private BnplInfoItemViewBinding(@NonNull BnplInfoItemView rootView,
      @NonNull MKImageView bnplListItemImage, @NonNull MKTextView bnplListItemText) {
    this.rootView = rootView;
    this.bnplListItemImage = bnplListItemImage;
    this.bnplListItemText = bnplListItemText;
  }

  @Override
  @NonNull
  public BnplInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item view, not parent, is returned; when
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.bnpl_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplInfoItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.bnpl_list_item_image;
      MKImageView bnplListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplListItemImage == null) {
        break missingId;
      }

      id = R.id.bnpl_list_item_text;
      MKTextView bnplListItemText = ViewBindings.findChildViewById(rootView, id);
      if (bnplListItemText == null) {
        break missingId;
      }

      // Reached only with both children found; the cast needs the root to be a BnplInfoItemView,
      // so binding any other view throws ClassCastException.
      return new BnplInfoItemViewBinding((BnplInfoItemView) rootView, bnplListItemImage,
          bnplListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
