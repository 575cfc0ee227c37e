/*
 * Binds the updated empty-basket layout, whose root is an EmptyBasketViewUpdated holding a content
 * container, a label, a description and a button. inflate inflates
 * R.layout.basket_empty_view_updated, optionally adds the root to a parent, and delegates to bind.
 * bind resolves the four children in order and constructs the binding only when all of them are
 * present; otherwise it throws with the first absent ID's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.basket.update.EmptyBasketViewUpdated;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

/**
 * The root is a custom view type, so getRoot returns EmptyBasketViewUpdated and callers can use
 * its own methods without casting.
 */
public final class BasketEmptyViewUpdatedBinding implements ViewBinding {
  @NonNull
  private final EmptyBasketViewUpdated rootView;

  @NonNull
  public final LinearLayout emptyBasketContent;

  @NonNull
  public final MKTextView emptyBasketDescription;

  @NonNull
  public final MKButton emptyBasketGotoButton;

  @NonNull
  public final MKTextView emptyBasketLabel;

  private BasketEmptyViewUpdatedBinding(@NonNull EmptyBasketViewUpdated rootView,
      @NonNull LinearLayout emptyBasketContent, @NonNull MKTextView emptyBasketDescription,
      @NonNull MKButton emptyBasketGotoButton, @NonNull MKTextView emptyBasketLabel) {
    this.rootView = rootView;
    this.emptyBasketContent = emptyBasketContent;
    this.emptyBasketDescription = emptyBasketDescription;
    this.emptyBasketGotoButton = emptyBasketGotoButton;
    this.emptyBasketLabel = emptyBasketLabel;
  }

  @Override
  @NonNull
  public EmptyBasketViewUpdated getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketEmptyViewUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketEmptyViewUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_empty_view_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketEmptyViewUpdatedBinding bind(@NonNull View rootView) {
    // The current ID is kept so the first missing view can be reported after the block.
    int id;
    // The order of the lookups decides which ID is reported. For example, a layout missing both
    // the description and the label reports only empty_basket_description, because that lookup
    // runs first and breaks out of the block.
    missingId: {
      id = R.id.empty_basket_content;
      LinearLayout emptyBasketContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketContent == null) {
        break missingId;
      }

      id = R.id.empty_basket_description;
      MKTextView emptyBasketDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketDescription == null) {
        break missingId;
      }

      id = R.id.empty_basket_goto_button;
      MKButton emptyBasketGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketGotoButton == null) {
        break missingId;
      }

      id = R.id.empty_basket_label;
      MKTextView emptyBasketLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketLabel == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast fails with ClassCastException if
      // the layout root is not an EmptyBasketViewUpdated.
      return new BasketEmptyViewUpdatedBinding((EmptyBasketViewUpdated) rootView,
          emptyBasketContent, emptyBasketDescription, emptyBasketGotoButton, emptyBasketLabel);
    }
    // Runs only after a break, so id is the ID of the lookup that returned null, never the last ID
    // in the list by default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
