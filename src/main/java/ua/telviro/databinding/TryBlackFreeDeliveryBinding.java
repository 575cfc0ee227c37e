/*
 * Binds the try_black_free_delivery layout, whose root is an EnjoyBlackBlockView holding a title,
 * a description and a CardView used as a button. inflate builds the tree and hands it to bind.
 * bind fetches the three children by id in turn, then either returns them in a new binding or
 * throws naming the first one it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.try_buy.EnjoyBlackBlockView;
import ua.telviro.ui.view.MKTextView;

public final class TryBlackFreeDeliveryBinding implements ViewBinding {
  @NonNull
  private final EnjoyBlackBlockView rootView;

  @NonNull
  public final MKTextView freeDeliveryDescription;

  @NonNull
  public final MKTextView freeDeliveryTitle;

  @NonNull
  public final CardView tryBlackButton;

  /**
   * Private constructor; only bind creates instances, after every child has passed its null check.
   */
  private TryBlackFreeDeliveryBinding(@NonNull EnjoyBlackBlockView rootView,
      @NonNull MKTextView freeDeliveryDescription, @NonNull MKTextView freeDeliveryTitle,
      @NonNull CardView tryBlackButton) {
    this.rootView = rootView;
    this.freeDeliveryDescription = freeDeliveryDescription;
    this.freeDeliveryTitle = freeDeliveryTitle;
    this.tryBlackButton = tryBlackButton;
  }

  @Override
  @NonNull
  public EnjoyBlackBlockView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only. The view is added below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.try_black_free_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackFreeDeliveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups go description, then title, then button; with description and button both absent,
      // the message names free_delivery_description.
      id = R.id.free_delivery_description;
      MKTextView freeDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.free_delivery_title;
      MKTextView freeDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.try_black_button;
      CardView tryBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is some other view type, even though
      // all three children were found.
      return new TryBlackFreeDeliveryBinding((EnjoyBlackBlockView) rootView,
          freeDeliveryDescription, freeDeliveryTitle, tryBlackButton);
    }
    // getResourceName builds the message from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
